package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

/**
 * Stand-in for Tencent VAP's AnimView (a view that plays an alpha-channel mp4 animation), which is
 * not served by the registry. It keeps the play state and settings the project gives it and tells
 * the listener that play started and stopped; no video is decoded or drawn here.
 */
public class AnimView extends FrameLayout {

    private IAnimListener animListener;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private boolean running;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** How many times the animation plays. */
    public void setLoop(int playLoop) {
        this.loop = playLoop;
    }

    public int getLoop() {
        return loop;
    }

    public boolean isRunning() {
        return running;
    }

    /** Plays the animation file of the given name from the assets. */
    public void startPlay(AssetManager assetManager, String assetsPath) {
        running = true;
        if (animListener != null) {
            animListener.onVideoStart();
        }
    }

    public void stopPlay() {
        if (!running) {
            return;
        }
        running = false;
        if (animListener != null) {
            animListener.onVideoDestroy();
        }
    }
}
