// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

/** Events of the audio mixer's extra sources (music, effects) given to an audio device module. */
public interface AudioMixerSourceEvents {
}
