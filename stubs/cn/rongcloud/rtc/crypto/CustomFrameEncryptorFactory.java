// Stands in for the RongCloud RTC SDK's custom frame encryption (native in the SDK; cannot run here).
package cn.rongcloud.rtc.crypto;

import cn.rongcloud.rtc.core.FrameEncryptor;

/** Makes the encryptor of each sent track; the stand-in's encryptors only name their track. */
public class CustomFrameEncryptorFactory {

    private static final CustomFrameEncryptorFactory INSTANCE = new CustomFrameEncryptorFactory();

    public static CustomFrameEncryptorFactory getInstance() {
        return INSTANCE;
    }

    public FrameEncryptor createCustomAudioFrameEncryptor(String kind, String trackId, String streamId) {
        return new TrackEncryptor(kind, trackId, streamId);
    }

    public FrameEncryptor createCustomVideoFrameEncryptor(String kind, String trackId, String streamId) {
        return new TrackEncryptor(kind, trackId, streamId);
    }

    public void release() {
    }

    static final class TrackEncryptor implements FrameEncryptor {
        final String kind;
        final String trackId;
        final String streamId;

        TrackEncryptor(String kind, String trackId, String streamId) {
            this.kind = kind;
            this.trackId = trackId;
            this.streamId = streamId;
        }
    }
}
