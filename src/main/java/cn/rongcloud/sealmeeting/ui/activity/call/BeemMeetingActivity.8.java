package cn.rongcloud.sealmeeting.ui.activity.call;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.chat.InputMode;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.widget.model.MaterialDialogItem;

import analytics.EventTracker;
import app.App;
import dialogs.DialogBuilder;
import io.rong.imlib.RongIMClient;
import java.util.ArrayList;
import login.LoginStatusCallbackDefaults;
import app.analytics2.TaskTag;
import app.util5.ClickThrottle;
import app.util5.FeatureFlags;
import app.util5.KeyValueStore;
import app.util5.StatusBarUtils;

/**
 * 融云多人音视频中会页面
 **/
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback,
        ViewTreeObserver.OnGlobalLayoutListener {

    private View bottomLabelLayout;
    private boolean isQuickStart;
    private long joinLimit;

    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private ViewPager2 meetingScreenList;
    private MeetingViewPagerAdapterX meetingVideoListAdapter;
    private int mCurrentItem;

    private LinearLayout mRecordingLayout;
    private LottieAnimationView mIvRecordingMark;
    private View meetingMic;

    private MeetingRecordViewModel mMeetingRecordViewModel;

    private boolean isBindDesktopShareService;
    private ServiceConnection serviceConnection;
    private String meetingNumStr;
    private int softKeyBoardHeight;
    private ChatRoomExtension chatRoomExtension;
    private boolean isRequestCreateVirtualDisplay;

    private RelativeLayout meetingSettingLayout;
    private RelativeLayout meetingQuickEmojiLayout;
    private ImageView meetingBarrageClose;
    private ImageView messageIcon;
    private ImageView messageBarrageEmoji;
    private ImageView unreadMessageIcon;

    private boolean needShowReminder;
    private FrameLayout flReminder;
    private ImageView ivReminder;
    public boolean isPipMode;

    /**
     * These static helpers give outside code access to private views, state and dialogs of this
     * activity.
     */
    public static void invokeShowDeviceControlDialog(BeemMeetingActivity activity, String deviceType) {
        activity.showDeviceControlDialog(deviceType);
    }

    public static int currentItemOf(BeemMeetingActivity activity) {
        return activity.mCurrentItem;
    }

    public static void invokeShowInitMeetingFailDialog(BeemMeetingActivity activity) {
        activity.showInitMeetingFailDialog();
    }

    public static LottieAnimationView recordingMarkOf(BeemMeetingActivity activity) {
        return activity.mIvRecordingMark;
    }

    public static void invokeShowMeetingControlView(BeemMeetingActivity activity) {
        activity.showMeetingControlView();
    }

    public static MeetingRecordViewModel recordViewModelOf(BeemMeetingActivity activity) {
        return activity.mMeetingRecordViewModel;
    }

    public static void invokeShowMoreOrChatView(BeemMeetingActivity activity, boolean show) {
        activity.showMoreOrChatView(show);
    }

    public static LinearLayout recordingLayoutOf(BeemMeetingActivity activity) {
        return activity.mRecordingLayout;
    }

    public static void invokeShowMoreUnread(BeemMeetingActivity activity, boolean show) {
        activity.showMoreUnread(show);
    }

    public static View meetingMicOf(BeemMeetingActivity activity) {
        return activity.meetingMic;
    }

    public static void invokeShowOrDismissScreenLittleWindow(BeemMeetingActivity activity, boolean show,
            MeetingRoomUserInfo info) {
        activity.showOrDismissScreenLittleWindow(show, info);
    }

    public static MeetingMoveRelativeLayout moveLayoutOf(BeemMeetingActivity activity) {
        return activity.meetingMoveRelativeLayout;
    }

    public static void invokeShowScrollingReminder(BeemMeetingActivity activity) {
        activity.showScrollingReminder();
    }

    /**
     * Both login callbacks use the shared default behavior.
     */
    @Override
    public boolean clearLocalData() {
        return LoginStatusCallbackDefaults.clearLocalData(this);
    }

    @Override
    public boolean isCanLogout(boolean forceLogout) {
        return LoginStatusCallbackDefaults.isCanLogout(this, forceLogout);
    }

    /**
     * The close button's selected state means the barrage is open.
     */
    public void clickSwitchBarrage() {
        boolean beemBarrageOpen = !meetingBarrageClose.isSelected();
        meetingBarrageClose.setSelected(beemBarrageOpen);
        if (beemBarrageOpen) {
            messageIcon.setVisibility(View.VISIBLE);
            messageBarrageEmoji.setVisibility(View.VISIBLE);
            meetingQuickEmojiLayout.setVisibility(View.GONE);
        } else {
            messageIcon.setVisibility(View.GONE);
            messageBarrageEmoji.setVisibility(View.GONE);
            meetingQuickEmojiLayout.setVisibility(View.GONE);
            //关闭弹幕，输入框和快速表情收起
            if (chatRoomExtension.getVisibility() == View.VISIBLE) {
                chatRoomExtension.updateInputMode(InputMode.NoInput);
                meetingSettingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opening the emoji panel closes text input and keeps the settings bar visible, so the panel
     * and the keyboard input are never open together.
     */
    public void clickSendEmoji() {
        boolean beemBarrageEmoji = meetingQuickEmojiLayout.getVisibility() == View.GONE;
        if (beemBarrageEmoji) {
            meetingQuickEmojiLayout.setVisibility(View.VISIBLE);
            meetingSettingLayout.setVisibility(View.VISIBLE);
            chatRoomExtension.updateInputMode(InputMode.NoInput);
            // The controls stay on screen while the emoji panel is open.
            cancelAutoDismissControlView();
        } else {
            meetingQuickEmojiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The text input and the settings bar replace each other: opening input hides settings and the
     * emoji panel, and closing input shows settings again.
     */
    public void clickSendMessage() {
        if (chatRoomExtension.getVisibility() == View.GONE) {
            meetingSettingLayout.setVisibility(View.GONE);
            meetingQuickEmojiLayout.setVisibility(View.GONE);
            chatRoomExtension.updateInputMode(InputMode.TextInput);
            cancelAutoDismissControlView();
        } else {
            meetingSettingLayout.setVisibility(View.VISIBLE);
            chatRoomExtension.updateInputMode(InputMode.NoInput);
        }
    }


    private void unbindDesktopShare() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards against unbinding twice.
        if (serviceConnection != null && isBindDesktopShareService) {
            unbindService(serviceConnection);
            isBindDesktopShareService = false;
        }
    }

    private TaskTag getShareStreamTag;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is handled; the task is logged as failed for any result other
        // than RESULT_OK.
        if (requestCode == 10000) {
            LogObservableKt.logTaskFinish(resultCode != Activity.RESULT_OK,
                    getShareStreamTag,
                    "requestCode,version", requestCode + "," + Build.VERSION.SDK_INT);

            // On success the returned data goes straight to createVirtualDisplay; the request flag
            // is cleared here only on failure.
            if (resultCode == Activity.RESULT_OK) {
                createVirtualDisplay(data);
            } else {
                ShenceMeetingMainUtils.meetMainResReason("meetsGetScreenSharedStreamResult", resultCode);
                isRequestCreateVirtualDisplay = false;
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11015, null);
            }
        }
    }

    private boolean needRestartApp;

    private DialogFragment quitRoomDialog;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setStatusBarTextColor(false);
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.color_11232E));
        StatusBarUtils.setStatusBarDarkMode(this, false, true);
        // The navigation bar is only recolored on devices that have one.
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setNavigationBarColor(this, R.color.color_11232E);
        }
    }

    /**
     * Back never finishes the activity directly; it opens the leave dialog instead.
     */
    @Override
    public void onBackPressed() {
        userQuitMeeting();
    }


    @Override
    public void onClick(View view) {
        // Runs before any branch, for every click handled here.
        autoDismissControlView();
        int viewId = view.getId();
        if (viewId == R.id.camera_control_button) {
            // Repeated taps within 300 ms are ignored for camera, audio, mic, the more menu and
            // the self window.
            if (!ClickThrottle.isFastClickWithin(300L)) {
                ShenceMeetingMainUtils.micCameraClk("camera");
                MeetingDeviceController.getInstance().operationCamera();
            }
        } else if (viewId == R.id.audio_control_button) {
            if (!ClickThrottle.isFastClickWithin(300L)) {
                MeetingDeviceController.getInstance().operationAudio();
            }
        } else if (viewId == R.id.meeting_number || viewId == R.id.meeting_id_copy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", meetingNumStr));
            MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_copied));
        } else if (viewId == R.id.mic_control_button || viewId == R.id.meeting_mic) {
            if (!ClickThrottle.isFastClickWithin(300L)) {
                ShenceMeetingMainUtils.micCameraClk("mic");
                MeetingDeviceController.getInstance().operationMic();
                // The mic icon takes its state from the controller after the toggle rather than
                // being flipped locally.
                meetingMic.setSelected(MeetingDeviceController.getInstance().isMicOn());
            }
        } else if (viewId == R.id.meeting_pip_buttom) {
            // Picture-in-picture needs both the system feature and API 26 or later; otherwise the
            // meeting falls back to windowed mode.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPIPMode();
            } else {
                enterWindowsMode();
            }
        } else if (viewId == R.id.meeting_end_button) {
            userQuitMeeting();
        } else if (viewId == R.id.meeting_participants_button) {
            MeetingController.getInstance().checkMissedUserName();
            MeetingController.getInstance().refreshUserName();
            // A quick-start meeting uses the join limit held by this activity; any other meeting
            // reads it from the repository.
            BeemMemberManagerActivity.start(this, isQuickStart
                    ? joinLimit
                    : MeetingManager.instance().meetingRepo.getJoinLimit());
        } else if (viewId == R.id.meeting_chat_button) {
            if (unreadMessageIcon.getVisibility() == View.VISIBLE) {
                unreadMessageIcon.setVisibility(View.GONE);
            }
            MeetingManager.instance().showChatUnread = false;
            skipToChatRoom();
        } else if (viewId == R.id.meeting_more) {
            if (!ClickThrottle.isFastClickWithin(300L)) {
                showMeetingControllDialog();
            }
        } else if (viewId == R.id.meeting_barrage_close) {
            clickSwitchBarrage();
        } else if (viewId == R.id.meeting_top_title) {
            // The meeting info panel is toggled from the current visibility of the bottom label
            // layout.
            boolean isShow = bottomLabelLayout.getVisibility() == View.VISIBLE;
            if (isShow) {
                hideMeetingInfoView();
            } else {
                showMeetingInfoView();
            }
            EventTracker.instance.track("meetingTopInfomationClick", ShenceMeetingMainUtils.generateCommonParams());
        } else if (viewId == R.id.meeting_switch_camera_button) {
            MeetingDeviceController.getInstance().switchCamera();
        } else if (viewId == R.id.self_window) {
            // Swapping self and main screen is only allowed with exactly two users in the room and
            // no custom video resource.
            if (!ClickThrottle.isFastClickWithin(300L)
                    && MeetingController.getInstance().getMeetingRoomUserInfoMap().size() == 2
                    && !MeetingController.getInstance().isHaveCustomVideoResource()) {
                MeetingController.getInstance().changeSelfAndScreen();
            }
        } else if (viewId == R.id.meeting_message_img) {
            clickSendMessage();
        } else if (viewId == R.id.meeting_barrage_emoji) {
            clickSendEmoji();
        }
        else if (viewId == R.id.screen_share_control_button) {
            handlerDesktopSharing();
        }
    }


    /**
     * The host gets both "leave" and "end for all"; every other participant only gets "leave".
     */
    private void userQuitMeeting() {
        ArrayList<MaterialDialogItem> items = new ArrayList<>();
        if (MeetingController.getInstance().getHostIsMine()) {
            items.add(
                    new MaterialDialogItem(getString(R.string.meeting_leave))
                            .setTextSize(16.0F)
                            .setTextColorRes(R.color.color_0A84FF)
                            .setLeftDrawableResUnselected(R.drawable.beem_meeting_leave_meeting)
                            .setLeftDrawableResSelected(R.drawable.beem_meeting_leave_meeting)
                            .setIconRes(R.drawable.bg_shap_bg_bottom_black_style)

                            .setOnItemClick((fragment, isChecked, anchor) -> {
                                setLeaveMeetingSelf(this, true);
                                MeetingController.getInstance().meetingQuit(false);
                                fragment.dismiss();
                                return null;
                            }));
            items.add(
                    new MaterialDialogItem(getString(R.string.meeting_end))
                            .setTextSize(16.0F)
                            .setTextColorRes(R.color.color_FF4545)
                            .setLeftDrawableResUnselected(R.drawable.beem_meeting_end_for_all)
                            .setLeftDrawableResSelected(R.drawable.beem_meeting_end_for_all)
                            .setIconRes(R.drawable.bg_shap_bg_bottom_black_style)

                            .setOnItemClick((fragment, isChecked, anchor) -> {
                                setEndByHostSelf(this, true);
                                MeetingController.getInstance().meetingEnd();
                                fragment.dismiss();
                                return null;
                            })
            );
        } else {
            items.add(new MaterialDialogItem(getString(R.string.meeting_leave))
                    .setTextSize(16.0F)
                    .setTextColorRes(R.color.color_0A84FF)
                    .setLeftDrawableResUnselected(R.drawable.beem_meeting_leave_meeting)
                    .setLeftDrawableResSelected(R.drawable.beem_meeting_leave_meeting)
                    .setIconRes(R.drawable.bg_shap_bg_bottom_black_style)
                    .setOnItemClick((fragment, isChecked, anchor) -> {
                        setLeaveMeetingSelf(this, true);
                        MeetingController.getInstance().meetingQuit(false);
                        fragment.dismiss();
                        return null;
                    })
            );
        }
        quitRoomDialog = DialogBuilder.Companion.newBuilder(1)
                .setItems(items)
                .setNavigationBarColor(R.color.color_0F1C24)
                .setBackgroundRes(R.drawable.meeting_leave_meeting_dialog_bkg)
                .build();
        // The dialog is kept in a field so a configuration change can dismiss it while it is being
        // removed.
        quitRoomDialog.show(getSupportFragmentManager(), "HostQuitRoomDialog");
    }


    /**
     * Does nothing when the reminder is not showing, so it is safe to call repeatedly.
     */
    public void hidScrollReminder() {
        if (flReminder.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view's tag holds the reminder animator; it is cancelled and cleared before hiding so
        // it does not keep running on a gone view.
        if (ivReminder.getTag() != null) {
            ((ObjectAnimator) ivReminder.getTag()).cancel();
            ivReminder.setTag(null);
        }
        flReminder.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    /**
     * The field only ever goes from true to false here: once the stored flag reads true, later
     * calls return false without reading the store again.
     */
    public boolean needShowReminder() {
        if (needShowReminder) {
            // The key carries a suffix from RongIMClient.getInstance().getCurrentUserId(), so the stored flag is kept separately
            // for each suffix value.
            boolean isShow = KeyValueStore.getDefault().getBoolean("is_first_meeting_can_scroll" + RongIMClient.getInstance().getCurrentUserId());
            return needShowReminder = !isShow;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change overwrites needRestartApp with the flag's current value; when
        // the flag is on, the meeting is quit before the views below are rebuilt.
        if (needRestartApp = FeatureFlags.isSecondaryEnabled()) {
            MeetingController.getInstance().meetingQuit(false);
        }
        // A keyboard open before the change is treated as closed afterwards, so the chat input
        // does not keep stale keyboard padding.
        if (softKeyBoardHeight != 0) {
            softKeyBoardHeight = 0;
            chatRoomExtension.setSoftInputKeyBoard(false);
        }
        // In picture-in-picture mode the full layout is not rebuilt; only the padding update and
        // the delayed callback below still run.
        if (!isPipMode) {
            meetingMoveRelativeLayout.resetLayoutPosition();
            // Setting the adapter again rebinds the pages to the new layout, which can move the
            // pager off the page the user was on.
            meetingScreenList.setAdapter(meetingVideoListAdapter);
            meetingVideoListAdapter.setViewPager(meetingScreenList);
            // Jump back without animation, then re-read the index because ViewPager2 clamps it to
            // the adapter range: with 2 pages, a saved item 3 becomes 1.
            if (mCurrentItem != meetingScreenList.getCurrentItem()) {
                meetingScreenList.setCurrentItem(mCurrentItem, false);
                mCurrentItem = meetingScreenList.getCurrentItem();
            }
            showScrollingReminder();
            // Only a quit dialog already being removed is dismissed here; one still on screen
            // stays open across the change.
            if (quitRoomDialog != null && quitRoomDialog.isRemoving()) {
                quitRoomDialog.dismiss();
            }
        }
        setMeetingSpeakingTvPadding();
        // Follow-up work runs 300 ms later, after this pass of layout, and is scheduled on every
        // change, including in picture-in-picture mode.
        App.appCompat.getHandler().postDelayed(() -> onConfigurationChangedDelayed(), 300L);
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_onConfigurationChanged", "");
    }

}
