// Stand-in for NeoForge's Dist: holds only what the mod calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
