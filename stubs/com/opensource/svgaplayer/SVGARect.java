// Stands in for the SVGA animation player (com.opensource.svgaplayer, SVGAPlayer-Android; not served by the registry):
// only the members the project calls; it keeps state and calls its callbacks, but parses and draws nothing.
package com.opensource.svgaplayer;

/** Size of an animation's view box. */
public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
