// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.report.NetworkQualityState;
import cn.rongcloud.rtc.api.report.StatusReport;

/** Told of each stats round of the room's connection; every callback is optional. */
public abstract class IRCRTCStatusReportListener {
    /** The quality of the connection, as the latest stats round rates it. */
    public void onNetworkQuality(NetworkQualityState state) {
    }

    /** The figures of one stats round: the sent and received tracks and the connection. */
    public void onConnectionStats(StatusReport statusReport) {
    }
}
