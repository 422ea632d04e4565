/*
 * Declares a stream track with a per-track config type T, which setConfig stores and getConfig
 * returns.
 */
package rtc.engine.api;

import cn.rongcloud.rtc.base.RCRTCStream;

import callback.TrackConfig;
import render.RenderView;

public interface MediaTrack<T extends TrackConfig> extends RCRTCStream  {
    /** The user who sends this track. */
    String getUserId();

    void setTrackListener(RenderView listener);
    <V extends RenderView> V getRenderer();

    void setConfig(T config);
    T getConfig();
}
