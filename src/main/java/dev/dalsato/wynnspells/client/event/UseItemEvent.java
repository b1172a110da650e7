package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1657;

/**
 * Invoked when the player uses an item.
 */
@Environment(EnvType.CLIENT)
public interface UseItemEvent {
    /**
     * Returning true cancels the item use.
     */
    Event<UseItemEvent> HANDLER = EventFactory.createArrayBacked(UseItemEvent.class,
            listeners -> (player, hand) -> {
                for (UseItemEvent callback : listeners)
                    if (callback.useItem(player, hand))
                        return true;

                // With no listeners the item use is never cancelled.
                return false;
            }
    );

    /**
     * Called when the player uses an item.
     * @param player the player
     * @param hand the hand being used
     * @return whether to cancel the action
     */
    boolean useItem(class_1657 player, class_1268 hand);
}
