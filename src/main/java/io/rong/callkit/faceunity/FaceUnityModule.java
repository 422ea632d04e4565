/*
 * Runs camera frames through a render kit held by a process-wide singleton, passing it the
 * orientation and matrix settings inherited from AbstractFaceUnityModule. setup initialises the
 * kit asynchronously. Only on success code 200 does it load the face and hand model bundles and
 * create the FaceUnityDataFactory, which every effect method and the per-frame tracking callbacks
 * depend on; until then they do nothing. Frames arrive either through onDrawFrameDualInput or
 * through the video frame listener that addFrameLister registers. That listener updates
 * inputOrientation from each frame's rotation before processing and writes the returned bytes back
 * into the frame.
 */
package io.rong.callkit.faceunity;

import am.e_2;
import am.f_2;

import android.content.Context;

import bm.a;

import cm.c_2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.loadpadresources.PlayAssetProvider;

import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.faceunity.factory.FaceUnityDataFactory;
import io.rong.callkit.faceunity.listener.FaceUnityTrackResultObserve;
import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.IVideoFrameListener;
import io.rong.calllib.RongCallClient;

import java.io.File;
import java.util.HashMap;

import ml.b;

import rm.d_2;

public class FaceUnityModule extends AbstractFaceUnityModule {
    private static final String TAG = "FURenderer";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully set-up module:
     * mFURenderKit is assigned before INSTANCE becomes visible.
     */
    public static volatile FaceUnityModule INSTANCE;
    private c_2 mFURenderKit;

    private final String BUNDLE_AI_FACE = "model" + File.separator + "ai_face_processor.bundle"; // 人脸识别
    private final String BUNDLE_AI_HAND = "model" + File.separator + "ai_hand_processor.bundle"; // 手势识别
    private FaceUnityTrackResultObserve faceUnityTrackResultObserve;
    private FaceUnityDataFactory faceUnityDataFactory;
    /**
     * Filled only in setup's success callback, mapping the front and back camera IDs to their
     * facing; setInputOrientation looks up its argument here.
     */
    private HashMap<Integer, a> cameraOrientationMap = new HashMap<>();

    public FaceUnityModule() {

    }

    public static FaceUnityModule getInstance() {
        if (INSTANCE == null) {
            synchronized (FaceUnityModule.class) {
                if (INSTANCE == null) {
                    FaceUnityModule module = new FaceUnityModule();
                    module.mFURenderKit = c_2.g();
                    INSTANCE = module;
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void setup(final Context context, FaceUnityTrackResultObserve faceUnityTrackResultObserve) {
        this.faceUnityTrackResultObserve = faceUnityTrackResultObserve;
        //日志级别设为 ERROR
        cm.d_2.e(d_2.a.ERROR);
        cm.d_2.d(d_2.a.ERROR);
        // Both paths are resolved before the asynchronous initialisation, so the callback can
        // capture them as final locals.
        final String pathFace = PlayAssetProvider.getInstance().getResAbsoluteAssetPath("bundle/" + BUNDLE_AI_FACE);
        final String pathHand = PlayAssetProvider.getInstance().getResAbsoluteAssetPath("bundle/" + BUNDLE_AI_HAND);
        //初始化FURenderKit
        cm.d_2.c(context, authpack.A(), new b() {
            @Override
            public void onSuccess(int code, String message) {
                Logger.get().i(TAG, "setup onSuccess:" + code + "," + message);
                // Any other code leaves faceUnityDataFactory null and the bundles unloaded. onFail
                // only logs, so a failed setup shows up only in the log.
                if (code == 200) {
                    mFURenderKit.e().h(pathFace, bm.b.FUAITYPE_FACEPROCESSOR);
                    mFURenderKit.e().h(pathHand, bm.b.FUAITYPE_HANDGESTURE);
                    mFURenderKit.y(true);
                    rm.b cameraIds = rm.b.b;
                    int frontCameraId = cameraIds.a(1);
                    int backCameraId = cameraIds.a(0);

                    cameraOrientationMap.put(frontCameraId, a.CAMERA_FRONT);
                    cameraOrientationMap.put(backCameraId, a.CAMERA_BACK);
                    faceUnityDataFactory = new FaceUnityDataFactory();
                }
            }

            @Override
            public void onFail(int code, String message) {
                Logger.get().i(TAG, "setup fail:" + code + "," + message);
            }
        });
    }

    @Override
    public int onDrawFrameDualInput(byte[] img, int tex, int w, int h) {
        prepareDrawFrame();
        e_2 input = new e_2(w, h);
        if (img != null) {
            e_2.a bufferInput = new e_2.a(inputBufferType, img);
            input.f(bufferInput);
        }
        // A tex of -1 means there is no texture input, just as a null img means there is no
        // buffer; both inputs may be given together.
        if (tex != -1) {
            e_2.c_2 textureInput = new e_2.c_2(inputTextureType, tex);
            input.g(textureInput);
        }
        e_2.b builder = input.c();
        builder.m(externalInputType);
        builder.o(inputOrientation);
        builder.l(deviceOrientation);
        builder.n(inputBufferMatrix);
        builder.p(inputTextureMatrix);
        builder.r(outputMatrix);
        builder.k(cameraFacing);
        f_2 result = mFURenderKit.n(input);
        //获取美颜后的数据
        if (result.b() != null && result.b().a() > 0) {
            return result.b().a();
        } else {
            return tex;
        }
    }

    /**
     * Buffer-only variant used by the frame listener. No texture is attached, an extra flag is set
     * through q(true), and the whole result is returned for the caller to unpack, unlike
     * onDrawFrameDualInput, which reduces it to an int.
     */
    public f_2 onDrawFrameInputWithReturn(byte[] img, int w, int h) {
        prepareDrawFrame();
        e_2 input = new e_2(w, h);
        if (img != null) {
            e_2.a bufferInput = new e_2.a(inputBufferType, img);
            input.f(bufferInput);
        }
        e_2.b builder = input.c();
        builder.m(externalInputType);
        builder.o(inputOrientation);
        builder.l(deviceOrientation);
        builder.n(inputBufferMatrix);
        builder.p(inputTextureMatrix);
        builder.k(cameraFacing);
        builder.q(true);
        builder.r(outputMatrix);
        f_2 result = mFURenderKit.n(input);
        //获取美颜后的数据
        return result;
    }

    @Override
    public void release() {
        // Restores facing and the three matrices to the field defaults but leaves the
        // orientations, the input types and faceUnityDataFactory as they were. Dropping the
        // observer stops trackStatus from reporting counts.
        faceUnityTrackResultObserve = null;
        mFURenderKit.m();
        setCameraFacing(a.CAMERA_FRONT);
        setInputTextureMatrix(bm.f_2.CCROT90_FLIPHORIZONTAL);
        setInputBufferMatrix(bm.f_2.CCROT90_FLIPHORIZONTAL);
        setOutputMatrix(bm.f_2.CCROT270);
    }

    /**
     * 绘制前检测当前追踪状态
     */
    private void prepareDrawFrame() {
        trackStatus();
    }

    /**
     * 回调人脸/手势的追踪数量
     */
    private void trackStatus() {
        // Returns early until setup has succeeded. Each enabled feature queries its own count on
        // every frame, and counts are reported only while an observer is set.
        if (faceUnityDataFactory == null) {
            return;
        }
        if (faceUnityDataFactory.isArMaskEnable()) {
            //人脸检测
            int isTracking = mFURenderKit.e().g();
            if (faceUnityTrackResultObserve != null) {
                faceUnityTrackResultObserve.faceTrackCount(isTracking);
            }
        }
        if (faceUnityDataFactory.isGestureEnable()) {
            //单/双手检测
            int isTracking = mFURenderKit.e().d();
            if (faceUnityTrackResultObserve != null) {
                faceUnityTrackResultObserve.handTrackCount(isTracking);
            }
        }
    }

    public void switchCamera(boolean isFront) {
        // Front uses the flipped 90-degree input matrices with 270 output; back uses 270 input
        // with 90 output. For example, switchCamera(false) sets CCROT270, CCROT270 and CCROT90.
        setCameraFacing(isFront ? a.CAMERA_FRONT : a.CAMERA_BACK);
        setInputTextureMatrix(isFront ? bm.f_2.CCROT90_FLIPHORIZONTAL : bm.f_2.CCROT270);
        setInputBufferMatrix(isFront ? bm.f_2.CCROT90_FLIPHORIZONTAL : bm.f_2.CCROT270);
        setOutputMatrix(isFront ? bm.f_2.CCROT270 : bm.f_2.CCROT90);
    }

    @Override
    public void setInputOrientation(int inputOrientation) {
        // When the value is a key in cameraOrientationMap, the facing stored for it is applied
        // first; otherwise facing is left unchanged. Either way, the base setter stores the value.
        if (cameraOrientationMap.containsKey(inputOrientation)) {
            setCameraFacing(cameraOrientationMap.get(inputOrientation));
        }
        super.setInputOrientation(inputOrientation);
    }

    @Override
    public void updateFaceBeauty(LocalFaceBeautyResource localFaceBeautyResource) {
        if (faceUnityDataFactory != null) {
            // localFaceBeautyResource and its getArResource() must be non-null whenever the
            // factory exists, since both are dereferenced here.
            faceUnityDataFactory.startFaceBeauty(localFaceBeautyResource.getArResource().getData());
        }
    }

    @Override
    public void setNewFaceMaskData(LocalArResource localArFuType) {
        if (faceUnityDataFactory != null)
            faceUnityDataFactory.setNewFaceMaskProp(localArFuType);
    }

    @Override
    public void cleanFaceBeauty() {
        if (faceUnityDataFactory != null)
            faceUnityDataFactory.stopFaceBeauty();
    }


    @Override
    public void cleanFaceMask() {
        if (faceUnityDataFactory != null)
            faceUnityDataFactory.removeFaceMask();
    }


    public void addFrameLister() {
        // Each call registers a new listener. Each frame first updates inputOrientation, and
        // possibly facing, from its rotation and is then processed. The frame keeps its own data
        // when the result or any part of it is null, and the frame is returned either way.
        RongCallClient.getInstance().registerVideoFrameListener(new IVideoFrameListener() {
            @Override
            public CallVideoFrame processVideoFrame(CallVideoFrame frame) {
                int width = frame.getWidth();
                int height = frame.getHeight();
                setInputOrientation(frame.getRotation());
                f_2 result = onDrawFrameInputWithReturn(frame.getData(), width, height);
                if (result != null && result.a() != null && result.a().a() != null) {
                    byte[] data = result.a().a();
                    frame.setData(data);
                }
                return frame;
            }
        });
    }

    public String getVersion() {
        //FURenderKit版本
        return mFURenderKit.l();
    }

    @Override
    public void startGesture(LocalArResource localArResource) {
        if (faceUnityDataFactory != null)
            faceUnityDataFactory.startGesture(localArResource);
    }

    @Override
    public void stopGesture() {
        if (faceUnityDataFactory != null)
            faceUnityDataFactory.stopGesture();
    }
}
