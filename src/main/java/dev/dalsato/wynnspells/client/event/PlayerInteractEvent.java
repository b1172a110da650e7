package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Invoked when there's an interaction with an entity.
 */
@Environment(EnvType.CLIENT)
public interface PlayerInteractEvent {
    /**
     * Returning true cancels the entity interaction.
     */
    Event<PlayerInteractEvent> HANDLER = EventFactory.createArrayBacked(PlayerInteractEvent.class,
            listeners -> (player, target, hand) -> {
                for (PlayerInteractEvent callback : listeners)
                    if (callback.interact(player, target, hand))
                        return true;

                // No listeners means no cancellation.
                return false;
            }
    );

    /**
     * Called when the player is interacting with an entity.
     * @param player the player
     * @param target the entity being interacted with
     * @param hand the hand being used
     * @return whether to cancel the action
     */
    boolean interact(class_1657 player, class_1297 target, class_1268 hand);
}
