// Stand-in for Minecraft's RenderType: holds only what the mod calls.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay");
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType guiOverlay() {
        return GUI_OVERLAY;
    }

    @Override
    public String toString() {
        return name;
    }
}
