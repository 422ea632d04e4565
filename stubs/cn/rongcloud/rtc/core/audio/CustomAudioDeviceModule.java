// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

import android.content.Context;
import android.media.AudioManager;

import cn.rongcloud.rtc.core.RongAudioRecord;
import cn.rongcloud.rtc.core.RongAudioTrack;

/** An audio device module built from its settings; the settings are kept, no device is opened. */
public class CustomAudioDeviceModule implements AudioDeviceModule {
    private Builder settings;
    private boolean speakerMute;
    private boolean microphoneMute;
    private VoiceBeautifier voiceBeautifier;
    private boolean released;

    private CustomAudioDeviceModule(Builder settings) {
        this.settings = settings;
        this.microphoneMute = settings.mute;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    @Override
    public void notifyMicrophoneMuteOnly(boolean mute) {
        microphoneMute = mute;
    }

    @Override
    public void setEcho(boolean enabled) {
        settings.echo = enabled;
    }

    @Override
    public void setVoiceBeautifier(VoiceBeautifier beautifier) {
        voiceBeautifier = beautifier;
    }

    @Override
    public void changeAudioInput(Builder builder) {
        settings = builder;
        microphoneMute = builder.mute;
    }

    public static class Builder {
        private final Context context;
        private AudioManager audioManager;
        private int audioSource;
        private int sampleRate;
        private boolean useStereoInput;
        private boolean useStereoOutput;
        private RongAudioRecord audioRecordProxy;
        private RongAudioTrack audioTrackProxy;
        private OnAudioBufferAvailableListener preListener;
        private OnAudioBufferAvailableListener postListener;
        private OnAudioDeviceErrorListener errorListener;
        private AudioMixerSourceEvents mixerSourceEvents;
        private EAudioInput audioInputType = EAudioInput.AUDIORECORD;
        private boolean mute;
        private boolean echo;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setAudioManager(AudioManager audioManager) {
            this.audioManager = audioManager;
            return this;
        }

        public Builder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setUseStereoInput(boolean useStereoInput) {
            this.useStereoInput = useStereoInput;
            return this;
        }

        public Builder setUseStereoOutput(boolean useStereoOutput) {
            this.useStereoOutput = useStereoOutput;
            return this;
        }

        public Builder setAudioRecordProxy(RongAudioRecord audioRecordProxy) {
            this.audioRecordProxy = audioRecordProxy;
            return this;
        }

        public Builder setAudioTrackProxy(RongAudioTrack audioTrackProxy) {
            this.audioTrackProxy = audioTrackProxy;
            return this;
        }

        public Builder setPreListener(OnAudioBufferAvailableListener preListener) {
            this.preListener = preListener;
            return this;
        }

        public Builder setPostListener(OnAudioBufferAvailableListener postListener) {
            this.postListener = postListener;
            return this;
        }

        public Builder setErrorListener(OnAudioDeviceErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setMixerSourceEvents(AudioMixerSourceEvents mixerSourceEvents) {
            this.mixerSourceEvents = mixerSourceEvents;
            return this;
        }

        public Builder setAudioInputType(EAudioInput audioInputType) {
            this.audioInputType = audioInputType;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setEcho(boolean echo) {
            this.echo = echo;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            return new CustomAudioDeviceModule(this);
        }
    }
}
