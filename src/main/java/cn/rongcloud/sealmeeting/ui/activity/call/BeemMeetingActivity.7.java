package cn.rongcloud.sealmeeting.ui.activity.call;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareRequestBean;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomActivity;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.dialog.factory.MeetingControllDialogFactory;
import cn.rongcloud.sealmeeting.ui.widget.LoadingDialog;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import app.analytics2.TaskTag;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import callback.OperationCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.util5.KeyValueStore;
import app.util5.DensityUtils;
import util.ResourceUtils;

import dm.MeetingTrackingEvents;
import tips.TipsDialog;

@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private View barrageControllerLayout;
    private View bottomLabelLayout;
    private ChatRoomExtension chatRoomExtension;
    private FrameLayout flReminder;
    private ImageView ivMeetingMoreUnread;
    private ImageView ivReminder;
    private ImageView ivReminderBg;
    private View meetingBottomLayout;
    private RelativeLayout meetingChatButton;
    private View meetingMic;
    private RelativeLayout meetingMore;
    private RelativeLayout meetingQuickEmojiLayout;
    private RelativeLayout meetingSettingLayout;
    private View meetingTopViewFather;
    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private ViewPager2 meetingScreenList;
    public boolean isPipMode;
    private Dialog meetingControllDialog;
    public MeetingChatMessageListAdapter chatMessageListAdapter;
    private TipsDialog spaceTipsDialog, recordingStoppedTipsDialog;
    private LoadingDialog mLoadingDialog;
    private LinearLayout mRecordingLayout;
    private LottieAnimationView mIvRecordingMark;
    private MeetingRecordViewModel mMeetingRecordViewModel;

    /**
     * 初始化失败
     */
    private void showInitMeetingFailDialog() {
        Dialog dialog = new TipsDialog(BeemMeetingActivity.this, false)
            .setPositiveText(getString(R.string.baselib_dialog_black_tip_ok))
            .setContentText(getString(R.string.baselib_common_network_unavailable))
            .setOnPositiveClickListener(v -> initMeetingInfoFor(BeemMeetingActivity.this))
            .setOnNegativeClickListener(v -> callFinishMeetingActivity(BeemMeetingActivity.this));
        // Outside touches are ignored, so the user must either retry the meeting setup or leave.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示空间不足弹窗
     */
    private void showInsuffcientSpaceDialog() {
        // Dialogs go on the top activity and are skipped while it is finishing or destroyed, since
        // a dialog cannot attach to a window that is going away.
        Activity activity = getTopActivity();
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                spaceTipsDialog = new TipsDialog(activity)
                    .setTitleText(getString(R.string.meeting_record_insuffcient_space_title));
                spaceTipsDialog.setOnPositiveClickListener(v -> {
                    // The dismiss reads the field through the getter, so it acts on whichever
                    // dialog was stored last.
                    if (getSpaceTipsDialog(BeemMeetingActivity.this) != null && getSpaceTipsDialog(BeemMeetingActivity.this).isShowing()) {
                        getSpaceTipsDialog(BeemMeetingActivity.this).dismiss();
                    }
                });
                spaceTipsDialog.hideNegativeButton();
                spaceTipsDialog.setContentRes(R.string.meeting_record_insuffcient_space_content);
                spaceTipsDialog.setPositiveTextRes(R.string.rc_dialog_got_it);
                spaceTipsDialog.setSingleButtonStyle(true);
                spaceTipsDialog.show();
            }
        }
    }

    /**
     * loading框
     */
    private void showLoading(Boolean isShow) {
        if (isShow) {
            // A second call while the dialog is up does nothing, so dialogs never stack. isShow is
            // unboxed and must not be null.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog = LoadingDialog.create(this);
            mLoadingDialog.show();
        } else {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示顶部和底部的控制栏
     */
    private void showMeetingControlView() {
        meetingTopViewFather.setVisibility(View.VISIBLE);
        meetingBottomLayout.setVisibility(View.VISIBLE);
        if (chatRoomExtension.getVisibility() == View.VISIBLE) {
            // The soft keyboard is closed before the input extension is hidden.
            chatRoomExtension.setSoftInputKeyBoard(false);
            chatRoomExtension.setVisibility(View.GONE);
        }
        meetingQuickEmojiLayout.setVisibility(View.GONE);
        meetingSettingLayout.setVisibility(View.VISIBLE);
        meetingMic.setVisibility(View.GONE);
        bottomLabelLayout.setVisibility(View.GONE);
        barrageControllerLayout.setVisibility(View.VISIBLE);
        changeSystemBarAndNavColor(R.color.color_11232E);
        autoDismissControlView();
    }

    /**
     * 更多弹窗
     */
    private void showMeetingControllDialog() {
        MeetingControllDialogFactory dialogFactory = new MeetingControllDialogFactory();
        meetingControllDialog = dialogFactory.buildDialog(this, mMeetingRecordViewModel);
        dialogFactory.setOnMoreFunctionListener(new MeetingControllDialogFactory.OnMeetingControllListener() {
            @Override
            public void onClickChat() {
                callShowMoreUnread(BeemMeetingActivity.this, false);
                invokeSkipToChatRoom(BeemMeetingActivity.this);
                callDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onStartRecord() {
                getMeetingRecordViewModel(BeemMeetingActivity.this).startRecord(MeetingController.getInstance().getMeetingId(), 0);
                ShenceMeetingMainUtils.logMeetingRecordClick("meetingStartRecordClick");
                callDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onStopRecord() {
                ShenceMeetingMainUtils.logMeetingRecordClick("meetingStopRecordClick");
                String text = ResourceUtils.getStringRes(R.string.stop_recording_toast);
                // The toast is shown before the stop request is sent, whatever the outcome.
                MeetingCustomToast.showCustomerToastShot(text);
                getMeetingRecordViewModel(BeemMeetingActivity.this).stopRecord(MeetingController.getInstance().getMeetingId(), 0);
                callDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onPauseRecord() {
                getMeetingRecordViewModel(BeemMeetingActivity.this).pauseRecord(MeetingController.getInstance().getMeetingId(), 0);
                callDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onResumeRecord() {
                getMeetingRecordViewModel(BeemMeetingActivity.this).resumeRecord(MeetingController.getInstance().getMeetingId(), 0);
                callDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

        });
        // Closing the dialog restarts the auto-hide of the control bars. The auto-hide is
        // cancelled while the dialog is open, so the bars do not vanish behind it.
        meetingControllDialog.setOnDismissListener(dialog -> invokeAutoDismissControlView(BeemMeetingActivity.this));
        meetingControllDialog.show();
        cancelAutoDismissControlView();
    }

    /**
     * 显示底部的label文字
     */
    private void showMeetingInfoView() {
        bottomLabelLayout.setVisibility(View.VISIBLE);
        // While the label is shown, the control bars are kept from auto-hiding.
        cancelAutoDismissControlView();
    }

    /**
     * 右下聊天和更多
     */
    private void showMoreOrChatView(boolean onlyShowMore) {
        // Exactly one of the more button and the chat button is visible at a time.
        meetingMore.setVisibility(onlyShowMore ? View.VISIBLE : View.GONE);
        meetingChatButton.setVisibility(onlyShowMore ? View.GONE : View.VISIBLE);
    }

    /*显示更多未读*/
    private void showMoreUnread(boolean unRead) {
        // The unread dot is only touched while the more button is visible. Otherwise it keeps its
        // previous state.
        if (meetingMore.getVisibility() == View.VISIBLE)
            ivMeetingMoreUnread.setVisibility(unRead ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示或者关闭小窗口
     */
    private void showOrDismissScreenLittleWindow(boolean show, MeetingRoomUserInfo user) {
        if (show) {
            meetingMoveRelativeLayout.setVisibility(View.VISIBLE);
            meetingMoveRelativeLayout.changeShowStatus(user);
        } else {
            meetingMoveRelativeLayout.dismissVideo();
        }
    }

    /**
     * 安全的显示或者消失小窗口
     */
    private void showOrDismissScreenLittleWindowSafely(boolean show, MeetingRoomUserInfo user) {
        if (show) {
            meetingMoveRelativeLayout.setVisibility(View.VISIBLE);
            meetingMoveRelativeLayout.changeShowStatus(user, false);
        } else {
            meetingMoveRelativeLayout.dismissVideo();
        }
    }

    private void showRateDlg() {
        // The rating prompt appears only when the meeting ended through this user's own action.
        if (isEndByHostSelf || isLeaveMeetingSelf) {
            MeetingManager.instance().showRateDlg();
        }
    }

    /**
     * 显示录制停止的 dialog
     */
    private void showRecordingStoppedDialog() {
        Activity activity = getTopActivity();
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The loading dialog is closed first so it does not sit over this notice. An
                // already visible notice is kept instead of opening another.
                showLoading(false);
                if (recordingStoppedTipsDialog != null && recordingStoppedTipsDialog.isShowing()) {
                    return;
                }
                recordingStoppedTipsDialog = new TipsDialog(activity)
                    .setTitleText(getString(R.string.meeting_recoding_stoped_title));
                recordingStoppedTipsDialog.setOnPositiveClickListener(this::handleRecordingStoppedDialogClick);
                recordingStoppedTipsDialog.hideNegativeButton();
                recordingStoppedTipsDialog.setContentRes(R.string.meeting_recoding_stoped_content);
                recordingStoppedTipsDialog.setPositiveTextRes(R.string.rc_dialog_got_it);
                recordingStoppedTipsDialog.setSingleButtonStyle(true);
                recordingStoppedTipsDialog.show();
            }
        }
    }

    /**
     * 显示屏幕可以左右滑动提醒
     */
    private void showScrollingReminder() {
        // The hint is never shown in picture-in-picture mode.
        if (isPipMode) return;
        if (needShowReminder() && meetingScreenList.isUserInputEnabled()) {
            flReminder.setVisibility(View.VISIBLE);
            // The animation starts after 300 ms. The hide runs 3000 ms after posting, so the hint
            // moves for about 2.7 s.
            ivReminder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator;
                    int width = DensityUtils.dp2px(25);
                    if (DensityUtils.isLandscape(BeemMeetingActivity.this)) {
                        // Five keyframes over 900 ms give four 225 ms segments. The first two
                        // values are equal, so the hand holds still for the first segment. It then
                        // slides left by width, which is 25 dp, and REVERSE with INFINITE repeat
                        // swings it back and forth.
                        animator = ObjectAnimator.ofFloat(getIvReminder(BeemMeetingActivity.this), "x",
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(35),
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(35),
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(35) - width * 0.5f,
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(35) - width * 0.9f,
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(35) - width);
                    } else {
                        animator = ObjectAnimator.ofFloat(getIvReminder(BeemMeetingActivity.this), "x",
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(18) * DensityUtils.getScaleRatio(BeemMeetingActivity.this),
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(18) * DensityUtils.getScaleRatio(BeemMeetingActivity.this),
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(18) * DensityUtils.getScaleRatio(BeemMeetingActivity.this) - width * 0.5f,
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(18) * DensityUtils.getScaleRatio(BeemMeetingActivity.this) - width * 0.9f,
                                getIvReminderBg(BeemMeetingActivity.this).getX() + DensityUtils.dp2px(18) * DensityUtils.getScaleRatio(BeemMeetingActivity.this) - width);
                    }
                    // The animator is kept in the view's tag so it can be reached from the view
                    // later.
                    getIvReminder(BeemMeetingActivity.this).setTag(animator);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(900);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.start();
                    // The flag is keyed by the user id, so each account stores its own value. It
                    // is written only once the animation has started.
                    KeyValueStore.getDefault().putBoolean("is_first_meeting_can_scroll" + MeetingController.getInstance().getSelfMeetingInfo().getUserId(), true);
                }
            }, 300);
            flReminder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hidScrollReminder();
                }
            }, 3000);
        }
    }

    DecimalFormat hhDecimalFormat;
    DecimalFormat mmDecimalFormat;
    DecimalFormat ssDecimalFormat;
    private CountDownTimer countDownTimer;

    private void skipToChatRoom() {
        List<Message> messageList = null;
        Message message = null;
        if (null != chatMessageListAdapter) {
            messageList = chatMessageListAdapter.getMessageList();
        }
        // An empty or missing list passes a null message to the chat room.
        if (null != messageList && messageList.size() > 0) {
            message = messageList.get(messageList.size() - 1);
        }
        ChatRoomActivity.start(BeemMeetingActivity.this, message);
    }

    private void startTimerTask() {
        if (null == countDownTimer) {
            // The timer only drives a one-second tick for up to 24 hours. Elapsed time comes from
            // the wall clock, not from millisUntilFinished, so late or skipped ticks do not drift
            // the display. onFinish is empty, so after 24 hours the text keeps its last value. The
            // null check reuses one timer; calling start again restarts its 24-hour window.
            countDownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Hours are not wrapped at 24. For example, 3725 seconds gives 3725/3600 = 1
                    // hour, 3725%3600/60 = 2 minutes and 3725%60 = 5 seconds.
                    int second = (int) ((System.currentTimeMillis() - getMeetingTime(BeemMeetingActivity.this)) / 1000);
                    String string = hhDecimalFormat.format(second / 3600) + ":" +
                            mmDecimalFormat.format(second % 3600 / 60) + ":" +
                            ssDecimalFormat.format(second % 60);
                    getMeetingTimeTextView(BeemMeetingActivity.this).setText(string);
                }

                @Override
                public void onFinish() {

                }
            };
        }
        countDownTimer.start();
    }

    /**
     * The pager may not exist yet, in which case nothing changes.
     */
    private void startToDefaultPage() {
        if (meetingScreenList == null) {
            return;
        }

        // With zero or one entry in the index list, the first page is always used. With more
        // entries, page 1 is used unless a custom video resource exists.
        if (MeetingController.getInstance().getMeetingUserIndexList().size() + 1 <= 2) {
            meetingScreenList.setCurrentItem(0, false);
            // mCurrentItem is re-read from the pager after every jump so it stays in step with the
            // shown page.
            mCurrentItem = meetingScreenList.getCurrentItem();
            return;
        }

        if (MeetingController.getInstance().isHaveCustomVideoResource()) {
            meetingScreenList.setCurrentItem(0, false);
            mCurrentItem = meetingScreenList.getCurrentItem();
        } else {
            meetingScreenList.setCurrentItem(1, false);
            mCurrentItem = meetingScreenList.getCurrentItem();
        }
    }

    private boolean isEndByHostSelf, isLeaveMeetingSelf;
    private int mCurrentItem; // 当前位于哪个 item 位置
    private boolean needShowReminder;

    private Animator.AnimatorListener recordingAnimListener;

    private void startDesktopSharing(Intent data) {
        ScreenShareRequestBean mRequestBean = new ScreenShareRequestBean();
        mRequestBean.setCreatorId(RongIMClient.getInstance().getCurrentUserId());
        mRequestBean.setResourceContent(new HashMap<>());
        mRequestBean.setResourceType(MeetingNotifyAction.MEETING_RESOURCE_START.getCode());

        // The same request id is sent with both the request event and the result event so they can
        // be paired.
        String reqId = UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("meetsScreenShareCallingInterfaceRequest", reqId);

        TaskTag tag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.screenShareStart());

        MeetingDeviceController.getInstance().startDesktopSharing(mRequestBean, new OperationCallback() {
            @Override
            public void onError(int code, String msg) {
                //取消开启
                setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                LogObservableKt.logTaskFinish(true, tag);
                ShenceMeetingMainUtils.meetMainResReason("meetsScreenShareCallingInterfaceResult", code, reqId);
            }

            @Override
            public void onSuccess() {

                LogObservableKt.logTaskFinish(false, tag);
                ShenceMeetingMainUtils.meetMainResSucc("meetsScreenShareCallingInterfaceResult", reqId);
                // The screen stream is published with data only after the start call succeeds.
                MeetingDeviceController.getInstance().publishScreenShareStream(BeemMeetingActivity.this, data);

            }
        });
    }


    private void stopDesktopSharing(final boolean fromShareFail) {
        // fromShareFail is only logged. The stop request is the same either way.
        LogObservableKt.logMeeting(MeetingTrackingEvents.INSTANCE.screenShareStop(), "fromShareFail", String.valueOf(fromShareFail));
        ScreenShareRequestBean info = new ScreenShareRequestBean();
        info.setCreatorId(RongIMClient.getInstance().getCurrentUserId());
        info.setResourceContent(new HashMap<>());
        info.setResourceType(MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode());

        MeetingDeviceController.getInstance().stopDesktopSharing(info);
    }

    private void startRecordingAnim() {
        // If a run is in progress, it is cancelled and rewound to progress 0.3 before playing
        // again.
        if (mIvRecordingMark.isAnimating()) {
            mIvRecordingMark.cancelAnimation();
            mIvRecordingMark.setProgress(0.3f);
        }
        mRecordingLayout.setVisibility(View.VISIBLE);
        // The listener is removed before being added, so repeated calls never register it twice.
        mIvRecordingMark.removeAnimatorListener(recordingAnimListener);
        mIvRecordingMark.addAnimatorListener(recordingAnimListener);
        mIvRecordingMark.playAnimation();
    }

    private void stopRecordingAnim(Boolean show) {
        if (mIvRecordingMark.isAnimating()) {
            mIvRecordingMark.cancelAnimation();
            mIvRecordingMark.setProgress(0.3f);
        }
        mIvRecordingMark.removeAnimatorListener(recordingAnimListener);
        // The layout is hidden only when show is true. Otherwise it stays visible with the mark
        // stopped at 0.3.
        if (show) {
            mRecordingLayout.setVisibility(View.GONE);
        }
    }

    public static ImageView getIvReminderBg(BeemMeetingActivity activity) {
        return activity.ivReminderBg;
    }
}
