/*
 * Abstraction over one camera capture pipeline. Callers start capture on a chosen or default
 * camera, switch or stop it, restart it at a new size and finally release it, with results
 * delivered through the supplied callbacks.
 */
package app.camera;

import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.CapturerObserver;

import callback.DocsFileBinder;
import callback.OperationCallback;

/**
 * In the implementation shown, a camera id of -1 means the default choice, which is the first
 * front-facing camera.
 */
public interface CameraManager {

    /**
     * 是否在摄像头采集中
     */
    boolean isCapturing();

    /**
     * 停止采集
     */
    void stopCapture(OperationCallback callback);

    /**
     * 切回默认摄像头
     */
    void switchCameraToDefault(CameraVideoCapturer.CameraSwitchHandler handler);

    /**
     * 切换摄像头
     */
    void switchCamera(int cameraId, boolean enforceFirstCamera,  CameraVideoCapturer.CameraSwitchHandler handler);

    /**
     * 设置 CapturerObserver 对象
     */
    void setCapturerObserver(CapturerObserver capturerObserver);

    /**
     * 开启默认摄像头采集
     */
    void startDefaultCapture(int width, int height, int fps, DocsFileBinder<Boolean> callback);

    /**
     * 开启指定摄像头采集
     */
    void startCapture(int cameraId, int width, int height, int fps, DocsFileBinder<Boolean> callback);

    /**
     * 是否 Front camera
     */
    boolean isFrontCamera();

    /**
     * 重启采集
     */
    void restartCapture(int width, int height, int fps);

    /**
     * 终止采集
     */
    void release();
}
