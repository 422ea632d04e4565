/*
 * Runs one Camera1 capturer on the thread behind a SurfaceTextureHelper. Most public methods post
 * their work to that thread's handler. Start requests park their callbacks in pendingCallbacks,
 * which are answered together once the camera reports that it has started or failed.
 * createCapturerForCamera picks a device: the requested id, else the first front-facing camera,
 * else the first other one. createCapturer ties camera events to the capturing flag and those
 * notifications, and forwards frames to whatever CapturerObserver is set. After release the
 * enumerator is null, so later starts fail with CAMERA_IS_RELEASED.
 */
package app.camera;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.b0_2;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.Camera1Capturer;
import cn.rongcloud.rtc.core.Camera1Enumerator;
import cn.rongcloud.rtc.core.CameraEnumerator;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.CapturerObserver;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import cn.rongcloud.rtc.core.VideoCapturer;
import cn.rongcloud.rtc.core.VideoFrame;

import callback.DocsFileBinder;
import callback.OperationCallback;

import app.util3.RtcLog;
import app.util3.RtcLogger;

import java.util.ArrayList;
import java.util.List;

public class CameraManagerImpl implements CameraManager {
    public final String tag = "CameraManagerImpl";
    /**
     * Set to null by release. startCameraCapture and createCapturerForCamera check it and report
     * CAMERA_IS_RELEASED.
     */
    public CameraEnumerator cameraEnumerator;

    public SurfaceTextureHelper surfaceTextureHelper;
    public int selectedCameraId = -1;
    /**
     * Filled from the device list each time a capturer is created. It stays 0 before the first
     * start, and doSwitchCamera refuses to switch until it reaches 2.
     */
    public int numCameras;
    public CameraVideoCapturer currentCapturer;
    /**
     * Null when SurfaceTextureHelper.create returned null. In that case postToHandler drops every
     * task, so starts, stops and switches never run or call back.
     */
    public Handler captureHandler;
    public int captureMode = 0;
    public CapturerObserver capturerObserver;
    /**
     * Becomes true only in onCameraStarted. Stopping, releasing, errors, disconnects and closing
     * reset it.
     */
    public boolean capturing;
    public boolean flipped;
    public Context appContext;
    /**
     * Every access runs inside a runnable on captureHandler, so adds, notifications and clearing
     * happen in queue order on one thread.
     */
    public List<DocsFileBinder<Boolean>> pendingCallbacks;

    /**
     * The EGL context goes to the capture thread's texture helper, and the app context is handed
     * to each capturer at initialize.
     */
    public CameraManagerImpl(boolean isCaptureToTextureAvailable, EglBase.Context context, Context appContext) {
        RtcLog.logInfo(tag, "videoConfig: isCaptureToTextureAvailable :" +
                isCaptureToTextureAvailable);
        cameraEnumerator = new Camera1Enumerator(isCaptureToTextureAvailable);
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", context);
        if (surfaceTextureHelper != null) {
            captureHandler = surfaceTextureHelper.getHandler();
        }
        pendingCallbacks = new ArrayList<>();
        this.appContext = appContext;
    }

    /**
     * Posts the delivery, so it runs after tasks already queued. isFrontCamera() is evaluated at
     * delivery time, and clearing the list makes each queued callback fire once.
     */
    public final void notifySuccessCallbacks() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                for (DocsFileBinder callback : pendingCallbacks) {
                    if (callback != null) {
                        callback.onSuccess(isFrontCamera());
                    }
                }
                pendingCallbacks.clear();
            }
        });
    }

    public final CameraVideoCapturer createCapturer(String deviceName) {
        // The events handler keeps capturing in step with the camera and turns errors into
        // failures for waiting start callbacks.
        CameraVideoCapturer capturer = cameraEnumerator.createCapturer(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String s) {
                RTCErrorCode code = RTCErrorCode.OPEN_CAMERA_FAILED;
                // Only this exact message maps to the permission error; any other text stays
                // OPEN_CAMERA_FAILED.
                if (s.equals("java.lang.RuntimeException: Fail to connect to camera service")) {
                    code = RTCErrorCode.OPEN_CAMERA_NO_PERMISSION;
                }
                RtcLog.logInfoLegacy(tag, "onCameraError: " + s);
                capturing = false;

                if (s.equals("Camera error: 1")) {
                    cn.rongcloud.rtc.engine.i_2.S().I(b0_2.END_CAMERA_ERROR_UNKNOWN);
                }
                notifyFailure(code);
            }

            @Override
            public void onCameraDisconnected() {
                RtcLog.logInfoLegacy(tag, "onCameraDisconnected");
                capturing = false;
                cn.rongcloud.rtc.engine.i_2.S().u(3093);
                cn.rongcloud.rtc.engine.i_2.S().I(b0_2.IN_INTERRUPTION);
            }

            @Override
            public void onCameraFreezed(String s) {
                RtcLog.logInfoLegacy(tag, "onCameraFreezed: " + s);
            }

            @Override
            public void onCameraOpening(String s) {
                RtcLog.logInfoLegacy(tag, "onCameraOpening: " + s);
            }

            @Override
            public void onCameraClosed() {
                RtcLog.logInfoLegacy(tag, "onCameraClosed");
                capturing = false;
            }

            @Override
            public void onCameraStarted() {
                RtcLog.logInfoLegacy(tag, "onCameraStarted");
                // A fresh start becomes a success here. startCameraCapture itself reports success
                // only when capture was already running.
                capturing = true;
                notifySuccessCallbacks();
            }

            @Override
            public void onFirstFrameAvailable() {
                RtcLog.logInfoLegacy(tag, "onFirstFrameAvailable");
            }
        });
        // The observer is a proxy that reads the capturerObserver field on each event. This lets
        // setCapturerObserver replace or clear the target after the capturer exists.
        capturer.initialize(surfaceTextureHelper, appContext,
                new CapturerObserver() {
                    @Override
                    public void onCapturerStarted(boolean success) {
                        if (capturerObserver != null) {
                            capturerObserver.onCapturerStarted(success);
                        }
                    }

                    @Override
                    public void onCapturerStopped() {
                        if (capturerObserver != null) {
                            capturerObserver.onCapturerStopped();
                        }
                    }

                    @Override
                    public void onFrameCaptured(VideoFrame frame) {
                        if (capturerObserver != null) {
                            capturerObserver.onFrameCaptured(frame);
                        }
                    }
                });
        return capturer;
    }

    /**
     * Runs on the capture thread. A capture that is already running is reported as success at once
     * without reopening, even when cameraId names another camera. Otherwise an existing capturer
     * is reused unless cameraId maps to a different device name. With camera 0 open and cameraId
     * 1, the names differ, so the old capturer is disposed and a new one is built. With -1 the
     * device name stays null and the old capturer is kept.
     */
    public final void startCameraCapture(int cameraId, int width, int height, int fps) {
        if (cameraEnumerator == null) {
            notifyFailure(RTCErrorCode.CAMERA_IS_RELEASED);
            return;
        }
        boolean isCapturing = isCapturing();
        RtcLogger.I(RtcLogger.RtcLogTag.STARTCAPTURE, "isCapturing", isCapturing);
        if (isCapturing) {
            notifySuccessCallbacks();
            return;
        }
        CameraVideoCapturer cameraCapture = currentCapturer;
        if (cameraCapture != null) {
            String deviceName = null;
            if (cameraId != -1) {
                deviceName = Camera1Enumerator.getDeviceName(cameraId);
            }
            if (!TextUtils.isEmpty(deviceName) &&
                    !TextUtils.equals(((Camera1Capturer) cameraCapture).getCameraName(), deviceName)) {
                cameraCapture.dispose();
                cameraCapture = createCapturerForCamera(cameraId);
            }
        } else {
            cameraCapture = createCapturerForCamera(cameraId);
        }

        // Stored before the null check, so a failed creation leaves currentCapturer null. That
        // failure was already reported inside createCapturerForCamera.
        currentCapturer = cameraCapture;
        if(cameraCapture == null){
            return;
        }
        // The outcome arrives later through onCameraStarted or onCameraError.
        cameraCapture.startCapture(width, height, fps, captureMode, selectedCameraId);

    }

    /**
     * Mirrors notifySuccessCallbacks: the delivery is posted, each queued callback gets onFailed
     * with the same code, and then the list is emptied.
     */
    public final void notifyFailure(final RTCErrorCode code) {
        RtcLog.logVerbose(tag, "onStartCameraFailed: " + code);
        postToHandler(new Runnable() {
            @Override
            public void run() {
                for (DocsFileBinder callback : pendingCallbacks) {
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
                pendingCallbacks.clear();
            }
        });
    }

    /**
     * Expects the capture thread. The flag is cleared before stopping, whatever the result. With
     * no capturer, the callback gets CAMERA_IS_RELEASED.
     */
    public final void stopCaptureInternal(OperationCallback callback) {
        capturing = false;
        if (currentCapturer != null) {
            VideoCapturer capturer = currentCapturer;
            try {
                capturer.stopCapture(callback);
            } catch (InterruptedException e) {
                // An interrupted stop is reported as STOP_CAMERA_FAILED, and the thread's
                // interrupt status is restored.
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.STOP_CAMERA_FAILED);
                }
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        } else if(callback != null) {
            callback.onFailed(RTCErrorCode.CAMERA_IS_RELEASED);
        }
    }

    /**
     * Reads currentCapturer when called. At run time it checks for at least two cameras, a
     * capturer and an active capture; if any is missing, only the handler hears an error. Since
     * switchCamera and switchCameraToDefault already post this call, the switch itself runs two
     * queue hops after the request.
     */
    public final void doSwitchCamera(int cameraId, CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        CameraVideoCapturer capturer = currentCapturer;
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (numCameras >= 2 && capturer != null && isCapturing()) {
                    RtcLog.logInfoLegacy(tag, "Switch camera");
                    String deviceName = cameraId == -1 ? null : Camera1Enumerator.getDeviceName(cameraId);
                    capturer.switchCamera(deviceName, cameraSwitchHandler);
                } else {
                    if (cameraSwitchHandler != null) {
                        cameraSwitchHandler.onCameraSwitchError("No video is sent or only one camera is available or error happened.");
                    }
                }
            }
        });
    }

    @Override
    public boolean isCapturing() {
        return capturing;
    }

    @Override
    public void stopCapture(OperationCallback callback) {
        // This check runs on the caller's thread, so a missing capturer is reported immediately
        // rather than after a queue hop.
        if (currentCapturer == null) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.CAMERA_IS_RELEASED);
            }
            return;
        }

        postToHandler(new Runnable() {
            @Override
            public void run() {
                stopCaptureInternal(callback);
            }
        });
    }

    @Override
    public void switchCameraToDefault(CameraVideoCapturer.CameraSwitchHandler handler) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // 切回默认摄像头参数为 -1
                doSwitchCamera(-1, handler);
            }
        });
    }

    @Override
    public void switchCamera(int cameraId, boolean enforceFirstCamera, CameraVideoCapturer.CameraSwitchHandler handler) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                doSwitchCamera(cameraId, handler);
            }
        });
    }

    @Override
    public void setCapturerObserver(CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    /**
     * The callback is queued on the capture thread before the start. Both an immediate success and
     * a later camera event therefore reach it.
     */
    @Override
    public void startCapture(int cameraId, int width, int height, int fps, DocsFileBinder<Boolean> callback) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                startCameraCapture(cameraId, width, height, fps);
            }
        });
    }


    @Override
    public void startDefaultCapture(int width, int height, int fps, DocsFileBinder<Boolean> callback) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                // 默认摄像头传递 -1
                startCameraCapture(-1, width, height, fps);
            }
        });
    }

    /**
     * Can be called from any thread. It reads both fields into locals and reports false once
     * released or before any capturer exists.
     */
    @Override
    public boolean isFrontCamera() {
        CameraVideoCapturer capturer = currentCapturer;
        CameraEnumerator enumerator = cameraEnumerator;
        if (capturer != null && enumerator != null) {
            String name = ((Camera1Capturer) capturer).getCameraName();
            return enumerator.isFrontFacing(name);
        }
        return false;
    }

    /**
     * Does nothing without a capturer. It stops with no callback, then starts with -1, which keeps
     * the existing capturer and starts it at the new size. No callback of its own is queued.
     */
    @Override
    public void restartCapture(int width, int height, int fps) {
        if (currentCapturer == null) {
            return;
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // 先关闭采集
                stopCaptureInternal(null);
                startCameraCapture(-1, width, height, fps);
            }
        });
    }

    /**
     * Order matters: capture stops first, then the observer is dropped so later frames go nowhere,
     * and the enumerator is nulled so later starts fail with CAMERA_IS_RELEASED. Only after that
     * are the capturer and the texture helper disposed.
     */
    @Override
    public void release() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                stopCaptureInternal(null);
                capturerObserver = null;
                cameraEnumerator = null;
                if (currentCapturer != null) {
                    currentCapturer.dispose();
                }
                currentCapturer = null;
                if (surfaceTextureHelper != null) {
                    surfaceTextureHelper.dispose();
                }
                surfaceTextureHelper = null;
                capturing = false;
            }
        });
    }

    /**
     * Returns null after notifying a failure in each error case. An explicit id must map to a
     * device name, or CAMERA_ID_NOT_AVAILABLE is sent. With -1 the list is scanned twice, first
     * for a front-facing camera and then for any other. On a device listing a back camera then a
     * front one, the front one is chosen. An empty list ends in NO_CAMERA_DEVICE.
     */
    public final CameraVideoCapturer createCapturerForCamera(int cameraId) {
        CameraVideoCapturer result = null;
        CameraEnumerator enumerator = cameraEnumerator;
        if (enumerator == null) {
            notifyFailure(RTCErrorCode.CAMERA_IS_RELEASED);
            return null;
        }

        final String[] deviceNames = enumerator.getDeviceNames();
        numCameras = deviceNames.length;
        // Look for front facing cameras.
        RtcLog.logInfoLegacy(tag, "Looking for front facing cameras. numberOfCameras = " + numCameras);
        String deviceName = null;
        if (cameraId != -1) {
            deviceName = Camera1Enumerator.getDeviceName(cameraId);
            if (TextUtils.isEmpty(deviceName)) {
                RtcLog.logInfo(tag, "createCameraCapture: cameraId not available, cameraId is "
                        + cameraId);
                notifyFailure(RTCErrorCode.CAMERA_ID_NOT_AVAILABLE);
                return null;
            }
        }
        if (!TextUtils.isEmpty(deviceName)) {
            result = createCapturer(deviceName);
        } else {
            for (final String deviceNameTemp : deviceNames) {
                if (enumerator.isFrontFacing(deviceNameTemp)) {
                    deviceName = deviceNameTemp;
                    RtcLog.logInfoLegacy(tag, "Creating front facing camera capturer. deviceName : " + deviceName);
                    result = createCapturer(deviceName);
                    break;
                }
            }
            if (result == null) {
                RtcLog.logInfoLegacy(tag, "Looking for other cameras.");
                // Front facing camera not found, try something else
                for (final String deviceNameTemp : deviceNames) {
                    if (!enumerator.isFrontFacing(deviceNameTemp)) {
                        deviceName = deviceNameTemp;
                        RtcLog.logInfoLegacy(tag, "Creating other camera capturer.");
                        result = createCapturer(deviceName);
                        break;
                    }
                }
            }
            if (result == null) {
                RtcLog.logVerbose(tag,"No camera found for this device!");
                notifyFailure(RTCErrorCode.NO_CAMERA_DEVICE);
                return null;
            }
        }
        return result;
    }

    /**
     * Tasks are always queued and never run inline, even when called from the capture thread.
     */
    public final void postToHandler(Runnable runnable) {
        if (captureHandler != null) {
            captureHandler.post(runnable);
        }
    }
}
