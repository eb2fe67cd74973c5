// Stand-in for Minecraft's KeyMapping (with NeoForge's constructor): holds only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private int clickCount;

    /**
     * Context and modifier are ignored here, while NeoForge's KeyMapping keeps them for conflict
     * checks.
     */
    public KeyMapping(String name, KeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.getOrCreate(keyCode);
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    // Host: one press of the key.
    public void click() {
        clickCount++;
    }
}
