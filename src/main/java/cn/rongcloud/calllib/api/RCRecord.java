package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * Abstract record of a single call as seen by one user.
 */
public abstract class RCRecord {

    /**
     * session ID
     */
    public abstract String getCallId();

    /**
     * secret chat information
     */
    public abstract RCSecretChat getSecretChat();

    /**
     * user ID
     */
    public abstract String getUserId();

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
     * start time
     */
    public abstract long getStartTime();

    /**
     * end time
     */
    public abstract long getEndTime();

    /**
     * call duration
     */
    public abstract int getDuration();

    /**
     * synchronization timestamp
     */
    public abstract long getSyncTime();

    /**
     * current user session status
     */
    public abstract RCCallUserSessionStatus getCallUserSessionStatus();

    /**
     * session status
     */
    public abstract  RCCallSessionStatus getCallSessionStatus();

    /**
     *  end call reason
     */
    public abstract RCCallReason getEndCallReason();

    /**
     * get call direction
     */
    public abstract RCCallDirection getCallDir();

}
