/*
 * Turns seven methods of class_636 into cancellable hooks. Each injection runs at the head of its
 * target and asks the matching event's invoker. If any listener returns true, the original method
 * is stopped before its body runs. Listeners are asked in registration order, and the first true
 * ends the loop, so later listeners are not called. Boolean targets then report false, class_1269
 * targets report field_5814, and the void attack target simply returns.
 */
package dev.dalsato.wynnspells.client.mixin;

import dev.dalsato.wynnspells.client.event.ContinueDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.PlayerAttackEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractAtEvent;
import dev.dalsato.wynnspells.client.event.PlayerInteractEvent;
import dev.dalsato.wynnspells.client.event.StartDestroyBlockEvent;
import dev.dalsato.wynnspells.client.event.UseItemEvent;
import dev.dalsato.wynnspells.client.event.UseItemOnEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class MultiPlayerGameModeMixin {

    @Inject(method = "method_2918", at = @At("HEAD"), cancellable = true)
    private void attack(class_1657 player, class_1297 target, CallbackInfo ci) {
        boolean shouldCancel = PlayerAttackEvent.HANDLER.invoker().attack(player, target);

        if (shouldCancel) {
            // The attack target returns nothing, so cancelling is enough and no value is set.
            ci.cancel();
        }
    }

    @Inject(method = "method_2910", at = @At("HEAD"), cancellable = true)
    private void startDestroyBlock(class_2338 position, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        boolean shouldCancel = StartDestroyBlockEvent.HANDLER.invoker().startDestroyBlock(position, direction);

        if (shouldCancel) {
            // Supplying false gives callers of method_2910 a return value to read in place of the
            // skipped original body.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    @Inject(method = "method_2902", at = @At("HEAD"), cancellable = true)
    private void continueDestroyBlock(class_2338 position, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // Same pattern as above, for method_2902. ContinueDestroyBlockEvent describes it as firing
        // while a block keeps being destroyed, so it can be vetoed on each call, not only at the
        // start.
        boolean shouldCancel = ContinueDestroyBlockEvent.HANDLER.invoker().continueDestroyBlock(position, direction);

        if (shouldCancel) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void useItem(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        boolean shouldCancel = UseItemEvent.HANDLER.invoker().useItem(player, hand);

        if (shouldCancel) {
            // When any UseItemEvent listener cancels, field_5814 is handed back as the result of
            // method_2919. The three class_1269 hooks below use the same constant.
            cir.setReturnValue(class_1269.field_5814);
            cir.cancel();
        }
    }

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void useItemOn(class_746 player, class_1268 hand, class_3965 result, CallbackInfoReturnable<class_1269> cir) {
        boolean shouldCancel = UseItemOnEvent.HANDLER.invoker().useItemOn(player, hand, result);

        if (shouldCancel) {
            cir.setReturnValue(class_1269.field_5814);
            cir.cancel();
        }
    }

    @Inject(method = "method_2905", at = @At("HEAD"), cancellable = true)
    private void interact(class_1657 player, class_1297 target, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // This method receives no hit result, while method_2917 below also receives the class_3966
        // ray, so each feeds its own event.
        boolean shouldCancel = PlayerInteractEvent.HANDLER.invoker().interact(player, target, hand);

        if (shouldCancel) {
            cir.setReturnValue(class_1269.field_5814);
            cir.cancel();
        }
    }

    @Inject(method = "method_2917", at = @At("HEAD"), cancellable = true)
    private void interactAt(class_1657 player, class_1297 target, class_3966 ray, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // All four arguments pass through unchanged, so listeners see the same hit result that the
        // original method would have used.
        boolean shouldCancel = PlayerInteractAtEvent.HANDLER.invoker().interactAt(player, target, ray, hand);

        if (shouldCancel) {
            cir.setReturnValue(class_1269.field_5814);
            cir.cancel();
        }
    }
}
