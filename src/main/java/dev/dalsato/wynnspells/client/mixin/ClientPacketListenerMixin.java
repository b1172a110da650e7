/*
 * Forwards each completion of class_634's method_12666 to the PongReceivedEvent listeners, passing
 * the long that the received class_2923 packet returns from comp_2201.
 */
package dev.dalsato.wynnspells.client.mixin;

import dev.dalsato.wynnspells.client.event.PongReceivedEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2923;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ClientPacketListenerMixin {

    /**
     * Injecting at RETURN calls listeners only after the original method has finished, and nothing
     * here can cancel it.
     */
    @Inject(method = "method_12666", at = @At("RETURN"))
    private void handlePongResponse(class_2923 packet, CallbackInfo ci) {
        PongReceivedEvent.HANDLER.invoker().handlePongResponse(packet.comp_2201());
    }
}
