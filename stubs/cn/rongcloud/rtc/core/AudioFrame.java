// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core;

import java.nio.ByteBuffer;

/** One frame of PCM audio of a track. */
public class AudioFrame {
    private final ByteBuffer data;
    private final int bitsPerSample;
    private final int sampleRate;
    private final int channels;
    private final long timestamp;

    public AudioFrame(ByteBuffer data, int bitsPerSample, int sampleRate, int channels, long timestamp) {
        this.data = data;
        this.bitsPerSample = bitsPerSample;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.timestamp = timestamp;
    }

    public ByteBuffer getData() {
        return data;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
