package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * Abstract view of one participant in a call. Stream lookup takes an explicit userId and media
 * type.
 */
public abstract class RCCallUser {
    /**
     * user ID
     */
    public abstract String getUserId();

    /**
     * target information
     */
    public abstract RCTargetInfo getTargetInfo();

    /**
     * obtain media stream
     */
    public abstract RCRTCInputStream getStream(String userId,RCRTCMediaType mediatype);

    /**
     * obtain the stream the user can subscribe to
     */
    public abstract List<RCRTCInputStream> getStreams();

    /**
     * get end call reason
     */
    public abstract RCCallReason getEndCallReason();

    /**
     * get call session status
     */
    public abstract RCCallUserSessionStatus getUserSessionStatus();

}
