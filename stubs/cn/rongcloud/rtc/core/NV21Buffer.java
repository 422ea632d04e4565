// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/** A frame in NV21 bytes (as the camera preview gives it). */
public class NV21Buffer implements VideoFrame.Buffer {
    private final byte[] data;
    private final int width;
    private final int height;
    private final Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.releaseCallback = releaseCallback;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
