// Stand-in for FML's ModContainer: holds only what the mod calls.
package net.neoforged.fml;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
