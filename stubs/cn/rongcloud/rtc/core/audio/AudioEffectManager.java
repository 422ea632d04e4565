// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

import rtc.engine.api.AudioCallbacks;

import java.nio.ByteBuffer;

/**
 * Plays sound effects into the recorded audio. Here no effect is loaded, so recorded buffers pass
 * unchanged.
 */
public class AudioEffectManager implements OnAudioBufferAvailableListener, AudioCallbacks {
    private boolean released;

    @Override
    public void onAudioBuffer(ByteBuffer buffer, int length, int sampleRate, int bitsPerSample, int channels) {
    }

    public void stopAllEffects() {
    }

    public void release() {
        released = true;
    }
}
