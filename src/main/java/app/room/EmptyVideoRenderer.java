/*
 * Implements RenderView with every method empty: frames, mirroring, init and release are ignored,
 * and getStreamId returns null, so callers get no output and no stream id.
 */
package app.room;

import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.VideoFrame;

import render.RenderView;

import rtc.engine.api.MediaTrack;

public class EmptyVideoRenderer implements RenderView {

    @Override
    public void init(EglBase.Context sharePoint, MediaTrack stream) {

    }

    @Override
    public void setMirror(boolean mirror) {

    }

    @Override
    public String getStreamId() {
        return null;
    }

    @Override
    public void onFrame(VideoFrame frame) {

    }

    @Override
    public void release() {

    }
}
