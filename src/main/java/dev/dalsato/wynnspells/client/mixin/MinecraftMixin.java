/*
 * Lets PlayerStartAttackEvent listeners see and veto each call through which the game client
 * starts an attack, before any of the game's own code for it runs.
 */
package dev.dalsato.wynnspells.client.mixin;

import dev.dalsato.wynnspells.client.event.PlayerStartAttackEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftMixin {

    /**
     * Injected at HEAD: an attack starts with the main hand, and a cancelled start returns false.
     */
    @Inject(method = "method_1536", at = @At("HEAD"), cancellable = true)
    private void startAttack(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object reaches the client instance this code is woven into; field_1724
        // is that client's player.
        boolean shouldCancel = PlayerStartAttackEvent.HANDLER.invoker().startAttack(((class_310) (Object) this).field_1724, class_1268.field_5808);

        if (shouldCancel) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }
}
