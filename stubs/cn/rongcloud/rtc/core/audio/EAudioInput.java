// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

/** Where recorded audio comes from: Java AudioRecord or OpenSL ES. */
public enum EAudioInput {
    AUDIORECORD,
    OPENSLES
}
