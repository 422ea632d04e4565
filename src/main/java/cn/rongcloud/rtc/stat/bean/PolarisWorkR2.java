package cn.rongcloud.rtc.stat.bean;

import java.util.List;

/** The R2 report of a subscribe or publish beginning or ending, for some tracks of a session. */
public class PolarisWorkR2 extends PolarisWork {
    private final boolean isSubscribe;
    private final boolean isBegin;
    private List<String> trackIds;
    private String trackUserId;
    private final long receiveTimeMs;

    public PolarisWorkR2(boolean isSubscribe, boolean isBegin, List<String> trackIds, String trackUserId,
                         long receiveTimeMs) {
        this.isSubscribe = isSubscribe;
        this.isBegin = isBegin;
        this.trackIds = trackIds;
        this.trackUserId = trackUserId;
        this.receiveTimeMs = receiveTimeMs;
    }

    @Override
    public String getName() {
        return "R2";
    }

    @Override
    public void release() {
        super.release();
        trackIds = null;
        trackUserId = null;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public boolean isBegin() {
        return isBegin;
    }

    public List<String> getTrackIds() {
        return trackIds;
    }

    public String getTrackUserId() {
        return trackUserId;
    }

    public long getReceiveTimeMs() {
        return receiveTimeMs;
    }
}
