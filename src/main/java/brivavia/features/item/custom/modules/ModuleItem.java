/*
 * Base class for modules that attach to other items. The constructor fixes a display name, two
 * activity flags, a results flag, a cooldown and a tier. Each hook returns an inert default
 * (false, no sound, empty text, null icon) that subclasses override. Activate and Passive carry
 * the behaviour, CanApply and CanRemove gate attaching and detaching, and ModuleResults turns an
 * activation outcome into a client overlay message.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ModuleItem extends Item {

    private final String displayname;
    /**
     * Together with inventoryActive, this decides the tooltip header: the module counts as passive
     * only when both are false.
     */
    protected final boolean Active;
    protected final boolean inventoryActive;
    private final boolean inventoryResults;
    private final int cooldown;
    private final int tier;

    public ModuleItem(String displayname, boolean Active, boolean inventoryActive, boolean inventoryResults, int cooldown, int tier,
                      Properties properties) {
        super(properties);
        this.displayname = displayname;
        this.Active = Active;
        this.inventoryActive = inventoryActive;
        this.inventoryResults = inventoryResults;
        this.cooldown = cooldown;
        this.tier = tier;
    }

    /**
     * Ignores the module argument and accepts any stack carrying the tiered-upgradable tag, while
     * CanApply checks the separate all-upgradable tag.
     */
    public boolean getApplications(ItemStack stack, ItemStack module){
        return stack.is(ModTags.Items.TIERED_UPGRADABLE);
    }

    public String getDisplayname(){
        return displayname;
    }

    public Component getHoverText(ItemStack itemstack){
        return null;
    }

    public boolean getActive(){
        return this.Active;
    }

    public boolean getInventoryActive(){
        return this.inventoryActive;
    }

    public boolean getInventoryResults(){
        return this.inventoryResults;
    }

    public SoundEvent getActivateSound(ItemStack itemstack){
        return SoundEvents.EMPTY;
    }

    public Component getActivateText(ItemStack itemstack){
        return Component.empty();
    }

    public SoundEvent getFailSound(ItemStack itemstack){
        return SoundEvents.EMPTY;
    }

    public Component getFailText(ItemStack itemstack){
        return Component.empty();
    }

    /**
     * The default reports false; subclasses return true from their own overrides when their effect
     * runs.
     */
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory){
        return false;
    }

    public boolean Passive(Player player, ItemStack itemstack, Integer slot, Container inventory){
        return false;
    }

    public boolean CanRemove(ItemStack itemstack, ItemStack modstack){
        return true;
    }

    public boolean CanApply(ItemStack itemstack, ItemStack modstack){
        return itemstack.is(ModTags.Items.ALL_UPGRADABLE);
    }

    public String CannotApplyText(ItemStack itemStack, ItemStack modstack){
        return "Module Incompatible With Item!";
    };

    /**
     * Picks the activate text when fail is false and the fail text otherwise, then shows it as an
     * overlay message through the client Minecraft instance. Both base texts are
     * Component.empty(), so a module that overrides neither shows nothing.
     */
    public void ModuleResults(ItemStack itemstack, boolean fail){
        Component component;

        if(!fail){
            component = getActivateText(itemstack);
        }else {
            component = getFailText(itemstack);
        }
        if(!Objects.equals(component, Component.empty())){
            Minecraft.getInstance().gui.setOverlayMessage(component, true);
        }
    }

    /**
     * The player and stack are unused here; subclasses may vary the cooldown by them, as the spur
     * module does.
     */
    public int getCooldown(Player player, ItemStack stack){
        return cooldown;
    }

    public int getTier(){
        return tier;
    }

    public boolean showIcon(ItemStack stack, Player player){
        return true;
    }

    public ResourceLocation getIcon(ItemStack stack){
        return null;
    }

    public ItemStack getIconStack(ItemStack stack){
        return new ItemStack(this);
    }

    /**
     * A module built with Active and inventoryActive both false gets the header Passive Module,
     * and any other combination gets Active Module. The target line uses the translation key
     * getDescriptionId() plus ".applyto". The lines go through
     * AdvancedItemUtil.makeHideableTooltip rather than straight into tooltipComponents.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        List<Component> list = new ArrayList<>();
        String header = !Active && !inventoryActive ? "Passive Module" : "Active Module";
        list.add(Component.literal(header).withStyle(ChatFormatting.DARK_GRAY));
        list.add(Component.literal("Applies To:").withStyle(ChatFormatting.GRAY));
        list.add(Component.literal(" ").append(Component.translatable(getDescriptionId() + ".applyto")
                .withStyle(ChatFormatting.BLUE)));
        AdvancedItemUtil.makeHideableTooltip(tooltipComponents, list);
    }
}
