// Stand-in for Minecraft's Fluid: holds only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// The empty fluid is a plain Fluid; water and lava are FlowingFluids.
public class Fluid {
    private final FluidState defaultState;

    protected Fluid() {
        this.defaultState = new FluidState(this, 0, false);
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    public Item getBucket() {
        return Items.AIR;
    }

    public Optional<SoundEvent> getPickupSound() {
        return Optional.empty();
    }

    public boolean isSame(Fluid other) {
        return other == this;
    }

    protected boolean isSource(FluidState state) {
        return false;
    }

    protected BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
