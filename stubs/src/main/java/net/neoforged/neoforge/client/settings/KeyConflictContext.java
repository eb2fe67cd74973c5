// Stand-in for NeoForge's KeyConflictContext: holds only what the mod calls.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext {
    IN_GAME
}
