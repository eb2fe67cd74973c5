// Stand-in for Minecraft's ItemInteractionResult: holds only what the mod calls.
package net.minecraft.world;

public enum ItemInteractionResult {
    CONSUME,
    PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public boolean consumesAction() {
        return this == CONSUME;
    }

    public InteractionResult result() {
        return this == CONSUME ? InteractionResult.CONSUME : InteractionResult.PASS;
    }
}
