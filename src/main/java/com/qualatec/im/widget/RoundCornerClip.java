package com.qualatec.im.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The rounded outline shared by the Dynamic* containers: four corner radii set at run time
 * (top-left, top-right, bottom-left, bottom-right, in px) and the clip path they give for the
 * view's current size. All radii 0 means no clipping.
 */
final class RoundCornerClip {

    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    /** Returns true when a radius changed. */
    boolean setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        float[] next = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        boolean changed = false;
        for (int i = 0; i < radii.length; i++) {
            if (radii[i] != next[i]) {
                radii[i] = next[i];
                changed = true;
            }
        }
        return changed;
    }

    float[] getRadii() {
        return radii.clone();
    }

    boolean isRounded() {
        for (float r : radii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    /** Clips the canvas to the rounded rectangle of width x height; the caller saves and restores. */
    void clip(Canvas canvas, int width, int height) {
        path.reset();
        bounds.set(0, 0, width, height);
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
