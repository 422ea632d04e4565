/*
 * Hands SEI receiver observers to the held RTCConnectionHolder and returns its result. When no
 * holder is set, it makes no call and returns false.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.core.SeiReceiverObserver;

public class SeiReceiverHolder {
    public final String TAG = SeiReceiverHolder.class.getSimpleName();
    public RTCConnectionHolder engine;

    public SeiReceiverHolder(RTCConnectionHolder engine) {
        this.engine = engine;
    }

    public boolean addSeiReceiver(SeiReceiverObserver observer) {
        boolean ret = false;
        if (engine != null) {
            ret = engine.addSeiReceiver(observer);
        }
        new StringBuilder().append("- addSeiReceiver: ret:").append(ret);
        return ret;
    }
}
