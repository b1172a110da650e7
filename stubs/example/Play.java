/*
 * The example host, run with the stand-in loader as the README shows: a listener on each event prints what it heard and
 * cancels the events named on the command line; the game carries out the actions read from standard input.
 */
package example;

import dev.dalsato.wynnspells.client.event.ContinueDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.PlayerAttackEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractAtEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractEvent;
import dev.dalsato.wynnspells.client.event.PlayerStartAttackEvent;
import dev.dalsato.wynnspells.client.event.PongReceivedEvent;
import dev.dalsato.wynnspells.client.event.StartDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.UseItemEvent;
import dev.dalsato.wynnspells.client.event.UseItemOnEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Set;
import net.minecraft.class_1268;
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

public class Play {
    private static Set<String> cancelled;

    public static void main(String[] args) throws IOException {
        cancelled = Set.of(args);
        PlayerAttackEvent.HANDLER.register((player, target) -> heard(PlayerAttackEvent.class, player, target));
        StartDestroyBlockEvent.HANDLER.register((position, direction) -> heard(StartDestroyBlockEvent.class, position, direction));
        ContinueDestroyBlockEvent.HANDLER.register((position, direction) -> heard(ContinueDestroyBlockEvent.class, position, direction));
        UseItemEvent.HANDLER.register((player, hand) -> heard(UseItemEvent.class, player, hand));
        UseItemOnEvent.HANDLER.register((player, hand, result) -> heard(UseItemOnEvent.class, player, hand, result));
        PlayerInteractEvent.HANDLER.register((player, target, hand) -> heard(PlayerInteractEvent.class, player, target, hand));
        PlayerInteractAtEvent.HANDLER.register((player, target, ray, hand) -> heard(PlayerInteractAtEvent.class, player, target, ray, hand));
        PlayerStartAttackEvent.HANDLER.register((player, hand) -> heard(PlayerStartAttackEvent.class, player, hand));
        PongReceivedEvent.HANDLER.register(time -> heard(PongReceivedEvent.class, time));

        class_746 player = new class_746("player");
        class_636 gameMode = new class_636();
        class_634 packets = new class_634();
        class_310 minecraft = new class_310();
        minecraft.field_1724 = player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            try {
                Object result = switch (word[0]) {
                    case "attack" -> {
                        gameMode.method_2918(player, new class_1297(word[1]));
                        yield "nothing";
                    }
                    case "start" -> gameMode.method_2910(block(word, 1), named(class_2350.class, word[4]));
                    case "continue" -> gameMode.method_2902(block(word, 1), named(class_2350.class, word[4]));
                    case "use" -> gameMode.method_2919(player, named(class_1268.class, word[1]));
                    case "useon" -> gameMode.method_2896(player, named(class_1268.class, word[1]), new class_3965(block(word, 2)));
                    case "interact" -> gameMode.method_2905(player, new class_1297(word[1]), named(class_1268.class, word[2]));
                    case "interactat" -> gameMode.method_2917(player, new class_1297(word[1]),
                            new class_3966(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])), named(class_1268.class, word[5]));
                    case "startattack" -> minecraft.method_1536();
                    case "pong" -> {
                        packets.method_12666(new class_2923(Long.parseLong(word[1])));
                        yield "nothing";
                    }
                    default -> throw new IllegalArgumentException("no such action");
                };
                System.out.println("game returned " + result);
            } catch (IllegalArgumentException | IndexOutOfBoundsException unreadable) {
                System.out.println("can't read '" + line + "', skipped: " + unreadable.getMessage());
            }
        }
    }

    private static boolean heard(Class<?> event, Object... received) {
        System.out.println(event.getSimpleName() + " heard " + Arrays.toString(received));
        return cancelled.contains(event.getSimpleName());
    }

    private static class_2338 block(String[] word, int from) {
        return new class_2338(Integer.parseInt(word[from]), Integer.parseInt(word[from + 1]), Integer.parseInt(word[from + 2]));
    }

    private static <E extends Enum<E>> E named(Class<E> type, String name) {
        for (E value : type.getEnumConstants()) {
            if (value.toString().equals(name)) {
                return value;
            }
        }
        throw new IllegalArgumentException("no such name: " + name);
    }
}
