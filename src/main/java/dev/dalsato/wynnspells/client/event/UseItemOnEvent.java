package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_3965;
import net.minecraft.class_746;

/**
 * Invoked when the player uses an item on a block.
 */
@Environment(EnvType.CLIENT)
public interface UseItemOnEvent {
    /**
     * Returning true cancels using the item on the block.
     */
    Event<UseItemOnEvent> HANDLER = EventFactory.createArrayBacked(UseItemOnEvent.class,
            listeners -> (player, hand, result) -> {
                for (UseItemOnEvent callback : listeners)
                    if (callback.useItemOn(player, hand, result))
                        return true;

                // With an empty listener array, nothing cancels the use.
                return false;
            }
    );

    /**
     * Called when the player uses an item on a block.
     * @param player the player
     * @param hand the hand being used
     * @param result the block hit result
     * @return whether to cancel the action
     */
    boolean useItemOn(class_746 player, class_1268 hand, class_3965 result);
}
