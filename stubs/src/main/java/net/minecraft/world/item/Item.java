// Stand-in for Minecraft's Item: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    private final DataComponentMap components;

    public Item(Properties properties) {
        this.components = new DataComponentMap(properties.components);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public DataComponentMap components() {
        return components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Passes even for food, which Minecraft's Item starts eating.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Food items also give 0 here, whereas Minecraft returns the food's eating time.
        return 0;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.NONE;
    }

    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        return false;
    }

    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return false;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean isBarVisible(ItemStack stack) {
        return stack.isDamaged();
    }

    public int getBarWidth(ItemStack stack) {
        return Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage());
    }

    public int getBarColor(ItemStack stack) {
        // Always green here; Minecraft shifts the hue from green toward red as damage grows.
        return 0x00FF00;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        return !stack.get(DataComponents.ENCHANTMENTS).isEmpty();
    }

    public boolean canFitInsideContainerItems() {
        return true;
    }

    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.getEyePosition();
        // Reach is fixed at 4.5 blocks; Minecraft reads the player's block interaction range,
        // which defaults to 4.5 but attributes can change.
        Vec3 end = eye.add(player.getLookAngle().scale(4.5));
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluidMode, player));
    }

    public interface TooltipContext {
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties() {
            // Only stack size, rarity and enchantments get defaults; Minecraft's common components
            // also include lore, repair cost and attribute modifiers.
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
            components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties fireResistant() {
            return component(DataComponents.FIRE_RESISTANT, true);
        }
    }
}
