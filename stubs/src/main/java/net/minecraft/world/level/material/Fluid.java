// Stand-in for Minecraft's Fluid: holds only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public FluidState defaultFluidState() {
        return defaultState;
    }

    /**
     * Always gives Items.AIR here; in Minecraft, Fluid is abstract and each fluid supplies its own
     * bucket item.
     */
    public Item getBucket() {
        return Items.AIR;
    }

    public Optional<SoundEvent> getPickupSound() {
        return Optional.empty();
    }

    boolean isSource() {
        return false;
    }

    BlockState createLegacyBlock() {
        return Blocks.AIR.defaultBlockState();
    }
}
