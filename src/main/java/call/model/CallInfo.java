/*
 * Declares read-only accessors for one call's record: ids, start and end times, duration, size,
 * status, media type, mode, participants, direction and version. Subclasses supply every value.
 */
package call.model;

import java.util.List;

/**
 * 通话的相关信息
 */
public abstract class CallInfo {


    public abstract String getCallId();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract int getSize();

    public abstract CallSessionStatus getSessionStatus();

    public abstract CallUserStatus getUserStatus();

    public abstract String getRoomId();

    public abstract cn.rongcloud.rtc.base.RCRTCMediaType getMediaType();

    public abstract ConversationType getCallMode();

    public abstract List<String> getUserIds();

    public abstract CallDirection getDirection();

    public abstract long getDuration();

    public abstract int getVersion();
}
