/*
 * Remote audio stream built either from a tag, user id and label, or from a MediaResourceInfo
 * whose tag, label, URI, SSRC and state it copies. Whenever a track is assigned, the stream casts
 * it to AudioTrack, hands over any audio data listener set beforehand, and binds the sink.
 */
package app.rtc.camera;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import app.user.VideoSink2;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

/**
 * Desc  远端音频流实现\n
 */
public class AudioStream extends RemoteStreamImpl implements VideoSink2 {

    /**
     * Must be set before setTrack, or before bindAudioSink is called again, to reach the track;
     * assigning it later does not forward it on its own.
     */
    public IRCRTCAudioDataListener audioDataListener;

    public AudioStream(String tag, String uid, String label, String uri) {
        super(tag, uid, RCRTCMediaType.AUDIO, label, uri);
    }

    public AudioStream(String tag, String uid, String label) {
        super(tag, uid, RCRTCMediaType.AUDIO, label, "");
    }

    /**
     * Same as the next constructor, plus an explicit ready flag.
     */
    public AudioStream(String tag, Boolean ready, MediaResourceInfo mediaResourceInfo) {
        super(tag, mediaResourceInfo.getTag(), RCRTCMediaType.AUDIO, mediaResourceInfo.getMslabel(), mediaResourceInfo.getUri());
        setSsrc(mediaResourceInfo.getSsrc());
        setReady(ready);
        setState(mediaResourceInfo.getState());
    }

    public AudioStream(String tag, MediaResourceInfo mediaResourceInfo) {
        super(tag, mediaResourceInfo.getTag(), RCRTCMediaType.AUDIO, mediaResourceInfo.getMslabel(), mediaResourceInfo.getUri());
        setSsrc(mediaResourceInfo.getSsrc());
        setState(mediaResourceInfo.getState());
    }


    @Override
    public void setTrack(MediaStreamTrack track) {
        super.setTrack(track);
        bindAudioSink();
    }

    /**
     * Does nothing while no track is set; otherwise the track is cast to AudioTrack, so a
     * non-audio track would throw ClassCastException.
     */
    public final void bindAudioSink() {
        if (this.track != null) {
            if (audioDataListener != null) {
                ((AudioTrack) track).setAudioDataListener(audioDataListener);
            }
            ((AudioTrack) this.track).bindSink();
        }
    }
}
