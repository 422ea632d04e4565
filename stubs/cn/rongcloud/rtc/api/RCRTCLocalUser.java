// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;

/**
 * The user of this device in a room. Publishing and subscribing need the media engine, which this
 * stand-in lacks: each answers RTC_ENGINE_NOT_AVAILABLE.
 */
public class RCRTCLocalUser {
    private final String userId;

    public RCRTCLocalUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void publishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    public void unpublishStream(RCRTCOutputStream stream, IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    public void unpublishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    public void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreams,
                                               List<? extends RCRTCInputStream> unsubscribeStreams,
                                               IRCRTCResultCallback callback) {
        notAvailable(callback);
    }

    private static void notAvailable(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }
}
