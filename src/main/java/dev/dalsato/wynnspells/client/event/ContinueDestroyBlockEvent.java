package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * Invoked while the player continues destroying a block.
 */
@Environment(EnvType.CLIENT)
public interface ContinueDestroyBlockEvent {
    /**
     * Listeners return true to cancel. Fabric rebuilds this invoker whenever a listener registers,
     * and listeners are asked in registration order until one cancels.
     */
    Event<ContinueDestroyBlockEvent> HANDLER = EventFactory.createArrayBacked(ContinueDestroyBlockEvent.class,
            listeners -> (position, direction) -> {
                for (ContinueDestroyBlockEvent callback : listeners)
                    if (callback.continueDestroyBlock(position, direction))
                        return true;

                // With no listeners nothing cancels, and destroying continues normally.
                return false;
            }
    );

    /**
     * Called while the player continues destroying a block.
     * @param position the block position
     * @param direction the direction of the block
     * @return whether to cancel the action
     */
    boolean continueDestroyBlock(class_2338 position, class_2350 direction);
}
