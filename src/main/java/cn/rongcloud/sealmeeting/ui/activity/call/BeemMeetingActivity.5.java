package cn.rongcloud.sealmeeting.ui.activity.call;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.bean.repo.StartMeetingIntentParam;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.DebugInfoAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.widget.utils.SoftKeyAwareManager;

import callback.DocsFileBinder;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import app.util5.SdkVersions;
import util.CallState;

/**
 * Meeting screen opened through the "/meeting/BeemMeetingActivity" route. It registers itself as
 * the global layout listener for the bottom bar and as the click listener for most controls.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private ImageView switchCameraButton, pipUserPortrait, ivReminder, ivReminderBg;
    private TextView topTitle, micControlButton, cameraControlButton, speakingTextView, meetingTimeTextView;
    private ImageView netWorkStatus, audioControlButton;
    private RecyclerView meetingMessageList;
    private LinearLayout mRecordingLayout;
    private LottieAnimationView mIvRecordingMark;
    private RelativeLayout meetingChatButton, meetingMore, meetingSettingLayout, meetingQuickEmojiLayout;
    private GridView meetingQuickEmojiGv;
    private ImageView unreadMessageIcon, ivMeetingMoreUnread, meetingBarrageClose, messageIcon, messageBarrageEmoji;
    private ViewPager2 meetingScreenList;
    private View normalScreenView;
    private RelativeLayout pipScreenView;
    private ChatRoomExtension chatRoomExtension;
    private View meetingBottomLayout, meetingTopViewFather, meetingMic, bottomLabelLayout, barrageControllerLayout;
    private FrameLayout flReminder;
    private TextView meetingShare;
    private RelativeLayout.LayoutParams pipVideoViewLayoutParams;
    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private TextView meetingNum, meetingSubject, meetingStartTime;
    private View rtcStreamLayout;

    private String meetingNumStr;
    private boolean isQuickStart;
    private long  joinLimit, meetingTime;
    private MeetingViewPagerAdapterX meetingVideoListAdapter;
    private int mCurrentItem;
    private DebugInfoAdapter debugInfoAdapter;
    private MeetingRecordViewModel mMeetingRecordViewModel;

    HashMap<Integer, RadioButton> radioButtonMap;
    private TextView linkBL;
    private ImageView meetIdCopy;
    private View linkCopyBL;
    private TextView meetIdBL;
    private TextView passCodeBL;
    private RadioGroup radioGroup;
    private TextView titleBL;

    private void initSoftKeyObserver() {
        // Binds the first child of the content container, so keyboard height changes reach
        // onSoftKeyHeightChanged.
        new SoftKeyAwareManager().bind(contentContainer.getChildAt(0), null, softKeyBoardHeight -> onSoftKeyHeightChanged(softKeyBoardHeight));
    }

    /**
     * Button labels name the action available next: "stop video" while the camera is on, "mute"
     * while the mic is on.
     */
    private void initMediaState() {
        if (MeetingDeviceController.getInstance().isCameraOn()) {
            cameraControlButton.setText(getResources().getText(R.string.meeting_stop_video));
            cameraControlButton.setSelected(true);
        } else {
            cameraControlButton.setText(getResources().getText(R.string.meeting_start_video));
            cameraControlButton.setSelected(false);
        }

        // The speaker is shown as on only while the button is enabled.
        if (audioControlButton.isEnabled() && MeetingDeviceController.getInstance().isSpeakerOn()) {
            audioControlButton.setSelected(true);
        } else {
            audioControlButton.setSelected(false);
        }
        if (MeetingDeviceController.getInstance().isMicOn()) {
            micControlButton.setText(getResources().getText(R.string.meeting_mute));
            micControlButton.setSelected(true);
            meetingMic.setSelected(true);
        } else {
            micControlButton.setText(getResources().getText(R.string.meeting_unmute));
            micControlButton.setSelected(false);
            meetingMic.setSelected(false);
        }
    }

    private void initMeetingInfo() {
        Intent intent = getIntent();
        StartOrJoinMeetingRepo startOrJoinMeetingRepo = intent.getParcelableExtra("joinMeetingRepo");
        StartMeetingIntentParam startMeetingParam = intent.getParcelableExtra("startMeetingParams");
        String sessionId = "";
        // The join repo is required. Without it the activity finishes before any view or singleton
        // is touched. Start params are optional: then sessionId stays "", isQuickStart stays false
        // and joinLimit stays 0.
        if (startOrJoinMeetingRepo == null) {
            finishMeetingActivity();
            return;
        }
        if (startMeetingParam != null) {
            sessionId = startMeetingParam.getSessionId();
            isQuickStart = startMeetingParam.isQuickStart();
            joinLimit = startMeetingParam.getJoinLimit();
            MeetingManager.instance().orgCode = startMeetingParam.getOrgCode();
        }

        // Stored on the shared manager before the controller is initialised from the same repo.
        MeetingManager.instance().meetingRepo = startOrJoinMeetingRepo;
        meetingNumStr = startOrJoinMeetingRepo.getNumber();
        MeetingController.getInstance().initMeetingStatus(startOrJoinMeetingRepo);
        titleBL.setText(startOrJoinMeetingRepo.getSubject());
        meetIdBL.setText(startOrJoinMeetingRepo.getNumber());
        passCodeBL.setText(startOrJoinMeetingRepo.getAnonymousPwd());
        linkBL.setText(startOrJoinMeetingRepo.getShareUrl());
        mMeetingRecordViewModel.setSessionId(sessionId);
        // Recording fields are applied only when the repo carries them. The status handler runs
        // after the view model is updated, so it sees the new status.
        if (startOrJoinMeetingRepo.getRecordPara() != null) {
            mMeetingRecordViewModel.setCurRecordTaskId(startOrJoinMeetingRepo.getRecordPara().getRecordTaskId());
            mMeetingRecordViewModel.setEnableRecord(startOrJoinMeetingRepo.getRecordPara().getEnableRecord());
            mMeetingRecordViewModel.setCurRecordTaskStatus(startOrJoinMeetingRepo.getRecordPara().getRecordTaskState());
            dealWithRecordingStatusChange(mMeetingRecordViewModel.getCurRecordTaskStatus());
        }
        // 判断是否为主持人
        showMoreOrChatView(TextUtils.equals(startOrJoinMeetingRepo.getHostId(), RongIMClient.getInstance().getCurrentUserId()));

        // The lambda captures this repo, so copying uses the data the activity was started with.
        linkCopyBL.setOnClickListener(v -> onLinkCopyClicked(startOrJoinMeetingRepo, v));

        // Start time of this session on the client clock, taken once the meeting info has been
        // applied.
        meetingTime = System.currentTimeMillis();
        MeetingController.getInstance().fetchHostName(startOrJoinMeetingRepo);

    }

    private void initView() {
        ImageView switchCamera = findViewById(R.id.meeting_switch_camera_button);
        ImageView pipButton = findViewById(R.id.meeting_pip_buttom);
        // Picture-in-picture needs both SDK support and the device feature; if either is missing
        // the button stays disabled.
        boolean support = SdkVersions.supportsPictureInPicture();
        support = support && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        pipButton.setEnabled(support);
        switchCameraButton = switchCamera;
        ImageView endButton = findViewById(R.id.meeting_end_button);
        topTitle = findViewById(R.id.meeting_top_title);
        cameraControlButton = findViewById(R.id.camera_control_button);
        audioControlButton = findViewById(R.id.audio_control_button);
        micControlButton = findViewById(R.id.mic_control_button);
        View participantsButton = findViewById(R.id.meeting_participants_button);
        meetingTimeTextView = findViewById(R.id.meeting_top_time);
        netWorkStatus = findViewById(R.id.meeting_top_net_state);
        meetingMessageList = findViewById(R.id.meeting_chat_message_list_chat);
        mRecordingLayout=findViewById(R.id.recording_mark_layout);
        mIvRecordingMark=findViewById(R.id.iv_recording_mark);
        meetingChatButton = findViewById(R.id.meeting_chat_button);
        meetingMore = findViewById(R.id.meeting_more);
        ivMeetingMoreUnread = findViewById(R.id.meeting_more_message_un_read);
        unreadMessageIcon = findViewById(R.id.meeting_bottom_message_un_read);
        meetingScreenList = findViewById(R.id.meeting_screen_list);
        normalScreenView = findViewById(R.id.normal_screen_view);
        pipScreenView = findViewById(R.id.pip_screen_view);
        meetingBarrageClose = findViewById(R.id.meeting_barrage_close);
        messageIcon = findViewById(R.id.meeting_message_img);
        messageBarrageEmoji = findViewById(R.id.meeting_barrage_emoji);
        chatRoomExtension = findViewById(R.id.meeting_input_keyboard);
        meetingSettingLayout = findViewById(R.id.meeting_setting);
        meetingQuickEmojiLayout = findViewById(R.id.meeting_quick_emoji_layout);
        meetingBottomLayout = findViewById(R.id.meeting_bottom_layout);
        meetingTopViewFather = findViewById(R.id.meeting_top_view);
        meetingMic = findViewById(R.id.meeting_mic);
        bottomLabelLayout = findViewById(R.id.bottom_label);
        barrageControllerLayout = findViewById(R.id.meeting_barrage_controller_layout);
        meetingSubject = findViewById(R.id.meeting_subject);
        meetingStartTime = findViewById(R.id.meeting_start_time);
        meetingNum = findViewById(R.id.meeting_number);
        pipUserPortrait = findViewById(R.id.pip_user_portrait);
        meetingMoveRelativeLayout = findViewById(R.id.self_window);
        speakingTextView = findViewById(R.id.meeting_speaking_tv);
        meetingQuickEmojiGv = findViewById(R.id.meeting_quick_emoji_gv);
        meetingShare = findViewById(R.id.screen_share_control_button);
        flReminder = findViewById(R.id.fl_reminder);
        ivReminder = findViewById(R.id.iv_reminder);
        ivReminderBg = findViewById(R.id.iv_remind_bg);
        initBottomLabel();

        radioGroup = findViewById(R.id.meeting_radio_group);

        RadioButton button_1 = findViewById(R.id.meeting_radio_button_one);
        RadioButton button_2 = findViewById(R.id.meeting_radio_button_two);
        RadioButton button_3 = findViewById(R.id.meeting_radio_button_three);
        RadioButton button_4 = findViewById(R.id.meeting_radio_button_four);
        RadioButton button_5 = findViewById(R.id.meeting_radio_button_five);
        // Keys 0 to 4 map to the five radio buttons in layout order.
        radioButtonMap = new HashMap<>(5);
        radioButtonMap.put(0, button_1);
        radioButtonMap.put(1, button_2);
        radioButtonMap.put(2, button_3);
        radioButtonMap.put(3, button_4);
        radioButtonMap.put(4, button_5);
        debugInfoAdapter = new DebugInfoAdapter(this);
        ListView debugInfoList = findViewById(R.id.debug_info_list);
        debugInfoList.setAdapter(debugInfoAdapter);
        rtcStreamLayout = findViewById(R.id.rtc_stream_layout);

        initMediaState();
        // Runs after the buttons were set from the current device state, then the speaker
        // selection is read again. At this point the busy-call check below has not yet disabled
        // the button.
        MeetingDeviceController.getInstance().resetMic();
        audioControlButton.setSelected(MeetingDeviceController.getInstance().isSpeakerOn());

        // Every layout pass of the bottom bar calls this activity's onGlobalLayout.
        meetingBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        flReminder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hidScrollReminder();
                // Returning false leaves the touch unconsumed, so the views under the reminder
                // still receive it after the reminder is hidden.
                return false;
            }
        });

        meetingShare.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        pipButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        topTitle.setOnClickListener(this);
        cameraControlButton.setOnClickListener(this);
        audioControlButton.setOnClickListener(this);
        micControlButton.setOnClickListener(this);
        participantsButton.setOnClickListener(this);
        meetingChatButton.setOnClickListener(this);
        meetingMore.setOnClickListener(this);
        meetingBarrageClose.setOnClickListener(this);
        meetingMoveRelativeLayout.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        meetingMic.setOnClickListener(this);
        messageBarrageEmoji.setOnClickListener(this);
        meetingNum.setOnClickListener(this);
        meetIdCopy.setOnClickListener(this);
        netWorkStatus.setOnClickListener(this);
        findViewById(R.id.meeting_time_net_state_layout).setOnClickListener(this);
        // While a phone call is active or the line is busy, the audio route button cannot be
        // toggled.
        if (CallState.isBusy() || CallState.isInCall(this)) {
            audioControlButton.setEnabled(false);
        }

        meetingVideoListAdapter = new MeetingViewPagerAdapterX(this, new MeetingItemView.ClickEventListener() {
            @Override
            public void click() {
                // Taps cycle through three states. With the top bar and the info label both
                // showing, the info is hidden first. With the top bar showing and the label
                // hidden, the controls are hidden. With the top bar hidden, the controls are
                // shown. The keyboard is closed in every case.
                if (BeemMeetingActivity.getMeetingTopViewFather(BeemMeetingActivity.this).getVisibility() == View.VISIBLE) {
                    if (BeemMeetingActivity.getBottomLabelLayout(BeemMeetingActivity.this).getVisibility() == View.VISIBLE) {
                        BeemMeetingActivity.hideMeetingInfoView(BeemMeetingActivity.this);
                    } else {
                        BeemMeetingActivity.hideMeetingControlView(BeemMeetingActivity.this);
                    }
                } else {
                    BeemMeetingActivity.callShowMeetingControlView(BeemMeetingActivity.this);
                }
                BeemMeetingActivity.getChatRoomExtension(BeemMeetingActivity.this).setSoftInputKeyBoard(false);
            }

            @Override
            public void doubleClick(boolean isSpeaking, String userId) {
                // Double-tapping a speaking user clears the pinned local speaker if one exists.
                // Tapping a non-speaking user pins them. A speaking user with no pin set is left
                // unchanged.
                if (isSpeaking && MeetingController.getInstance().isHaveLocalSpeaker()) {
                    MeetingController.getInstance().deleteLocalSpeaker();
                } else if (!isSpeaking) {
                    MeetingController.getInstance().setLocalSpeaker(userId);
                }
            }

            @Override
            public void stopShare() {
                BeemMeetingActivity.callHandlerDesktopSharing(BeemMeetingActivity.this);
            }
        });
        pipVideoViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // INVISIBLE rather than GONE keeps the button's space in the layout while the camera is
        // off.
        switchCameraButton.setVisibility(!MeetingDeviceController.getInstance().isCameraOn() ? View.INVISIBLE : View.VISIBLE);

        // Started last, after all listeners are attached.
        autoDismissControlView();
    }

    /**
     * Static bridge so the adapter's anonymous listener can reach the private handler.
     */
    public static void callHandlerDesktopSharing(BeemMeetingActivity activity) {
        activity.handlerDesktopSharing();
    }

    private void jumpToDefaultPage() {
        // The pager may not be bound yet; without this guard the calls below would dereference
        // null.
        if (meetingScreenList == null) {
            return;
        }
        //当前会议人数+1大于等于3，并且不存在任何自定义视图时进行回复默认比例
        String list = MeetingController.getInstance().getMeetingUserIndexList().size() + 1 + "";
        // The count includes the local user: two other participants plus self gives 3, which meets
        // the threshold. The reset only happens when neither a remote participant nor the local
        // user has a custom video view.
        if (Integer.parseInt(list) >= 3 && !MeetingController.getInstance().isHaveCustomVideoResource() && !MeetingController.getInstance().getSelfMeetingInfo().isCustomVideo()) {
            MeetingController.getInstance().recoverySelfAndScreen();
            // Jumps to page 1 without animation, and tells the adapter the same index so the pager
            // and the adapter agree on which page shows the main screen.
            meetingScreenList.setCurrentItem(1, false);
            meetingVideoListAdapter.changeScreenUser(1);
            // Read back from the pager rather than hardcoded, so the saved index matches what the
            // pager actually accepted.
            mCurrentItem = meetingScreenList.getCurrentItem();
        }
    }


    /**
     * Does nothing when the camera already matches the request. Only the opening path is handled:
     * asking to close a running camera has no effect. A failed start is only logged, and success
     * needs no follow-up.
     */
    private static void justOpenCamera(boolean ifOpenCamera) {
        if (MeetingDeviceController.getInstance().isCameraOn() == ifOpenCamera) {
            return;
        }
        if (ifOpenCamera) {
            MeetingDeviceController.getInstance().startCamera(new DocsFileBinder<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_startCamera", "onResume startCamera errorCode:" + errorCode);
                }
            });
        }
    }
}
