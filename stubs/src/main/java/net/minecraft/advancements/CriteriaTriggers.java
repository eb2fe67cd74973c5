// Stand-in for Minecraft's CriteriaTriggers: holds only what the mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;
import net.minecraft.advancements.critereon.PlayerInteractTrigger;

/**
 * Only three triggers exist here, unlike Minecraft's class, which registers many more.
 */
public final class CriteriaTriggers {
    public static final ItemUsedOnLocationTrigger PLACED_BLOCK = new ItemUsedOnLocationTrigger();
    public static final ConsumeItemTrigger CONSUME_ITEM = new ConsumeItemTrigger();
    public static final PlayerInteractTrigger PLAYER_INTERACTED_WITH_ENTITY = new PlayerInteractTrigger();
}
