// Stand-in for Minecraft's Equipable: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    Holder<SoundEvent> getEquipSound();
}
