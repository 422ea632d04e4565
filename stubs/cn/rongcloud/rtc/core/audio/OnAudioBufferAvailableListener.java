// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

import java.nio.ByteBuffer;

/** Gets each buffer of PCM audio the device records or plays. */
public interface OnAudioBufferAvailableListener {
    void onAudioBuffer(ByteBuffer buffer, int length, int sampleRate, int bitsPerSample, int channels);
}
