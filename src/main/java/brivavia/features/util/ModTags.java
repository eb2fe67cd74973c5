/*
 * Declares tag keys in the functionalfeatures namespace for blocks, items and entity types,
 * grouped into nested classes. Each key only names a tag, and its entries come from tag data
 * loaded at runtime, so checks such as ItemStack.is return false when the tag is empty or missing.
 * Each nested class has its own private tag helper bound to the matching registry.
 */
package brivavia.features.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
	public static class Blocks {
		
		public static final TagKey<Block> CAN_SOLID_BUCKET = tag("can_solid_bucket");
		public static final TagKey<Block> MINEABLE_WITH_ADZE = tag("mineable_with_adze");
		public static final TagKey<Block> MINEABLE_WITH_MATTOCK = tag("mineable_with_mattock");

		/**
		 * Creates a key in the block registry; the Items and Entity classes have their own helpers
		 * because a TagKey is typed to one registry.
		 */
		private static TagKey<Block> tag(String name) {
			return BlockTags.create(ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
		}
	}
	
	public static class Items {
	
		public static final TagKey<Item> MATERIALS_FLETCHING = tag("materials_fletching");
		public static final TagKey<Item> MATERIALS_SHAFT = tag("materials_shaft");
		public static final TagKey<Item> ADZES = tag("adzes");
		public static final TagKey<Item> MATTOCKS = tag("mattocks");
		/**
		 * AdvancedItemUtil checks TIERED_UPGRADABLE to decide whether tier lines appear in a
		 * tooltip, and checks TIERED_VOLUMES to decide whether the volume line is added.
		 */
		public static final TagKey<Item> TIERED_UPGRADABLE = tag("tiered_upgradable");
		public static final TagKey<Item> ALL_UPGRADABLE = tag("all_upgradable");
		public static final TagKey<Item> TIERED_VOLUMES = tag("tiered_volumes");
		public static final TagKey<Item> ARROW_WEAPON = tag("arrow_weapon");
		public static final TagKey<Item> ARROW_WEAPON_PRELOAD = tag("arrow_weapon_preload");
		public static final TagKey<Item> ALL_AMMOS = tag("all_ammos");
		public static final TagKey<Item> NON_POTION_BOTTLES = tag("non_potion_bottles");
		public static final TagKey<Item> POTION_SLOT_ITEMS = tag("potion_slot_items");
		public static final TagKey<Item> PIGLIN_SPECIAL = tag("piglin_special");
		public static final TagKey<Item> WEAPONS = tag("weapons");
		public static final TagKey<Item> TOTEMS = tag("totems");
		public static final TagKey<Item> EXTRA_MODS = tag("extra_mods");
		public static final TagKey<Item> NO_PICKUPALL_BUNDLE = tag("no_pickupall_bundle");
		public static final TagKey<Item> HORSESHOE = tag("horseshoe");
		
		
		private static TagKey<Item> tag(String name) {
			return ItemTags.create(ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
		}
	}
	
	public static class Entity {
		public static final TagKey<EntityType<?>> WATER_HURTS = tag("water_hurts");
		
		/**
		 * Builds the key directly with Registries.ENTITY_TYPE, which gives the same namespaced key
		 * form that BlockTags.create and ItemTags.create produce for the other two classes.
		 */
		private static TagKey<EntityType<?>> tag(String name) {
			return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
		}
	}

}
