/*
 * After vanilla beacon effects are applied, also gives players holding the beacon totem the
 * primary power at a higher amplifier within a wider range. At level 4 with a different secondary
 * power, the secondary goes only to those totem holders.
 */
package brivavia.features.mixin;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.totems.TotemItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeaconBlockEntity.class)
public class BeaconBEMixin {

    @Inject(method = "applyEffects",
            at = @At(value = "TAIL"))
    private static void applyEffects(Level pLevel, BlockPos pos,
                                     int pLevels, Holder<MobEffect> pPrimary,
                                     Holder<MobEffect> pSecondary, CallbackInfo ci) {
        // Runs on the server only, and a beacon with no primary power applies nothing.
        if(!pLevel.isClientSide() && pPrimary != null){
            // This is 2.5 times the vanilla radius; for example, 4 levels gives (40 + 10) * 2.5 =
            // 125 blocks.
            double range = (pLevels * 10 + 10) * 2.5D;
            int amplifier = 0;
            // A level-4 beacon whose primary equals its secondary starts from amplifier 1.
            if (pLevels >= 4 && pPrimary == pSecondary) {
                amplifier = 1;
            }
            // For example, 4 levels lasts (9 + 8) * 20 = 340 ticks.
            int duration = (9+pLevels*2) * 20;
            // Stretched upward by the world height, so players above the beacon are included.
            AABB aabb = (new AABB(pos)).inflate(range).expandTowards(0.0, pLevel.getHeight(), 0.0);
            List<Player> list = pLevel.getEntitiesOfClass(Player.class, aabb);
            List<Player> holders = new ArrayList<>();
            for (Player player : list) {
                if(TotemItem.hasTotemCurrent(player, ModItems.TOTEM_BEACON.get())){
                    // Level 4 adds one more step. A level-4 beacon with matching powers therefore
                    // gives amplifier 2 to totem holders.
                    int levelStep = pLevels >= 4 ? 1 : 0;
                    player.addEffect(new MobEffectInstance(pPrimary, duration, amplifier+levelStep, true, true));
                    holders.add(player);
                }
            }
            // The secondary power is applied at amplifier 0, only to totem holders, and only when
            // it differs from the primary.
            if (pLevels >= 4 && pPrimary != pSecondary && pSecondary != null) {
                for (Player holder : holders) {
                    holder.addEffect(new MobEffectInstance(pSecondary, duration, 0, true, true));
                }
            }
        }
    }
}
