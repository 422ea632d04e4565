package cn.rongcloud.sealmeeting.ui.activity.call;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.TaskTag;
import app.util5.DensityUtils;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.ui.activity.call.View.BaseMeetingVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.service.KeyReceiver;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.chat.InputMode;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.SafeVideoView;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.PowerKeyBroadcastReceiver;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dm.MeetingTrackingEvents;
import audioroute.AudioRoute;
import rtc.engine.api.AudioRouteManager;
import dialog.TipsDialog;
import dialog.TipsDialogBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity
        implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private final int[] meetingSettingLayoutPoint = new int[2];
    private PowerKeyBroadcastReceiver powerKeyBroadcastReceiver;
    private KeyReceiver keyReceiver = new KeyReceiver();
    private Handler handler;
    private MeetingRecordViewModel mMeetingRecordViewModel;
    private MeetingViewPagerAdapterX meetingVideoListAdapter;
    private int mCurrentItem;
    private View meetingBottomLayout;
    private View bottomLabelLayout;
    private RecyclerView meetingMessageList;
    public MeetingChatMessageListAdapter chatMessageListAdapter;
    private boolean isRequestCreateVirtualDisplay;
    private RelativeLayout pipScreenView;
    private boolean isLeaveMeetingSelf;
    private int meetingCallState;
    private boolean callOpenCamera;
    private Handler bindStreamHandler;
    private TextView hostBL;
    private ChatRoomExtension chatRoomExtension;
    private int softKeyBoardHeight;
    private RelativeLayout meetingSettingLayout;
    private int meetingSettingLayoutY;
    private ViewPager2 meetingScreenList;

    private TipsDialog recordingStoppedTipsDialog;
    private TipsDialog beginRecordingTipsDialog;
    private TextView speakingTextView;
    private MeetingAudioRouteChangeListenerImp audioRouteChangeListenerImp;
    private ImageView audioControlButton;
    private ImageView ivReminder;
    private TipsDialog deviceControlDialog;

    private TaskTag getShareStreamTag;

    private void onRecordingTaskStatusChanged(Integer status) {
        // The passed status is ignored; the current status is always read from the view model.
        dealWithRecordingStatusChange(mMeetingRecordViewModel.getCurRecordTaskStatus());
    }

    private void onRecordingStoppedChanged(Boolean stopped) {
        if (stopped) {
            showRecordingStoppedDialog();
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        showLoading(isLoading);
    }

    private void onInsufficientSpaceChanged(Boolean insufficientSpace) {
        if (insufficientSpace) {
            showInsuffcientSpaceDialog();
        }
    }

    private void onMeetingCallStateChanged(Integer callState) {
        UmbrellaLog.d(
                2,
                "meetingLog",
                "BeemMeetingActivity_meetingCallStateObserve",
                "state=" + callState);
        // A null call state counts as state 0. Values other than 0, 1 and 3 leave meetingCallState
        // unchanged.
        if (null != callState) {
            switch (callState) {
                case 0:
                    meetingCallState = 0;
                    break;
                case 1:
                    meetingCallState = 1;
                    changSmallVideoWindowStatus(false);
                    // The callOpenCamera check keeps repeated state-1 events from reopening the
                    // camera. Case 3 clears it, so the next state 1 tries again.
                    if (!callOpenCamera)
                        // 打开摄像头并设置麦克风状态
                        openCamera();
                    if (null != meetingVideoListAdapter) {
                        // The stored page index can be past the end after the list shrinks. In
                        // that case the whole list is refreshed instead of one item.
                        if (mCurrentItem < meetingVideoListAdapter.getItemCount()) {
                            meetingVideoListAdapter.notifyItemChanged(mCurrentItem);
                        } else {
                            meetingVideoListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 3:
                    callOpenCamera = false;
                    meetingCallState = 3;
                    MeetingDeviceController.getInstance().stopCamera();
                    break;
            }
        } else {
            meetingCallState = 0;
        }
    }

    @SensorsDataInstrumented
    private void copyMeetingInviteInfo(StartOrJoinMeetingRepo resultRepo, View it) {
        ShenceMeetingMainUtils.logCopyInviteInfoClick("meeting_info_view");
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The meeting's share URL is copied as plain text under the clip label "Label".
        ClipData mClipData = ClipData.newPlainText("Label", resultRepo.getShareUrl());
        cmb.setPrimaryClip(mClipData);
        MeetingCustomToast.showCustomerToastShot(
                getString(R.string.meeting_dlg_link_toast_link));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private void onSoftKeyBoardHeightChanged(int keyBoardHeight) {
        if (keyBoardHeight > 0) {
            // The first positive keyboard height is latched. Later heights, even different ones,
            // still use that first value as the bottom margin.
            if (softKeyBoardHeight == 0) {
                softKeyBoardHeight = keyBoardHeight;
            }
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) chatRoomExtension.getLayoutParams();
            params.setMargins(0, 0, 0, softKeyBoardHeight);
            chatRoomExtension.setLayoutParams(params);
            chatRoomExtension.setVisibility(View.VISIBLE);
        } else if (keyBoardHeight == 0 && chatRoomExtension.getVisibility() == View.VISIBLE) {
            // 关闭键盘并且输入框为显示状态 则隐藏输入框
            if (chatRoomExtension.getCurrentInputMode().equals(InputMode.EmoticonMode)) {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) chatRoomExtension.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                chatRoomExtension.setLayoutParams(params);
            } else {
                chatRoomExtension.setVisibility(View.GONE);
                meetingSettingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshAdapterNameHeightOnFocusChanged() {
        setAdapterNameHeight(true);
    }

    private void refreshAdapterNameHeightOnConfigChanged() {
        // 切换横竖屏时重设名字高度
        setAdapterNameHeight(true);
    }

    private void logoutAndCountDown(CountDownLatch countDownLatch) {
        logoutForMeeting();
        // The latch is counted down only after logoutForMeeting returns, so a waiting thread
        // resumes after the activity finish has been requested.
        countDownLatch.countDown();
    }

    @SensorsDataInstrumented
    private void dismissRecordingStoppedTips(View view) {
        if (recordingStoppedTipsDialog != null && recordingStoppedTipsDialog.isShowing()) {
            recordingStoppedTipsDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void dismissBeginRecordingTips(View view) {
        if (beginRecordingTipsDialog != null && beginRecordingTipsDialog.isShowing()) {
            beginRecordingTipsDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void leaveFromBeginRecordingTips(View view) {
        // The self-leave flag is set before the quit request is made.
        isLeaveMeetingSelf = true;
        ShenceMeetingMainUtils.logMeetingRecordClick("meetingPrivacyToastLeaveClick");
        MeetingController.getInstance().meetingQuit(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void locateMessageLast() {
        // An empty list is never scrolled.
        if (chatMessageListAdapter.getItemCount() > 0) {
            meetingMessageList.smoothScrollToPosition(chatMessageListAdapter.getItemCount());
        }
    }

    private void logEndMeeting(EndMeetingBean bean, String endReason) {
        Map<String, String> map = new HashMap<>();
        map.put("endMeetingInfo", bean.toString());
        map.put("endReason", endReason);
        LogObservableKt.logMeeting(MeetingTrackingEvents.INSTANCE.meetingEndEvent(), map);
    }

    private void logoutForMeeting() {
        Logger.get().d("BeemMeetingActivity", "logoutForMeeting");
        finishMeetingActivity();
    }

    private void openCamera() {
        MeetingDeviceController meetingDeviceController = MeetingDeviceController.getInstance();
        // callOpenCamera is set only when all three checks pass, so a failed check lets a later
        // state-1 event retry.
        if (meetingDeviceController.isCameraOn()
                && RCRTCEngine.getInstance().getDefaultVideoStream() != null
                && !RCRTCEngine.getInstance().getDefaultVideoStream().e()) {
            callOpenCamera = true;
            justOpenCamera(true);
            meetingDeviceController.resetMic();
        }
    }

    private void registerBroadCastReceiver() {
        // This handler is bound to the main looper, so posted work runs on the UI thread.
        handler = new Handler(Looper.getMainLooper(), null);

        keyReceiver.setKeyListener(
                key -> {
                    // Only the "recentapps" key switches the meeting into picture-in-picture.
                    if ("recentapps".equals(key)) {
                        this.enterPip();
                    }
                });
        RCRTCEngine.getInstance()
                .registerEventListener(new MeetingRoomEventListener(BeemMeetingActivity.this));

        AudioRouteManager.getInstance().init(this.getApplicationContext());
        Observer<AudioRoute> audioRouteObserver =
                new Observer<AudioRoute>() {
                    @Override
                    public void onChanged(AudioRoute audioRoute) {
                        // This first computes whether any wired or Bluetooth headset route is
                        // active. After the inversion, true means no headset.
                        boolean isSpeakerOn =
                                audioRoute.equals(AudioRoute.HEADSET)
                                        || audioRoute.equals(AudioRoute.HEADSET_BLUETOOTH)
                                        || audioRoute.equals(AudioRoute.HEADSET_BLUETOOTH_SCO);
                        isSpeakerOn = !isSpeakerOn;
                        // With a headset the speaker button is disabled and unselected. Without
                        // one it is enabled, and it is selected only if the controller also
                        // reports the speaker on.
                        if (isSpeakerOn && MeetingDeviceController.getInstance().isSpeakerOn()) {
                            audioControlButton.setEnabled(true);
                            audioControlButton.setSelected(true);
                        } else {
                            audioControlButton.setEnabled(isSpeakerOn);
                            audioControlButton.setSelected(false);
                        }
                    }
                };
        audioRouteChangeListenerImp = new MeetingAudioRouteChangeListenerImp(audioRouteObserver);
        AudioRouteManager.getInstance().setListener(audioRouteChangeListenerImp);

        IntentFilter intentFilter = new IntentFilter();
        // Both screen-off and screen-on broadcasts go to the same listener, which gets the new
        // screen state as a flag.
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        powerKeyBroadcastReceiver =
                new PowerKeyBroadcastReceiver(
                        new PowerKeyBroadcastReceiver.OnPowerKeyListener() {
                            @Override
                            public void onPowerKeyPressed(boolean isScreenOn) {
                                // The screen-closed flag must be updated before
                                // screenCloseOperation reads it back through isScreenClosed().
                                setScreenClosed(!isScreenOn);
                                MeetingDeviceController.getInstance()
                                        .screenCloseOperation(isScreenClosed());
                            }
                        });
        registerReceiver(powerKeyBroadcastReceiver, intentFilter);
    }

    private void releaseVideoView() {
        for (int i = 0; i < pipScreenView.getChildCount(); i++) {
            View child = pipScreenView.getChildAt(i);
            if (child instanceof RCRTCVideoView) {
                // A SafeVideoView is detached from its stream first. Then every RCRTCVideoView
                // child is removed and released.
                if (child instanceof SafeVideoView) {
                    ((SafeVideoView) child).detachStream();
                }
                pipScreenView.removeView(child);
                ((RCRTCVideoView) child).release();
            }
        }
    }

    /** 申请录屏，用于捕捉屏幕画面 */
    private void requestScreenCapture() {
        // While this flag is set, repeated calls return at once, so a second screen-capture prompt
        // is never started on top of a pending one. The flag is set before the request is sent.
        if (isRequestCreateVirtualDisplay) {
            return;
        }
        isRequestCreateVirtualDisplay = true;
        // 运营数据
        ShenceMeetingMainUtils.meetMainReq("meetsGetScreenSharedStream");
        getShareStreamTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.getScreenSharedStreamEvent());
        MediaProjectionManager manager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The request code 10000 is what identifies this screen-capture result when it comes back
        // through the activity result callback.
        startActivityForResult(manager.createScreenCaptureIntent(), 10000);
    }

    private void setAdapterNameHeight(boolean canReSetWhenCompute) {
        // Clearing the cached Y forces a refresh. For example, with a cached Y of 1800 and the
        // bottom bar still at 1800, a call with false changes nothing, while a call with true
        // resets to 0 and then reapplies 1800. If the bar is at Y 0, even a forced call skips the
        // update.
        if (canReSetWhenCompute) {
            this.meetingSettingLayoutY = 0;
        }
        BaseMeetingVideoViewHolder tag;
        meetingBottomLayout.getLocationOnScreen(meetingSettingLayoutPoint);
        int y = meetingSettingLayoutPoint[1];
        if (y != meetingSettingLayoutY) {
            meetingSettingLayoutY = y;
            // Child 0 of the ViewPager2 is its internal RecyclerView. Only attached page views are
            // updated; every tagged child must hold a BaseMeetingVideoViewHolder, or the cast
            // fails.
            RecyclerView recyclerView = (RecyclerView) meetingScreenList.getChildAt(0);
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt.getTag() != null) {
                    tag = (BaseMeetingVideoViewHolder) childAt.getTag();
                    tag.setNameHeight(meetingSettingLayoutY);
                }
            }
        }
    }

    private void setMeetingSpeakingTvPadding() {
        RelativeLayout.LayoutParams speakingParms =
                (RelativeLayout.LayoutParams) speakingTextView.getLayoutParams();
        Resources resources = this.getResources();
        // Landscape uses 131dp margins on both sides; portrait uses 100dp.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            speakingParms.setMarginStart(DensityUtils.dpToPx(131f));
            speakingParms.setMarginEnd(DensityUtils.dpToPx(131f));
        } else {
            speakingParms.setMarginStart(DensityUtils.dpToPx(100f));
            speakingParms.setMarginEnd(DensityUtils.dpToPx(100f));
        }
    }

    private void showDeviceControlDialog(final String deviceType) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        // Only one device-control dialog is shown at a time. It is attached to the top activity
        // and skipped if that activity is missing, finishing or destroyed.
        if (deviceControlDialog != null && deviceControlDialog.isShowing()) {
            return;
        }
        deviceControlDialog =
                (new TipsDialogBuilder())
                        .create(topActivity, false)
                        .setConfirmText(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera_confirm
                                        : R.string.meeting_device_dialog_ask_open_mic_confirm)
                        .setCancelText(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera_cancle
                                        : R.string.meeting_device_dialog_ask_open_mic_cancle)
                        .setContentText(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera
                                        : R.string.meeting_device_dialog_ask_open_mic)
                        .setConfirmListener(
                                new View.OnClickListener() {
                                    @SensorsDataInstrumented

                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())) {
                                            MeetingController.getInstance()
                                                    .hostOpenMineDevice(DeviceType.TYPE_CAMERA, true);
                                        } else {
                                            MeetingController.getInstance()
                                                    .hostOpenMineDevice(DeviceType.TYPE_MIC, true);
                                            // After a confirmed mic request, the mic button
                                            // mirrors the controller's actual mic state, not the
                                            // requested value.
                                            getMeetingMic(BeemMeetingActivity.this)
                                                    .setSelected(MeetingDeviceController.getInstance().isMicOn());
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                                    }
                                })
                        .setCancelListener(
                                new View.OnClickListener() {
                                    @SensorsDataInstrumented

                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())) {
                                            MeetingController.getInstance()
                                                    .hostOpenMineDevice(DeviceType.TYPE_CAMERA, false);
                                        } else {
                                            MeetingController.getInstance()
                                                    .hostOpenMineDevice(DeviceType.TYPE_MIC, false);
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                                    }
                                });
        // The dialog cannot be dismissed without a choice, so the host request is always answered
        // through one of the two buttons.
        deviceControlDialog.setCancelable(false);
        deviceControlDialog.show();
    }
}
