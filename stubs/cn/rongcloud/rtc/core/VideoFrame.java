// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

import android.graphics.Matrix;

import java.nio.ByteBuffer;

/** One video frame: a buffer, its rotation in degrees and its time stamp in nanoseconds. */
public class VideoFrame {

    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    /** A frame in I420 planes. */
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    /** A frame in an OpenGL texture. */
    public interface TextureBuffer extends Buffer {
        enum Type {
            OES,
            RGB
        }

        Type getType();

        int getTextureId();

        Matrix getTransformMatrix();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer not allowed to be null");
        }
        if (rotation % 90 != 0) {
            throw new IllegalArgumentException("rotation must be a multiple of 90");
        }
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
