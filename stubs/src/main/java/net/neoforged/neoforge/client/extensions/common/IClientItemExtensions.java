// Stand-in for NeoForge's IClientItemExtensions: holds only what the mod calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
