// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCStream;

public interface RCRTCOutputStream extends RCRTCStream {
    /** Stops (true) or resumes sending the stream's media; the stream stays published. */
    default void mute(boolean mute) {
    }
}
