/*
 * Presenter for the one-to-one call screen. It sits between a single-call view, the shared
 * CallController and the FaceUnity effects module. Call events from the controller reach it
 * through the observer interface and are forwarded to the view. View actions such as camera, mic,
 * speaker, hangup and effect selection are passed on to the controller or the effects module.
 * Effect lists (face masks, beauty presets, gestures) are loaded and downloaded through an
 * ARResourceCacher, whose download callbacks decide when a pending gesture effect starts. The
 * constructor registers this object as the controller's single observer, and release() unregisters
 * it, so only one presenter receives events at a time.
 */
package io.rong.callkit.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.user.model.KitUserInfo;

import f10.b0_2;

import io.rong.callkit.controller.CallController;
import io.rong.callkit.controller.ICallControllerObserve;
import io.rong.callkit.controller.bean.CallStatusBean;
import io.rong.callkit.controller.bean.CallStatusHolder;
import io.rong.callkit.controller.bean.LocalDeviceStatusBean;
import io.rong.callkit.controller.bean.UserCallDeviceStatusBean;
import io.rong.callkit.faceunity.FaceUnityModule;
import io.rong.callkit.faceunity.datas.ArResource;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.faceunity.listener.FaceUnityTrackResultObserve;
import io.rong.callkit.faceunity.model.ARResourceCacher;
import io.rong.callkit.faceunity.model.ArCallback;
import io.rong.callkit.faceunity.model.IARResourceCacher;
import io.rong.callkit.net.CallService;
import io.rong.callkit.view.BeemSingleCallActivity;
import io.rong.callkit.view.inter.IFaceUnityView;
import io.rong.callkit.view.inter.ISingleCallView;
import io.rong.calllib.CameraSwitchCallBack;
import io.rong.calllib.RongCallSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPresenterImp implements ICallControllerObserve {
    private final ISingleCallView mSingleCallView;
    private final CallController mCallController;
    private final FaceUnityModule mFaceUnityModule;
    /**
     * Built from the server address in the constructor; release() sets it to null, so
     * sendKickCallRequest must not run after release.
     */
    private RetrofitClient retrofitClient;
    private final IARResourceCacher mArResourceLocalCacher;
    /**
     * Null until getFaceMaskData's callback fills it; stopArResource uses non-null as the sign
     * that masks were loaded and may need clearing.
     */
    private List<LocalArResource> mLocalArFaceMaskResource;
    private List<LocalFaceBeautyResource> mLocalFaceBeautyResources;

    /**
     * Filled by getGestureData; the bundle-id map below holds the subset still waiting for a
     * download to finish.
     */
    private List<LocalArResource> mLocalGestureResources;
    // 手势点选之后的动画投放
    private String selectedGestureId;
    // 待下载的手势道具
    private final HashMap<String,LocalArResource> wantDownloadGestureResources=new HashMap<>();

    // 是否开启手势触发投放
    private boolean isShowGesture=false;

    /**
     * Effects panel view, set via setFaceUnityView; data-loading callbacks skip or need it, so set
     * it before requesting face, beauty or gesture data.
     */
    private IFaceUnityView mFaceUnityView;
    public CallPresenterImp(ISingleCallView singleCallView, Context context) {
        mFaceUnityModule = FaceUnityModule.getInstance();
        mCallController = CallController.getInstance();
        this.mSingleCallView = singleCallView;
        this.retrofitClient = new RetrofitClient(context, CommonProvider.getInstance().getBeemServer());
        //初始化美颜本地缓存
        mArResourceLocalCacher = new ARResourceCacher(context, retrofitClient, new ArCallback() {
            @Override
            public void onResourceDownloadFailed(@NonNull LocalArResource localArResource) {
                if (mFaceUnityView != null) mFaceUnityView.ArResourceDownloadFailed(localArResource);
            }

            // A finished download starts a gesture only if it was queued by getGestureData and
            // gestures are enabled. With no selected gesture every queued one starts; otherwise
            // only the one whose bundle id matches. Example: A and B pending, B selected, so A
            // finishing is dropped from the map and B finishing starts B.
            @Override
            public void onResourceDownloadSuccess(@NonNull LocalArResource localArResource) {
                // 在下载完成之后，根据bundleId判断是否需要开启手势
                String s = localArResource.getArResource().getBundleId();
                if (wantDownloadGestureResources.containsKey(s)&&isShowGesture) {
                    if (TextUtils.isEmpty(selectedGestureId)) mFaceUnityModule.startGesture(localArResource);
                    else if (TextUtils.equals(selectedGestureId,localArResource.getArResource().getBundleId())){
                        mFaceUnityModule.startGesture(localArResource);
                    }
                    // 开启之后移除
                    wantDownloadGestureResources.remove(s);
                }

                if (mFaceUnityView != null) mFaceUnityView.ArResourceDownloadSuccess(localArResource);
            }
        });
        // Registering here replaces any previously registered observer on the singleton
        // controller.
        CallController.getInstance().setCallControllerObserve(this);
    }

    /**
     * Returns the effects state to its defaults when the camera goes off: masks cleared, gestures
     * stopped, and beauty reset to the "Nature" preset, which is reapplied through
     * updateFaceBeauty and therefore also reported. The view's effect panels are then hidden and
     * reset.
     */
    private void stopArResource() {
        if (mLocalArFaceMaskResource != null) {
            mFaceUnityModule.cleanFaceMask();
            mFaceUnityView.resetFaceMask();
        }
        if (isShowGesture) {
            mFaceUnityModule.stopGesture();
            isShowGesture=false;
        }
        if (mLocalFaceBeautyResources != null) {
            String resourceName;
            for (LocalFaceBeautyResource localFaceBeauty : mLocalFaceBeautyResources) {
                resourceName = (localFaceBeauty.getArResource() == null ? "" : localFaceBeauty.getArResource().getBundleName());
                // Only the entry whose bundle name is "Nature" stays selected; the leading
                // null-resource entry reads as "" and is always deselected.
                localFaceBeauty.setSelected(TextUtils.equals(resourceName, "Nature"));
                if (localFaceBeauty.isSelected()) {
                    updateFaceBeauty(localFaceBeauty);
                }
            }
        }
        mSingleCallView.hideFaceTrackView();
        mSingleCallView.hideFaceUnityView();
        mSingleCallView.resetFaceUnityItemList();
    }

    /**
     * The observer callbacks below each forward one controller event to the call view, doing
     * nothing if the view is null.
     */
    @Override
    public void callProgressTimeChange(String time) {
        if (mSingleCallView != null)
            mSingleCallView.callProgressTimeUpdate(time);
    }

    @Override
    public void callStatusChange(CallStatusBean b) {
        if (mSingleCallView != null) {
            mSingleCallView.callStatusChangeOperation(b);
        }
    }

    public void cleanFaceBeauty() {
        if (mFaceUnityModule != null)
            mFaceUnityModule.cleanFaceBeauty();
    }

    public void cleanFaceMask() {
        if (mFaceUnityModule != null) {
            mFaceUnityModule.cleanFaceMask();
        }
    }

    public void downLoadArResources(List<LocalArResource> faceList) {
        if (mArResourceLocalCacher != null)
            mArResourceLocalCacher.downloadResources(faceList);
    }

    /**
     * Loads the beauty list once and keeps it. The first load prepends an entry with no resource,
     * selects "Nature", and reports with true; later calls reuse the same list and report with
     * false.
     */
    public void getFaceBeautyData() {
        if (mLocalFaceBeautyResources == null) {
            mArResourceLocalCacher.getFaceBeautyList(localFaceBeautyResources -> {
                mLocalFaceBeautyResources = new ArrayList<>();
                // The entry with a null resource heads the list as an option with no preset.
                mLocalFaceBeautyResources.add(new LocalFaceBeautyResource(null, false));
                mLocalFaceBeautyResources.addAll(localFaceBeautyResources);

                String resourceName;
                for (LocalFaceBeautyResource localFaceBeauty : mLocalFaceBeautyResources) {
                    resourceName = (localFaceBeauty.getArResource() == null ? "" : localFaceBeauty.getArResource().getBundleName());
                    localFaceBeauty.setSelected(TextUtils.equals(resourceName, "Nature"));
                }

                // The lambda's return value is the view's result, or Unit when no view is
                // attached, so the loaded list is kept even if nobody shows it.
                return mFaceUnityView == null ? Unit.INSTANCE : mFaceUnityView.getFaceBeautyFinish(mLocalFaceBeautyResources, true);
            });
        } else {
            if (mFaceUnityView != null) {
                mFaceUnityView.getFaceBeautyFinish(mLocalFaceBeautyResources, false);
            }
        }
    }

    /**
     * Sets whether gestures play, then loads the gesture list. Missing or failed bundles go to one
     * download batch and are recorded by bundle id so the download callback can start them.
     * Already downloaded bundles start at once when isStartGesture is true.
     */
    public void getGestureData(boolean isStartGesture, boolean isGestureLearn) {
        this.isShowGesture=isStartGesture;
        mArResourceLocalCacher.getGestureList(arResourceList -> {
            mLocalGestureResources = arResourceList;
            ArrayList<LocalArResource> needDownLoadGestureBundle = new ArrayList<>();
            for (LocalArResource localArResource:arResourceList){
                if (!localArResource.isDownloaded()||localArResource.isDownloadFail()){
                    needDownLoadGestureBundle.add(localArResource);
                    wantDownloadGestureResources.put(localArResource.getArResource().getBundleId(),localArResource);
                }else if (isStartGesture){
                    // Each downloaded bundle is started right here, so several gestures may be
                    // started in one pass when no selection filters them.
                    mFaceUnityModule.startGesture(localArResource);
                }
            }
            // Only a non-empty batch is handed to the cacher.
            if (needDownLoadGestureBundle.size()!=0) downLoadArResources(needDownLoadGestureBundle);
            // In learn mode only the first gesture is marked selected before the list is handed to
            // the view.
            if (isGestureLearn) {
                for (int i = 0; i < mLocalGestureResources.size(); i++) {
                    mLocalGestureResources.get(i).setSelected(i == 0);
                }
                mFaceUnityView.getGestureFinish(mLocalGestureResources);
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    public void getUserInfoResult(KitUserInfo userInfo) {
        if (mSingleCallView != null) {
            mSingleCallView.getUserInfoOperation(userInfo);
        }
    }

    @Override
    public void localDeviceStatusChange(LocalDeviceStatusBean localDeviceStatusBean) {
        if (mSingleCallView!=null){
            mSingleCallView.changeLocalDeviceView(localDeviceStatusBean);
        }
    }

    @Override
    public void localNetWorkError(boolean isError) {
        if (mSingleCallView != null) {
            mSingleCallView.localNetWorkErrorOperation(isError);
        }
    }

    /**
     * Releases the cacher and effects module, drops the HTTP client and unregisters from the
     * controller; the presenter should not be reused afterwards.
     */
    public void release() {
        if (mArResourceLocalCacher != null)
            mArResourceLocalCacher.release();
        mFaceUnityModule.release();
        retrofitClient = null;
        CallController.getInstance().setCallControllerObserve(null);
    }

    @Override
    public void remoteNetWorkError(boolean isError) {
        if (mSingleCallView != null) {
            mSingleCallView.remoteNetWorkErrorOperation(isError);
        }
    }

    @Override
    public void remoteUserCallDeviceStatusChange(UserCallDeviceStatusBean userCallDeviceStatusBean) {
        if (mSingleCallView!=null){
            mSingleCallView.changeRemoteDeviceView(userCallDeviceStatusBean);
        }
    }

    /**
     * Applies the mask and then reports the "videoStickerClk" event with the bundle name and the
     * view's first-click flag; the view must be set.
     */
    public void selectedFaceMask(LocalArResource localArResource) {
        if (mFaceUnityModule != null) {
            mFaceUnityModule.setNewFaceMaskData(localArResource);
        }
        mCallController.updateArShenCe(mFaceUnityView.isFirstClickMask(),"videoStickerClk",localArResource.getArResource().getBundleName());
    }

    /**
     * Starts the tapped gesture now and remembers its bundle id, so that later download callbacks
     * start only this gesture.
     */
    public void selectedGestureLearn(LocalArResource localArResource) {
        if (mFaceUnityModule != null) {
            mFaceUnityModule.startGesture(localArResource);
        }
        // 记录选中的手势，下载完成后只投放该手势
        selectedGestureId=localArResource.getArResource().getBundleId();
        mCallController.updateArShenCe(mFaceUnityView.isFirstClickMask(),"videoGestureClk",localArResource.getArResource().getBundleName());
    }

    /**
     * Posts a kick request for the current session as a JSON body. Nothing happens when there is
     * no session. The request is enqueued on the client, and both callbacks are empty, so its
     * result does not reach the caller.
     */
    public void sendKickCallRequest() {
        RongCallSession kitCall = mCallController.getCallSession();
        if (kitCall != null) {
            HashMap<String, Object> signalMap = new HashMap<>();
            signalMap.put("callId", kitCall.getCallId());
            signalMap.put("deviceId", "");
            signalMap.put("platform", "Android");
            // Fixed request values: empty device id, "Android" platform and reason code 3, plus
            // the call id and target id from the session.
            signalMap.put("reason", 3);
            signalMap.put("targetId", kitCall.getTargetId());
            b0_2 body = RetrofitUtil.createJsonRequest(signalMap);
            retrofitClient.createService(CallService.class).kickCall(body).enqueue(new Callback<Result<Void>>() {
                @Override
                public void onResponse(Call<Result<Void>> call, Response<Result<Void>> response) {

                }

                @Override
                public void onFailure(Call<Result<Void>> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void setControlViewVisibility() {
        // The view is told to change control visibility only while the controller is in the
        // FIRST_VIDEO or FIRST_AUDIO state.
        if (CallController.getInstance().getCallStatusHolder()==CallStatusHolder.FIRST_VIDEO||CallController.getInstance().getCallStatusHolder()==CallStatusHolder.FIRST_AUDIO){
            mSingleCallView.setControlViewVisibility();
        }
    }

    /**
     * Sets up the effects module with the track-result observer and then attaches its frame
     * listener; setup comes first.
     */
    public void setupFaceUnity(Context context, FaceUnityTrackResultObserve resultObserve) {
        if (mFaceUnityModule != null) {
            mFaceUnityModule.setup(context, resultObserve);
            mFaceUnityModule.addFrameLister();
        }
    }

    /**
     * Effects are reset before the controller stops the camera.
     */
    public void stopCamera() {
        stopArResource();
        mCallController.stopCamera();
    }

    /**
     * Toggles the camera first, then reads the new state: turned off resets all effects, turned on
     * shows the effects panel.
     */
    public void turnCamera() {
        mCallController.turnCamera();
        if (!mCallController.isLocalCameraEnable()) {
            stopArResource();
        } else {
            mSingleCallView.showFaceUnityView();
        }
    }

    /**
     * Applies the preset, then reports "videoBeautyClk" with its bundle name; the preset must have
     * a non-null resource, unlike the list's leading entry.
     */
    public void updateFaceBeauty(LocalFaceBeautyResource localArResource) {
        if (mFaceUnityModule != null)
            mFaceUnityModule.updateFaceBeauty(localArResource);
        mCallController.updateArShenCe(mFaceUnityView.isFirstClickMask(),"videoBeautyClk",localArResource.getArResource().getBundleName());
    }

    public void acceptCall() {
        mCallController.acceptCall();
    }

    public void clearBlueFacePoint() {
        mArResourceLocalCacher.clearBlueFacePoint();
    }

    public void clearBlueGesturePoint() {
        mArResourceLocalCacher.clearBlueGesturePoint();
    }

    public void enableSpeaker(boolean enable) {
        mCallController.turnSpeaker(enable);
    }

    public CallStatusHolder getCallStatus() {
        return mCallController.getCallStatusHolder();
    }

    public String getCurrentCallId() {
        return mCallController.getCurrentCallId();
    }

    public RongCallCommon.CallMediaType getCurrentCallMediaType() {
        return mCallController.getCurrentCallMediaType();
    }

    public RCRTCVideoView getCurrentLocalVideo() {
        return mCallController.getCurrentLocalVideo();
    }

    @Override
    public String getCurrentOriginalRemoteId() {
        return mCallController.getCurrentOriginalRemoteId();
    }

    @Override
    public String getCurrentRemoteId() {
        return mCallController.getCurrentRemoteId();
    }

    public RCRTCVideoView getCurrentRemoteVideo() {
        return mCallController.getCurrentRemoteVideo();
    }


    /**
     * Loads the mask list. When its first entry has a non-empty bundle name, a default entry with
     * an empty resource is inserted at index 0. Every entry after index 0 is then deselected, and
     * the list goes to the view if one is set.
     */
    public void getFaceMaskData() {
        mArResourceLocalCacher.getFaceList(localArResources -> {
            mLocalArFaceMaskResource = localArResources;
            // An empty bundle name at index 0 means the list already starts with a default entry,
            // so none is added.
            if (!TextUtils.isEmpty(mLocalArFaceMaskResource.get(0).getArResource().getBundleName())) {// default
                LocalArResource defaultResource = new LocalArResource(new ArResource(
                        "",
                        "",
                        "",
                        -1,
                        "",
                        Integer.valueOf(-1),
                        "",
                        "",
                        -1,
                        -1,
                        -1,
                        -1L),
                        true,
                        false,
                        true,
                        "",
                        false);

                // The insert goes into the list passed by the cacher, which is also kept in
                // mLocalArFaceMaskResource.
                mLocalArFaceMaskResource.add(0, defaultResource);
            }
            // Starting at 1 leaves the selection of the default entry at index 0 unchanged.
            for (int i = 1; i < mLocalArFaceMaskResource.size(); i++) {
                mLocalArFaceMaskResource.get(i).setSelected(false);
            }

            return mFaceUnityView == null ? Unit.INSTANCE : mFaceUnityView.getFaceMaskFinish(mLocalArFaceMaskResource);
        });
    }

    public void getUserInfo() {
        mCallController.getUserInfo();
    }

    public void hangupCall(boolean isNeedInsertMessage) {
        mCallController.hangupCall(isNeedInsertMessage);
    }

    public boolean isAudioCall() {
        return mCallController.isAudioCall();
    }

    public boolean isEncrypted() {
        return mCallController.isEncrypte();
    }

    public boolean isInComingCall() {
        return mCallController.isInComingCall();
    }

    public boolean isLandVideo() {
        return mCallController.isLandVideo();
    }

    public boolean isLocalCameraEnable() {
        return mCallController.isLocalCameraEnable();
    }

    @Override
    public boolean isLocalMicEnable() {
        // Reports the mic as enabled when no controller is present.
        if (mCallController==null) return true;
        return mCallController.isLocalMicEnable();
    }

    public boolean isRemoteCameraEnable() {
        return mCallController.isRemoteCameraEnable();
    }

    public boolean isVideoCall() {
        return mCallController.isVideoCall();
    }

    public void resetCamera() {
        mCallController.resetCamera();
    }

    public void setEnterCallState() {
        mCallController.setEnterCallState();
    }

    public void setFaceUnityView(IFaceUnityView faceUnityView) {
        this.mFaceUnityView = faceUnityView;
    }

    public void startCall(BeemSingleCallActivity singleCallRCRTC2_1Activity) {
        mCallController.startCall(singleCallRCRTC2_1Activity);
    }

    public void startNotificationService() {
        mCallController.startNotificationService();
    }

    public void stopGesture() {
        mFaceUnityModule.stopGesture();
    }

    /**
     * After the controller switches cameras, the flag it reports is passed to the effects module
     * so frame processing follows the new camera; switch errors are ignored.
     */
    public void switchCamera() {
        mCallController.switchCamera(new CameraSwitchCallBack() {
            @Override
            public void onCameraSwitchDone(boolean b) {
                mFaceUnityModule.switchCamera(b);
            }

            @Override
            public void onCameraSwitchError(String s) {
            }
        });
    }

    public void turnMic() {
        mCallController.turnMic();
    }

    public void turnSpeaker() {
        mCallController.turnSpeaker();
    }
}
