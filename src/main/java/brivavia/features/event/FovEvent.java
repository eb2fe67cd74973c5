/*
 * Widens the player's field of view while riding a horse-type mount that has the Speed effect with
 * more than 3 ticks left. When that holds, it scales the computed modifier by 1.2, so a modifier
 * of 1.0 becomes 1.2.
 */
package brivavia.features.event;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "functionalfeatures")
public class FovEvent {
    @SubscribeEvent
    public static void onFov(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();
        Entity vehicle = player.getVehicle();
        if (vehicle instanceof AbstractHorse horse) {
            // Stays 0 when the mount has no Speed effect, which fails the check below.
            int duration = 0;
            MobEffectInstance instance = horse.getEffect(MobEffects.MOVEMENT_SPEED);
            if (instance != null) {
                duration = instance.getDuration();
            }
            if (duration > 3) {
                event.setNewFovModifier(event.getFovModifier() * 1.2f);
            }

        }
    }
}
