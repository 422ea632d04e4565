package cn.rongcloud.sealmeeting.ui.activity.call;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.ui.activity.call.service.KeyReceiver;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.DebugInfoAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.LoadingDialog;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;
import cn.rongcloud.sealmeeting.ui.widget.SafeVideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.PowerKeyBroadcastReceiver;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import app.analytics2.TaskTag;
import dialog.ToastTipsDialog;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import app.util5.KeyValueStore;

/**
 * Meeting screen, opened through the ARouter path below, so any caller's path string must match it
 * exactly. It also receives login-status callbacks and global layout passes as their listener.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    public static final String TYPE_BEGIN_RECORDING = "begin";

    public static final String TYPE_LOCK_MEETING = "lock";


    private static final String SYSTEM_DESTROY_RESUME_ACTIVITY = "SYSTEM_DESTROY_RESUME_ACTIVITY";

    private static final String TRANSLATE_UP = "TRANSLATE_UP";

    private static final String TAG = "BeemMeetingActivity";
    private static final String TAG_STREAM = "BeemMeetingStream";
    /**
     * Request code for the screen-share result. It must differ from every other request code this
     * activity uses so that results are not confused.
     */
    private static final int SCREEN_SHARE_REQUEST_CODE = 10000;

    /**
     * Auto-hide delay in milliseconds: 5 * 1000 = 5000 ms, or 5 seconds.
     */
    private static final long MEETING_CONTROL_AUTO_DISMISS_TIME = 5 * 1000;
    private static final int NET_VALUE_100 = 100;
    private static final int NET_VALUE_600 = 600;
    public boolean isPipStart;
    public MeetingChatMessageListAdapter chatMessageListAdapter;
    public boolean isPipMode;

    private boolean needDestroyActivity;

    private PowerManager.WakeLock wakeLock;


    private long meetingTime;
    private int mCurrentItem = 0;

    private String meetingNumStr;
    private TextView passCodeBL;
    private ImageView meetIdCopy;
    private TextView meetIdBL;
    private TextView titleBL;
    private TextView linkBL;
    private View linkCopyBL;
    private TextView hostBL;
    private TextView passCodeTitle;


    private TextView linkTitle;

    private Timer timer;
    private LoadingDialog mLoadingDialog;
    private View normalScreenView;
    private RelativeLayout pipScreenView;
    private ImageView pipUserPortrait;
    private SafeVideoView pipVideoView;
    private RelativeLayout.LayoutParams pipVideoViewLayoutParams;
    private TextView meetingTimeTextView;
    private ImageView netWorkStatus;
    private ViewPager2 meetingScreenList;
    private TextView meetingStartTime;
    private TextView meetingSubject;
    private TextView meetingNum;
    private ImageView switchCameraButton;
    private TextView cameraControlButton;
    private ImageView audioControlButton;
    private TextView micControlButton;
    private TextView speakingTextView;
    private View meetingTopViewFather;
    private Dialog meetingControllDialog;
    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private RelativeLayout meetingSettingLayout;
    private TextView meetingShare;
    private RelativeLayout meetingMore;
    private RelativeLayout meetingQuickEmojiLayout;
    private GridView meetingQuickEmojiGv;
    private RelativeLayout meetingChatButton;
    private ImageView messageIcon;
    private ImageView messageBarrageEmoji;
    private ImageView unreadMessageIcon;
    private RecyclerView meetingMessageList;
    private MeetingViewPagerAdapterX meetingVideoListAdapter;

    private ChatRoomExtension chatRoomExtension;
    private MeetingAudioRouteChangeListenerImp audioRouteChangeListenerImp;

    //是否需要重新启动app
    private boolean needRestartApp;

    private ToastTipsDialog beginRecordingTipsDialog;
    private ToastTipsDialog recordingStoppedTipsDialog;

    /**
     * Created with the activity, so it exists before any register or unregister call.
     */
    private KeyReceiver keyReceiver = new KeyReceiver();
    private PowerKeyBroadcastReceiver powerKeyBroadcastReceiver;

    private TextView topTitle;

    private View meetingBottomLayout;
    private View rtcStreamLayout;
    private View barrageControllerLayout;
    private View bottomLabelLayout;
    private View meetingMic;
    private LinearLayout mRecordingLayout;
    private LottieAnimationView mIvRecordingMark;
    private TaskTag getShareStreamTag;
    private DebugInfoAdapter debugInfoAdapter;
    private boolean callOpenCamera;
    private ServiceConnection serviceConnection;
    private Handler handler;

    HashMap<Integer, RadioButton> radioButtonMap;
    private RadioGroup radioGroup;

    /**
     * 是否绑定了桌面分享服务
     */
    private boolean isBindDesktopShareService = false;
    /**
     * 是否是请求了创建 VirtualDisplay
     */
    private boolean isRequestCreateVirtualDisplay = false;
    private boolean needShowHostStopMineScreenShareToast;

    /**
     * leave by self
     */
    private boolean isKickFromMeetingBySelf = false;
    /**
     * Exit-reason flags. Each one is set from outside only through the static setters below and
     * stays false until something sets it.
     */
    private boolean isKickFromMeetingByHost = false;
    private boolean isKickFromMeetingByNetworkError = false;
    private boolean isEndMeetingByHost = false;
    private boolean isEndByHostSelf = false;
    /**
     * 主动离开会议
     */
    private boolean isLeaveMeetingSelf = false;

    private Observer<EndMeetingBean> SelfLoginOtherClientObserver;
    private Observer<EndMeetingBean> EndMeetingObserver;
    private Observer<EndMeetingBean> SelfOffLineEventObserver;
    private Observer<EndMeetingBean> SelfHaveBeenKickOffObserver;
    private DialogFragment quitRoomDialog;
    private ImageView meetingBarrageClose;
    private FrameLayout flReminder;
    private ImageView ivReminder;
    private ImageView ivReminderBg;
    // Per-user flag: the scroll reminder is due until the stored key is set
    private boolean needShowReminder =
        !KeyValueStore.getDefault().getBoolean("is_first_meeting_can_scroll" + RongIMClient.getInstance().getCurrentUserId());

    private Observer<Boolean> meetingInviteMessageSendFinishObserve;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it. It
     * is kept apart from bindStreamHandler so that autoDismissControlView clearing this queue
     * never cancels stream-binding work.
     */
    private Handler controlHandler = new Handler(Looper.getMainLooper());
    private Handler bindStreamHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    private int meetingCallState;
    private Observer<Integer> meetingCallStateObserve;

    private int softKeyBoardHeight = 0;

    private Observer<String> hostNameObserver;
    private ImageView ivMeetingMoreUnread;
    private MeetingRecordViewModel mMeetingRecordViewModel;


    private boolean isQuickStart;
    private long joinLimit;

    private boolean mCallConnect;
    public Message firstMessage;
    /**
     * Reads firstMessage when it runs, not when it is created, so it removes whatever message is
     * assigned at that moment. firstMessage must be set before this runs, because getMessageId is
     * called on it with no null check. Only the adapter is checked for null.
     */
    public Runnable runOnUi = new Runnable() {
        @Override
        public void run() {
            if (chatMessageListAdapter != null) {
                chatMessageListAdapter.removeMessage(firstMessage.getMessageId());
            }
        }
    };

    private Map<String, Integer> rateErrMap = new HashMap<>();

    private int meetingSettingLayoutY = 0;
    private final int[] meetingSettingLayoutPoint = new int[2];

    /**
     * Screen-on state is static, so it is shared by every instance of this activity and outlives
     * any single one. It starts as true.
     */
    public static boolean getScreenOn() {
        return isScreenOn;
    }

    public static void setScreenOn(boolean isOn) {
        isScreenOn = isOn;
    }

    private static boolean isScreenOn = true;

    /**
     * Static accessors take the activity as an argument and expose its private fields and methods
     * to other classes. Each one reads or writes the live field, not a copy of it.
     */
    public static RelativeLayout getMeetingQuickEmojiLayout(BeemMeetingActivity activity) {
        return activity.meetingQuickEmojiLayout;
    }

    public static ToastTipsDialog getSpaceTipsDialog(BeemMeetingActivity activity) {
        return activity.spaceTipsDialog;
    }


    /**
     * Forwards the runnable to beginMeeting unchanged.
     */
    public static void invokeBeginMeeting(BeemMeetingActivity activity, Runnable runnable) {
        activity.beginMeeting(runnable);
    }

    public static long getMeetingTime(BeemMeetingActivity activity) {
        return activity.meetingTime;
    }

    public static TextView getMeetingTimeTextView(BeemMeetingActivity activity) {
        return activity.meetingTimeTextView;
    }

    public static View getMeetingTopViewFather(BeemMeetingActivity activity) {
        return activity.meetingTopViewFather;
    }

    public static MeetingViewPagerAdapterX getMeetingVideoListAdapter(BeemMeetingActivity activity) {
        return activity.meetingVideoListAdapter;
    }

    public static ViewPager2 getMeetingScreenList(BeemMeetingActivity activity) {
        return activity.meetingScreenList;
    }

    public static TextView getMicControlButton(BeemMeetingActivity activity) {
        return activity.micControlButton;
    }

    public static TextView getSpeakingTextView(BeemMeetingActivity activity) {
        return activity.speakingTextView;
    }

    private boolean viewpager2Scrolled;

    public static ImageView getSwitchCameraButton(BeemMeetingActivity activity) {
        return activity.switchCameraButton;
    }

    public static ImageView getUnreadMessageIcon(BeemMeetingActivity activity) {
        return activity.unreadMessageIcon;
    }

    public static RelativeLayout getMeetingSettingLayout(BeemMeetingActivity activity) {
        return activity.meetingSettingLayout;
    }

    public static boolean isViewpager2Scrolled(BeemMeetingActivity activity) {
        return activity.viewpager2Scrolled;
    }

    /**
     * Same as calling autoDismissControlView directly, so it also cancels anything else pending on
     * controlHandler.
     */
    public static void invokeAutoDismissControlView(BeemMeetingActivity activity) {
        activity.autoDismissControlView();
    }

    public static void setViewpager2Scrolled(BeemMeetingActivity activity, boolean value) {
        activity.viewpager2Scrolled = value;
    }

    /**
     * Restarts the auto-hide countdown for the meeting controls. Clearing the handler first means
     * only the latest call's timer can fire, so repeated touches keep postponing the hide. The
     * clear drops everything queued on controlHandler, so that handler must carry nothing but this
     * hide task.
     */
    private void autoDismissControlView() {
        controlHandler.removeCallbacksAndMessages(null);
        // Runs on the main looper after MEETING_CONTROL_AUTO_DISMISS_TIME, so views can be touched
        // directly here.
        controlHandler.postDelayed(() -> {
            hideMeetingControlView();
        }, MEETING_CONTROL_AUTO_DISMISS_TIME);
    }

    public static void invokeSkipToChatRoom(BeemMeetingActivity activity) {
        activity.skipToChatRoom();
    }

    public static void invokeChangSmallVideoWindowStatus(BeemMeetingActivity activity, boolean needFull) {
        activity.changSmallVideoWindowStatus(needFull);
    }

    public static void invokeStopDesktopSharing(BeemMeetingActivity activity, boolean bindExisted) {
        activity.stopDesktopSharing(bindExisted);
    }

    public static void setEndByHostSelf(BeemMeetingActivity activity, boolean value) {
        activity.isEndByHostSelf = value;
    }

    public static void setEndMeetingByHost(BeemMeetingActivity activity, boolean value) {
        activity.isEndMeetingByHost = value;
    }

    public static void setKickFromMeetingByHost(BeemMeetingActivity activity, boolean value) {
        activity.isKickFromMeetingByHost = value;
    }

    public static void setKickFromMeetingByNetworkError(BeemMeetingActivity activity, boolean value) {
        activity.isKickFromMeetingByNetworkError = value;
    }

    public static void setKickFromMeetingBySelf(BeemMeetingActivity activity, boolean value) {
        activity.isKickFromMeetingBySelf = value;
    }

    public static void setLeaveMeetingSelf(BeemMeetingActivity activity, boolean value) {
        activity.isLeaveMeetingSelf = value;
    }

    public static void setRequestCreateVirtualDisplay(BeemMeetingActivity activity, boolean value) {
        activity.isRequestCreateVirtualDisplay = value;
    }

    public static void setCallConnect(BeemMeetingActivity activity, boolean value) {
        activity.mCallConnect = value;
    }

    /**
     * Writes mCurrentItem only. It does not move the ViewPager2 page itself.
     */
    public static void setCurrentItem2(BeemMeetingActivity activity, int value) {
        activity.mCurrentItem = value;
    }

    public static void setNeedShowHostStopMineScreenShareToast(BeemMeetingActivity activity, boolean value) {
        activity.needShowHostStopMineScreenShareToast = value;
    }

    public static void invokeStartToDefaultPage(BeemMeetingActivity activity) {
        activity.startToDefaultPage();
    }

    private ToastTipsDialog spaceTipsDialog;
    private ToastTipsDialog deviceControlDialog;

    /**
     * Replays the recording mark each time its animation ends, so the mark keeps looping while
     * this listener stays attached.
     */
    private Animator.AnimatorListener recordingAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            getRecordingMark(BeemMeetingActivity.this).playAnimation();
        }
    };
    /**
     * The "00" pattern pads to at least two digits: 5 becomes "05" and 123 stays "123", so nothing
     * is cut off. English symbols keep ASCII digits whatever the device locale is. DecimalFormat
     * is not synchronized, so each instance should be used from one thread only.
     */
    DecimalFormat hhDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    DecimalFormat mmDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    DecimalFormat ssDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
}
