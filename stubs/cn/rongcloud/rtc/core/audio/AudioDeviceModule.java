// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

/** The audio device a peer connection factory records from and plays to. */
public interface AudioDeviceModule {
    void release();

    void setSpeakerMute(boolean mute);

    void setMicrophoneMute(boolean mute);

    /** Tells the module of the mute state without muting the device. */
    void notifyMicrophoneMuteOnly(boolean mute);

    void setEcho(boolean enabled);

    void setVoiceBeautifier(VoiceBeautifier beautifier);

    /** Switches recording to the input the builder describes. */
    void changeAudioInput(CustomAudioDeviceModule.Builder builder);
}
