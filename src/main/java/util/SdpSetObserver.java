package util;

import app.util3.SdpUtils;

import cn.rongcloud.rtc.core.SdpObserver;
import cn.rongcloud.rtc.core.SessionDescription;

import rtc.config.MediaConfig2;

/**
 * Hands the outcome of setting one session description to a callback, and prepares local
 * descriptions: the codec to prefer and its bitrate.
 */
public class SdpSetObserver implements SdpObserver {

    public interface Callback {
        void onSuccess();

        void onFailure(String errorDesc);
    }

    private final SessionDescription description;
    private final Callback callback;

    public SdpSetObserver(SessionDescription description, Callback callback) {
        this.description = description;
        this.callback = callback;
    }

    /**
     * Prefers codec (the configured audio codec when null) in the audio or video line. A bitrate
     * (kbps) above 0 becomes the video codec's start bitrate; with capToBitrate it is also the
     * maximum.
     */
    public static String updateCodecParams(MediaConfig2 config, String sdp, String codec, boolean isAudio,
            int bitrate, boolean capToBitrate) {
        String name = codec != null ? codec : config.getCodecType().name();
        return SdpUtils.preferCodec(sdp, name, isAudio, 0, 0, bitrate, bitrate, 0, capToBitrate ? bitrate : 0);
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onCreateFailure(String error) {
    }

    @Override
    public void onSetFailure(String error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
