// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

import android.graphics.Matrix;
import android.os.Handler;

/** A texture frame: its texture id, type and transform, and the thread and converter that own it. */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Type type;
    private final int id;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public int getTextureId() {
        return id;
    }

    @Override
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    /** The transform as the 4x4 float matrix it was made from. */
    public float[] getOriginalMatrix() {
        return RendererCommon.convertMatrixFromAndroidGraphicsMatrix(transformMatrix);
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
