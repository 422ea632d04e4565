// Stands in for the RongCloud RTC SDK's custom frame decryption (native in the SDK; cannot run here).
package cn.rongcloud.rtc.crypto;

import cn.rongcloud.rtc.core.FrameDecryptor;
import cn.rongcloud.rtc.core.RtpReceiver;

/** Makes the decryptor of each received track; the stand-in's decryptors only name their track. */
public class CustomFrameDecryptorFactory implements RtpReceiver.DisposeObserver {

    private static final CustomFrameDecryptorFactory INSTANCE = new CustomFrameDecryptorFactory();

    public static CustomFrameDecryptorFactory getInstance() {
        return INSTANCE;
    }

    public FrameDecryptor createCustomAudioFrameDecryptor(String kind, String trackId, String streamId) {
        return new TrackDecryptor(kind, trackId, streamId);
    }

    public FrameDecryptor createCustomVideoFrameDecryptor(String kind, String trackId, String streamId) {
        return new TrackDecryptor(kind, trackId, streamId);
    }

    @Override
    public void onDispose(RtpReceiver receiver) {
    }

    public void release() {
    }

    static final class TrackDecryptor implements FrameDecryptor {
        final String kind;
        final String trackId;
        final String streamId;

        TrackDecryptor(String kind, String trackId, String streamId) {
            this.kind = kind;
            this.trackId = trackId;
            this.streamId = streamId;
        }
    }
}
