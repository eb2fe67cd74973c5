/*
 * Checks how modules are presented on the client: tooltip lines with and without Shift and
 * advanced tooltips, the HUD badge draw calls, and the tinker station's block-entity renderer. The
 * helpers mod, add and badge come from ModulesTest. The tooltip test edits the shared options and
 * the shared set of pressed keys, so Shift is removed in a finally block to keep later tests
 * unaffected.
 */
package brivavia.features;

import static brivavia.features.ModulesTest.*;
import static brivavia.features.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.block.entity.TinkerStationEntity;
import brivavia.features.util.ModuleUtil;
import brivavia.features.util.Tweaks;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;

class ModuleClientTest {
    final Fixture f = new Fixture();

    /**
     * Sets the shared advanced-tooltips option to the same flag the tooltip context reports, so
     * both agree. The lines come back as plain strings.
     */
    List<String> tip(ItemStack stack, boolean advanced) {
        Minecraft.getInstance().options.advancedItemTooltips = advanced;
        return stack.getTooltipLines(null, f.player, () -> advanced).stream().map(Component::getString).toList();
    }

    /** An empty advanced bucket reads "Empty". */
    @Test
    void tooltips() {
        // The bundle with a quiver holds one arrow. Without Shift, modules show a hint line, and
        // advanced tooltips add the item id and a component count.
        ItemStack module = new ItemStack(SPLASH_MODULE), bundle = mod(ADVANCED_BUNDLE, QUIVER_MODULE);
        add(bundle, new ItemStack(Items.ARROW));
        assertEquals(List.of("Splash Potion Module", "Hold [Shift] to view details"), tip(module, false));
        assertEquals(List.of("Tier Smithing Template", "Item Tier Upgrade", ""), tip(new ItemStack(TIER_SMITHING_TEMPLATE), false));
        assertEquals(List.of("Quiver", "Selected: Arrow", "", "Hold [Shift] to view upgrades", "functionalfeatures:advanced_bundle",
                "5 component(s)"), tip(bundle, true));
        // The finally block removes Shift even when an assertion fails.
        InputConstants.PRESSED.add(InputConstants.KEY_LSHIFT);
        try {
            assertEquals(List.of("Splash Potion Module", "Active Module", "Applies To:", " Advanced Bottles"), tip(module, false));
            assertEquals(List.of("Advanced Bottle", "0/4", "", "Upgrades:", " Splash Potion Module", " Volume I"),
                    tip(mod(ADVANCED_POTION_EMPTY, SPLASH_MODULE), false));
            assertTrue(tip(new ItemStack(ADVANCED_BUCKET_EMPTY), false).contains("Empty: 0/4"));
        } finally {
            InputConstants.PRESSED.remove(InputConstants.KEY_LSHIFT);
        }
    }

    /**
     * The expected blitSprite call for an icon at 0, 0 that is 24 by 24.
     */
    static GuiGraphics.Draw sprite(String id) {
        return new GuiGraphics.Draw("blitSprite", List.of(ResourceLocation.parse(id), 0, 0, 24, 24));
    }

    /** The icon follows the medallion's own enchantment, others skipped. */
    @Test
    void hudBadge() {
        // An inactive splash potion draws the plain background and the splash icon. Made active,
        // with 5 of its 20 cooldown ticks run, it draws the ambient background and a third call
        // whose arguments are checked as listed.
        ItemStack potion = f.hold(mod(ADVANCED_POTION, SPLASH_MODULE));
        assertEquals(List.of(sprite("hud/effect_background"), sprite("functionalfeatures:hud/splash")), badge());
        ModuleUtil.setActive(potion, true);
        f.player.getCooldowns().addCooldown(potion.getItem(), 20);
        for (int i = 0; i < 5; i++) {
            f.player.getCooldowns().tick();
        }
        List<GuiGraphics.Draw> d = badge();
        assertEquals(sprite("hud/effect_background_ambient"), d.get(0));
        assertEquals(List.of(2, 6, 22, 22, Integer.MAX_VALUE), d.get(2).args().subList(1, 6));
        f.hold(mod(Items.IRON_PICKAXE, DIG_ENCHANT_MEDALLION));
        d = badge();
        assertEquals("renderItem", d.get(1).method());
        assertTrue(((ItemStack) d.get(1).args().get(0)).is(DIG_ENCHANT_MEDALLION.get()));
        var enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(Tweaks.getEnchantment(Enchantments.LOYALTY, f.level), 2);
        enchantments.set(Tweaks.getEnchantment(Enchantments.SILK_TOUCH, f.level), 1);
        f.hand().set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        assertEquals(sprite("functionalfeatures:hud/silk_touch"), badge().get(1));
    }

    @Test
    void stationRenderer() {
        BlockPos pos = new BlockPos(0, 64, 0);
        f.level.setBlockAndUpdate(pos, ModBlocks.MOD_TABLE.get().defaultBlockState());
        ItemRenderer items = new ItemRenderer();
        // The renderer comes from the provider registered for the tinker station type and is given
        // a recording ItemRenderer.
        var renderer = (BlockEntityRenderer<TinkerStationEntity>) EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS
                .get(ModBlockEntities.TINKER_STATION_ENTITY.get()).create(new BlockEntityRendererProvider.Context(items));
        // Each round places the held stack on the station and renders, so the recorded list builds
        // up across both rounds. The first round renders one item at x 0.5; the second renders the
        // pickaxe at 0.8 and the module at 0.2.
        for (ItemStack stack : List.of(new ItemStack(Items.IRON_PICKAXE), new ItemStack(SPLASH_MODULE))) {
            f.hold(stack);
            f.useOn(pos, Direction.UP);
            renderer.render((TinkerStationEntity) f.level.getBlockEntity(pos), 0, new PoseStack(), null, 0, 0);
        }
        // Each rendered item's second-to-last pose operation is its translate, and the module's
        // last operation is a rotation.
        assertEquals(List.of("translate 0.5 1.01 0.4", "translate 0.8 1.01 0.4", "translate 0.2 1.01 0.4"),
                items.rendered.stream().map(r -> r.pose().get(r.pose().size() - 2)).toList());
        assertEquals("mulPose 0.707 0.0 0.0 0.707", items.rendered.get(2).pose().getLast());
        assertTrue(items.rendered.get(1).stack().is(Items.IRON_PICKAXE) && items.rendered.get(2).stack().is(SPLASH_MODULE.get()));
    }
}
