// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SurfaceTexture a capturer or player draws into, with the thread its frames are handled on
 * and the listener each texture frame goes to. No GL context exists here, so no frame is ever
 * drawn and the listener is never called.
 */
public class SurfaceTextureHelper {

    /** Told of each frame drawn into the texture. */
    public interface TextureListener {
        void onTexture(int textureId, int width, int height, float[] transformMatrix, int rotation, long timestampNs);
    }

    private final HandlerThread thread;
    private final Handler handler;
    private final YuvConverter yuvConverter = new YuvConverter();
    private SurfaceTexture surfaceTexture;
    private TextureListener listener;
    private int textureWidth;
    private int textureHeight;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** A helper with its own thread of the given name; the shared GL context is not used here. */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public Handler getHandler() {
        return handler;
    }

    public YuvConverter getYuvConverter() {
        return yuvConverter;
    }

    public synchronized SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
            if (textureWidth > 0 && textureHeight > 0) {
                surfaceTexture.setDefaultBufferSize(textureWidth, textureHeight);
            }
        }
        return surfaceTexture;
    }

    public synchronized void setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public synchronized void startListening(TextureListener listener) {
        if (this.listener != null) {
            throw new IllegalStateException("SurfaceTextureHelper listener has already been set.");
        }
        this.listener = listener;
    }

    public synchronized void stopListening() {
        listener = null;
    }

    public synchronized void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        listener = null;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        thread.quitSafely();
    }
}
