// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

/** Told of an audio device error: -1 engine, -2 recorder, -3 player. */
public interface OnAudioDeviceErrorListener {
    void onAudioDeviceError(int errorCode);
}
