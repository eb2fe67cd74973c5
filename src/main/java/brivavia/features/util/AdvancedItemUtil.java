/*
 * Helper routines for the mod's items and entities that read and write upgrade tiers, stored
 * volume and single-slot contents kept in item data components, and build the tooltip lines that
 * show those values. getSpecsUpgrades feeds getSpecsUpgradeTier, which in turn feeds
 * setSpecsUpgradeTier, getSpecsVolume and getUpgradesText. getSpecsContents feeds the fluid and
 * block lookups, and all of these meet in getVolumeText. putTooltip joins the tooltip pieces and
 * reorders the list it is given in place, while the other helpers pick arrow traits, read minecart
 * speed tags, check rail shapes and route a result stack to a slot, slot access or cursor.
 */
package brivavia.features.util;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.item.custom.TieredUpgradableItem;
import brivavia.features.item.custom.arrows.PrismarineArrowItem;
import brivavia.features.item.custom.modules.ModuleItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class AdvancedItemUtil {
	/**
	 * Resolves the item through getArrowItem; prismarine arrows get 0.99 and every other arrow
	 * gets 0.6.
	 */
	public static float getArrowInertia(AbstractArrow arrow) {
		if (getArrowItem(arrow).getItem() instanceof PrismarineArrowItem) {
			return 0.99F;
		}
		return 0.6F;
	}
	/**
	 * Prefers the stack exposed by ItemAccessor when the arrow implements it, and otherwise falls
	 * back to the arrow's pickup stack.
	 */
	public static ItemStack getArrowItem(AbstractArrow arrow) {
		if (arrow instanceof ItemAccessor accessor) {
			return accessor.getCustomValue();
		}
		return arrow.getPickupItemStackOrigin();
	}
	/**
	 * The highest level is checked first, so an entity tagged with both FFF_speed1 and FFF_speed3
	 * reports 3, and an untagged entity reports 0.
	 */
	public static int getMinecartSpeed(Entity entity) {
		Set<String> tags = entity.getTags();
		
		if (tags.contains("FFF_speed3")) {
			return 3;
		} else if (tags.contains("FFF_speed2")) {
			return 2;
		} else if (tags.contains("FFF_speed1")) {
			return 1;
		}
		return 0;
	}

	/**
	 * Never returns null, so callers can read keys without a check; writes to the fresh empty tag
	 * are not stored on the stack.
	 */
	public static CompoundTag getSpecsUpgrades(ItemStack itemstack) {
		CompoundTag upgrades = itemstack.get(ModDataComponents.UPGRADES);
		if (upgrades != null) {
			return upgrades;
		} else {
			return new CompoundTag();
		}
	}
	/**
	 * CompoundTag.getInt yields 0 for an absent key, so an upgrade the item never had reads as
	 * tier 0.
	 */
	public static int getSpecsUpgradeTier(ItemStack itemstack,String pKey) {
		CompoundTag upgrades = getSpecsUpgrades(itemstack);
		return upgrades.getInt(pKey);
	}
	/**
	 * Raises one upgrade by a single tier and reports whether anything changed. It returns false
	 * for items that are not TieredUpgradableItem, for keys missing from the max tier map, and for
	 * tiers already at the max. For example, with a max of 2, tier 1 becomes 2 and returns true,
	 * and the next call returns false.
	 */
	public static boolean setSpecsUpgradeTier(ItemStack itemstack, String pKey) {
		if (itemstack.getItem() instanceof TieredUpgradableItem item) {
			Map<String,Integer> maxmap = item.getMaxTierMap();
			int maxtier = 2;
			if (maxmap.containsKey(pKey) && maxmap.get(pKey) != null) {
				maxtier = maxmap.get(pKey);
			} else {
				return false;
			}
			int tier = getSpecsUpgradeTier(itemstack,pKey);
			if (tier >= maxtier) {
				return false;
			} else {
				// Works on a copy so the tag held by the component is not modified in place; the
				// set call is what stores the change on the stack.
				CompoundTag upgrades = getSpecsUpgrades(itemstack).copy();
				upgrades.putInt(pKey,tier+1);
				itemstack.set(ModDataComponents.UPGRADES,upgrades);
				return true;
			}
		} else {
			return false;
		}
	}
	public static int[] getSpecsVolume(ItemStack itemstack) {
		//0: current, 1: max
		int tier = getSpecsUpgradeTier(itemstack,"max");
		int[] specs = new int[2];
		int volume = 0;
		// The capacity comes from the "max" upgrade tier: plain items hold 2^(2+tier), which is 4
		// at tier 0 and 8 at tier 1.
		int max = (int) Math.pow(2,2+tier);
		if (itemstack.is(ModItems.ADVANCED_BUNDLE.get())) {
			// The advanced bundle scales linearly instead, holding 128 at tier 0 and 192 at tier
			// 1; a quiver module switches this to 128*(1+tier), which is 128 and then 256.
			max = 64*(2+tier);
			if (ModuleUtil.hasModule(itemstack,ModItems.QUIVER_MODULE.get())) {
				max = 128*(1+tier);
			}
			volume = AdvancedBundleItem.getVolume(itemstack);
		} else {
			Integer rawVolume = itemstack.get(ModDataComponents.VOLUME);
			volume = (rawVolume != null) ? rawVolume : 0;
			if (itemstack.getItem() instanceof AdvancedPotionItem potion) {
				// A non-empty advanced potion whose stored volume is 0 still counts as holding 1.
				if (!potion.getEmpty(itemstack) && volume == 0) {
					volume = 1;
				}
			}
		}
		// Keeps max at least 1; for example, a tier of -3 gives 2^-1 = 0.5, which the int cast
		// turns into 0.
		if (max == 0) {max++;}
		specs[0] = volume;
		specs[1] = max;
		return specs;
	}
	/**
	 * Only slot 0 is read; a missing component or a zero-slot container yields ItemStack.EMPTY,
	 * which the fluid and block lookups turn into Fluids.EMPTY and AIR.
	 */
	public static ItemStack getSpecsContents(ItemStack itemstack) {
		ItemContainerContents containerContent = itemstack.get(ModDataComponents.CONTENTS);
		if (containerContent != null && containerContent.getSlots() != 0) {
			return containerContent.getStackInSlot(0);
		} else {
			return ItemStack.EMPTY;
		}
	}
	public static Fluid getSpecsFluid(ItemStack itemstack) {
		ItemStack contents = getSpecsContents(itemstack);
		// Only bucket items carry a fluid, so any other contents, including empty ones, give
		// Fluids.EMPTY.
		if (contents.getItem() instanceof BucketItem bucketItem) {
			return bucketItem.content;
		} else {
			return Fluids.EMPTY;
		}
	}
	public static Block getSpecsBlock(ItemStack itemstack) {
		ItemStack contents = getSpecsContents(itemstack);
		// Solid buckets are matched separately and give the block they hold; any other contents
		// give AIR.
		if (contents.getItem() instanceof SolidBucketItem bucketItem) {
			return bucketItem.getBlock();
		} else {
			return Blocks.AIR;
		}
	}
	/**
	 * Replaces the whole contents component with a one-slot container; List.of rejects null, so
	 * pass ItemStack.EMPTY rather than null.
	 */
	public static void setSpecsContents(ItemStack stack, ItemStack contents) {
		stack.set(ModDataComponents.CONTENTS,ItemContainerContents.fromItems(List.of(contents)));
	}
	/**
	 * True once volume reaches or passes max; because max is at least 1, an item with volume 0 is
	 * never full.
	 */
	public static boolean getFull(ItemStack itemstack) {
		int volume = getSpecsVolume(itemstack)[0];
		int max = getSpecsVolume(itemstack)[1];
		return (volume >= max);
	}
	/**
	 * When OnOther is true, output goes to the slot; when it is false, output goes to access,
	 * which must then be non-null, and the assert checks this only when assertions are enabled.
	 */
	public static void returnOther(boolean OnOther, ItemStack output, Slot slot, @Nullable SlotAccess access) {
		if (OnOther) {
			slot.set(output);
		} else {
			assert(access != null);
			access.set(output);
		}
	}
	/**
	 * Routes the opposite way to returnOther: when OnOther is false, output goes to the slot, and
	 * when it is true, output becomes the stack carried on the cursor in the open menu.
	 */
	public static void returnDefault(boolean OnOther, ItemStack output, Slot slot, Player player) {
		if (!OnOther) {
			slot.set(output);
		} else {
			player.containerMenu.setCarried(output);
		}
	}
	/**
	 * True only for curved or ascending rail shapes; straight flat rails and blocks that are not a
	 * RailBlock give false.
	 */
	public static boolean RailShapeCheck(BlockState state) {
		if (state.getBlock() instanceof RailBlock railBlock) {
			RailShape shape = state.getValue(railBlock.getShapeProperty());
			return shape != RailShape.EAST_WEST && shape != RailShape.NORTH_SOUTH;
		} else { 
			return false;
		}
	}
	/**
	 * Edits pTooltipComponents in place. With advanced tooltips on, the last one or two lines are
	 * taken out and added back at the very end. The final order is the remaining lines, then
	 * module lines, then the volume and upgrade lines, then the moved lines.
	 */
	public static void putTooltip(ItemStack itemstack, List<Component> pTooltipComponents) {
		List<Component> custommoduletext = ModuleUtil.getModulesComponent(itemstack);
		List<Component> newtext = new ArrayList<>();
		List<Component> advancedtext = new ArrayList<>();
		List<MutableComponent> upgrades = getUpgradesText(itemstack);
		if (itemstack.is(ModTags.Items.TIERED_VOLUMES)) {
			newtext.add(getVolumeText(itemstack));
		}
		int size = pTooltipComponents.size();
		if (Minecraft.getInstance().options.advancedItemTooltips) {
			// For example, with 6 lines n is 4: index 4 moves if the stack has any components, and
			// index 5 always moves; the clamps keep n inside short lists.
			int n = size-2;
			if (n < 0) {
				n = 0;
			}
			if (!itemstack.getComponents().isEmpty()) {
				advancedtext.add(pTooltipComponents.get(n));
			}
			n++;
			if (n >= size) {
				n = size-1;
			}
			advancedtext.add(pTooltipComponents.get(n));
			for (Component component : advancedtext) {
				pTooltipComponents.remove(component);
			}
		}
		if (!upgrades.isEmpty()) {
			// An empty line separates the upgrade section from the lines above it.
			newtext.add(Component.literal(""));
			// Only left Shift reveals the list; right Shift does not.
			if (!InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_LSHIFT)) {
				Component part1 = Component.literal("Hold [").withStyle(ChatFormatting.DARK_GRAY);
				Component shift = Component.literal("Shift").withStyle(ChatFormatting.GRAY);
				Component part2 = Component.literal("] to view upgrades").withStyle(ChatFormatting.DARK_GRAY);
				newtext.add(part1.copy().append(shift).append(part2));
			} else {
				newtext.add(Component.literal("Upgrades:").withStyle(ChatFormatting.GRAY));
				newtext.addAll(upgrades);
			}
		}
		pTooltipComponents.addAll(custommoduletext);
		pTooltipComponents.addAll(newtext);
		pTooltipComponents.addAll(advancedtext);
	}
	/**
	 * Only 1 to 3 become Roman numerals; any other value, such as 4 or 0, is printed in decimal.
	 */
	public static String getNumerals(int num) {
		switch (num) {
		case 1:
			return "I";
		case 2:
			return "II";
		case 3:
			return "III";
		default:
			return Integer.toString(num);
		}
	}
	/**
	 * Module names come first, each indented by a space and shown in blue; tier lines follow only
	 * for items tagged TIERED_UPGRADABLE.
	 */
	public static List<MutableComponent> getUpgradesText(ItemStack stack) {
		List<MutableComponent> output = new ArrayList<>();
		List<ItemStack> modules = ModuleUtil.getSpecsModules(stack);
		for (ItemStack entrystack : modules) {
		    if (entrystack.getItem() instanceof ModuleItem module) {
		    	output.add(Component.literal(" " + module.getDisplayname()).withStyle(ChatFormatting.BLUE));
		    }
		}
		if (stack.is(ModTags.Items.TIERED_UPGRADABLE)) {
			List<String> list = new ArrayList<>();
			// Collects the tier map's keys without duplicates, keeping their iteration order.
			if (stack.getItem() instanceof TieredUpgradableItem tiered) {
				for (String string : tiered.getTierMap().keySet()) {
					if (!list.contains(string)) {
						list.add(string);
					}
				}
			}
			for (String key : list) {
				String translatable = "functionalfeatures.upgrade."+key;
				// On the advanced bundle, the "max" upgrade sets capacity, so it is labelled with
				// the capacity translation key.
				if (stack.getItem() instanceof AdvancedBundleItem) {
					if (key.equals("max")) {
						translatable = "functionalfeatures.upgrade.capacity";
					}
				}
				int tier = getSpecsUpgradeTier(stack,key);
				if (tier != -1) {
					// Shows the stored tier plus one, so tier 0 reads "I" and tier 2 reads "III".
					MutableComponent component = Component.literal(" ").append(Component.translatable(translatable).withStyle(ChatFormatting.BLUE).append(Component.literal(" "+getNumerals(tier+1)).withStyle(ChatFormatting.BLUE)));
					output.add(component);
				}
			}
		}
		return output;
	}
	/**
	 * Builds the single grey volume line. A fluid in the contents replaces the block with the
	 * fluid's block form so that its name can be shown; milk uses its item key with ".drink" added
	 * instead.
	 */
	public static MutableComponent getVolumeText(ItemStack itemstack) {
		int volume = getSpecsVolume(itemstack)[0];
		int max = getSpecsVolume(itemstack)[1];
		Fluid fluid = getSpecsFluid(itemstack);
		Block block = getSpecsBlock(itemstack);
		ItemStack contents = getSpecsContents(itemstack);
		String contentsString = null;
		if (fluid != Fluids.EMPTY) {
			block = fluid.defaultFluidState().createLegacyBlock().getBlock();
		}
		if (contents.getItem() instanceof MilkBucketItem) {
			contentsString = Component.translatable(contents.getItem().getDescriptionId()+".drink").getString();
		} else {
			contentsString = Component.translatable(block.getDescriptionId()).getString();
		}
		String output;
		// Only the empty advanced bucket gets the "Empty:" prefix, and only the filled one names
		// its contents, as in "Contains: <name> 3/8"; other items show just "3/8".
		if (volume == 0) {
			if (itemstack.is(ModItems.ADVANCED_BUCKET_EMPTY.get())) {
				output = "Empty: 0/"+max;
			} else {
				output = "0/"+max;
			}
		} else {
			if (itemstack.is(ModItems.ADVANCED_BUCKET.get())) {
				output = "Contains: "+contentsString+" "+volume+"/"+max;
			} else {
				output = volume+"/"+max;
			}
		}
		return Component.literal(output).withStyle(ChatFormatting.GRAY);
	}
	public static void makeHideableTooltip(List<Component> mainlist,List<Component> hiddenlist) {
		// Shows hiddenlist only while left Shift is held; otherwise it adds a hint line.
		if (!InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), InputConstants.KEY_LSHIFT)) {
			Component part1 = Component.literal("Hold [").withStyle(ChatFormatting.DARK_GRAY);
			Component shift = Component.literal("Shift").withStyle(ChatFormatting.GRAY);
			Component part2 = Component.literal("] to view details").withStyle(ChatFormatting.DARK_GRAY);
			mainlist.add(part1.copy().append(shift).append(part2));
		} else {
			mainlist.addAll(hiddenlist);
		}
	}

}
