package app.conn;

import cn.rongcloud.rtc.base.RCRTCStreamType;

/** A video stream that comes in layers: the layer (normal or tiny) it is sent or received in. */
public interface SimulcastCapable {
    RCRTCStreamType getSimulcast();
}
