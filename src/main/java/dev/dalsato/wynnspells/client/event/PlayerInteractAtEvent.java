package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3966;

/**
 * Invoked when there's an interaction with a specific point on an entity.
 */
@Environment(EnvType.CLIENT)
public interface PlayerInteractAtEvent {
    /**
     * Returning true cancels the interaction at the hit point.
     */
    Event<PlayerInteractAtEvent> HANDLER = EventFactory.createArrayBacked(PlayerInteractAtEvent.class,
            listeners -> (player, target, ray, hand) -> {
                for (PlayerInteractAtEvent callback : listeners)
                    if (callback.interactAt(player, target, ray, hand))
                        return true;

                // With an empty listener array this returns false, so the interaction proceeds as
                // normal.
                return false;
            }
    );

    /**
     * Called when the player is interacting with an entity.
     * @param player the player
     * @param target the entity being interacted with
     * @param ray the entity hit result
     * @param hand the hand being used
     * @return whether to cancel the action
     */
    boolean interactAt(class_1657 player, class_1297 target, class_3966 ray, class_1268 hand);
}
