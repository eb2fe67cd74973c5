// Stand-in for Minecraft's Axis: holds only what the mod calls.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = radians -> new Quaternionf().rotationX(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
