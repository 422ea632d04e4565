/*
 * Holds the camera and frame-format settings that an image effects module reads on each frame, and
 * declares the lifecycle and effect operations a concrete module must supply. The defaults
 * describe a front camera feeding OES textures and NV21 buffers, with input orientation 270 and
 * device orientation 90. Each setting is a public field with a matching getter and setter.
 * Subclasses can override a setter to react to a change, as FaceUnityModule does for
 * inputOrientation, but writing a field directly bypasses that override.
 */
package io.rong.callkit.faceunity;

import android.content.Context;

import bm.a;
import bm.c_2;
import bm.d_2;
import bm.e_2;
import bm.f_2;

import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.faceunity.listener.FaceUnityTrackResultObserve;

/**
 * Package-private, so only types in this package can extend it.
 */
abstract class AbstractFaceUnityModule {

    public c_2 externalInputType = c_2.EXTERNAL_INPUT_TYPE_CAMERA;
    //纹理数据类型
    public e_2 inputTextureType = e_2.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE;
    //图像数据类型
    public d_2 inputBufferType = d_2.FU_FORMAT_NV21_BUFFER;
    //传入数据的方向
    public int inputOrientation = 270;
    //屏幕方向
    public int deviceOrientation = 90;
    //相机类型，摄像头朝向
    public a cameraFacing = a.CAMERA_FRONT;

    /**
     * The texture and buffer input matrices start with the same value; FaceUnityModule's
     * switchCamera and release also set them together, so they stay equal there.
     */
    public f_2 inputTextureMatrix = f_2.CCROT90_FLIPHORIZONTAL;

    public f_2 inputBufferMatrix = f_2.CCROT90_FLIPHORIZONTAL;

    //目标数据方向
    public f_2 outputMatrix = f_2.CCROT270;

    public a getCameraFacing() {
        return cameraFacing;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    public c_2 getExternalInputType() {
        return externalInputType;
    }

    public f_2 getInputBufferMatrix() {
        return inputBufferMatrix;
    }

    public d_2 getInputBufferType() {
        return inputBufferType;
    }

    public int getInputOrientation() {
        return inputOrientation;
    }

    public f_2 getInputTextureMatrix() {
        return inputTextureMatrix;
    }

    public e_2 getInputTextureType() {
        return inputTextureType;
    }

    public f_2 getOutputMatrix() {
        return outputMatrix;
    }

    public void setCameraFacing(a cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setDeviceOrientation(int deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }

    public void setExternalInputType(c_2 externalInputType) {
        this.externalInputType = externalInputType;
    }

    public void setInputBufferMatrix(f_2 inputBufferMatrix) {
        this.inputBufferMatrix = inputBufferMatrix;
    }

    public void setInputBufferType(d_2 inputBufferType) {
        this.inputBufferType = inputBufferType;
    }

    public void setInputOrientation(int inputOrientation) {
        this.inputOrientation = inputOrientation;
    }

    public void setInputTextureMatrix(f_2 inputTextureMatrix) {
        this.inputTextureMatrix = inputTextureMatrix;
    }

    public void setInputTextureType(e_2 inputTextureType) {
        this.inputTextureType = inputTextureType;
    }

    public void setOutputMatrix(f_2 outputMatrix) {
        this.outputMatrix = outputMatrix;
    }

    /**
     * In FaceUnityModule the effect operations below do nothing until setup's success callback has
     * run, so setup must come first.
     */
    public abstract void setup(Context context, FaceUnityTrackResultObserve faceUnityTrackResultObserve);

    /**
     * Takes an optional byte frame and an optional texture id of size w by h and returns an int.
     * FaceUnityModule treats a null img and a tex of -1 as absent.
     */
    public abstract int onDrawFrameDualInput(byte[] img, int tex, int w, int h);

    public abstract void release();

    public abstract void updateFaceBeauty(LocalFaceBeautyResource localFaceBeautyResource);

    public abstract void setNewFaceMaskData(LocalArResource localArFuType);

    public abstract void cleanFaceBeauty();

    public abstract void cleanFaceMask();

    public abstract void startGesture(LocalArResource localArResource);

    public abstract void stopGesture();
}
