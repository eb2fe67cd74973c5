/*
 * Reads the mod's item model properties through ItemProperties and checks the value each item
 * state gives, then checks how the item renderer draws the advanced bucket. prop looks a property
 * up under the functionalfeatures namespace and calls it with no level or entity and seed 0.
 * holding stores a vanilla item as a stack's contents through AdvancedItemUtil.setSpecsContents.
 * Both tests start the host themselves, since no Fixture is made.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.fml.loading.Host;

import org.junit.jupiter.api.Test;

class ItemModelTest {
    static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("functionalfeatures", name);
    }

    static float prop(String name, ItemStack stack) {
        // unclampedCall returns the raw property value, so the whole numbers below are compared as
        // floats.
        return ItemProperties.getProperty(stack.getItem(), id(name)).unclampedCall(stack, null, null, 0);
    }

    static ItemStack holding(Item item, Item contents) {
        ItemStack stack = new ItemStack(item);
        AdvancedItemUtil.setSpecsContents(stack, new ItemStack(contents));
        return stack;
    }

    /** Flask, bucket, bundle, elytra, splash and linger ammo model properties. */
    @Test
    void modelProperties() {
        Host.start();
        Item flask = ModItems.ADVANCED_POTION.get(), bucket = ModItems.ADVANCED_BUCKET.get();
        ItemStack potion = new ItemStack(flask);
        // Flask property: 1 for a new flask, 2 for honey, 3 for dragon's breath, and 0 once it has
        // potion contents.
        assertEquals(1, prop("flask", potion));
        assertEquals(2, prop("flask", holding(flask, Items.HONEY_BOTTLE)));
        assertEquals(3, prop("flask", holding(flask, Items.DRAGON_BREATH)));
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.HEALING));
        assertEquals(0, prop("flask", potion));
        for (String name : List.of("splash_ammo", "linger_ammo")) {
            // The splash and linger ammo items are looked up under the same id as their property.
            ItemStack ammo = new ItemStack(BuiltInRegistries.ITEM.get(id(name)));
            assertEquals(1, prop(name, ammo));
            ammo.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
            assertEquals(0, prop(name, ammo));
        }
        // Bucket property: 1 when empty, 2 holding powder snow, 0 holding milk.
        assertEquals(1, prop("bucket", new ItemStack(ModItems.ADVANCED_BUCKET_EMPTY.get())));
        assertEquals(2, prop("bucket", holding(bucket, Items.POWDER_SNOW_BUCKET)));
        assertEquals(0, prop("bucket", holding(bucket, Items.MILK_BUCKET)));
        ItemStack stack = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        assertEquals(0, prop("bundle", stack));
        stack.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(Items.ARROW))));
        assertEquals(1, prop("bundle", stack));
        // Bundle property: 0 when empty, 1 with contents, 3 once the quiver module is added.
        assertEquals(3, prop("bundle", ModuleUtil.giveModule(stack, ModItems.QUIVER_MODULE.get())));
        assertEquals(0, prop("elytra", new ItemStack(Items.ELYTRA)));
        List<Item> armour = List.of(Items.IRON_CHESTPLATE, Items.DIAMOND_CHESTPLATE, Items.NETHERITE_CHESTPLATE);
        for (int i = 0; i < 3; i++) {
            stack = new ItemStack(Items.ELYTRA);
            stack.set(ModDataComponents.ARMOR, ItemContainerContents.fromItems(List.of(new ItemStack(armour.get(i)))));
            // Elytra property: 0 bare, and 1, 2 or 3 for iron, diamond or netherite armour stored
            // in the ARMOR component.
            assertEquals(i + 1, prop("elytra", stack));
        }
    }

    /** The item renderer draws the advanced bucket through ModBucketRenderer as the vanilla bucket it holds. */
    @Test
    void bucketRenderer() {
        Host.start();
        ItemRenderer renderer = Minecraft.getInstance().getItemRenderer();
        for (Item contents : List.of(Items.WATER_BUCKET, Items.AIR)) {
            renderer.renderStatic(holding(ModItems.ADVANCED_BUCKET.get(), contents), ItemDisplayContext.GROUND, 15, 0, new PoseStack(), null, null, 0);
            // The last rendered entry is the one this call produced.
            ItemRenderer.Rendered drawn = renderer.rendered.get(renderer.rendered.size() - 1);
            // An empty advanced bucket is drawn as the vanilla empty bucket and a full one as the
            // bucket it holds, after a push and a half-block translate.
            assertSame(contents == Items.AIR ? Items.BUCKET : contents, drawn.stack().getItem());
            assertEquals(List.of("push", "translate 0.5 0.5 0.5"), drawn.pose());
        }
    }
}
