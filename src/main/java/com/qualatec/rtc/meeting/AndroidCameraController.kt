/*
 * Maps each CameraController call onto RCRTCEngine's default video stream and logs that stream
 * along with the call. Every method reads defaultVideoStream again on each call. When it is null,
 * the call only logs, and any callback passed in is never invoked. The one piece of state kept
 * here is modelPath: initModelPath stores it and init applies it again. The calls that turn the
 * camera on or off are asynchronous. switchFacing, getFacing and loadModel report through
 * ResultCallback2, while start and stop only log the outcome.
 */
package com.qualatec.rtc.meeting

import app.camera2.CameraController
import app.camera2.CameraState2
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.core.CameraVideoCapturer
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback

class AndroidCameraController : CameraController {
    val TAG: String = "AndroidCamera"
    /**
     * This is null until initModelPath runs. The stored value lets init apply the path to the
     * stream again later.
     */
    var modelPath: String? = null

    /**
     * If initModelPath has never run, init only logs.
     */
    override fun init() {
        LogHelper.logInfo(TAG, "init" to "")
        modelPath?.let {
            RCRTCEngine.getInstance().defaultVideoStream?.setVirtualBackgroundModelPath(it)
        }
    }

    /**
     * Stops the camera on the default stream. A failure is only logged, so the caller is never
     * told about it.
     */
    override fun start() {
        LogHelper.logInfo(TAG, "justStopCamera" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.stopCamera(object : IRCRTCResultCallback() {
            override fun onFailed(errorCode: RTCErrorCode?) {
                LogHelper.logMainError(TAG, "justStopCamera onFailed" to "errorCode:${errorCode?.value} ${errorCode?.reason}")
            }
            override fun onSuccess() {
                LogHelper.logInfo(TAG, "justStopCamera onSuccess" to "")
            }
        })
    }

    /**
     * Starts the camera with the no-argument form, and the result is only logged.
     */
    override fun stop() {
        LogHelper.logInfo(TAG, "justStartCamera" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.startCamera(object : IRCRTCResultDataCallback<Boolean>() {
            override fun onFailed(errorCode: RTCErrorCode?) {
                LogHelper.logMainError(TAG, "justStartCamera onFailed" to "errorCode:${errorCode?.value} ${errorCode?.reason}")
            }

            override fun onSuccess(data: Boolean?) {
                LogHelper.logInfo(TAG, "justStartCamera onSuccess" to "result:$data")
            }
        })
    }

    override fun setBlurEnabled(blur: Boolean) {
        LogHelper.logInfo(TAG, "blurBackground" to RCRTCEngine.getInstance().defaultVideoStream, "blur" to blur)
        // The virtual background is enabled before each effect is applied. clearBackground only
        // disables it and leaves blur and image as they were.
        RCRTCEngine.getInstance().defaultVideoStream?.enableVirtualBackground(true)
        RCRTCEngine.getInstance().defaultVideoStream?.setBackgroundBlur(blur)
    }

    /**
     * Follows the same order as setBlurEnabled: it turns the virtual background on first and then
     * sets the image path.
     */
    override fun setBackgroundImage(imagePath: String) {
        LogHelper.logInfo(TAG, "setBackGround" to RCRTCEngine.getInstance().defaultVideoStream, "imagePath" to imagePath)
        RCRTCEngine.getInstance().defaultVideoStream?.enableVirtualBackground(true)
        RCRTCEngine.getInstance().defaultVideoStream?.setBackgroundImage(imagePath)
    }

    override fun clearBackground() {
        LogHelper.logInfo(TAG, "disableBackGround" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.enableVirtualBackground(false)
    }

    /**
     * Passes 0 for FrontFacing and 1 for any other facing, and passes false as the second argument
     * to startCamera. The caller's onSuccess receives Unit whatever Boolean the engine returns,
     * including null.
     */
    override fun switchFacing(facing: CameraState2.ActiveState.FacingState, resultCallback: ResultCallback2<Unit>) {
        LogHelper.logInfo(TAG, "startCamera" to RCRTCEngine.getInstance().defaultVideoStream, "facing" to facing)
        RCRTCEngine.getInstance().defaultVideoStream?.startCamera(
            if (facing != CameraState2.ActiveState.FacingState.FrontFacing) 1 else 0,
            false,
            object: IRCRTCResultDataCallback<Boolean>() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    LogHelper.logMainError(TAG, "startCamera onFailed" to "errorCode:${errorCode.value} ${errorCode.reason}")
                    // The engine's error value and reason are passed on unchanged.
                    resultCallback.onError(errorCode.value, errorCode.reason)
                }

                override fun onSuccess(result: Boolean?) {
                    val b = result
                    LogHelper.logInfo(TAG, "startCamera onSuccess" to "result:$b")
                    resultCallback.onSuccess(Unit)
                }
            }
        )
    }

    override fun pause() {
        LogHelper.logInfo(TAG, "resumeBigStream" to RCRTCEngine.getInstance().defaultVideoStream)
        // pause resumes the normal-size stream and release pauses it.
        RCRTCEngine.getInstance().defaultVideoStream?.pauseBigStream(false)
    }

    /**
     * Switches the camera on the default stream and hands the resulting facing to onSuccess.
     */
    override fun getFacing(resultCallback: ResultCallback2<CameraState2.ActiveState.FacingState>) {
        LogHelper.logInfo(TAG, "switchCamera" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler{
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                LogHelper.logInfo(TAG, "switchCamera onCameraSwitchDone" to "isFrontCamera:$isFrontCamera")
                resultCallback.onSuccess( if(isFrontCamera) CameraState2.ActiveState.FacingState.BackFacing else CameraState2.ActiveState.FacingState.FrontFacing)
            }

            override fun onCameraSwitchError(errorDescription: String?) {
                LogHelper.logMainError(TAG, "switchCamera onCameraSwitchError" to "errorDescription:$errorDescription")
                // On a switch error the caller receives -1 and the engine's description, which may
                // be null.
                resultCallback.onError(-1,errorDescription)
            }
        })
    }

    /**
     * The path is stored before it is applied, so init can apply it again even if the stream is
     * null at this point.
     */
    override fun initModelPath(modelPath: String) {
        LogHelper.logInfo(TAG, "initModelPath" to RCRTCEngine.getInstance().defaultVideoStream, "modelPath" to modelPath)
        this.modelPath = modelPath
        RCRTCEngine.getInstance().defaultVideoStream?.setVirtualBackgroundModelPath(modelPath)
    }

    /**
     * Stops the camera. A normal stop and a CAMERA_IS_RELEASED failure both end in onSuccess, and
     * any other failure goes to onError.
     */
    override fun loadModel(resultCallback: ResultCallback2<Unit>) {
        LogHelper.logInfo(TAG, "stopCamera" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.stopCamera(object : IRCRTCResultCallback() {
            override fun onSuccess() {
                LogHelper.logInfo(TAG, "stopCamera onSuccess" to "")
                resultCallback.onSuccess(Unit)
            }

            override fun onFailed(errorCode: RTCErrorCode) {
                LogHelper.logMainError(TAG, "stopCamera onFailed" to "errorCode:${errorCode.value} ${errorCode.reason}")
                // 已释放摄像头
                if(errorCode == RTCErrorCode.CAMERA_IS_RELEASED){
                    resultCallback.onSuccess(Unit)
                    return
                }
                // Every other error code is passed to the caller with its value and reason.
                resultCallback.onError(errorCode.value, errorCode.reason)
            }
        })
    }

    override fun release() {
        LogHelper.logInfo(TAG, "pauseBigStream" to RCRTCEngine.getInstance().defaultVideoStream)
        RCRTCEngine.getInstance().defaultVideoStream?.pauseBigStream(true)
    }

}
