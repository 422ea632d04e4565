// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls, no media.
// The native engine is missing, so building a factory fails with IllegalStateException; the
// project keeps no factory then and reports that the connection is not available.
package cn.rongcloud.rtc.core;

import android.content.Context;

import cn.rongcloud.rtc.core.audio.AudioDeviceModule;

import java.util.Map;

public class PeerConnectionFactory {

    private static final String NO_ENGINE = "native media engine not available";

    public static class Options {
        public boolean disableNetworkMonitor;
        public boolean disableEncryption;
    }

    public static class InitializationOptions {
        final String fieldTrials;

        InitializationOptions(String fieldTrials) {
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            private String fieldTrials = "";

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setStreamEncoderMap(Map<String, String> streamEncoderMap) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public Builder setInjectableLogger(Loggable logger, Logging.Severity severity) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(fieldTrials);
            }
        }
    }

    public static class Builder {
        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule module) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            throw new IllegalStateException(NO_ENGINE);
        }
    }

    private static volatile String fieldTrials = "";

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials;
    }

    public static void initialize(InitializationOptions options) {
        fieldTrials = options.fieldTrials;
    }

    public static Builder builder() {
        return new Builder();
    }

    private PeerConnectionFactory() {
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration,
            MediaConstraints constraints, PeerConnection.Observer observer) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public VideoSource createVideoSource(boolean isScreencast, boolean alignTimestamps) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        throw new IllegalStateException(NO_ENGINE);
    }

    public void setEarphoneOn(boolean on) {
    }

    public void dispose() {
    }
}
