package app.conn;

import cn.rongcloud.rtc.base.RCRTCResourceState;

import app.rtc.conn.StreamInfo;

/**
 * A sent video stream with its layer: the resolution it is encoded in and whether its camera is
 * on (NORMAL) or off, as the media server's resolution and client-action lists carry them.
 */
public interface SimulcastStream extends SimulcastCapable, StreamInfo {
    int getWidth();

    int getHeight();

    RCRTCResourceState getCameraState();
}
