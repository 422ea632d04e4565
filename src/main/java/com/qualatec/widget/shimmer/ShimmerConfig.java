package com.qualatec.widget.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * How a shimmer sweep looks and moves: the gradient's colours and stops, its shape (0 linear,
 * 1 radial), direction (0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top), tilt
 * and timing. An alpha shimmer (AlphaBuilder) masks the content with the gradient's alpha; a
 * colour shimmer (ShimmerConfigBuilder) paints the base and highlight colours over it.
 * ShimmerDrawable reads the fields; the builders fill them and work out colors and positions.
 */
public class ShimmerConfig {
    private static final int COMPONENT_COUNT = 4;

    public final float[] positions = new float[COMPONENT_COUNT];
    public final int[] colors = new int[COMPONENT_COUNT];

    public int direction = 0;
    public int highlightColor = Color.WHITE;
    public int baseColor = 0x4cffffff;
    public int shape = 0;
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public float intensity = 0f;
    public float dropoff = 0.5f;
    public float tilt = 20f;

    /** The content is drawn on a hardware layer, and the drawable reports itself translucent. */
    public boolean hardwareAccelerated = true;
    public boolean translucent = true;
    public boolean autoStart = true;
    public boolean alphaShimmer = true;

    public int repeatCount = ValueAnimator.INFINITE;
    public int repeatMode = ValueAnimator.RESTART;
    public long animationDuration = 1000L;
    public long repeatDelay;
    public long startDelay;

    ShimmerConfig() {
    }

    /** The gradient's width for a view this wide: the fixed width when set, else the ratio. */
    public int computeWidth(int width) {
        return fixedWidth > 0 ? fixedWidth : Math.round(widthRatio * width);
    }

    public int computeHeight(int height) {
        return fixedHeight > 0 ? fixedHeight : Math.round(heightRatio * height);
    }

    void updateColors() {
        if (shape == 1) {
            colors[0] = highlightColor;
            colors[1] = highlightColor;
            colors[2] = baseColor;
            colors[3] = baseColor;
        } else {
            colors[0] = baseColor;
            colors[1] = highlightColor;
            colors[2] = highlightColor;
            colors[3] = baseColor;
        }
    }

    /**
     * The highlight is centred; intensity widens its solid middle and dropoff its fade on each
     * side (radial: from the centre outwards).
     */
    void updatePositions() {
        if (shape == 1) {
            positions[0] = 0f;
            positions[1] = Math.min(intensity, 1f);
            positions[2] = Math.min(intensity + dropoff, 1f);
            positions[3] = 1f;
        } else {
            positions[0] = Math.max((1f - intensity - dropoff) / 2f, 0f);
            positions[1] = Math.max((1f - intensity - 0.001f) / 2f, 0f);
            positions[2] = Math.min((1f + intensity + 0.001f) / 2f, 1f);
            positions[3] = Math.min((1f + intensity + dropoff) / 2f, 1f);
        }
    }

    public abstract static class Builder<T extends Builder<T>> {
        final ShimmerConfig config = new ShimmerConfig();

        protected abstract T getThis();

        public T setDirection(int direction) {
            config.direction = direction;
            return getThis();
        }

        /** The solid middle of the highlight, from 0 to 1. */
        public T setIntensity(float intensity) {
            if (intensity < 0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            config.intensity = intensity;
            return getThis();
        }

        /** Alpha of the base colour, from 0 to 1; the colour's other channels stay. */
        public T setBaseAlpha(float alpha) {
            int intAlpha = (int) (clamp(alpha) * 255f);
            config.baseColor = intAlpha << 24 | (config.baseColor & 0x00FFFFFF);
            return getThis();
        }

        public T setAutoStart(boolean autoStart) {
            config.autoStart = autoStart;
            return getThis();
        }

        /** Pause between two sweeps, in ms. */
        public T setRepeatDelay(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("Given a negative repeat delay: " + millis);
            }
            config.repeatDelay = millis;
            return getThis();
        }

        /** Length of one sweep, in ms. */
        public T setDuration(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("Given a negative duration: " + millis);
            }
            config.animationDuration = millis;
            return getThis();
        }

        public ShimmerConfig build() {
            config.updateColors();
            config.updatePositions();
            return config;
        }

        private static float clamp(float value) {
            return Math.min(1f, Math.max(0f, value));
        }
    }

    /** A shimmer that sweeps the content's alpha. */
    public static class AlphaBuilder extends Builder<AlphaBuilder> {
        public AlphaBuilder() {
            config.alphaShimmer = true;
        }

        @Override
        protected AlphaBuilder getThis() {
            return this;
        }
    }

    /** A shimmer that paints a highlight colour over a base colour. */
    public static class ShimmerConfigBuilder extends Builder<ShimmerConfigBuilder> {
        public ShimmerConfigBuilder() {
            config.alphaShimmer = false;
        }

        public ShimmerConfigBuilder setHighlightColor(int color) {
            config.highlightColor = color;
            return this;
        }

        /** The base colour's RGB; its alpha stays as setBaseAlpha left it. */
        public ShimmerConfigBuilder setBaseColor(int color) {
            config.baseColor = (config.baseColor & 0xFF000000) | (color & 0x00FFFFFF);
            return this;
        }

        @Override
        protected ShimmerConfigBuilder getThis() {
            return this;
        }
    }
}
