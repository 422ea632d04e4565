package app.rtc.camera;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.util3.RtcLogger;
import cn.rongcloud.rtc.base.SubscribeState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

public class RemoteStreamImpl extends StreamImpl implements RCRTCInputStream {
    public SubscribeState subscribeState = SubscribeState.INIT;

    public RemoteStreamImpl(String userId, String tag, RCRTCMediaType mediaType, String key, String uri) {
        super(tag, mediaType, key);
        this.setUri(uri);
        this.setUserId(userId);
    }

    public SubscribeState getSubscribeState() {
        return this.subscribeState;
    }

    /**
     * A null meid is logged as "" but stored as null in label.
     */
    public void setMeid(String meid) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SET_MEID, "userId|mediaType|meid", this.getUserId(), this.getMediaType(), meid == null ? "" : meid);
        this.label = meid;
    }

    /**
     * Despite the name, this sets streamId, not label.
     */
    public void setLabel(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Returning to INIT also removes this stream's track id from RtcEngineImpl.getInstance().trackStates.
     */
    public void setSubscribeState(SubscribeState subscribeState) {
        this.subscribeState = subscribeState;
        if (subscribeState == SubscribeState.INIT) {
            RtcEngineImpl.getInstance().trackStates.remove(this.getTrackId());
        }
    }

    @Override
    public String toString() {
        return super.toString() + "subscribeState=" + this.subscribeState;
    }
}
