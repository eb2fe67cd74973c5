/*
 * Subscribes to two game-bus events. A right-click on a vanilla fletching table opens the menu
 * from Tweaks.getFletchingMenuProvider and cancels the event, so vanilla handling of that click is
 * skipped. When an arrow hits something and the item stored on it is an AdvancedArrowItem, that
 * item's impactEntity runs for an entity hit and its impactBlock for any other hit result.
 */
package brivavia.features.event;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.Tweaks;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Game-bus events: the vanilla fletching table opens the mod's fletching menu, and advanced arrows
 * run their impact hooks.
 */
@EventBusSubscriber(modid = "functionalfeatures")
public class ModEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        BlockState state = event.getLevel().getBlockState(event.getPos());
        if (state.is(Blocks.FLETCHING_TABLE)) {
            event.getEntity().openMenu(Tweaks.getFletchingMenuProvider(state, event.getLevel(), event.getPos()));
            // A cancelled interaction reports this result instead of running the vanilla one, so
            // the click counts as handled.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow && AdvancedItemUtil.getArrowItem(arrow).getItem() instanceof AdvancedArrowItem arrowItem) {
            // Every hit result that is not an entity hit, not just block hits, goes to
            // impactBlock.
            if (event.getRayTraceResult() instanceof EntityHitResult hit) {
                arrowItem.impactEntity(arrow, hit.getEntity());
            } else {
                arrowItem.impactBlock(arrow);
            }
        }
    }
}
