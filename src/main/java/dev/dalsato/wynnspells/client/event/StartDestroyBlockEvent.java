package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * Invoked when the player starts destroying a block.
 */
@Environment(EnvType.CLIENT)
public interface StartDestroyBlockEvent {
    /**
     * Returning true cancels starting to destroy the block.
     */
    Event<StartDestroyBlockEvent> HANDLER = EventFactory.createArrayBacked(StartDestroyBlockEvent.class,
            listeners -> (position, direction) -> {
                for (StartDestroyBlockEvent callback : listeners)
                    if (callback.startDestroyBlock(position, direction))
                        return true;

                // With no listeners this returns false, so destroying starts normally.
                return false;
            }
    );

    /**
     * Called when the player starts destroying a block.
     * @param position the block position
     * @param direction the direction of the block
     * @return whether to cancel the action
     */
    boolean startDestroyBlock(class_2338 position, class_2350 direction);
}
