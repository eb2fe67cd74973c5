/*
 * Wires up client-only resources on the mod bus: key mappings, the fletching table screen, the
 * tinker station block entity renderer, a custom renderer for the advanced bucket, and item
 * property functions. Each property function maps a stack's components to a float that item model
 * overrides can match to choose a model. These functions are evaluated when the item is drawn, so
 * they read the stack's current data each time.
 */
package brivavia.features.event;

import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.client.renderer.ModBucketRenderer;
import brivavia.features.client.renderer.blockentity.TinkerStationBlockRenderer;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBucketItem;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.screen.FletchingTableScreen;
import brivavia.features.screen.ModMenuTypes;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientRegistrationEvents {

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        // Registers the same two mappings that ClientEvents reads, so they show in the controls
        // options and receive input.
        event.register(KeyBindings.ACTIVATE_KEY);
        event.register(KeyBindings.ELYTRA_BOOST_KEY);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Binds the menu type to the screen constructor, so opening that menu on the client shows
        // a FletchingTableScreen.
        event.register(ModMenuTypes.FLETCHING_TABLE_MENU.get(), FletchingTableScreen::new);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference fits because the renderer's only constructor takes the
        // provider's Context.
        event.registerBlockEntityRenderer(ModBlockEntities.TINKER_STATION_ENTITY.get(), TinkerStationBlockRenderer::new);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            // Created lazily on the first request and reused afterwards, so only one bucket
            // renderer is built per extension.
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null)
                    renderer = new ModBucketRenderer();
                return renderer;
            }
        }, ModItems.ADVANCED_BUCKET.get());
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {

        // Flask values, checked in order: no potion and no contents gives 1, honey contents gives
        // 2, and dragon's breath contents gives 3. Anything else gives 0, including a potion with
        // no contents. Honey or dragon's breath wins even when a potion is also set.
        ItemProperties.register(ModItems.ADVANCED_POTION.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "flask"),
                (stack, level, entity, seed) -> {
                    PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
                    Item contents = AdvancedItemUtil.getSpecsContents(stack).getItem();
                    if (potion == PotionContents.EMPTY && contents == Items.AIR) {
                        return 1.0F;
                    }
                    else if (contents == Items.HONEY_BOTTLE) {
                        return 2.0F;
                    }
                    else if (contents == Items.DRAGON_BREATH) {
                        return 3.0F;
                    }
                    else {
                        return 0.0F;
                    }
                });

        // Gives 1 when the stack has no potion component, because getOrDefault then returns the
        // EMPTY constant; any potion gives 0.
        ItemProperties.register(ModItems.LINGER_AMMO.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "linger_ammo"),
                (stack, level, entity, seed) -> {
                    PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
                    if (potion == PotionContents.EMPTY) {
                        return 1.0F;
                    }
                    else {
                        return 0.0F;
                    }
                });

        ItemProperties.register(ModItems.SPLASH_AMMO.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "splash_ammo"),
                (stack, level, entity, seed) -> {
                    PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
                    if (potion == PotionContents.EMPTY) {
                        return 1.0F;
                    }
                    else {
                        return 0.0F;
                    }
                });

        // An empty bucket gives 1 before the block is checked. A bucket holding powder snow gives
        // 2, while any other filled bucket, or a stack that is not an AdvancedBucketItem, gives 0.
        ItemProperties.register(ModItems.ADVANCED_BUCKET.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bucket"),
                (stack, level, entity, seed) -> {
                    Item item = stack.getItem();
                    if (item instanceof AdvancedBucketItem bucket) {
                        if (bucket.getEmpty(stack)) {
                            return 1.0F;
                        }
                        else if (AdvancedItemUtil.getSpecsBlock(stack) == Blocks.POWDER_SNOW) {
                            return 2.0F;
                        }
                    }
                    return 0.0F;
                });

        // Uses the same function under the same id as the filled bucket, so both items switch
        // models by identical rules.
        ItemProperties.register(ModItems.ADVANCED_BUCKET_EMPTY.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bucket"),
                (stack, level, entity, seed) -> {
                    Item item = stack.getItem();
                    if (item instanceof AdvancedBucketItem bucket) {
                        if (bucket.getEmpty(stack)) {
                            return 1.0F;
                        }
                        else if (AdvancedItemUtil.getSpecsBlock(stack) == Blocks.POWDER_SNOW) {
                            return 2.0F;
                        }
                    }
                    return 0.0F;
                });

        // Sums two flags: a quiver module adds 2 and non-empty contents add 1, giving values from
        // 0 to 3. For example, a bundle with a quiver module that holds items gives 3.
        ItemProperties.register(ModItems.ADVANCED_BUNDLE.get(), ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bundle"),
                (stack, level, entity, seed) -> {
                    float value = 0.0f;
                    if (stack.getItem() instanceof AdvancedBundleItem && ModuleUtil.hasModule(stack, ModItems.QUIVER_MODULE.get())) {
                        value = 2.0f;
                    }
                    if (stack.getItem() instanceof AdvancedBundleItem && !AdvancedBundleItem.getContentList(stack).isEmpty()) {
                        value += 1.0f;
                    }
                    return value;
                });

        // Registered on the vanilla elytra to read the armor stored by the swap module. Netherite
        // armor gives 3, diamond gives 2, any other ArmorItem gives 1, and a stack that is not
        // armor gives 0.
        ItemProperties.register(Items.ELYTRA, ResourceLocation.fromNamespaceAndPath("functionalfeatures", "elytra"),
                (stack, level, entity, seed) -> {
                    ItemStack armor = ElytraSwapModuleItem.getSpecsArmor(stack);
                    Item item = armor.getItem();
                    if (item instanceof ArmorItem armorItem) {
                        Holder<ArmorMaterial> material = armorItem.getMaterial();
                        if (material == ArmorMaterials.NETHERITE) return 3.0F;
                        if (material == ArmorMaterials.DIAMOND) return 2.0F;
                        return 1.0F;
                    }
                    return 0.0F;
                });

    }
}
