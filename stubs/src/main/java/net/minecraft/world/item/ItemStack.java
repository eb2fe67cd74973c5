// Stand-in for Minecraft's ItemStack: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Stores item, count and component changes over the item's defaults like Minecraft's ItemStack,
 * but encodes to and from a plain map tree of id, count and components, with a leading "!" marking
 * a removed component. Tooltips hold only the name, the item's own lines and, when advanced, the
 * id and a component count. Minecraft also adds durability, enchantment and attribute lines.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::toTree, ItemStack::fromTree);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, new LinkedHashMap<>());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(patch));
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.isTagged(tag, getItem());
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.getItem() != b.getItem()) {
            return false;
        }
        return a.isEmpty() && b.isEmpty() || a.getComponents().equals(b.getComponents());
    }

    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!matches(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) {
            return null;
        }
        Optional<?> changed = patch.get(type);
        if (changed != null) {
            return (T) changed.orElse(null);
        }
        return item.components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) {
            return null;
        }
        T old = get(cast(type));
        if (value == null) {
            remove(type);
        } else if (value.equals(item.components().get(type))) {
            patch.remove(type);
        } else {
            patch.put(type, Optional.of(value));
        }
        return old;
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) {
            return null;
        }
        T old = get(type);
        if (item.components().has(type)) {
            patch.put(type, Optional.empty());
        } else {
            patch.remove(type);
        }
        return old;
    }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) {
        return getOrDefault(type.get(), fallback);
    }

    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }

    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) {
        return remove(type.get());
    }

    public DataComponentMap getComponents() {
        if (isEmpty()) {
            return DataComponentMap.EMPTY;
        }
        Map<DataComponentType<?>, Object> all = new LinkedHashMap<>();
        for (DataComponentType<?> type : item.components().keySet()) {
            all.put(type, item.components().get(type));
        }
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.entrySet()) {
            if (e.getValue().isPresent()) {
                all.put(e.getKey(), e.getValue().get());
            } else {
                all.remove(e.getKey());
            }
        }
        return new DataComponentMap(all);
    }

    public void applyComponents(DataComponentMap components) {
        for (DataComponentType<?> type : components.keySet()) {
            set(cast(type), components.get(type));
        }
    }

    public DataComponentPatch getComponentsPatch() {
        return new DataComponentPatch(patch);
    }

    public void applyComponents(DataComponentPatch changes) {
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : changes.changes().entrySet()) {
            if (e.getValue().isPresent()) {
                set(cast(e.getKey()), e.getValue().get());
            } else {
                remove(e.getKey());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> DataComponentType<T> cast(DataComponentType<?> type) {
        return (DataComponentType<T>) type;
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isDamaged() {
        return getDamageValue() > 0;
    }

    /**
     * Returns the stored damage as is. Minecraft clamps it between zero and the maximum damage.
     */
    public int getDamageValue() {
        return getOrDefault(DataComponents.DAMAGE, 0);
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    /**
     * Only a missing MAX_DAMAGE or creative building skips the damage. Minecraft also checks
     * Unbreakable, lets enchantments change the amount and clamps the stored damage; none of that
     * happens here.
     */
    public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
        if (!has(DataComponents.MAX_DAMAGE) || player != null && player.getAbilities().instabuild) {
            return;
        }
        int damage = getDamageValue() + amount;
        set(DataComponents.DAMAGE, damage);
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            set(DataComponents.DAMAGE, 0);
            onBreak.accept(broken);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel level) {
            hurtAndBreak(amount, level, entity instanceof ServerPlayer player ? player : null, broken -> entity.onEquippedItemBroken(broken, slot));
        }
    }

    @Nullable
    public EquipmentSlot getEquipmentSlot() {
        return getItem() instanceof Equipable equipable ? equipable.getEquipmentSlot() : null;
    }

    // Host action: the speed this stack digs the block at.
    public float getDestroySpeed(BlockState state) {
        return getItem().getDestroySpeed(this, state);
    }

    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        if (flag.isAdvanced()) {
            lines.add(Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(getItem()))));
            int size = getComponents().size();
            if (size > 0) {
                lines.add(Component.literal(size + " component(s)"));
            }
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @SuppressWarnings("unchecked")
    public Tag save(HolderLookup.Provider registries) {
        return CompoundTag.fromTree((Map<String, Object>) toTree(this));
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        ItemStack stack = fromTree(((CompoundTag) tag).toTree());
        return stack.isEmpty() ? Optional.empty() : Optional.of(stack);
    }

    @SuppressWarnings("unchecked")
    private static Object toTree(ItemStack stack) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (stack.isEmpty()) {
            return out;
        }
        out.put("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
        out.put("count", stack.count);
        Map<String, Object> components = new LinkedHashMap<>();
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : stack.patch.entrySet()) {
            DataComponentType<Object> type = (DataComponentType<Object>) e.getKey();
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            if (e.getValue().isPresent()) {
                components.put(id.toString(), type.codec().encode(e.getValue().get()));
            } else {
                components.put("!" + id, new LinkedHashMap<String, Object>());
            }
        }
        if (!components.isEmpty()) {
            out.put("components", components);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static ItemStack fromTree(Object tree) {
        Map<String, Object> map = (Map<String, Object>) tree;
        Object id = map.get("id");
        if (id == null) {
            return EMPTY;
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) id));
        ItemStack stack = new ItemStack(item, ((Number) map.get("count")).intValue());
        if (map.get("components") instanceof Map<?, ?> components) {
            for (Map.Entry<?, ?> e : components.entrySet()) {
                String key = (String) e.getKey();
                boolean removed = key.startsWith("!");
                DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE
                        .get(ResourceLocation.parse(removed ? key.substring(1) : key));
                if (removed) {
                    stack.remove(type);
                } else {
                    stack.set(type, type.codec().decode(e.getValue()));
                }
            }
        }
        return stack;
    }
}
