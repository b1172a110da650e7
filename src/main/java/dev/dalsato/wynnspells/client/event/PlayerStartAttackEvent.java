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
     * Returning true cancels starting the attack.
     */
    Event<PlayerStartAttackEvent> HANDLER = EventFactory.createArrayBacked(PlayerStartAttackEvent.class,
            listeners -> (player, hand) -> {
                for (PlayerStartAttackEvent callback : listeners)
                    if (callback.startAttack(player, hand))
                        return true;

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
