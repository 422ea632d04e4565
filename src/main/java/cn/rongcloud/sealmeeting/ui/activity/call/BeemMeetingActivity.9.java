package cn.rongcloud.sealmeeting.ui.activity.call;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.BeemStatusBean;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.lifecycle.NewCallMeetingLifecycle;
import cn.rongcloud.sealmeeting.ui.activity.call.service.KeyReceiver;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingToastManager;
import cn.rongcloud.sealmeeting.ui.adapter.DebugInfoAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.PowerKeyBroadcastReceiver;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.model.event.KickMeetingEvent;
import com.qualatec.protocol.rtc.RTCNotificationService;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import app.App;
import app.voip.VoipStateManager;
import rtc.engine.api.AudioRouteManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastPermissionChecker;
import tips.TipsDialog;
import login.LoginCallbacks;

/**
 * Meeting screen. It also listens for logout through LoginStatusCallback, and for global layout
 * passes so it can recompute the adapter name height. onDestroy removes the layout listener from
 * meetingBottomLayout's tree observer.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity
        implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private int mCurrentItem;

    private MeetingViewPagerAdapterX meetingVideoListAdapter;

    private PowerManager.WakeLock wakeLock;
    public MeetingChatMessageListAdapter chatMessageListAdapter;
    private ImageView unreadMessageIcon;

    private KeyReceiver keyReceiver = new KeyReceiver();
    private PowerKeyBroadcastReceiver powerKeyBroadcastReceiver;

    /**
     * The value 3 is special here: onResume and onUserLeaveHint skip the camera and PiP when it is
     * set, and onResume keeps it. Any other value is reset to 0 on each resume.
     */
    private int meetingCallState;

    /**
     * This is true only for an instance rebuilt from saved state. onSaveInstanceState always
     * writes the flag as true, so a restored instance finishes itself in onResume instead of
     * rejoining.
     */
    private boolean needDestroyActivity;
    private MeetingAudioRouteChangeListenerImp audioRouteChangeListenerImp;
    private View meetingBottomLayout;
    private ImageView netWorkStatus;
    private DebugInfoAdapter debugInfoAdapter;
    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private Observer<Integer> meetingCallStateObserve;
    /**
     * These five flags are forwarded together as one KickMeetingEvent in onDestroy, and only when
     * at least one of them is set.
     */
    private boolean isKickFromMeetingBySelf;
    private boolean isKickFromMeetingByHost;
    private boolean isKickFromMeetingByNetworkError;
    private Observer<EndMeetingBean> EndMeetingObserver;
    private Observer<EndMeetingBean> SelfLoginOtherClientObserver;
    private Observer<EndMeetingBean> SelfHaveBeenKickOffObserver;
    private Observer<EndMeetingBean> SelfOffLineEventObserver;
    private boolean isEndMeetingByHost;
    private boolean isEndByHostSelf;
    private Handler handler;
    public boolean isPipMode;
    private RelativeLayout pipScreenView;
    private Handler controlHandler;
    private Handler bindStreamHandler;
    private boolean needRestartApp;
    private boolean needShowHostStopMineScreenShareToast;
    private TipsDialog deviceControlDialog;
    private CountDownTimer countDownTimer;
    private Observer<String> hostNameObserver;
    private Timer timer;
    private DialogFragment quitRoomDialog;
    /**
     * This map is cleared whenever a network report arrives with a null or empty entry map, so
     * nothing stale carries over.
     */
    private Map<String, Integer> rateErrMap;
    private MeetingRecordViewModel mMeetingRecordViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beem_meeting_acitivty);
        // The VoIP state for MEETING is started before any view or observer setup. Both onStop (in
        // PiP) and onDestroy stop it again.
        VoipStateManager
                .selectVoipType(VoipStateManager.VoipType.MEETING)
                .start();
        mMeetingRecordViewModel = new ViewModelProvider(this).get(MeetingRecordViewModel.class);
        NewCallMeetingLifecycle meetingLifecycle = new NewCallMeetingLifecycle();
        getLifecycle().addObserver(meetingLifecycle);
        initView();
        initMeetingInfo();
        initChatList();
        registerBroadCastReceiver();
        initLiveDataObserve();
        Intent intent = new Intent(this, RTCNotificationService.class)
                .putExtra("MeetingIntent", getIntent())
                .putExtra("ServiceType", "meeting");
        startService(intent);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The partial wake lock is acquired with no timeout, so it stays held until onDestroy
        // releases it.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BeemMeetingActivity.class.getName());
        wakeLock.acquire();
        UserInfoProvider.getInstance().registerLoginStatusCallback(this);
        initSoftKeyObserver();
        // Only a recreated activity carries the flag. A fresh launch leaves needDestroyActivity
        // false.
        if (savedInstanceState != null) {
            needDestroyActivity = savedInstanceState.getBoolean("SYSTEM_DESTROY_RESUME_ACTIVITY", false);
        }
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onCreate"
                , "创建界面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishMeetingResource();
        ToastPermissionChecker.INSTANCE.setDisplayToastStatus(this, true);
        MeetingToastManager.getInstance().setShowMeetingToast(false);
        meetingBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Drop every pending post on all three handlers so no queued work runs against the
        // destroyed activity.
        bindStreamHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        controlHandler.removeCallbacksAndMessages(null);

        // 释放电源锁
        if (wakeLock != null) {
            wakeLock.release();
            // Null it after releasing so a second pass cannot release it again. Releasing a
            // reference-counted lock that is no longer held throws.
            wakeLock = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Dismissing may throw once the window is gone. That is ignored, and the reference is
        // cleared either way.
        try {
            if (deviceControlDialog != null && deviceControlDialog.isShowing()) {
                deviceControlDialog.dismiss();
            }

        } catch (Exception e) {
        } finally {
            deviceControlDialog = null;
        }
        if (meetingMoveRelativeLayout != null) {
            meetingMoveRelativeLayout.onDestroy();
        }
        if (audioRouteChangeListenerImp != null) {
            audioRouteChangeListenerImp.onClean();
            audioRouteChangeListenerImp = null;
        }
        if (meetingVideoListAdapter != null) {
            meetingVideoListAdapter.onDestory();
        }

        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered.
        try {
            unregisterReceiver(powerKeyBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        RCRTCEngine.getInstance().unregisterEventListener();
        AudioRouteManager.getInstance().setListener(null);
        AudioRouteManager.getInstance().reset();
        UserInfoProvider.getInstance().unregisterLoginStatusCallback(this);
        unbindDesktopShare();
        EventBus.getDefault().unregister(this);
        stopRecordingAnim(true);
        bus.LiveDataBus.get().with("MEETING_CALL_STATE", Integer.class).removeObserver(meetingCallStateObserve);
        MeetingController.getInstance().getEndMeetingDataResult().removeObserver(EndMeetingObserver);
        MeetingController.getInstance().getSelfOffLineEventIssuer().removeObserver(SelfOffLineEventObserver);
        MeetingController.getInstance().getSelfHaveBeenKickOffIssuer().removeObserver(SelfHaveBeenKickOffObserver);
        MeetingController.getInstance().getSelfLoginOtherClientIssuer().removeObserver(SelfLoginOtherClientObserver);
        MeetingController.getInstance().getHostNameLiveData().removeObserver(hostNameObserver);
        // Kick or end handling is delegated only when one of the end reasons was recorded. A
        // normal leave dispatches nothing.
        if (isEndByHostSelf || isEndMeetingByHost || isKickFromMeetingBySelf || isKickFromMeetingByHost || isKickFromMeetingByNetworkError) {
            MeetingManager.instance().dealKickMeetingEvent(new KickMeetingEvent(
                    isEndByHostSelf,
                    isEndMeetingByHost,
                    isKickFromMeetingBySelf,
                    isKickFromMeetingByHost,
                    isKickFromMeetingByNetworkError));
        }
        VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).stop();
        bus.LiveDataBus.get().with("MEETING_QUIT_RESULT", Boolean.class).post(true);
        MeetingManager.instance().meetingEndTime = System.currentTimeMillis();
        MeetingManager.instance().showChatUnread = false;
        MeetingController.getInstance().setLockMeeting(false);
        showRateDlg();
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onDestroy"
                , "销毁界面");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetStateChange(RTCEvent.NetStateChangeEvent event) {
        cn.rongcloud.rtc.api.report.j report = event.getStatusReport();

        // Values under 100 show the normal icon, values below 600 the medium icon, and the rest
        // the bad icon.
        int netStateValue = report.g;
        if (netStateValue < 100) {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate);
        } else if (netStateValue > 100 && netStateValue < 600) {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate_medium);
        } else {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate_bad);
        }

        // The shown users are not reshuffled for loss while in picture-in-picture mode.
        if (!isPipMode) {
            //设置当前数据
            List<String> lossUserIds =MeetingController.getInstance().parseToUserLostRate(report);
            if (null != lossUserIds && !lossUserIds.isEmpty()) {
                meetingVideoListAdapter.changeShowingUserWithList(lossUserIds);
            }
        }
        List<BeemStatusBean> beemStatusBeanList = MeetingController.getInstance().parseToDebugInfoList(report);
        debugInfoAdapter.setStatusBeanList(beemStatusBeanList);

        HashMap<String, cn.rongcloud.rtc.api.report.i_2> touchX = report.c_4;
        // checkRateErr runs once per entry. A null or empty map clears rateErrMap instead.
        if (null != touchX && !touchX.isEmpty()) {
            for (cn.rongcloud.rtc.api.report.i_2 rx : report.c_4.values()) {
                checkRateErr(rx);
            }
        } else {
            rateErrMap.clear();
        }
    }

    @Override
    public boolean allowAttachTopView() {
        return false;
    }

    @Override
    public void onGlobalLayout() {
        setAdapterNameHeight(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (keyReceiver != null) {
            keyReceiver.unRegister(this);
        }
        // Cancel, purge and null the timer so that onResume's null check schedules a fresh one. A
        // cancelled Timer cannot take new tasks.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (quitRoomDialog != null) {
            quitRoomDialog.dismiss();
        }
        // Entering PiP on pause is skipped while the PiP screen view is already showing.
        if (pipScreenView.getVisibility() != View.VISIBLE) {
            enterPip();
        }
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onPause"
                , "");
    }

    private void changSmallVideoWindowStatus(boolean status) {
        changSmallVideoWindowStatus(status, true);
    }

    private void enterWindowsMode() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (keyReceiver != null) {
            keyReceiver.register(this);
        }
        // The isFinishing checks keep finishMeetingActivity from running on an activity that is
        // already closing.
        if (needRestartApp && !isFinishing()) {
            finishMeetingActivity();
        } else if (needDestroyActivity && !isFinishing()) {
            finishMeetingActivity();
        } else {
            if (meetingCallState != 3) {
                openCamera();
            }
            checkIsShowBeginRecording();
            startTimerTask();
            //onResume 时需要重置音频
            MeetingDeviceController.getInstance().resetAudio(this);

            // Only one 500 ms message timer runs at a time, first firing immediately. onPause
            // cancels it.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new MessageTimerTask(this), 0, 500);
            }
        }

        // This runs even when the branch above finished the activity.
        if (meetingCallState != 3) {
            meetingCallState = 0;
        }
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onResume"
                , "");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is always written as true, so any instance recreated from this state finishes
        // itself on resume.
        if (outState != null) {
            outState.putBoolean("SYSTEM_DESTROY_RESUME_ACTIVITY", true);
        }
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onSaveInstanceState"
                , "");
    }

    @Override
    public void onStart() {
        super.onStart();
        MeetingToastManager.getInstance().setShowMeetingToast(true);
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onStart"
                , "进入界面");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopped while in PiP with getScreenState() true, the meeting is quit and VoIP stopped.
        // Otherwise only meeting toasts are turned off.
        if ((isPipMode && getScreenState())){
            MeetingController.getInstance().meetingQuit(false);
            VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).stop();
        }else{
            MeetingToastManager.getInstance().setShowMeetingToast(false);
        }

        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onStop"
                , "");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This is a one-shot dialog. Clearing the flag stops it from reappearing on later
            // focus gains.
            if (needShowHostStopMineScreenShareToast) {
                final Dialog customDialog = new DialogBuilder().init(this, false).setOnlyConfirm(true).setCancelable(false)
                        .setConfirmText(getString(R.string.baselib_confirm))
                        .createWithMessage(getString(R.string.meeting_video_host_end_screen_share));
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
                needShowHostStopMineScreenShareToast = false;
            }
            // The follow-up runs 500 ms after focus returns, on the app-wide handler.
            App.appCompat.getHandler().postDelayed(() -> onFocusGainedDelayed(), 500);
        }
        bus.LiveDataBus.get()
                .with("MEETING_RESUME")
                .post(hasFocus);
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onWindowFocusChanged"
                , "hasFocus="+hasFocus);
    }

    /**
     * Slides by the view's own height over 100 ms, played once. "TRANSLATE_UP" moves from 0 to -1
     * (out upward). Any other value, null included, moves from -1 back to 0.
     */
    public void translate(View view, String way) {
        float fromYDelta;
        float toYDelta;
        if (TextUtils.equals(way, "TRANSLATE_UP")) {
            fromYDelta = 0;
            toYDelta = -1;
        } else {
            fromYDelta = -1;
            toYDelta = 0;
        }
        TranslateAnimation mHiddenAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, fromYDelta,
                        Animation.RELATIVE_TO_SELF, toYDelta);
        mHiddenAction.setDuration(100);
        mHiddenAction.setRepeatCount(0);
        mHiddenAction.setRepeatMode(Animation.RESTART);
        view.startAnimation(mHiddenAction);
    }

    /**
     * Like translate, but from below and over 300 ms. "TRANSLATE_UP" moves from 1 to 0 (in from
     * below). Any other value, null included, moves from 0 to 1.
     */
    public void translate2(View view, String way) {
        float fromYDelta;
        float toYDelta;
        if (TextUtils.equals(way, "TRANSLATE_UP")) {
            fromYDelta = 1;
            toYDelta = 0;
        } else {
            fromYDelta = 0;
            toYDelta = 1;
        }
        TranslateAnimation mHiddenAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, fromYDelta,
                        Animation.RELATIVE_TO_SELF, toYDelta);
        mHiddenAction.setDuration(300);
        mHiddenAction.setRepeatCount(0);
        mHiddenAction.setRepeatMode(Animation.RESTART);
        view.startAnimation(mHiddenAction);
    }


    @Override
    public void onLogin(boolean tokenRefresh) {

    }

    @Override
    public void preLogout(LoginStatusCallback.LogoutCallback callback) {
        Logger.get().d("BeemMeetingActivity", "preLogout");
        // Blocks the calling thread until the posted main-thread work counts down. If this is
        // called on the thread `handler` posts to, that work cannot run first, so the wait lasts
        // the full 10 s.
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> preLogoutOnMainThread(latch));

        // wait at most 10 seconds for the posted work to count down the latch
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored. Logout still proceeds below whether the latch
            // counted down, timed out or was interrupted.
            Thread.currentThread().interrupt();
            Logger.get().d("BeemMeetingActivity", "", e);
        }

        LoginCallbacks.onPreLogout(this, callback);
    }

    @Override
    public void postLogout() {
        LoginCallbacks.onPostLogout(this);
    }

    /**
     * Relaunches with its own intent to bring the meeting screen back to the front. It does
     * nothing while finishing.
     */
    public void setTopActivity() {
        if (!isFinishing()) {
            startActivity(getIntent());
        }

    }

    public int getCurrentPagePosition() {
        return mCurrentItem;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // No PiP while a restart is pending, since onResume will finish the activity anyway.
        if (needRestartApp) {
            return;
        }

        Logger.get().d("BeemMeetingActivity", "onUserLeaveHint");
        if (meetingCallState != 3) {
            enterPip();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The normal layout is restored before isPipMode is updated, so changeScreenViewForNormal
        // still sees the old value.
        if (!isInPictureInPictureMode) {
            changeScreenViewForNormal();
        }
        isPipMode = isInPictureInPictureMode;
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onPictureInPictureModeChanged"
                , "isPipMode="+this.isPipMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(Event.OnReceiverMessageEvent event) {
        Message message = event.getMessage();
        // Only chatroom messages targeting the current meeting id are handled. All others are
        // ignored.
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            if (TextUtils.equals(message.getTargetId(), MeetingController.getInstance().getMeetingId())) {
                // The unread badge is raised only when the sender differs from RongIMClient.getInstance().getCurrentUserId(). Such
                // messages are still appended and the list scrolled to the last one.
                if (!TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                    MeetingManager.instance().showChatUnread = true;
                    showMoreUnread(true);
                    unreadMessageIcon.setVisibility(View.VISIBLE);
                }
                chatMessageListAdapter.addMessages(message);
                locateMessageLast();
            }
        }
    }
}
