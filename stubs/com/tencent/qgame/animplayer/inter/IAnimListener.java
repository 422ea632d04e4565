package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

/**
 * Stand-in for Tencent VAP's play listener (the library is not served by the registry): the
 * callbacks an AnimView gives while it plays.
 */
public interface IAnimListener {

    /** Return false to refuse the animation's config and not play it. */
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
