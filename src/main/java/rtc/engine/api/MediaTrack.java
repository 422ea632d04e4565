package rtc.engine.api;

import cn.rongcloud.rtc.base.y_2;

import callback.TrackConfig;
import render.RenderView;

/**
 * T fixes which TrackConfig subtype setConfig accepts and getConfig returns.
 */
public interface MediaTrack<T extends TrackConfig> extends y_2  {
    void setTrackListener(RenderView listener);
    <V extends RenderView> V getRenderer();

    void setConfig(T config);
    T getConfig();
}
