/*
 * Calls each hooked game method directly and checks what the woven code makes of it: the listeners
 * get the call's arguments in order, and once a listener answers true the attack prints nothing,
 * the block and attack-start methods give false and the use and interact methods give a fail
 * result. Event handlers are static, so listeners stay registered after JUnit's per-method test
 * instance is gone; every test keeps to a different event, so none hears another's calls.
 */
package dev.dalsato.wynnspells.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.dalsato.wynnspells.client.event.ContinueDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.PlayerAttackEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractAtEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractEvent;
import dev.dalsato.wynnspells.client.event.PlayerStartAttackEvent;
import dev.dalsato.wynnspells.client.event.PongReceivedEvent;
import dev.dalsato.wynnspells.client.event.StartDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.UseItemEvent;
import dev.dalsato.wynnspells.client.event.UseItemOnEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2923;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

/**
 * The game's classes here are woven by the stand-in loader's agent, from the mod's fabric.mod.json and mixin config.
 * Each test registers a listener that records what it hears and never cancels, then one that answers {@link #cancel}.
 */
class WovenGameTest {
    private final class_636 gameMode = new class_636();
    private final class_746 player = new class_746("player");
    private final class_1297 target = new class_1297("zombie");
    private final class_2338 block = new class_2338(1, 2, 3);
    /**
     * Flattened arguments from the recording listener in arrival order, so one equality check
     * covers both the values and their order.
     */
    private final List<Object> heard = new ArrayList<>();
    /**
     * Read by the second listener on every firing, so setting it midway cancels only the calls
     * after it; each test instance starts with false.
     */
    private boolean cancel;

    /**
     * List.of throws on a null element, so a null argument fails the test here; returning false
     * leaves the cancel choice to the second listener.
     */
    private boolean hear(Object... received) {
        heard.addAll(List.of(received));
        return false;
    }

    @Test
    void attackIsHeardAndCancelled() {
        PlayerAttackEvent.HANDLER.register((player, target) -> hear(player, target));
        PlayerAttackEvent.HANDLER.register((player, target) -> cancel);
        // The attack returns nothing, so its printed line is the only sign that the game's body
        // ran; once cancelled, the same call must print nothing.
        assertEquals("game: player attacks zombie" + System.lineSeparator(), printed(() -> gameMode.method_2918(player, target)));
        assertEquals(List.of(player, target), heard);
        cancel = true;
        assertEquals("", printed(() -> gameMode.method_2918(player, target)));
    }

    @Test
    void startDestroyBlockIsHeardAndCancelled() {
        StartDestroyBlockEvent.HANDLER.register((position, direction) -> hear(position, direction));
        StartDestroyBlockEvent.HANDLER.register((position, direction) -> cancel);
        // The game's method gives true when it goes ahead; the same call is expected to give false
        // once a listener cancels.
        assertEquals(true, gameMode.method_2910(block, class_2350.field_11036));
        assertEquals(List.of(block, class_2350.field_11036), heard);
        cancel = true;
        assertEquals(false, gameMode.method_2910(block, class_2350.field_11036));
    }

    @Test
    void continueDestroyBlockIsHeardAndCancelled() {
        ContinueDestroyBlockEvent.HANDLER.register((position, direction) -> hear(position, direction));
        ContinueDestroyBlockEvent.HANDLER.register((position, direction) -> cancel);
        assertEquals(true, gameMode.method_2902(block, class_2350.field_11043));
        assertEquals(List.of(block, class_2350.field_11043), heard);
        cancel = true;
        assertEquals(false, gameMode.method_2902(block, class_2350.field_11043));
    }

    @Test
    void useItemIsHeardAndCancelled() {
        UseItemEvent.HANDLER.register((player, hand) -> hear(player, hand));
        UseItemEvent.HANDLER.register((player, hand) -> cancel);
        // field_5812 prints as success and field_5814 as fail, so a cancelled use must come back
        // failed, not passed.
        assertEquals(class_1269.field_5812, gameMode.method_2919(player, class_1268.field_5810));
        assertEquals(List.of(player, class_1268.field_5810), heard);
        cancel = true;
        assertEquals(class_1269.field_5814, gameMode.method_2919(player, class_1268.field_5810));
    }

    @Test
    void useItemOnIsHeardAndCancelled() {
        class_3965 result = new class_3965(block);
        UseItemOnEvent.HANDLER.register((player, hand, hit) -> hear(player, hand, hit));
        UseItemOnEvent.HANDLER.register((player, hand, hit) -> cancel);
        assertEquals(class_1269.field_5812, gameMode.method_2896(player, class_1268.field_5808, result));
        assertEquals(List.of(player, class_1268.field_5808, result), heard);
        cancel = true;
        assertEquals(class_1269.field_5814, gameMode.method_2896(player, class_1268.field_5808, result));
    }

    @Test
    void interactIsHeardAndCancelled() {
        PlayerInteractEvent.HANDLER.register((player, target, hand) -> hear(player, target, hand));
        PlayerInteractEvent.HANDLER.register((player, target, hand) -> cancel);
        assertEquals(class_1269.field_5812, gameMode.method_2905(player, target, class_1268.field_5808));
        assertEquals(List.of(player, target, class_1268.field_5808), heard);
        cancel = true;
        assertEquals(class_1269.field_5814, gameMode.method_2905(player, target, class_1268.field_5808));
    }

    @Test
    void interactAtIsHeardAndCancelled() {
        class_3966 ray = new class_3966(0.5, 1, 0.25);
        PlayerInteractAtEvent.HANDLER.register((player, target, hit, hand) -> hear(player, target, hit, hand));
        PlayerInteractAtEvent.HANDLER.register((player, target, hit, hand) -> cancel);
        // The off hand is passed here, so the heard check also shows that the listener gets the
        // caller's hand rather than the main hand.
        assertEquals(class_1269.field_5812, gameMode.method_2917(player, target, ray, class_1268.field_5810));
        assertEquals(List.of(player, target, ray, class_1268.field_5810), heard);
        cancel = true;
        assertEquals(class_1269.field_5814, gameMode.method_2917(player, target, ray, class_1268.field_5810));
    }

    @Test
    void startAttackIsHeardAndCancelled() {
        class_310 minecraft = new class_310();
        // The woven code passes this field on as the player; left null, hear would throw from
        // List.of instead of recording.
        minecraft.field_1724 = player;
        PlayerStartAttackEvent.HANDLER.register((player, hand) -> hear(player, hand));
        PlayerStartAttackEvent.HANDLER.register((player, hand) -> cancel);
        assertEquals(true, minecraft.method_1536());
        // The call itself takes no hand; the main hand in the list comes from the woven code.
        assertEquals(List.of(player, class_1268.field_5808), heard);
        cancel = true;
        assertEquals(false, minecraft.method_1536());
    }

    @Test
    void pongReachesEveryListenerInOrder() {
        PongReceivedEvent.HANDLER.register(time -> hear("first", time));
        PongReceivedEvent.HANDLER.register(time -> hear("second", time));
        // The packet carries its time as a long, so the list must hold 42L; an Integer 42 would
        // not be equal to the boxed Long.
        new class_634().method_12666(new class_2923(42));
        assertEquals(List.of("first", 42L, "second", 42L), heard);
    }

    /**
     * Returns what the action wrote to standard output, line separators included, by pointing
     * System.out at a byte buffer for the run and then putting the earlier stream back.
     */
    private static String printed(Runnable action) {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        action.run();
        System.setOut(standardOut);
        return out.toString();
    }
}
