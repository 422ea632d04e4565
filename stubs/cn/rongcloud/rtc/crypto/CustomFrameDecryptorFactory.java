// Stands in for the RongCloud RTC SDK's custom frame decryption (native in the SDK; cannot run here).
package cn.rongcloud.rtc.crypto;

import cn.rongcloud.rtc.core.FrameDecryptor;
import cn.rongcloud.rtc.core.RtpReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Makes the decryptor of each received track; the stand-in's decryptors only name their track. */
public class CustomFrameDecryptorFactory implements RtpReceiver.DisposeObserver {

    private static final CustomFrameDecryptorFactory INSTANCE = new CustomFrameDecryptorFactory();

    private final Map<String, FrameDecryptor> audioDecryptors = new ConcurrentHashMap<>();
    private final Map<String, FrameDecryptor> videoDecryptors = new ConcurrentHashMap<>();

    public static CustomFrameDecryptorFactory getInstance() {
        return INSTANCE;
    }

    public FrameDecryptor createCustomAudioFrameDecryptor(String kind, String trackId, String streamId) {
        FrameDecryptor decryptor = new TrackDecryptor(kind, trackId, streamId);
        audioDecryptors.put(trackId, decryptor);
        return decryptor;
    }

    public FrameDecryptor createCustomVideoFrameDecryptor(String kind, String trackId, String streamId) {
        FrameDecryptor decryptor = new TrackDecryptor(kind, trackId, streamId);
        videoDecryptors.put(trackId, decryptor);
        return decryptor;
    }

    /** Drops the decryptor of a received audio track once its stream is gone. */
    public void releaseAudioDecryptor(String trackId) {
        audioDecryptors.remove(trackId);
    }

    /** Drops the decryptor of a received video track once its stream is gone. */
    public void releaseVideoDecryptor(String trackId) {
        videoDecryptors.remove(trackId);
    }

    @Override
    public void onDispose(RtpReceiver receiver) {
    }

    public void release() {
        audioDecryptors.clear();
        videoDecryptors.clear();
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
