// Stand-in for Minecraft's PoseStack: holds only what the mod calls, recording each call.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

import java.util.ArrayList;
import java.util.List;

public class PoseStack {
    // Host: every call in order, e.g. "push", "translate 0.5 1.01 0.4", "mulPose 0.707 0.0 0.0 0.707", "pop".
    public final List<String> log = new ArrayList<>();

    public void pushPose() {
        log.add("push");
    }

    public void popPose() {
        log.add("pop");
    }

    public void translate(double x, double y, double z) {
        log.add("translate " + num(x) + " " + num(y) + " " + num(z));
    }

    public void scale(float x, float y, float z) {
        log.add("scale " + num(x) + " " + num(y) + " " + num(z));
    }

    public void mulPose(Quaternionf q) {
        log.add("mulPose " + num(q.x) + " " + num(q.y) + " " + num(q.z) + " " + num(q.w));
    }

    private static String num(double v) {
        return String.valueOf(Math.round(v * 1000) / 1000.0);
    }
}
