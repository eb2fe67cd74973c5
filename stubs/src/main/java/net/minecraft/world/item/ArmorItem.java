// Stand-in for Minecraft's ArmorItem: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Equipable {
    protected final ArmorItem.Type type;
    protected final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public int getDefense() {
        return material.value().defense().get(type);
    }

    public float getToughness() {
        return material.value().toughness();
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    @Override
    public Holder<SoundEvent> getEquipSound() {
        return material.value().equipSound();
    }

    /**
     * Has no BODY constant, which Minecraft's Type also defines for animal armour.
     */
    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }
    }
}
