/*
 * Defines two in-game key mappings that default to the grave and H keys, with translation keys
 * under one shared category.
 */
package brivavia.features.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

public final class KeyBindings {
	public static final String KEY_CATEGORY_FEATURES = "key.category.functionalfeatures.features";
	public static final String KEY_ACTIVATE = "key.functionalfeatures.activate";
	public static final String KEY_ROCKET = "key.functionalfeatures.rocket";
	
	/**
	 * Uses no modifier and the IN_GAME conflict context, so it only clashes with other keys bound
	 * for in-game use.
	 */
	public static final KeyMapping ACTIVATE_KEY = new KeyMapping(KEY_ACTIVATE,
			KeyConflictContext.IN_GAME,
			KeyModifier.NONE,
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_GRAVE,
			KEY_CATEGORY_FEATURES
	);
	/**
	 * Uses the rocket translation key and defaults to H, with the same context and modifier as the
	 * activate key.
	 */
	public static final KeyMapping ELYTRA_BOOST_KEY = new KeyMapping(KEY_ROCKET,
			KeyConflictContext.IN_GAME,
			KeyModifier.NONE,
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_H,
			KEY_CATEGORY_FEATURES
	);
}
