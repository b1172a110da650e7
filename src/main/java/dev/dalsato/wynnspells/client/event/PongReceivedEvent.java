package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Fired when the client receives a response to their ping request.
 */
@Environment(EnvType.CLIENT)
public interface PongReceivedEvent {
    /**
     * Unlike the cancellable events, every listener runs here, in registration order, and nothing
     * is returned. An empty array does nothing.
     */
    Event<PongReceivedEvent> HANDLER = EventFactory.createArrayBacked(PongReceivedEvent.class,
            listeners -> time -> {
                for (PongReceivedEvent callback : listeners)
                    callback.handlePongResponse(time);
            }
    );

    /**
     * Called when the client receives a response to their ping request.
     */
    void handlePongResponse(long time);
}
