// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

import cn.rongcloud.rtc.core.VideoFrame;

import java.nio.ByteBuffer;

/**
 * A received video frame as handed to a remote stream's frame listener: the frame, and either its
 * 2D texture or copies of its I420 planes.
 */
public class RCRTCRemoteVideoFrame {
    public enum FrameType {
        TEXTURE_2D,
        I420,
        OTHER
    }

    /** A 2D texture and its transform (and the untransformed matrix), with the frame size. */
    public static class TextureBuffer {
        private final int textureId;
        private final float[] transformMatrix;
        private final float[] originalMatrix;
        private final int width;
        private final int height;

        public TextureBuffer(int textureId, float[] transformMatrix, float[] originalMatrix, int width, int height) {
            this.textureId = textureId;
            this.transformMatrix = transformMatrix;
            this.originalMatrix = originalMatrix;
            this.width = width;
            this.height = height;
        }

        public int getTextureId() {
            return textureId;
        }

        public float[] getTransformMatrix() {
            return transformMatrix;
        }

        public float[] getOriginalMatrix() {
            return originalMatrix;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final VideoFrame frame;
    private final FrameType type;
    private final TextureBuffer textureBuffer;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    public RCRTCRemoteVideoFrame(VideoFrame frame, TextureBuffer textureBuffer, FrameType type) {
        this.frame = frame;
        this.type = type;
        this.textureBuffer = textureBuffer;
        this.dataY = null;
        this.dataU = null;
        this.dataV = null;
    }

    public RCRTCRemoteVideoFrame(VideoFrame frame, ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV) {
        this.frame = frame;
        this.type = FrameType.I420;
        this.textureBuffer = null;
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
    }

    public RCRTCRemoteVideoFrame(VideoFrame frame) {
        this.frame = frame;
        this.type = FrameType.OTHER;
        this.textureBuffer = null;
        this.dataY = null;
        this.dataU = null;
        this.dataV = null;
    }

    public VideoFrame getFrame() {
        return frame;
    }

    public FrameType getType() {
        return type;
    }

    public TextureBuffer getTextureBuffer() {
        return textureBuffer;
    }

    public ByteBuffer getDataY() {
        return dataY;
    }

    public ByteBuffer getDataU() {
        return dataU;
    }

    public ByteBuffer getDataV() {
        return dataV;
    }
}
