// Stand-in for Minecraft's ArmorMaterial: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, Holder<SoundEvent> equipSound, float toughness) {
}
