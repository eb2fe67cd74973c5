// Stand-in for FML's ModContainer: holds only what the mod calls.
package net.neoforged.fml;

public class ModContainer {
}
