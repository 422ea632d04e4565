// Stands in for the SVGA animation player (com.opensource.svgaplayer, SVGAPlayer-Android; not served by the registry):
// only the members the project calls; it keeps state and calls its callbacks, but parses and draws nothing.
package com.opensource.svgaplayer;

/** Playback events of an SVGAImageView. */
public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    void onStep(int frame, double percentage);
}
