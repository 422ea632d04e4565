// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/**
 * A captured video frame as the SDK hands it to the app's processors and listeners: NV21 bytes,
 * an I420 frame, or a texture with its transform matrix, with size, rotation and time stamp.
 */
public class RCRTCVideoFrame {
    /** The form of a frame's pixels. */
    public enum CaptureType {
        NV21,
        I420,
        TEXTURE
    }

    /** The kind of texture a texture frame is in. */
    public enum TextureType {
        OES,
        RGB
    }

    private final int width;
    private final int height;
    private final int rotation;
    private final long timestampNs;
    private final CaptureType captureType;
    private byte[] data;
    private Object i420Frame;
    private int textureId;
    private TextureType textureType;
    private float[] transformMatrix;

    /** An NV21 frame. */
    public RCRTCVideoFrame(int width, int height, int rotation, long timestampNs, byte[] data) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
        this.captureType = CaptureType.NV21;
        this.data = data;
    }

    /** A frame in another form than bytes (an I420 frame). */
    public RCRTCVideoFrame(int width, int height, int rotation, long timestampNs, Object frame, CaptureType captureType) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
        this.captureType = captureType;
        this.i420Frame = frame;
    }

    /** A texture frame. */
    public RCRTCVideoFrame(int width, int height, int rotation, long timestampNs, int textureId, TextureType textureType,
                           float[] transformMatrix) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
        this.captureType = CaptureType.TEXTURE;
        this.textureId = textureId;
        this.textureType = textureType;
        this.transformMatrix = transformMatrix;
    }

    public byte[] getData() {
        return data;
    }

    public Object getI420Frame() {
        return i420Frame;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    public int getTextureId() {
        return textureId;
    }

    public TextureType getTextureType() {
        return textureType;
    }

    public float[] getTransformMatrix() {
        return transformMatrix;
    }
}
