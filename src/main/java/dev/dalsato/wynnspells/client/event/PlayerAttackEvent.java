package dev.dalsato.wynnspells.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Invoked when the player attacks an entity.
 */
@Environment(EnvType.CLIENT)
public interface PlayerAttackEvent {

    /**
     * Returning true cancels the attack.
     */
    Event<PlayerAttackEvent> HANDLER = EventFactory.createArrayBacked(PlayerAttackEvent.class,
            listeners -> (player, target) -> {
                for (PlayerAttackEvent callback : listeners)
                    if (callback.attack(player, target))
                        return true;

                // With no listeners the attack is never cancelled.
                return false;
            }
    );

    /**
     * Called when the player is attacking an entity.
     * @param player the player
     * @param target the entity being attacked
     * @return whether to cancel the action
     */
    boolean attack(class_1657 player, class_1297 target);
}
