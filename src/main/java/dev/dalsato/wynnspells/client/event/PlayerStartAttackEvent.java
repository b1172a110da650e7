package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_746;

/**
 * Invoked when the player starts an attack.
 */
@Environment(EnvType.CLIENT)
public interface PlayerStartAttackEvent {

    /**
     * Returning true cancels starting the attack. Only the first registered listener is asked,
     * whatever it returns.
     */
    Event<PlayerStartAttackEvent> HANDLER = EventFactory.createArrayBacked(PlayerStartAttackEvent.class,
            listeners -> (player, hand) -> {
                // Only the first registered listener decides the result
                for (PlayerStartAttackEvent callback : listeners)
                    return callback.startAttack(player, hand);

                // Without listeners, starting the attack is never cancelled.
                return false;
            }
    );

    /**
     * Called when the player starts an attack.
     * @param player the player
     * @param hand the hand being used
     * @return whether to cancel the action
     */
    boolean startAttack(class_746 player, class_1268 hand);
}
