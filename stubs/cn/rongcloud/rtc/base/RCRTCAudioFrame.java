// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** One buffer of PCM audio with its format, as handed to audio data listeners. */
public class RCRTCAudioFrame {
    private byte[] bytes;
    private int channels;
    private int bitsPerSample;
    private int sampleRate;
    private int bytesPerSample;
    private long timestamp;

    public byte[] getData() {
        return bytes;
    }

    public void setData(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }

    public void setBytesPerSample(int bytesPerSample) {
        this.bytesPerSample = bytesPerSample;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
