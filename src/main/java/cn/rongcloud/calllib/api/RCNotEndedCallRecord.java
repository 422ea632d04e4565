package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * A call that has not ended. Unlike RCRecord, it has no start time, end time, duration or end
 * reason.
 */
public abstract class RCNotEndedCallRecord {

    /**
     * session ID
     */
    public abstract String getCallId();

    /**
     * target user ID
     */
    public abstract String getTargetId();

    /**
     * target user type
     */
    public abstract int getTargetType();

    /**
     * the caller ID
     */
    public abstract String getCallingUserId();

    /**
     * all call user IDs
     */
    public abstract List<String> getCallUserIds();

    /**
     * call type
     */
    public abstract RCCallType getCallType();

    /**
     * audio and video type
     */
    public abstract RCRTCMediaType getMediaType();

    /**
     * session creation time
     */
    public abstract long getSessionCreationTime();

    /**
     * synchronization timestamp
     */
    public abstract long getSyncTime();

    /**
     * current user session status
     */
    public abstract RCCallUserSessionStatus getCurrentUserSessionStatus();

    /**
     * session status
     */
    public abstract  RCCallSessionStatus getCallSessionStatus();
}
