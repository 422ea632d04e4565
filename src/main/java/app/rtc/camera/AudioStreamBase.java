package app.rtc.camera;

import app.user.VideoTrackSink;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

public class AudioStreamBase extends StreamBase implements VideoTrackSink {
    public IRCRTCAudioDataListener remotePcmListener;
    public IRCRTCAudioDataListener localPcmListener;

    /**
     * The stream key joins keyPrefix and tag, so two streams with the same prefix and tag get the
     * same key.
     */
    public AudioStreamBase(String tag, String userId, String keyPrefix) {
        super(tag, RCRTCMediaType.AUDIO, StreamImpl.joinKey(keyPrefix, tag));
        this.setUserId(userId);
    }

    /**
     * Reset only clears the two PCM listeners and does not call super.reset().
     */
    @Override
    public void reset() {
        this.localPcmListener = null;
        this.remotePcmListener = null;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void clearUri() {
        super.clearUri();
    }
}
