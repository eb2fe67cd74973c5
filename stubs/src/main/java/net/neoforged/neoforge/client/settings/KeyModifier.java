// Stand-in for NeoForge's KeyModifier: holds only what the mod calls.
package net.neoforged.neoforge.client.settings;

public enum KeyModifier {
    NONE
}
