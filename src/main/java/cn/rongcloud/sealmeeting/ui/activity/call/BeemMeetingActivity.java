/*
 * Runs the in-meeting screen: a swipeable pager of video pages, auto-hiding top and bottom control
 * bars, a chat barrage with quick emoji, screen sharing through MediaProjection, recording
 * indicators, picture-in-picture and the ways a meeting ends. onCreate builds the views, loads the
 * meeting from the launch intent, sets up the chat list, registers receivers and the RTC event
 * listener, and subscribes to LiveData issuers on MeetingController, MeetingDeviceController and
 * the record view model. The pager adapter is attached only in beginMeeting, once the init-finish
 * issuer emits true; failure shows a retry dialog instead. Shared state such as mCurrentItem,
 * isPipMode, meetingCallState and the end or kick flags is read by many observers, and onDestroy
 * turns those flags into a KickMeetingEvent. The many static accessors exist so anonymous
 * listeners can reach private members.
 */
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
import permission.ToastPermissionChecker;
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
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import app.util5.KeyValueStore;
import android.app.Activity;
import android.view.ViewGroup;
import androidx.annotation.ColorRes;
import androidx.viewpager2.widget.CompositePageTransformer;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.sealmeetinglib.listener.OnQuitMeetingListener;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.ActivityManager;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.call.View.FourVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.ScreenVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.chat.InputMode;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.bumptech.glide.Glide;
import app.util5.StatusBarUtils;
import app.glide.GlideOptions;
import java.util.ArrayList;
import java.util.Objects;
import rtc.engine.api.MediaTrack;
import dialog.TipsDialog;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Rational;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.report.OnQuitMeetingListenerWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;
import cn.rongcloud.sealmeeting.ui.activity.call.service.ScreenCastService;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.adapter.QuickEmojiAdapter;
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.QuickEmojiManager;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.rtc.RTCNotificationService;
import stack.ActivityStack;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;
import dm.MeetingTrackingEvents;
import io.rong.imlib.model.Conversation;
import java.util.List;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.util5.SdkVersions;
import app.util5.TaskExecutor;
import app.analytics.AnalyticsTracker;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.MeetingResourceBean;
import cn.rongcloud.sealmeeting.bean.custom.RefreshMeetingInfoBean;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareEvent;
import cn.rongcloud.sealmeeting.common.analysis.DataAnalysisFun;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeetinglib.bean.UserJoinOrQuitBean;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import dialogs.DialogBuilder;
import android.view.MotionEvent;
import android.widget.ListView;
import cn.rongcloud.sealmeeting.bean.repo.StartMeetingIntentParam;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import com.qualatec.widget.utils.SoftKeyAwareManager;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import app.voip.VoipStateManager;
import app.rong.notify.NotificationSuppressor;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.projection.MediaProjectionManager;
import app.util5.DensityUtils;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.sealmeeting.ui.activity.call.View.BaseMeetingVideoViewHolder;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import audioroute.AudioRoute;
import rtc.engine.api.AudioRouteManager;
import java.util.concurrent.CountDownLatch;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareRequestBean;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomActivity;
import cn.rongcloud.sealmeeting.ui.dialog.factory.MeetingControllDialogFactory;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;
import cn.rongcloud.sealmeetinglib.listener.DesktopSharingListener;
import java.util.UUID;
import util.ResourceUtils;
import androidx.annotation.Nullable;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerActivity;
import com.qualatec.widget.model.MaterialDialogItem;
import app.common.EventTracker;
import app.App;
import app.util5.ClickThrottle;
import app.util5.FeatureFlags;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import androidx.lifecycle.ViewModelProvider;
import cn.rongcloud.sealmeeting.bean.custom.BeemStatusBean;
import cn.rongcloud.sealmeeting.lifecycle.NewCallMeetingLifecycle;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingToastManager;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;
import com.qualatec.protocol.model.event.KickMeetingEvent;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import app.voip.VoipStateManager;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.loginstatus.LoginCallbacks;

/**
 * ARouter opens this screen by this path. The activity is also a LoginStatusCallback, so a logout
 * leaves the meeting first. It is also the global-layout listener of the bottom bar, so bar moves
 * reposition the name labels inside the video tiles.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Same text as the suffix that checkIsShowBeginRecording passes to getCheckKey, so the stored
     * "recording tip shown" flag ends with this value.
     */
    public static final String TYPE_BEGIN_RECORDING = "begin";

    public static final String TYPE_LOCK_MEETING = "lock";


    /**
     * onSaveInstanceState writes true under this key and onCreate reads it back into
     * needDestroyActivity. An instance recreated from saved state therefore leaves the meeting in
     * onResume instead of trying to resume it.
     */
    private static final String SYSTEM_DESTROY_RESUME_ACTIVITY = "SYSTEM_DESTROY_RESUME_ACTIVITY";

    /**
     * translate and translate2 compare their way argument with this text; any other value runs the
     * opposite direction.
     */
    private static final String TRANSLATE_UP = "TRANSLATE_UP";

    private static final String TAG = "BeemMeetingActivity";
    private static final String TAG_STREAM = "BeemMeetingStream";
    /**
     * Request code for the system screen-capture prompt; onActivityResult handles only results
     * carrying this code.
     */
    private static final int SCREEN_SHARE_REQUEST_CODE = 10000;

    /**
     * Delay before autoDismissControlView hides the control bars; each new call restarts the full
     * 5 seconds.
     */
    private static final long MEETING_CONTROL_AUTO_DISMISS_TIME = 5 * 1000;
    /**
     * Same thresholds that onEventNetStateChange writes as literals: an rtt under 100 shows the
     * good icon, 100 up to 599 the medium icon, and 600 or more the bad icon.
     */
    private static final int NET_VALUE_100 = 100;
    private static final int NET_VALUE_600 = 600;
    /**
     * Set while enterPip is entering picture-in-picture so a second trigger, for example onPause
     * right after onUserLeaveHint, returns early. enterPIPMode clears it when it finishes, even
     * after an exception. The screen-share observer also skips its dialog while it is set.
     */
    public boolean isPipStart;
    /**
     * Created in initChatList. Sent and received chat-room messages are appended here and the list
     * scrolls to the end.
     */
    public MeetingChatMessageListAdapter chatMessageListAdapter;
    /**
     * Changed only in onPictureInPictureModeChanged. Many observers return early while it is true,
     * so page and tile updates made during picture-in-picture are skipped and redone when the
     * normal view comes back.
     */
    public boolean isPipMode;

    /**
     * Read from the saved state in onCreate; when true, onResume leaves the meeting.
     */
    private boolean needDestroyActivity;

    /**
     * Partial wake lock taken in onCreate and released and cleared in onDestroy, so the CPU keeps
     * running while the screen is off during a meeting.
     */
    private PowerManager.WakeLock wakeLock;


    /**
     * Wall-clock start, set in initMeetingInfo. The elapsed-time ticker and the end-of-meeting
     * analytics both subtract from it.
     */
    private long meetingTime;
    /**
     * Cached pager page. It is refreshed after a scroll settles and after every programmatic
     * setCurrentItem. The small self window is shown only while it is 0.
     */
    private int mCurrentItem = 0;

    /**
     * Meeting number copied to the clipboard by the number and copy-id clicks.
     */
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

    /**
     * Created in onResume to run a MessageTimerTask every 500 ms, and cancelled and cleared in
     * onPause, so it runs only while the activity is resumed.
     */
    private Timer timer;
    private LoadingDialog mLoadingDialog;
    private View normalScreenView;
    private RelativeLayout pipScreenView;
    private ImageView pipUserPortrait;
    private SafeVideoView pipVideoView;
    /**
     * Match-parent layout params built once in initView and reused each time pipVideoView is added
     * to the picture-in-picture layout.
     */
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

    private TipsDialog beginRecordingTipsDialog;
    private TipsDialog recordingStoppedTipsDialog;

    /**
     * Registered in onResume and unregistered in onPause. A "recentapps" key report from it enters
     * picture-in-picture.
     */
    private KeyReceiver keyReceiver = new KeyReceiver();
    /**
     * Screen on and off receiver, registered in registerBroadCastReceiver and unregistered in
     * onDestroy.
     */
    private PowerKeyBroadcastReceiver powerKeyBroadcastReceiver;

    private TextView topTitle;

    private View meetingBottomLayout;
    private View rtcStreamLayout;
    private View barrageControllerLayout;
    private View bottomLabelLayout;
    private View meetingMic;
    private LinearLayout mRecordingLayout;
    private LottieAnimationView mIvRecordingMark;
    /**
     * Task tag opened in requestScreenCapture and closed in onActivityResult with the prompt's
     * outcome.
     */
    private TaskTag getShareStreamTag;
    private DebugInfoAdapter debugInfoAdapter;
    /**
     * Set true when openCamera asks for the camera, and cleared when the call state becomes 3.
     * Call state 1 asks for the camera only while it is false.
     */
    private boolean callOpenCamera;
    /**
     * Built on each createVirtualDisplay on Android P or later. unbindDesktopShare uses it
     * together with isBindDesktopShareService.
     */
    private ServiceConnection serviceConnection;
    /**
     * Main-looper handler created in registerBroadCastReceiver. It stays null until then, so
     * getHandler users such as onPageScrolled and preLogout depend on onCreate having run that
     * method.
     */
    private Handler handler;

    /**
     * Page indicator buttons keyed 0 to 4. With more than five pages, onPageSelected maps several
     * positions onto key 3.
     */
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
    /**
     * Set when the host stops this user's share while in picture-in-picture. The dialog is then
     * shown from onWindowFocusChanged once the full window has focus, and the flag is cleared.
     */
    private boolean needShowHostStopMineScreenShareToast;

    /**
     * leave by self
     */
    private boolean isKickFromMeetingBySelf = false;
    /**
     * These four flags and isKickFromMeetingBySelf are set by the end and kick observers and the
     * quit menu. onDestroy packs all five into a KickMeetingEvent when any is true.
     * isEndByHostSelf and isLeaveMeetingSelf also decide showRateDlg.
     */
    private boolean isKickFromMeetingByHost = false;
    private boolean isKickFromMeetingByNetworkError = false;
    private boolean isEndMeetingByHost = false;
    private boolean isEndByHostSelf = false;
    /**
     * 主动离开会议
     */
    private boolean isLeaveMeetingSelf = false;

    /**
     * Kept in fields because they are registered with observeForever, which has no lifecycle owner
     * to remove them. onDestroy removes each one by reference.
     */
    private Observer<EndMeetingBean> SelfLoginOtherClientObserver;
    private Observer<EndMeetingBean> EndMeetingObserver;
    private Observer<EndMeetingBean> SelfOffLineEventObserver;
    private Observer<EndMeetingBean> SelfHaveBeenKickOffObserver;
    /**
     * Quit menu fragment; onPause dismisses it, and so does a configuration change while it is
     * being removed.
     */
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
     * Holds only the auto-hide runnable, so removeCallbacksAndMessages(null) cancels the pending
     * hide without touching other work.
     */
    private Handler controlHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the delayed stream binding after a page is selected. It is cleared before each new post
     * so only the last selected page is bound.
     */
    private Handler bindStreamHandler = new Handler(Looper.getMainLooper());
    /**
     * Drives the elapsed-time label with 1 s ticks over 24 hours. It is created once and cancelled
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last value from the MEETING_CALL_STATE bus. Value 3 blocks camera reopening in onResume and
     * picture-in-picture in onUserLeaveHint. onResume resets any other value to 0.
     */
    private int meetingCallState;
    private Observer<Integer> meetingCallStateObserve;

    /**
     * First positive keyboard height reported. It is reused as the input bottom margin, and
     * onConfigurationChanged resets it to 0.
     */
    private int softKeyBoardHeight = 0;

    private Observer<String> hostNameObserver;
    private ImageView ivMeetingMoreUnread;
    private MeetingRecordViewModel mMeetingRecordViewModel;


    /**
     * Filled from the optional start parameters. The participants button passes joinLimit when
     * isQuickStart is true, otherwise the repo's limit.
     */
    private boolean isQuickStart;
    private long joinLimit;

    /**
     * Taken from the end-meeting bean and passed to MeetingDeviceController.release when resources
     * are freed.
     */
    private boolean mCallConnect;
    public Message firstMessage;
    /**
     * Removes firstMessage from the chat list by its id, so firstMessage must be set before this
     * runs.
     */
    public Runnable runOnUi = new Runnable() {
        @Override
        public void run() {
            if (chatMessageListAdapter != null) {
                chatMessageListAdapter.removeMessage(firstMessage.getMessageId());
            }
        }
    };

    /**
     * Per-user counter of video reports with zero bitrate, keyed by uid and kept by checkRateErr.
     */
    private Map<String, Integer> rateErrMap = new HashMap<>();

    /**
     * Screen Y of the bottom bar last pushed to the tile holders. setAdapterNameHeight compares
     * against it to skip repeated work, and 0 forces the next comparison to update.
     */
    private int meetingSettingLayoutY = 0;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the Y coordinate.
     */
    private final int[] meetingSettingLayoutPoint = new int[2];

    /**
     * Static, so the value is shared across instances. The power-key receiver writes it.
     */
    public static boolean getScreenOn() {
        return isScreenOn;
    }

    public static void setScreenOn(boolean isOn) {
        isScreenOn = isOn;
    }

    private static boolean isScreenOn = true;

    /**
     * Static accessors such as this one let anonymous inner classes and listeners reach private
     * members through an explicit instance.
     */
    public static RelativeLayout getMeetingQuickEmojiLayout(BeemMeetingActivity activity) {
        return activity.meetingQuickEmojiLayout;
    }

    public static TipsDialog getSpaceTipsDialog(BeemMeetingActivity activity) {
        return activity.spaceTipsDialog;
    }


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

    /**
     * True once the current scroll has moved off a page, and cleared when it settles. It marks the
     * start and end of one scroll gesture.
     */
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

    public static void invokeAutoDismissControlView(BeemMeetingActivity activity) {
        activity.autoDismissControlView();
    }

    public static void setViewpager2Scrolled(BeemMeetingActivity activity, boolean value) {
        activity.viewpager2Scrolled = value;
    }

    /**
     * Cancels any pending hide and schedules a new one, so every interaction that calls this
     * pushes the hide 5 seconds into the future.
     */
    private void autoDismissControlView() {
        controlHandler.removeCallbacksAndMessages(null);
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

    public static void setCurrentItem2(BeemMeetingActivity activity, int value) {
        activity.mCurrentItem = value;
    }

    public static void setNeedShowHostStopMineScreenShareToast(BeemMeetingActivity activity, boolean value) {
        activity.needShowHostStopMineScreenShareToast = value;
    }

    public static void invokeStartToDefaultPage(BeemMeetingActivity activity) {
        activity.startToDefaultPage();
    }

    private TipsDialog spaceTipsDialog;
    private TipsDialog deviceControlDialog;

    /**
     * Replays the recording mark when it ends, which keeps it looping until stopRecordingAnim
     * removes this listener.
     */
    private Animator.AnimatorListener recordingAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            recordingMarkOf(BeemMeetingActivity.this).playAnimation();
        }
    };
    /**
     * Pattern "00" with English symbols pads to two ASCII digits whatever the device locale is.
     * For example, 7 becomes "07", and 100 hours prints as "100" because the pattern sets only a
     * minimum.
     */
    DecimalFormat hhDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    DecimalFormat mmDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    DecimalFormat ssDecimalFormat = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));



    /**
     * Called once the init-finish issuer reports success. It wires the chat input, registers the
     * page callback and attaches the adapter. runnable runs after setAdapter, so a setCurrentItem
     * inside it takes effect, and mCurrentItem is read afterwards so it matches that page.
     */
    private void beginMeeting(Runnable runnable) {
        initInputKeyboard();
        meetingScreenList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Looks up the holder of the selected page and asks the adapter to bind its streams.
            // If the holder is not laid out yet it tries once more after 100 ms.
            private void onBindStream(RecyclerView recyclerView, int position) {
                Logger.get().d("BeemMeetingStream", "onBindStream position:" + position);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof ScreenVideoViewHolder) {
                    ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                    getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((ScreenVideoViewHolder) viewHolder));
                } else if (viewHolder instanceof FourVideoViewHolder) {
                    ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                    getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((FourVideoViewHolder) viewHolder));
                } else {
                    Logger.get().d("BeemMeetingStream", "onBindStream miss position:" + position);
                    // The holder is not laid out yet, try once more a little later
                    getBindStreamHandler(BeemMeetingActivity.this).postDelayed(() -> onBindStreamDelay(recyclerView, position), 100);
                }
            }

            // Second and last attempt: a holder still missing is ignored, and any throwable is
            // only printed.
            private void onBindStreamDelay(RecyclerView recyclerView, int position) {
                Logger.get().d("BeemMeetingStream", "onBindStreamDelay position:" + position);
                try {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (viewHolder instanceof ScreenVideoViewHolder) {
                        ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                        getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((ScreenVideoViewHolder) viewHolder));
                    } else if (viewHolder instanceof FourVideoViewHolder) {
                        ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                        getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((FourVideoViewHolder) viewHolder));
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.get().d("onPageScrolled", "position:" + position + " positionOffset:" + positionOffset + " positionOffsetPixels:" + positionOffsetPixels);
                // On the first non-zero offset of a scroll, the small self window is hidden 50 ms
                // later so it does not float over a page in motion.
                if (positionOffset != 0 && !isViewpager2Scrolled(BeemMeetingActivity.this)) {
                    getHandler(BeemMeetingActivity.this).postDelayed(() -> invokeShowOrDismissScreenLittleWindow(BeemMeetingActivity.this, false, null), 50);
                }
                if (positionOffset != 0) {
                    setViewpager2Scrolled(BeemMeetingActivity.this, true);
                }

                // Compared before mCurrentItem is updated, so it tells whether the settled page
                // differs from the one shown before the scroll.
                boolean isPositionChanged = currentItemOf(BeemMeetingActivity.this) != position;


                // Scrolling has settled on a page
                if (positionOffset == 0 && isViewpager2Scrolled(BeemMeetingActivity.this)) {
                    setViewpager2Scrolled(BeemMeetingActivity.this, false);
                    setCurrentItem2(BeemMeetingActivity.this, position);

                    // Tells the controller whether the settled page is the first page, which is
                    // the only page that carries the small window.
                    MeetingController.getInstance().setAtFirstPosition(currentItemOf(BeemMeetingActivity.this) == 0);
                    setAdapterNameHeightFor(BeemMeetingActivity.this, true);
                    // After 100 ms the small window is restored (dismissed when in
                    // picture-in-picture), and user names are re-checked only when the page
                    // actually changed.
                    getHandler(BeemMeetingActivity.this).postDelayed(() -> {
                        invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, isPipMode);
                        if (isPositionChanged) {
                            MeetingController.getInstance().checkMissedUserName();
                            MeetingController.getInstance().refreshUserName();
                        }
                    }, 100);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Example with 7 pages: positions 0 to 2 check buttons 0 to 2, positions 3 to 5
                // all check button 3, and position 6 checks button 4. With 5 or fewer pages the
                // position is the key. A missing button throws from requireNonNull and is only
                // logged.
                int pageCount = accessGetPageCount(BeemMeetingActivity.this);
                try {
                    // With five or more pages the indicators stand for first, second, third, middle and last
                    if (pageCount >= 5) {
                        if (position == pageCount - 1) {
                            Objects.requireNonNull(radioButtonMap.get(4)).setChecked(true);
                        } else if (position < pageCount && position >= 3) {
                            Objects.requireNonNull(radioButtonMap.get(3)).setChecked(true);

                        } else if (position < 3) {
                            Objects.requireNonNull(radioButtonMap.get(position)).setChecked(true);
                        }
                    } else {
                        Objects.requireNonNull(radioButtonMap.get(position)).setChecked(true);
                    }

                } catch (NullPointerException e) {
                    Logger.get().e("BeemMeetingActivity", e.toString());
                }

                // Dropping earlier posts means fast swipes bind only the last selected page, 200
                // ms after it is selected. Child 0 of a ViewPager2 is its internal RecyclerView.
                getBindStreamHandler(BeemMeetingActivity.this).removeCallbacksAndMessages(null);
                getBindStreamHandler(BeemMeetingActivity.this).postDelayed(() ->
                        onBindStream((RecyclerView) getMeetingScreenList(BeemMeetingActivity.this).getChildAt(0), position), 200);
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_onPageSelected", "position=" + position);
            }

        });
        // A CompositePageTransformer with no transformers added leaves pages untransformed.
        meetingScreenList.setPageTransformer(new CompositePageTransformer());
        meetingScreenList.setAdapter(meetingVideoListAdapter);
        meetingVideoListAdapter.setViewPager(meetingScreenList);
        if (runnable != null) {
            runnable.run();
        }
        mCurrentItem = meetingScreenList.getCurrentItem();
        // The indicators can be laid out only after the adapter knows its page count.
        changePageIndexViewStatus();
        changSmallVideoWindowStatus(isPipMode);
        // Reapplies the stored speaker state once the pages exist.
        MeetingDeviceController.getInstance().restoreSpeakerStatus();
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_beginMeeting", "");

    }

    private void cancelAutoDismissControlView() {
        controlHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hides all indicators when swiping is disabled. Otherwise it shows one button per page up to
     * five. Example: 3 pages show buttons 0 to 2 and hide 3 and 4; 8 pages show all five.
     */
    private void changePageIndexViewStatus() {
        if (!meetingScreenList.isUserInputEnabled()) {
            radioGroup.setVisibility(View.GONE);
        } else {
            int pageCount = getPageCount();
            radioGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < 5; i++) {
                RadioButton radioButton = radioButtonMap.get(i);
                if (radioButton != null) {
                    if (i < pageCount) {
                        radioButton.setVisibility(View.VISIBLE);
                    } else {
                        radioButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Switches the share button between start and stop. Stopping also unbinds the screen-cast
     * service if it was bound.
     */
    private void changeScreenShareButton(boolean isSharing) {
        if (isSharing) {
            meetingShare.setSelected(true);
            meetingShare.setText(getString(R.string.meeting_video_share_stop));
        } else {
            meetingShare.setSelected(false);
            meetingShare.setText(getString(R.string.meeting_video_share));
            unbindDesktopShare();
        }
    }

    /**
     * Swaps the normal and picture-in-picture layouts. Entering picture-in-picture closes the
     * input, detaches the current page's tiles, hides the small window, and shows either the own
     * camera or the own portrait. Leaving releases the video, restores the controls and current
     * page, and resets the small window.
     */
    private void changeScreenView(boolean isPip) {
        normalScreenView.setVisibility(isPip ? View.GONE : View.VISIBLE);
        pipScreenView.setVisibility(isPip ? View.VISIBLE : View.GONE);
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_changeScreenView",
                "isInPictureInPictureMode:" + isPip + "  meetingInfo:" + (MeetingController.getInstance().getSelfMeetingInfo() != null)
                        + "  selfMeetingIsVideo:" + (MeetingController.getInstance().getSelfMeetingInfo() != null
                        && MeetingController.getInstance().getSelfMeetingInfo().isVideoStatus()));
        if (isPip) {
            chatRoomExtension.updateInputMode(InputMode.NoInput);
            hideQuataLiaVideo(mCurrentItem);
            changSmallVideoWindowStatus(true);
            MeetingRoomUserInfo selfMeetingInfo = MeetingController.getInstance().getSelfMeetingInfo();
            if (selfMeetingInfo != null) {
                if (selfMeetingInfo.isVideoStatus()) {
                    // The video view is kept between entries. A view that still has a parent is
                    // detached first, because Android throws when a child that already has a
                    // parent is added.
                    if (pipVideoView == null) {
                        pipVideoView = new SafeVideoView(this);
                    } else if (pipVideoView.getParent() != null) {
                        ((ViewGroup) pipVideoView.getParent()).removeView(pipVideoView);
                    }
                    pipVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    // Index 0 places the video below the other children of the picture-in-picture
                    // layout, such as the portrait.
                    pipScreenView.addView(pipVideoView, 0, pipVideoViewLayoutParams);
                    pipUserPortrait.setVisibility(View.INVISIBLE);
                    if (RCRTCEngine.getInstance() != null) {
                        RCRTCCameraOutputStream mediaTrack = RCRTCEngine.getInstance().getDefaultVideoStream();
                        if (mediaTrack != null) {
                            // The old stream is detached before the camera stream's track listener
                            // is pointed at this view.
                            pipVideoView.detachStream();
                            mediaTrack.setTrackListener(pipVideoView);
                        }
                    }

                } else {

                    // With the camera off, any earlier video view is removed and released so only
                    // the portrait shows.
                    releaseVideoView();
                    pipUserPortrait.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(selfMeetingInfo.getPortrait()).apply(GlideOptions.bitmapTransform(new CircleCrop())).into(pipUserPortrait);
                }
            }
        } else {
            releaseVideoView();
            pipUserPortrait.setVisibility(View.INVISIBLE);
            // The scrolling hint is re-offered here, but showScrollingReminder returns early while
            // isPipMode is still true.
            showScrollingReminder();
            showMeetingControlView();
            // Rebuilds the current page's tiles, which were detached on entering
            // picture-in-picture.
            meetingVideoListAdapter.changePositionViewHolder(mCurrentItem);
            meetingMoveRelativeLayout.resetLayoutPosition();
            changSmallVideoWindowStatus(false);
        }
    }

    private void changeScreenViewForNormal() {
        changeScreenView(false);
    }

    private void changeScreenViewForPip() {
        changeScreenView(true);
    }

    /**
     * setStatusBarColor2 receives a resolved color value, while setNavigationBarColor receives the
     * resource id itself.
     */
    private void changeSystemBarAndNavColor(@ColorRes int colorRes) {
        StatusBarUtils.setStatusBarColor2(BeemMeetingActivity.this, getResources().getColor(colorRes));
        if (StatusBarUtils.hasNavigationBar(BeemMeetingActivity.this)) {
            StatusBarUtils.setNavigationBarColor(BeemMeetingActivity.this, colorRes);
        }
    }

    /**
     * isFirst true, which callers pass when in picture-in-picture, or no small-window user
     * dismisses the window. Only page 0 shows it; other pages dismiss it. isImmediate picks
     * changeShowStatus(user) over changeShowStatus(user, false).
     */
    private void changSmallVideoWindowStatus(boolean isFirst, boolean isImmediate) {
        Logger.get().d("BeemMeetingActivity", "changSmallVideoWindowStatus");
        if (isFirst || MeetingController.getInstance().getSmallWindowUserInfo() == null) {
            meetingMoveRelativeLayout.dismissVideo();
            return;
        }
        if (mCurrentItem == 0) {
            MeetingRoomUserInfo smallWindowUserInfo = MeetingController.getInstance().getSmallWindowUserInfo();
            if (isImmediate) {
                showOrDismissScreenLittleWindow(smallWindowUserInfo != null, smallWindowUserInfo);
            } else {
                showOrDismissScreenLittleWindowSafely(smallWindowUserInfo != null, smallWindowUserInfo);
            }
        } else {
            showOrDismissScreenLittleWindow(false, null);
        }
    }

    /**
     * Closes any open tip or the more-menu dialog before picture-in-picture, so none of them
     * remains inside the small window.
     */
    private void checkAndDismissDialogs() {
        if (spaceTipsDialog != null && spaceTipsDialog.isShowing()) {
            spaceTipsDialog.dismiss();
        }
        if (beginRecordingTipsDialog != null && beginRecordingTipsDialog.isShowing()) {
            beginRecordingTipsDialog.dismiss();
        }
        if (recordingStoppedTipsDialog != null && recordingStoppedTipsDialog.isShowing()) {
            recordingStoppedTipsDialog.dismiss();
        }
        if (meetingControllDialog != null && meetingControllDialog.isShowing()) {
            meetingControllDialog.dismiss();
        }
    }

    /**
     * Shows the recording notice at most once per meeting and user, and never to the host. Nothing
     * happens while the app is in the background or the target screen is finishing or destroyed.
     */
    private void checkIsShowBeginRecording() {
        if (ActivityManager.getInstance().isAppInBackGround()) {
            return;
        }

        Activity topActivity = getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }

        String beginKey = getCheckKey("begin");


        // Show the recording tip only once per key, and never to the host
        if (mMeetingRecordViewModel.getCurRecordTaskStatus() == 1) {
            // The flag is stored before the dialog opens, so later calls from onResume or status
            // changes do not show it again.
            if (!KeyValueStore.getDefault().getBooleanOrDefault(beginKey, false) && !MeetingController.getInstance().hostIsSelf()) {
                KeyValueStore.getDefault().putBoolean(beginKey, true);
                beginRecordingTipsDialog = new TipsDialog(topActivity).setTitle(getString(R.string.meeting_begin_recording_title));
                // Confirming only closes the tip; the leave button quits the meeting.
                beginRecordingTipsDialog.setOkListener(v -> onBeginRecordingTipsConfirm(v));
                beginRecordingTipsDialog.setCancelListener(v -> onBeginRecordingTipsCancel(v));
                beginRecordingTipsDialog.setContentRes(R.string.meeting_begin_recording_content);
                beginRecordingTipsDialog.setOkTextRes(R.string.rc_dialog_got_it);
                beginRecordingTipsDialog.setCancelText(getString(R.string.btn_leave));
                beginRecordingTipsDialog.setOkTextColor(R.color.color_0A84FF);
                beginRecordingTipsDialog.setCancelBtnShow(true);
                beginRecordingTipsDialog.show();
            }

        }
    }

    public static void applySmallVideoWindowStatus(BeemMeetingActivity activity, boolean b, boolean b1) {
        activity.changSmallVideoWindowStatus(b, b1);
    }

    /**
     * 统计码率为0的次数，连续3次后上报
     */
    private boolean checkRateErr(StatusBean trackReport) {
        // Example: three reports with bitRate 0 give counts 1, 2 and 3. The third reports the
        // rates through ShenceMeetingMainUtils, drops the entry and returns false, while the first
        // two return true. A report with a non-zero bitRate stores the count unchanged.
        Integer count = rateErrMap.get(trackReport.uid);
        if(null == count){
            count = 0;
        }
        // A uid no longer in the room loses its counter.
        MeetingRoomUserInfo meetingRoomUserInfo = MeetingController.getInstance().getMeetingRoomUserInfoMap().get(trackReport.uid);
        if(null == meetingRoomUserInfo){
            rateErrMap.remove(trackReport.uid);
            return false;
        }
        List<RCRTCInputStream> streams = meetingRoomUserInfo.getRcrtcRemoteUser().getRemoteTracks();
        if(null != streams && !streams.isEmpty()){
            boolean needRate = false;
            for (RCRTCStream s : streams){
                // Counting applies only to users with a remote track tagged "RongCloudRTC" or
                // "RongCloudScreenShare"; other users have their entry removed.
                if(TextUtils.equals(s.getTag(),"RongCloudRTC") || TextUtils.equals(s.getTag(),"RongCloudScreenShare")){
                    needRate = true;
                    break;
                }
            }
            if(needRate){
                if(trackReport.bitRate == 0){
                    count += 1;
                }

                if(count == 3){
                    ShenceMeetingMainUtils.meetMainRateErr(trackReport.bitRate,trackReport.frameRate);
                    rateErrMap.remove(trackReport.uid);
                    return false;
                }else {
                    rateErrMap.put(trackReport.uid,count);
                    return true;
                }
            }
        }
        rateErrMap.remove(trackReport.uid);
        return false;
    }

    /**
     * isInteractive is true while the device is awake for interaction; onStop uses it to tell a
     * dismissed picture-in-picture window from screen off.
     */
    private boolean getScreenState() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return manager.isInteractive();
    }
    /**
     * On Android P or later the projection result is handed to ScreenCastService through a bound
     * connection, and sharing continues from there. Older versions start desktop sharing at once
     * with the same data.
     */
    private void createVirtualDisplay(Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Logger.get().d("BeemMeetingActivity", "onServiceConnected: ");
                    ScreenCastService screenCastService = ((ScreenCastService.MyBinder) iBinder).getScreenCastService();
                    // onStartCommand is called directly on the bound service instance with the
                    // projection intent.
                    screenCastService.onStartCommand(data, 0, 0);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.get().d("BeemMeetingActivity", "onServiceDisconnected: ");
                    // Losing the service lets a new screen-capture request start.
                    setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                }
            };
            Intent serviceIntent = new Intent(this, ScreenCastService.class);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            // Marks the binding so unbindDesktopShare unbinds exactly once.
            isBindDesktopShareService = true;
        } else {
            ShenceMeetingMainUtils.meetMainResSucc("meetsGetScreenSharedStreamResult");
            startDesktopSharing(data);
        }
    }

    public static void accessChangePageIndexViewStatus(BeemMeetingActivity activity) {
        activity.changePageIndexViewStatus();
    }

    /**
     * Only statuses 0, 10, 1 and 2 act; others change nothing. Statuses 0 and 10 stop the mark and
     * hide the layout. Status 1 starts the looping mark and may show the notice. Status 2 stops
     * the mark and hides the layout only for non-hosts, so the host keeps seeing it.
     */
    private void dealWithRecordingStatusChange(int recordingStatus) {
        switch (recordingStatus) {
            case 0:
            case 10:
                stopRecordingAnim(true);
                stopRecordingAnim(!MeetingController.getInstance().hostIsSelf());
                break;
            case 1:
                startRecordingAnim();
                checkIsShowBeginRecording();
                break;
            case 2:
                stopRecordingAnim(!MeetingController.getInstance().hostIsSelf());
                break;
        }
    }
    private void dismissMeetingControllDialog() {
        if(meetingControllDialog != null && meetingControllDialog.isShowing()){
            meetingControllDialog.dismiss();
        }
    }

    public static void accessChangeScreenShareButton(BeemMeetingActivity activity, boolean isSharing) {
        activity.changeScreenShareButton(isSharing);
    }


    /**
     * Requires Android O or later and the picture-in-picture system feature; otherwise it reports
     * code 11020 through SentryExceptionUtils. isPipStart stops a second entry while one is
     * running.
     */
    private void enterPip() {
        /**
         * hasSystemFeature判断是否支持画中画模式  systemVersion>=26
         */
        if (SdkVersions.isOreoOrLater()
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (isPipStart) {
                return;
            }
            isPipStart = true;
            enterPIPMode();
        } else {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11020, null);
        }
    }

    /**
     * Open dialogs are closed first. Rational(1, 2) gives a window half as wide as it is tall. The
     * layout is switched only when the system accepts the request, and failures are logged and
     * reported.
     */
    private void enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                checkAndDismissDialogs();
                Rational aspectRatio = new Rational(1, 2);
                boolean enterPictureInPictureMode;
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                builder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode = enterPictureInPictureMode(builder.build());
                if (enterPictureInPictureMode) {
                    changeScreenViewForPip();
                }
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_enterPIPMode", "enterPictureInPictureMode=" + enterPictureInPictureMode);
            } catch (Exception exception) {
                Logger.get().e("BeemMeetingActivity", "enterPIPMode error:" + exception.getMessage());
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11020, exception.getMessage());
            }
        }

        // Cleared whatever the outcome, so the next trigger can try again.
        isPipStart = false;
    }

    public static void accessChangeScreenViewForPip(BeemMeetingActivity activity) {
        activity.changeScreenViewForPip();
    }

    /**
     * With no meeting id the task is removed at once. Otherwise the meeting is left through
     * MeetingLibManager, and the task is removed on success and on error alike. The wrapper gives
     * up after ReportConst.DEFAULT_TASK_TIMEOUT.
     */
    private void finishMeetingActivity() {
        String meetingId = MeetingController.getInstance().getMeetingId();
        if(TextUtils.isEmpty(meetingId)){
            finishAndRemoveTask();
        }else {
            // The second argument is false when this user was signed in elsewhere, which is the
            // only case that sets isKickFromMeetingBySelf.
            MeetingLibManager.getInstance().leaveMeeting(meetingId, !isKickFromMeetingBySelf, (OnQuitMeetingListener) new OnQuitMeetingListenerWrapper(new RequestResultListener() {
                @Override
                public void onSuccess() {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            finishAndRemoveTask();
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            finishAndRemoveTask();
                        }
                    });
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11019, "code=" + i + " msg=" + s);
                }
            }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
        }
    }


    /**
     * Runs from onDestroy. It leaves the RTC room unless the user was signed in elsewhere,
     * announces MEETING_END, stops the notification service, drops the share binding and the
     * picture-in-picture video, and releases both controllers last.
     */
    private void finishMeetingResource() {
        String meetingId = MeetingController.getInstance().getMeetingId();
        if(!TextUtils.isEmpty(meetingId) && !isKickFromMeetingBySelf){
            RtcClient.getInstance().leaveRoom2(meetingId, new LeaveRoomCallBack() {
                @Override
                public void leaveSuccess() {}

                @Override
                public void leaveFail(RTCErrorCode errorCode) {}
            });
        }
        bus.LiveDataBus.get().with("MEETING_END").post(true);
        stopService(new Intent(BeemMeetingActivity.this, RTCNotificationService.class));
        unbindDesktopShare();
        releaseVideoView();
        MeetingDeviceController.release(mCallConnect);
        MeetingController.release();
    }

    public static void accessDismissMeetingControllDialog(BeemMeetingActivity activity) {
        activity.dismissMeetingControllDialog();
    }

    @NonNull
    private String getCheckKey(String suffix) {
        // The meeting id, the value from RongIMClient.getInstance().getCurrentUserId() and the suffix are joined with no separator.
        return MeetingManager.instance().meetingRepo.getId() + RongIMClient.getInstance().getCurrentUserId() + suffix;
    }

    /**
     * Count comes from the adapter, which also drives the indicators and onPageSelected's mapping.
     */
    private int getPageCount() {
        return meetingVideoListAdapter.calculateItemCount();
    }

    /**
     * 画中画时返回前台的页面，否则返回当前页面
     */
    private Activity getTopActivity() {
        // In picture-in-picture, when the stack's top is this activity the previous screen is
        // used, otherwise the current one, so dialogs open on a screen that is actually visible.
        return isPipMode
                ? (ActivityStack.getInstance().getTopActivityName().equals(BeemMeetingActivity.class.getName())
                        ? ActivityStack.getInstance().getPreviousActivity()
                        : ActivityStack.getInstance().getCurrentActivity())
                : this;
    }

    public static void accessFinishMeetingActivity(BeemMeetingActivity activity) {
        activity.finishMeetingActivity();
    }

    /**
     * If a custom video resource exists and this user is host or the sharer, the click stops
     * sharing. If someone else shares, it only shows a toast. With no share it logs the click and
     * opens the system capture prompt.
     */
    private void handlerDesktopSharing() {
        // Short-circuit evaluation means getSelfMeetingInfo() is read only when this user is not
        // host.
        if (MeetingController.getInstance().isHaveCustomVideoResource() && (MeetingController.getInstance().hostIsSelf()
                || MeetingController.getInstance().getSelfMeetingInfo().isCustomVideo())) {
            ShenceMeetingMainUtils.meetMainReq("meetsEndScreenSharing");
            stopDesktopSharing(false);
            return;
        }
        if (MeetingController.getInstance().isHaveCustomVideoResource()) {
            MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_device_already_have_share_screen));
        } else {
            MeetingTrackingEvents events = MeetingTrackingEvents.INSTANCE;
            LogObservableKt.logMeeting(events.screenShareButtonClickEvent());
            LogObservableKt.logMeeting(events.getScreenSharedStreamEvent());
            ShenceMeetingMainUtils.meetMainReq("meetsScreenShareButtonClick");
            requestScreenCapture();
        }
    }

    /**
     * Hides both bars, the input, settings, barrage and quick emoji, shows the floating mic,
     * darkens the system bars and drops any pending auto-hide.
     */
    private void hideMeetingControlView() {
        meetingTopViewFather.setVisibility(View.GONE);
        meetingBottomLayout.setVisibility(View.GONE);
        chatRoomExtension.setVisibility(View.GONE);
        meetingSettingLayout.setVisibility(View.GONE);
        barrageControllerLayout.setVisibility(View.GONE);
        meetingMic.setVisibility(View.VISIBLE);
        meetingQuickEmojiLayout.setVisibility(View.GONE);
        changeSystemBarAndNavColor(R.color.color_0F1C24);
        controlHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Hiding the info label restarts the countdown that showMeetingInfoView cancelled.
     */
    private void hideMeetingInfoView() {
        bottomLabelLayout.setVisibility(View.GONE);
        autoDismissControlView();
    }

    /**
     * Calls detachedFromWindow on every MeetingItemView of the page at position. A missing page or
     * layout manager throws a NullPointerException, which is logged and reported as code 11016.
     */
    private void hideQuataLiaVideo(int position) {
        try {
            RecyclerView recyclerView = (RecyclerView) meetingScreenList.getChildAt(0);
            ViewGroup page = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(position);
            Objects.requireNonNull(page);
            for (int i = 0; i < page.getChildCount(); i++) {
                View child = page.getChildAt(i);
                if (child instanceof MeetingItemView) {
                    ((MeetingItemView) child).detachedFromWindow();
                }
            }
        } catch (NullPointerException exception) {
            Logger.get().e("hideQuataLiaVideo", "meetingScreenList.getChildAt " + position);
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11016, exception.toString());
        }
    }

    public static int accessGetPageCount(BeemMeetingActivity activity) {
        return activity.getPageCount();
    }

    /**
     * Web meetings show the passcode and link rows and hide the id copy icon; otherwise the
     * reverse. The texts are filled later by initMeetingInfo.
     */
    private void initBottomLabel() {
        titleBL = bottomLabelLayout.findViewById(R.id.meeting_title_info);
        meetIdBL = bottomLabelLayout.findViewById(R.id.meeting_id_info);
        meetIdCopy = bottomLabelLayout.findViewById(R.id.meeting_id_copy);
        hostBL = bottomLabelLayout.findViewById(R.id.host_info);
        passCodeTitle = bottomLabelLayout.findViewById(R.id.tmp_passcode);
        passCodeBL = bottomLabelLayout.findViewById(R.id.passcode_info);
        linkTitle = bottomLabelLayout.findViewById(R.id.tmp_link);
        linkBL = bottomLabelLayout.findViewById(R.id.link_info);
        linkCopyBL = bottomLabelLayout.findViewById(R.id.link_copy);
        boolean enableWebMeeting = CommonProvider.getInstance().enableWebMeeting();
        meetIdCopy.setVisibility(enableWebMeeting ? View.GONE : View.VISIBLE);
        passCodeTitle.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        passCodeBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkTitle.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkCopyBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs getSelfMeetingInfo() to be non-null, which holds once init has finished, the point at
     * which beginMeeting calls this. Pressing send closes the input and brings the settings bar
     * back.
     */
    private void initInputKeyboard() {
        chatRoomExtension.bindToConversation(this, Conversation.ConversationType.CHATROOM,
            MeetingController.getInstance().getMeetingId(),
            MeetingController.getInstance().getSelfMeetingInfo().getUserId(),
            MeetingController.getInstance().getSelfMeetingInfo().getName());
        chatRoomExtension.setNightMode();
        chatRoomExtension.setOnSendBtnClickListenerEx(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChatRoomExtension(BeemMeetingActivity.this).updateInputMode(InputMode.NoInput);
                getChatRoomExtension(BeemMeetingActivity.this).setVisibility(View.GONE);
                getMeetingSettingLayout(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The chat list starts empty and fills from the send and receive events.
     */
    private void initChatList() {
        chatMessageListAdapter = new MeetingChatMessageListAdapter();
        ArrayList<Message> messageList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        meetingMessageList.setLayoutManager(linearLayoutManager);
        meetingMessageList.setAdapter(chatMessageListAdapter);
        chatMessageListAdapter.setMessages(messageList);

        QuickEmojiAdapter quickEmojiAdapter = new QuickEmojiAdapter(this);
        meetingQuickEmojiGv.setAdapter(quickEmojiAdapter);
        meetingQuickEmojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Character.toChars turns the code point into one char, or two for a code point
                // above U+FFFF, and the loop joins them into the text that is sent.
                char[] chs = Character.toChars(QuickEmojiManager.INSTANCE.getEmojiCode(position));
                StringBuilder emoji = new StringBuilder(Character.toString(chs[0]));
                for (int i = 1; i < chs.length; i++) {
                    emoji.append(chs[i]);
                }
                getChatRoomExtension(BeemMeetingActivity.this).sendMessage(emoji.toString());
                getMeetingQuickEmojiLayout(BeemMeetingActivity.this).setVisibility(View.GONE);
            }
        });
    }



    /**
     * Lifecycle-bound observers are removed automatically with the activity. The end, offline,
     * kick, other-client and host-name observers use observeForever and are removed by reference
     * in onDestroy. EventBus registration here delivers onEventNetStateChange and
     * onReceiveMessage.
     */
    private void initLiveDataObserve() {

        mMeetingRecordViewModel.getRecordTaskStatusLiveData()
                .observe(this, this::onRecordingTaskStatusChanged);
        mMeetingRecordViewModel.getShowRecordingStoppedLiveData()
                .observe(this, this::onRecordingStoppedChanged);
        mMeetingRecordViewModel.getShowLoadingLiveData()
                .observe(this, this::onLoadingChanged);
        mMeetingRecordViewModel.getShowInsuffcientSpaceLiveData()
                .observe(this, this::onInsufficientSpaceChanged);


        // Signed in on another client: the flag makes finishMeetingActivity pass false to
        // leaveMeeting and makes finishMeetingResource skip leaveRoom2.
        SelfLoginOtherClientObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                BeemMeetingActivity.setKickFromMeetingBySelf(BeemMeetingActivity.this, true);
                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfLoginOtherClient");
                BeemMeetingActivity.accessFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };
        SelfOffLineEventObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                // Offline: flagged as a network-error kick, reported, then the meeting screen
                // finishes.
                BeemMeetingActivity.setKickFromMeetingByNetworkError(BeemMeetingActivity.this, true);

                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfOffLineEvent");
                BeemMeetingActivity.accessFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };
        SelfHaveBeenKickOffObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                // Kicked by the host: flagged and reported, then the controller runs its kick
                // handling instead of finishing here.
                BeemMeetingActivity.setKickFromMeetingByHost(BeemMeetingActivity.this, true);

                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfHaveBeenKickOff");
                MeetingController.getInstance().kickFromMeeting();
            }
        };

        meetingCallStateObserve = this::onMeetingCallStateChanged;
        hostNameObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                BeemMeetingActivity.getHostBL(BeemMeetingActivity.this).setText(s);
            }
        };
        EndMeetingObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {

                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        endMeetingBean.isEndMeeting()
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "endMeeting");
                // Kept so MeetingDeviceController.release receives the bean's call-connect state
                // in onDestroy.
                BeemMeetingActivity.setCallConnect(BeemMeetingActivity.this, endMeetingBean.isCallConnect());

                BeemMeetingActivity.accessFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };


        meetingInviteMessageSendFinishObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // A successful invite starts this activity's own intent again.
                BeemMeetingActivity.this.setTopActivity();

            }
        };

        bus.LiveDataBus.get().with("MEETING_INVITE_SUCCESS", Boolean.class)
                .observe(this, meetingInviteMessageSendFinishObserve);

        bus.LiveDataBus.get().with("MEETING_CALL_STATE", Integer.class)
                .observe(this, meetingCallStateObserve);

        MeetingController.getInstance().getMeetingControlInfoRepoIssuer().
                observe(this, new Observer<MeetingControlInfoRepo>() {
                    @Override
                    public void onChanged(MeetingControlInfoRepo meetingControlInfoRepo) {
                        if (meetingControlInfoRepo != null) {
                            // Lock status 1 locks the meeting; any other value unlocks it.
                            MeetingController.getInstance().setLockMeeting(meetingControlInfoRepo.getLockStatus() == 1);
                            UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_setLockMeeting", "getLockStatus=" + meetingControlInfoRepo.getLockStatus());

                        }
                    }
                });

        MeetingController.getInstance().getInitMeetingFinishIssuer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the meeting begins on the default page. Swiping is enabled when a
                // custom video resource exists or more than one user is listed. On failure the
                // network dialog offers a retry of initMeetingInfo.
                if (aBoolean) {

                    BeemMeetingActivity.invokeBeginMeeting(BeemMeetingActivity.this, () -> {
                        BeemMeetingActivity.invokeStartToDefaultPage(BeemMeetingActivity.this);
                    });

                    if (BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this) != null) {
                        if (MeetingController.getInstance().isHaveCustomVideoResource()) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(true);
                        } else {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(MeetingController.getInstance().getMeetingUserIndexList().size() > 1);
                        }
                    }


                    BeemMeetingActivity.accessChangePageIndexViewStatus(BeemMeetingActivity.this);
                    BeemMeetingActivity.invokeShowScrollingReminder(BeemMeetingActivity.this);
                } else {
                    BeemMeetingActivity.invokeShowInitMeetingFailDialog(BeemMeetingActivity.this);
                    UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_showInitMeetingFailDialog", "");

                }
            }
        });
        bus.LiveDataBus.get().with("chat_room_send_message", Message.class).observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                // Messages sent from this device go straight into the barrage list and it scrolls
                // to the end.
                chatMessageListAdapter.addMessages(message);
                BeemMeetingActivity.locateMessageLastFor(BeemMeetingActivity.this);

            }
        });
        MeetingController.getInstance().getScreenShareEventIssuer().observe(this, new Observer<MeetingResourceBean>() {
            @Override
            public void onChanged(MeetingResourceBean meetingResourceBean) {
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getScreenShareEventIssuer", "isPipMode:" + isPipMode + "  isHaveShare:" + meetingResourceBean.isHaveShare() + "  count:" + MeetingController.getInstance().getMeetingUserIndexList().size() + "  mCurrentItem" + BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this));

                //如果只有自己在会议中，切换页面到0
                if (!meetingResourceBean.isHaveShare()) {
                    // The notice is shown only when a share was running, the operation id belongs
                    // to the host, and that id differs from the value from RongIMClient.getInstance().getCurrentUserId().
                    if (meetingResourceBean.isSharing() && MeetingController.getInstance().isHost(meetingResourceBean.getOperationId())
                            && !TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), meetingResourceBean.getOperationId())) {//是谁停止的共享
                        // In picture-in-picture the notice waits in a flag and the screen is
                        // started again; onWindowFocusChanged shows it later.
                        if (isPipMode) {
                            BeemMeetingActivity.setNeedShowHostStopMineScreenShareToast(BeemMeetingActivity.this, true);
                            BeemMeetingActivity.this.setTopActivity();
                        } else if (!isPipStart) {
                            Dialog dialog = new TipsDialog(BeemMeetingActivity.this)
                                    .hideCancelButton()
                                    .setOkText(getString(R.string.baselib_confirm))
                                    .setContent(getString(R.string.meeting_video_host_end_screen_share));
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                        // Re-reads the share state so the button shows start again.
                        BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                    }


                    // Example: one listed user on page 2 goes back to page 0, and the cache and
                    // screen user follow.
                    if (MeetingController.getInstance().getMeetingUserIndexList().size() == 1
                            && BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) != 0) {
                        BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                        BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                    }

                }

                //是否本人操作 共享
                if (meetingResourceBean.isHaveShare() && TextUtils.equals(meetingResourceBean.getOperationId(), RongIMClient.getInstance().getCurrentUserId())) {
                    BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(false);
                } else if (meetingResourceBean.isHaveShare()) {
                    BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(true);
                } else {
                    BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(MeetingController.getInstance().getMeetingUserIndexList().size() > 1);
                }

                // Only the host's button follows any share, because the host can stop other users'
                // shares.
                if (MeetingController.getInstance().hostIsSelf()) {
                    BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                }


                //不在画中画模式才去移除屏幕共享位置
                if (!isPipMode) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                    BeemMeetingActivity.setAdapterNameHeightFor(BeemMeetingActivity.this, true);
                    BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                    BeemMeetingActivity.invokeShowScrollingReminder(BeemMeetingActivity.this);
                }

                // Indicators follow the swipe setting just applied.
                BeemMeetingActivity.accessChangePageIndexViewStatus(BeemMeetingActivity.this);
            }
        });

        MeetingDeviceController.getInstance().getScreenShareStatusIssuer()
                .observe(this, new Observer<ScreenShareEvent>() {
                    @Override
                    public void onChanged(ScreenShareEvent screenShareEvent) {
                        // Cleared first, so any result, success or failure, allows a new capture
                        // request.
                        BeemMeetingActivity.setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                        // A start whose publish or request failed counts as a failure. Only a
                        // failed publish also sends a stop, then a toast is shown and nothing else
                        // changes.
                        if (screenShareEvent.isStartScreenShare()
                                && (!screenShareEvent.isPublishResult() || !screenShareEvent.isRequestResult())) {


                            if (!screenShareEvent.isPublishResult()) {
                                BeemMeetingActivity.invokeStopDesktopSharing(BeemMeetingActivity.this, true);
                            }

                            MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_screen_share_fail));
                            return;
                        }
                        BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, screenShareEvent.isStartScreenShare());
                        BeemMeetingActivity.accessChangePageIndexViewStatus(BeemMeetingActivity.this);
                        // Outside picture-in-picture the pager returns to page 0, or refreshes
                        // page 0 and the small window when already there.
                        if (!isPipMode) {
                            if (BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) != 0) {
                                BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                                BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                            } else {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                                BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                            }
                        }

                        // Swiping stays off while this user shares, and otherwise depends on
                        // having more than one listed user.
                        if (screenShareEvent.isStartScreenShare()) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(false);
                        } else {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(MeetingController.getInstance().getMeetingUserIndexList().size() > 1);
                        }
                    }
                });

        MeetingController.getInstance().getChangeHostIssuer().observe(this, new Observer<Event.MeetingChangeHostEvent>() {
            @Override
            public void onChanged(Event.MeetingChangeHostEvent hostEvent) {
                // Recording rights follow every host change.
                BeemMeetingActivity.recordViewModelOf(BeemMeetingActivity.this).setEnableRecord(hostEvent.isEnableRecord());


                //如果本人变成了主持人
                if (hostEvent.getHostInfo() != null && MeetingController.getInstance().getSelfMeetingInfo() != null
                        && TextUtils.equals(hostEvent.getHostInfo().getUserId(),
                        MeetingController.getInstance().getSelfMeetingInfo().getUserId())) {
                    BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                    BeemMeetingActivity.invokeShowMoreOrChatView(BeemMeetingActivity.this, true);
                    if (BeemMeetingActivity.recordViewModelOf(BeemMeetingActivity.this).getCurRecordTaskStatus() == 2) {
                        // A layout shown while status is 2 becomes visible to the new host,
                        // matching dealWithRecordingStatusChange, which hides it from non-hosts.
                        BeemMeetingActivity.recordingLayoutOf(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
                    }
                    BeemMeetingActivity.invokeShowMoreUnread(BeemMeetingActivity.this, MeetingManager.instance().showChatUnread);
                }


                //如果本人由主持人变成非主持人
                if (hostEvent.getOlderHostInfo() != null && MeetingController.getInstance().getSelfMeetingInfo() != null
                        && TextUtils.equals(hostEvent.getOlderHostInfo().getUserId(),
                        MeetingController.getInstance().getSelfMeetingInfo().getUserId())) {
                    BeemMeetingActivity.invokeShowMoreOrChatView(BeemMeetingActivity.this, false);
                    if (BeemMeetingActivity.recordViewModelOf(BeemMeetingActivity.this).getCurRecordTaskStatus() == 2) {
                        BeemMeetingActivity.recordingLayoutOf(BeemMeetingActivity.this).setVisibility(View.GONE);
                    }

                    if (MeetingManager.instance().showChatUnread) {
                        BeemMeetingActivity.getUnreadMessageIcon(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        BeemMeetingActivity.getUnreadMessageIcon(BeemMeetingActivity.this).setVisibility(View.GONE);
                    }

                    MeetingRoomUserInfo selfMeetingInfo = MeetingController.getInstance().getSelfMeetingInfo();

                    // A former host who is not the sharer sees the share button reset to start.
                    if (selfMeetingInfo != null && !selfMeetingInfo.isCustomVideo()) {
                        BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, false);

                    }
                }

                // Both the new and the old host tiles are refreshed so their host marks update.
                if (hostEvent.getHostInfo() != null) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(hostEvent.getHostInfo().getUserId());
                }
                if (hostEvent.getOlderHostInfo() != null) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(hostEvent.getOlderHostInfo().getUserId());
                }
            }
        });
        // observeForever delivers the end-of-meeting result even while the activity is not
        // started, for example in the background.
        MeetingController.getInstance().getEndMeetingDataResult().observeForever(EndMeetingObserver);

        MeetingController.getInstance().getUserQuitOrJoinIssuer()
                .observe(this, new Observer<UserJoinOrQuitBean>() {
                    @Override
                    public void onChanged(UserJoinOrQuitBean userJoinOrQuitBean) {
                        // Events arriving while the activity is going away are ignored.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // This user sharing disables swiping, another user's share enables it, and
                        // with no share it is enabled only for more than one listed user.
                        if (MeetingController.getInstance().getSelfMeetingInfo().isCustomVideo()) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(false);
                        } else if (MeetingController.getInstance().isHaveCustomVideoResource()) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(true);

                        } else {
                            if (MeetingController.getInstance().getMeetingUserIndexList().size() <= 1) {
                                BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(false);
                            } else {
                                BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(true);
                            }


                        }

                        if (userJoinOrQuitBean.isJoin()) {
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).addMeetingUser();
                            // When the list grows to two the default page is applied again;
                            // jumpToDefaultPage moves only when the count plus one reaches 3.
                            if (MeetingController.getInstance().getMeetingUserIndexList().size() == 2) {
                                BeemMeetingActivity.jumpToDefaultPageFor(BeemMeetingActivity.this);
                                BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, isPipMode);
                            }
                        } else {


                            // The adapter removes the tile at the bean's index, and is told
                            // whether a custom resource still exists so it can drop the share
                            // page.
                            boolean haveCustomVideoResource = MeetingController.getInstance().isHaveCustomVideoResource();

                            //如果之前是自定义资源，移除图标
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).removeMeetingUser(userJoinOrQuitBean.getIndexAndPosition(), userJoinOrQuitBean.getUserId(), haveCustomVideoResource);

                        }
                        // The page may have shifted after adding or removing, so the cache,
                        // indicators and scroll hint are updated.
                        BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                        BeemMeetingActivity.accessChangePageIndexViewStatus(BeemMeetingActivity.this);
                        BeemMeetingActivity.invokeShowScrollingReminder(BeemMeetingActivity.this);

                    }
                });
        MeetingDeviceController.getInstance().getDeviceControlResultNtfyEventIssuer()
                .observe(this, new Observer<LibEvent.DeviceControlResultNtfyEvent>() {
                    @Override
                    public void onChanged(LibEvent.DeviceControlResultNtfyEvent deviceControlResultNtfyEvent) {
                        // 设备控制变化在此无需处理
                    }
                });
        MeetingDeviceController.getInstance().getAskDeviceControlIssuer()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String type) {
                        BeemMeetingActivity.invokeShowDeviceControlDialog(BeemMeetingActivity.this, type);
                    }
                });
        MeetingController.getInstance().getUserChangeSelfStatusIssuer()
                .observe(this, new Observer<RefreshMeetingInfoBean>() {
                    @Override
                    public void onChanged(RefreshMeetingInfoBean type) {
                        // A missing user payload is reported to analytics as
                        // meetSubscribeStreamError and nothing else is done.
                        if (type == null || type.getMeetingRoomUserInfo() == null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("meet_id", MeetingController.getInstance().getMeetingId());
                            map.put("fail_reason", "getUserChangeSelfStatusIssuer meetingRoomUserInfo null");
                            AnalyticsTracker.getInstance().getReporter().trackEvent("meetSubscribeStreamError", map);
                            return;
                        }
                        MeetingRoomUserInfo meetingRoomUserInfo = type.getMeetingRoomUserInfo();
                        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getUserChangeSelfStatusIssuer", "uid:" + meetingRoomUserInfo.getUserId() + " cuid:" + RongIMClient.getInstance().getCurrentUserId() + "  isPipMode:" + isPipMode + "  actionType:" + meetingRoomUserInfo.getActionType() + "  mCurrentItem:" + BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) + "  moveUid:" + BeemMeetingActivity.moveLayoutOf(BeemMeetingActivity.this).getUserId());
                        // Only an update for the id equal to RongIMClient.getInstance().getCurrentUserId() refreshes the mic and
                        // camera controls. The switch-camera button is hidden, not removed, while
                        // the camera is off.
                        if (TextUtils.equals(meetingRoomUserInfo.getUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                            BeemMeetingActivity.initMediaStateFor(BeemMeetingActivity.this);
                            BeemMeetingActivity.getMicControlButton(BeemMeetingActivity.this).setSelected(MeetingDeviceController.getInstance().isMicOn());
                            BeemMeetingActivity.getSwitchCameraButton(BeemMeetingActivity.this).setVisibility(MeetingDeviceController.getInstance().isCameraOn() ? View.VISIBLE : View.INVISIBLE);
                            if (isPipMode) {
                                BeemMeetingActivity.accessChangeScreenViewForPip(BeemMeetingActivity.this);
                            }

                            // An audio-only change of this user ends here, after the buttons are
                            // refreshed.
                            if (meetingRoomUserInfo.getActionType().equals(ActionType.USER_CHANGE_AUDIO_STATUS)) {
                                return;
                            }
                        }
                        // 还有一种情况需要刷新共享图标，就是自定义资源移除/添加
                        if ((meetingRoomUserInfo.getActionType().equals(ActionType.USER_UN_PUBLISH_RESOURCE_CUSTOM)
                                || meetingRoomUserInfo.getActionType().equals(ActionType.USER_PUBLISH_CUSTOM_RESOURCE))
                                && MeetingController.getInstance().hostIsSelf()) {
                            BeemMeetingActivity.accessChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                        }

                        // In picture-in-picture the pages are left untouched; they are rebuilt on
                        // return.
                        if (isPipMode) {
                            return;
                        }


                        // A new custom resource while away from page 0 moves the pager to page 0,
                        // which holds the share.
                        if (meetingRoomUserInfo.getActionType() != null
                                && meetingRoomUserInfo.getActionType().equals(ActionType.USER_PUBLISH_CUSTOM_RESOURCE) && BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) != 0) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                            BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                        } else {

                            // Type 1 refreshes the user's page only if it is the page in view,
                            // type 2 refreshes the user's tile without video, and other types
                            // refresh the tile normally.
                            if (type.getType() == 1) {
                                int userPosition = BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).getUserPosition(meetingRoomUserInfo.getUserId());
                                if (userPosition >= 0) {
                                    if (BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) == userPosition) {
                                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changePositionViewHolder(userPosition);
                                    }
                                }

                            } else if (type.getType() == 2) {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUserWithoutVideo(meetingRoomUserInfo.getUserId());

                            } else {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(meetingRoomUserInfo.getUserId());
                            }
                        }

                        // If the small window shows this user it is redrawn with the new state.
                        if (TextUtils.equals(BeemMeetingActivity.moveLayoutOf(BeemMeetingActivity.this).getUserId(), meetingRoomUserInfo.getUserId())) {
                            BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                        }
                    }
                });


        MeetingController.getInstance().getHostEndTheMeetingIssuer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Flagged before quitting, so onDestroy reports a host-ended meeting.
                BeemMeetingActivity.setEndMeetingByHost(BeemMeetingActivity.this, true);
                MeetingController.getInstance().meetingQuit(false);
            }
        });
        MeetingController.getInstance().getSpeakingIssuer()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String name) {
                        //画中画模式不显示谁在说话
                        if (isPipMode) {
                            return;
                        }
                        // An empty name hides the speaking label.
                        if (TextUtils.isEmpty(name)) {
                            BeemMeetingActivity.getSpeakingTextView(BeemMeetingActivity.this).setVisibility(View.GONE);

                        } else {
                            BeemMeetingActivity.getSpeakingTextView(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
                            // substring drops the final character: a 6-character value shows its
                            // first 5, and a single character shows empty text.
                            BeemMeetingActivity.getSpeakingTextView(BeemMeetingActivity.this).setText(name.substring(0, name.length() - 1));

                            BeemMeetingActivity.setMeetingSpeakingTvPaddingFor(BeemMeetingActivity.this);
                        }
                    }
                });
        MeetingController.getInstance().getSpeakingListIssuer()
                .observe(this, new Observer<ArrayList<String>>() {
                    @Override
                    public void onChanged(ArrayList<String> name) {
                        if (isPipMode) {
                            return;
                        }
                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSpeakingUserWithList(name);
                    }
                });

        MeetingController.getInstance().getSetLocalSpeakerResultIssuer()
                .observe(this, new Observer<Event.SetLocalSpeakerResultEvent>() {
                    @Override
                    public void onChanged(Event.SetLocalSpeakerResultEvent setLocalSpeakerResultEvent) {
                        Logger.get().d("BeemMeetingActivity", "set local speaker, status " + setLocalSpeakerResultEvent.getCode()
                                + " , result :" + setLocalSpeakerResultEvent.isResult());
                        // Code 0 with success shows a toast and returns to page 0 when elsewhere;
                        // code 0 failure and code 1 only show toasts.
                        if (setLocalSpeakerResultEvent.getCode() == 0) {

                            if (setLocalSpeakerResultEvent.isResult()) {
                                MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_change_local_speaker_success));

                                if (BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) != 0) {
                                    BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                                    BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                                }
                            } else {
                                MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_change_local_speaker_fail));
                            }
                        } else if (setLocalSpeakerResultEvent.getCode() == 1) {
                            if (setLocalSpeakerResultEvent.isResult()) {
                                MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_remove_local_speaker_success));
                            } else {
                                MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_remove_local_speaker_fail));
                            }
                        }
                    }
                });

        MeetingController.getInstance().getChangeScreenUserInfoIssuer()
                .observe(this, new Observer<MeetingRoomUserInfo>() {
                    @Override
                    public void onChanged(MeetingRoomUserInfo meetingRoomUserInfo) {
                        if (isPipMode) {
                            return;
                        }


                        // Names and page 0 are redrawn, then the small window is refreshed through
                        // the immediate path.
                        MeetingController.getInstance().refreshUserName();
                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageRefreshPage(0);
                        BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                    }
                });

        MeetingController.getInstance().getChangeSelfWindowIssuer()
                .observe(this, new Observer<MeetingRoomUserInfo>() {

                    @Override
                    public void onChanged(MeetingRoomUserInfo meetingRoomUserInfo) {
                        if (isPipMode) {
                            return;
                        }

                        MeetingController.getInstance().refreshUserName();
                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageRefreshPage(0);
                        // Same refresh as the screen-user change, but the small window takes the
                        // non-immediate changeShowStatus(user, false) path.
                        BeemMeetingActivity.applySmallVideoWindowStatus(BeemMeetingActivity.this, false, false);


                    }
                });

        MeetingController.getInstance().getChangeSpeakerIssuer()
                .observe(this, new Observer<Event.MeetingChangeSpeakerEvent>() {
                    @Override
                    public void onChanged(Event.MeetingChangeSpeakerEvent changeSpeakerEvent) {
                        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getChangeSpeakerIssuer", "isPipMode:" + isPipMode + "  mCurrentItem" + BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this));
                        //画中画不进行切换显示
                        if (isPipMode) {
                            return;
                        }
                        // On page 0 the main screen user changes; on other pages every tile's
                        // speaker mark is updated.
                        if (BeemMeetingActivity.currentItemOf(BeemMeetingActivity.this) == 0) {
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                        } else {
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeShowingUserAll(changeSpeakerEvent.getSpeakerInfo().getUserId());

                        }

                        BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                    }
                });

        MeetingController.getInstance().getSelfOffLineEventIssuer()
                .observeForever(SelfOffLineEventObserver);
        MeetingController.getInstance().getSelfHaveBeenKickOffIssuer()
                .observeForever(SelfHaveBeenKickOffObserver);
        MeetingController.getInstance().getSelfLoginOtherClientIssuer()
                .observeForever(SelfLoginOtherClientObserver);
        EventBus.getDefault().register(this);

        MeetingController.getInstance().getHostNameLiveData().observeForever(hostNameObserver);

    }


    private void initSoftKeyObserver() {
        // Keyboard height changes from the root content view are forwarded to
        // onSoftKeyBoardHeightChanged.
        new SoftKeyAwareManager().bind(contentContainer.getChildAt(0), null, softKeyBoardHeight -> onSoftKeyBoardHeightChanged(softKeyBoardHeight));
    }

    /**
     * Syncs button labels and selection with the device controller. The speaker button is selected
     * only when it is enabled and the speaker is on, so a disabled button never looks active.
     */
    private void initMediaState() {
        if (MeetingDeviceController.getInstance().isCameraOn()) {
            cameraControlButton.setText(getResources().getText(R.string.meeting_stop_video));
            cameraControlButton.setSelected(true);
        } else {
            cameraControlButton.setText(getResources().getText(R.string.meeting_start_video));
            cameraControlButton.setSelected(false);
        }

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

    /**
     * Reads the meeting from the intent. Without the join repo it leaves at once and nothing below
     * runs. Start parameters are optional, so sessionId stays empty without them.
     * MeetingManager.meetingRepo set here is what getCheckKey and the participants button read
     * later. The failure dialog calls this again as a retry.
     */
    private void initMeetingInfo() {
        Intent intent = getIntent();
        StartOrJoinMeetingRepo startOrJoinMeetingRepo = intent.getParcelableExtra("joinMeetingRepo");
        StartMeetingIntentParam startMeetingParam = intent.getParcelableExtra("startMeetingParams");
        String sessionId = "";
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

        MeetingManager.instance().meetingRepo = startOrJoinMeetingRepo;
        meetingNumStr = startOrJoinMeetingRepo.getNumber();
        MeetingController.getInstance().initMeetingStatus(startOrJoinMeetingRepo);
        titleBL.setText(startOrJoinMeetingRepo.getSubject());
        meetIdBL.setText(startOrJoinMeetingRepo.getNumber());
        passCodeBL.setText(startOrJoinMeetingRepo.getAnonymousPwd());
        linkBL.setText(startOrJoinMeetingRepo.getShareUrl());
        mMeetingRecordViewModel.setSessionId(sessionId);
        if (startOrJoinMeetingRepo.getRecordPara() != null) {
            mMeetingRecordViewModel.setCurRecordTaskId(startOrJoinMeetingRepo.getRecordPara().getRecordTaskId());
            mMeetingRecordViewModel.setEnableRecord(startOrJoinMeetingRepo.getRecordPara().getEnableRecord());
            mMeetingRecordViewModel.setCurRecordTaskStatus(startOrJoinMeetingRepo.getRecordPara().getRecordTaskState());
            // LiveData observers are registered after this in onCreate, so the initial recording
            // state is applied directly here.
            dealWithRecordingStatusChange(mMeetingRecordViewModel.getCurRecordTaskStatus());
        }
        // 判断是否为主持人
        showMoreOrChatView(TextUtils.equals(startOrJoinMeetingRepo.getHostId(), RongIMClient.getInstance().getCurrentUserId()));

        // The copy link button copies the share URL of this same repo.
        linkCopyBL.setOnClickListener(v -> copyMeetingInviteInfo(startOrJoinMeetingRepo, v));

        // Start point for the elapsed-time label and the end analytics.
        meetingTime = System.currentTimeMillis();
        MeetingController.getInstance().fetchHostName(startOrJoinMeetingRepo);

    }

    /**
     * Finds every view, maps the indicators, syncs media buttons, routes every button to onClick,
     * and builds the pager adapter with tap, double-tap and stop-share callbacks. The adapter is
     * attached later in beginMeeting. The first auto-hide countdown starts at the end.
     */
    private void initView() {
        ImageView switchCamera = findViewById(R.id.meeting_switch_camera_button);
        ImageView pipButton = findViewById(R.id.meeting_pip_buttom);
        // The picture-in-picture button is enabled only when the SDK check and the system feature
        // both hold.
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
        // Keys 0 to 4 match the order the indicator buttons appear in the layout.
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
        MeetingDeviceController.getInstance().resetMic();
        audioControlButton.setSelected(MeetingDeviceController.getInstance().isSpeakerOn());

        // Every layout pass of the bottom bar calls onGlobalLayout; onDestroy removes the
        // listener.
        meetingBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Any touch on the hint hides it, and returning false lets the touch continue to the views
        // below.
        flReminder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hidScrollReminder();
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
        // && binds tighter than ||, so the speaker button is disabled when a VoIP session of
        // another type is active, or whenever a phone call is in progress.
        if (VoipStateManager.isVoipActive() && VoipStateManager.getVoipType() != VoipStateManager.VoipType.MEETING || NotificationSuppressor.isInPhoneCall()) {
            audioControlButton.setEnabled(false);
        }

        meetingVideoListAdapter = new MeetingViewPagerAdapterX(this, new MeetingItemView.ClickEventListener() {
            @Override
            public void click() {
                // A tap with bars visible hides the info label first if it is shown, otherwise the
                // bars; a tap with bars hidden shows them. Every tap also closes the keyboard.
                if (BeemMeetingActivity.getMeetingTopViewFather(BeemMeetingActivity.this).getVisibility() == View.VISIBLE) {
                    if (BeemMeetingActivity.getBottomLabelLayout(BeemMeetingActivity.this).getVisibility() == View.VISIBLE) {
                        BeemMeetingActivity.this.hideMeetingInfoView();
                    } else {
                        BeemMeetingActivity.this.hideMeetingControlView();
                    }
                } else {
                    BeemMeetingActivity.invokeShowMeetingControlView(BeemMeetingActivity.this);
                }
                BeemMeetingActivity.getChatRoomExtension(BeemMeetingActivity.this).setSoftInputKeyBoard(false);
            }

            @Override
            public void doubleClick(boolean isSpeaking, String userId) {
                // Double-tapping the current speaker removes the local speaker when one is set;
                // double-tapping anyone else makes them local speaker.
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
        switchCameraButton.setVisibility(!MeetingDeviceController.getInstance().isCameraOn() ? View.INVISIBLE : View.VISIBLE);

        // Starts the first 5-second countdown that hides the bars.
        autoDismissControlView();
    }

    public static void callHandlerDesktopSharing(BeemMeetingActivity activity) {
        activity.handlerDesktopSharing();
    }

    /**
     * Called when the user list grows to two. It jumps to page 1 and resets the default layout
     * only with three or more people counted and no custom video anywhere.
     */
    private void jumpToDefaultPage() {
        if (meetingScreenList == null) {
            return;
        }
        //当前会议人数+1大于等于3，并且不存在任何自定义视图时进行回复默认比例
        String list = MeetingController.getInstance().getMeetingUserIndexList().size() + 1 + "";
        // The count is built as text and parsed back: with 2 listed users, 2 + 1 gives "3", which
        // parses to 3 and passes the check.
        if (Integer.parseInt(list) >= 3 && !MeetingController.getInstance().isHaveCustomVideoResource() && !MeetingController.getInstance().getSelfMeetingInfo().isCustomVideo()) {
            MeetingController.getInstance().recoverySelfAndScreen();
            meetingScreenList.setCurrentItem(1, false);
            meetingVideoListAdapter.changeScreenUser(1);
            mCurrentItem = meetingScreenList.getCurrentItem();
        }
    }


    /**
     * Does nothing when the camera is already in the requested state, and only a true request
     * starts it; failures are only logged.
     */
    private static void justOpenCamera(boolean ifOpenCamera) {
        if (MeetingDeviceController.getInstance().isCameraOn() == ifOpenCamera) {
            return;
        }
        if (ifOpenCamera) {
            MeetingDeviceController.getInstance().startCamera(new IRCRTCResultDataCallback<Boolean>() {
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


    /**
     * The emitted value is ignored; the status is read from the view model.
     */
    private void onRecordingTaskStatusChanged(Integer status) {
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

    /**
     * A null state counts as 0. State 1 refreshes the small window, may ask for the camera, and
     * redraws the current page, or every page when the cached index is past the adapter's count.
     * State 3 stops the camera. Other values leave meetingCallState unchanged.
     */
    private void onMeetingCallStateChanged(Integer callState) {
        UmbrellaLog.d(
                2,
                "meetingLog",
                "BeemMeetingActivity_meetingCallStateObserve",
                "state=" + callState);
        if (null != callState) {
            switch (callState) {
                case 0:
                    meetingCallState = 0;
                    break;
                case 1:
                    meetingCallState = 1;
                    changSmallVideoWindowStatus(false);
                    if (!callOpenCamera)
                        // 打开摄像头并设置麦克风状态
                        openCamera();
                    if (null != meetingVideoListAdapter) {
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

    /**
     * Copies the share URL and shows a toast; the annotation and trackViewOnClick record the click
     * for click analytics.
     */
    @SensorsDataInstrumented
    private void copyMeetingInviteInfo(StartOrJoinMeetingRepo resultRepo, View it) {
        ShenceMeetingMainUtils.logCopyInviteInfoClick("meeting_info_view");
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", resultRepo.getShareUrl());
        cmb.setPrimaryClip(mClipData);
        MeetingCustomToast.showCustomerToastShot(
                getString(R.string.meeting_dlg_link_toast_link));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private void onBeginRecordingTipsConfirm(View v) {
        beginRecordingTipsDialog.dismiss();
    }

    /** A member who does not want to be recorded leaves the meeting. */
    private void onBeginRecordingTipsCancel(View v) {
        beginRecordingTipsDialog.dismiss();
        setLeaveMeetingSelf(this, true);
        // Flagged before quitting so the rating dialog is offered in onDestroy.
        MeetingController.getInstance().meetingQuit(false);
    }

    private void handleRecordingStoppedDialogClick(View v) {
        recordingStoppedTipsDialog.dismiss();
    }

    /**
     * True resets the cached bar position, so the name height is applied even if the Y value looks
     * unchanged.
     */
    private void onConfigurationChangedDelayed() {
        setAdapterNameHeight(true);
    }

    private void onFocusGainedDelayed() {
        setAdapterNameHeight(false);
    }

    /** Logging out leaves the meeting first; the waiting logout goes on once it is left. */
    private void preLogoutOnMainThread(CountDownLatch latch) {
        setLeaveMeetingSelf(this, true);
        MeetingController.getInstance().meetingQuit(false);
        // The latch is counted down as soon as meetingQuit returns, which releases preLogout's
        // wait.
        latch.countDown();
    }

    /**
     * A positive height keeps the first height ever seen, lifts the input by it and shows it. A
     * height of 0 while the input shows keeps emoji mode at the bottom with no margin, and
     * otherwise hides the input and restores the settings bar.
     */
    private void onSoftKeyBoardHeightChanged(int keyBoardHeight) {
        if (keyBoardHeight > 0) {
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

    /**
     * Leaves the meeting and releases a waiting thread through the latch.
     */
    private void logoutAndCountDown(CountDownLatch countDownLatch) {
        logoutForMeeting();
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
        // Same leave path as the notice's cancel button, with its own analytics event.
        isLeaveMeetingSelf = true;
        ShenceMeetingMainUtils.logMeetingRecordClick("meetingPrivacyToastLeaveClick");
        MeetingController.getInstance().meetingQuit(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An empty list is not scrolled.
     */
    private void locateMessageLast() {
        if (chatMessageListAdapter.getItemCount() > 0) {
            meetingMessageList.smoothScrollToPosition(chatMessageListAdapter.getItemCount());
        }
    }

    /**
     * The bean's toString and the reason label travel as the meeting-end event's parameters.
     */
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

    /**
     * Acts only when the controller reports the camera as on while the default stream exists and
     * is not capturing; it marks callOpenCamera and resets the mic.
     */
    private void openCamera() {
        MeetingDeviceController meetingDeviceController = MeetingDeviceController.getInstance();
        if (meetingDeviceController.isCameraOn()
                && RCRTCEngine.getInstance().getDefaultVideoStream() != null
                && !RCRTCEngine.getInstance().getDefaultVideoStream().isCapturing()) {
            callOpenCamera = true;
            justOpenCamera(true);
            meetingDeviceController.resetMic();
        }
    }

    /**
     * Creates the main handler, so it must run before anything calls getHandler. It hooks the
     * recent-apps key to picture-in-picture, registers the RTC event listener, watches audio
     * routes, and listens for screen on and off.
     */
    private void registerBroadCastReceiver() {
        handler = new Handler(Looper.getMainLooper(), null);

        keyReceiver.setKeyListener(
                key -> {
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
                        // Example: a Bluetooth SCO route counts as a headset, so the flag turns
                        // false after inversion and the speaker button is disabled and unselected.
                        // The loudspeaker route enables the button, selected only if the
                        // controller's speaker is on.
                        boolean isSpeakerOn =
                                audioRoute.equals(AudioRoute.HEADSET)
                                        || audioRoute.equals(AudioRoute.HEADSET_BLUETOOTH)
                                        || audioRoute.equals(AudioRoute.HEADSET_BLUETOOTH_SCO);
                        isSpeakerOn = !isSpeakerOn;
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
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Stores the new screen state in the shared static, and the device controller is told when
        // the screen went off.
        powerKeyBroadcastReceiver =
                new PowerKeyBroadcastReceiver(
                        new PowerKeyBroadcastReceiver.OnPowerKeyListener() {
                            @Override
                            public void onPowerKeyPressed(boolean isScreenOn) {
                                setScreenOn(isScreenOn);
                                MeetingDeviceController.getInstance()
                                        .screenCloseOperation(!getScreenOn());
                            }
                        });
        registerReceiver(powerKeyBroadcastReceiver, intentFilter);
    }

    /**
     * Detaches SafeVideoView streams, then removes and releases each RCRTCVideoView in the
     * picture-in-picture layout; other children stay.
     */
    private void releaseVideoView() {
        for (int i = 0; i < pipScreenView.getChildCount(); i++) {
            View child = pipScreenView.getChildAt(i);
            if (child instanceof RCRTCVideoView) {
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
        // Prevents a second system prompt. The flag is cleared by a non-OK result, a service
        // disconnect, a desktop-sharing error, or any screen-share status event.
        if (isRequestCreateVirtualDisplay) {
            return;
        }
        isRequestCreateVirtualDisplay = true;
        // 运营数据
        ShenceMeetingMainUtils.meetMainReq("meetsGetScreenSharedStream");
        getShareStreamTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.getScreenSharedStreamEvent());
        MediaProjectionManager manager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The user's choice comes back in onActivityResult under SCREEN_SHARE_REQUEST_CODE.
        startActivityForResult(manager.createScreenCaptureIntent(), SCREEN_SHARE_REQUEST_CODE);
    }

    /**
     * Pushes the bottom bar's screen Y to every visible tile holder so names sit above the bar.
     * Example: with the bar at Y 1800, each holder gets setNameHeight(1800), and a later pass at
     * the same 1800 does nothing unless canReSetWhenCompute zeroes the cache.
     */
    private void setAdapterNameHeight(boolean canReSetWhenCompute) {
        if (canReSetWhenCompute) {
            this.meetingSettingLayoutY = 0;
        }
        BaseMeetingVideoViewHolder tag;
        meetingBottomLayout.getLocationOnScreen(meetingSettingLayoutPoint);
        int y = meetingSettingLayoutPoint[1];
        if (y != meetingSettingLayoutY) {
            meetingSettingLayoutY = y;
            RecyclerView recyclerView = (RecyclerView) meetingScreenList.getChildAt(0);
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childAt = recyclerView.getChildAt(i);
                // A tagged child is expected to carry a BaseMeetingVideoViewHolder; any other tag
                // would fail the cast.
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
        // Landscape uses 131 dp margins on both sides and portrait uses 100 dp, keeping the
        // speaking label clear of the side controls.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            speakingParms.setMarginStart(DensityUtils.dpToPx(131f));
            speakingParms.setMarginEnd(DensityUtils.dpToPx(131f));
        } else {
            speakingParms.setMarginStart(DensityUtils.dpToPx(100f));
            speakingParms.setMarginEnd(DensityUtils.dpToPx(100f));
        }
    }

    /**
     * Asks this user to accept the host's request to turn on the camera, or the mic for any other
     * type. Only one dialog is shown at a time, and it cannot be cancelled, so the user must
     * answer. The answer goes back through hostOpenMineDevice.
     */
    private void showDeviceControlDialog(final String deviceType) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        if (deviceControlDialog != null && deviceControlDialog.isShowing()) {
            return;
        }
        deviceControlDialog =
                new TipsDialog(topActivity, false)
                        .setOkTextRes(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera_confirm
                                        : R.string.meeting_device_dialog_ask_open_mic_confirm)
                        .setCancelTextRes(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera_cancle
                                        : R.string.meeting_device_dialog_ask_open_mic_cancle)
                        .setContentRes(
                                TextUtils.equals(deviceType, DeviceType.TYPE_CAMERA.getType())
                                        ? R.string.meeting_device_dialog_ask_open_camera
                                        : R.string.meeting_device_dialog_ask_open_mic)
                        .setOkListener(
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
                                            // After accepting the mic, the floating mic button
                                            // follows the new mic state.
                                            meetingMicOf(BeemMeetingActivity.this)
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
        deviceControlDialog.setCancelable(false);
        deviceControlDialog.show();
    }


    /**
     * 初始化失败
     */
    private void showInitMeetingFailDialog() {
        // OK retries loading the meeting info; the cancel listener leaves the meeting.
        Dialog dialog = new TipsDialog(BeemMeetingActivity.this, false)
            .setOkText(getString(R.string.baselib_dialog_black_tip_ok))
            .setContent(getString(R.string.baselib_common_network_unavailable))
            .setOkListener(v -> initMeetingInfoFor(BeemMeetingActivity.this))
            .setCancelListener(v -> accessFinishMeetingActivity(BeemMeetingActivity.this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 显示空间不足弹窗
     */
    private void showInsuffcientSpaceDialog() {
        Activity activity = getTopActivity();
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The OK button only closes the dialog; the dialog has no cancel button.
                spaceTipsDialog = new TipsDialog(activity)
                    .setTitle(getString(R.string.meeting_record_insuffcient_space_title));
                spaceTipsDialog.setOkListener(v -> {
                    if (getSpaceTipsDialog(BeemMeetingActivity.this) != null && getSpaceTipsDialog(BeemMeetingActivity.this).isShowing()) {
                        getSpaceTipsDialog(BeemMeetingActivity.this).dismiss();
                    }
                });
                spaceTipsDialog.hideCancelButton();
                spaceTipsDialog.setContentRes(R.string.meeting_record_insuffcient_space_content);
                spaceTipsDialog.setOkTextRes(R.string.rc_dialog_got_it);
                spaceTipsDialog.show();
            }
        }
    }

    /**
     * loading框
     */
    private void showLoading(Boolean isShow) {
        if (isShow) {
            // Only one loading dialog exists at a time; hiding is ignored when none shows.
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
        // An open input is closed along with its keyboard before the settings bar returns.
        if (chatRoomExtension.getVisibility() == View.VISIBLE) {
            chatRoomExtension.setSoftInputKeyBoard(false);
            chatRoomExtension.setVisibility(View.GONE);
        }
        meetingQuickEmojiLayout.setVisibility(View.GONE);
        meetingSettingLayout.setVisibility(View.VISIBLE);
        meetingMic.setVisibility(View.GONE);
        bottomLabelLayout.setVisibility(View.GONE);
        barrageControllerLayout.setVisibility(View.VISIBLE);
        // Lighter bar color while controls show, matching the color set in onAttachedToWindow.
        changeSystemBarAndNavColor(R.color.color_11232E);
        autoDismissControlView();
    }

    /**
     * 更多弹窗
     */
    private void showMeetingControllDialog() {
        MeetingControllDialogFactory dialogFactory = new MeetingControllDialogFactory();
        // Each menu action dismisses the dialog itself. Recording actions go to the view model
        // with this meeting's id.
        meetingControllDialog = dialogFactory.buildDialog(this, mMeetingRecordViewModel);
        dialogFactory.setOnMoreFunctionListener(new MeetingControllDialogFactory.OnMeetingControllListener() {
            @Override
            public void onClickChat() {
                invokeShowMoreUnread(BeemMeetingActivity.this, false);
                invokeSkipToChatRoom(BeemMeetingActivity.this);
                accessDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onStartRecord() {
                recordViewModelOf(BeemMeetingActivity.this).startRecord(MeetingController.getInstance().getMeetingId(), 0);
                ShenceMeetingMainUtils.logMeetingRecordClick("meetingStartRecordClick");
                accessDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onStopRecord() {
                ShenceMeetingMainUtils.logMeetingRecordClick("meetingStopRecordClick");
                String text = ResourceUtils.getStringRes(R.string.stop_recording_toast);
                MeetingCustomToast.showCustomerToastShot(text);
                recordViewModelOf(BeemMeetingActivity.this).stopRecord(MeetingController.getInstance().getMeetingId(), 0);
                accessDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onPauseRecord() {
                recordViewModelOf(BeemMeetingActivity.this).pauseRecord(MeetingController.getInstance().getMeetingId(), 0);
                accessDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

            @Override
            public void onResumeRecord() {
                recordViewModelOf(BeemMeetingActivity.this).resumeRecord(MeetingController.getInstance().getMeetingId(), 0);
                accessDismissMeetingControllDialog(BeemMeetingActivity.this);
            }

        });
        // Auto-hide is paused while the menu is open and restarted when it closes.
        meetingControllDialog.setOnDismissListener(dialog -> invokeAutoDismissControlView(BeemMeetingActivity.this));
        meetingControllDialog.show();
        cancelAutoDismissControlView();
    }

    /**
     * 显示底部的label文字
     */
    private void showMeetingInfoView() {
        bottomLabelLayout.setVisibility(View.VISIBLE);
        // The info label stays until it is toggled off, because the hide countdown is stopped.
        cancelAutoDismissControlView();
    }

    /**
     * 右下聊天和更多
     */
    private void showMoreOrChatView(boolean onlyShowMore) {
        meetingMore.setVisibility(onlyShowMore ? View.VISIBLE : View.GONE);
        meetingChatButton.setVisibility(onlyShowMore ? View.GONE : View.VISIBLE);
    }

    /*显示更多未读*/
    private void showMoreUnread(boolean unRead) {
        // The badge changes only while More is visible; otherwise it keeps its last state.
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
        // The rating dialog is offered only when this user left or ended the meeting.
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
                showLoading(false);
                // Any loading dialog is closed first, and an already open stopped notice is not
                // duplicated.
                if (recordingStoppedTipsDialog != null && recordingStoppedTipsDialog.isShowing()) {
                    return;
                }
                recordingStoppedTipsDialog = new TipsDialog(activity)
                    .setTitle(getString(R.string.meeting_recoding_stoped_title));
                recordingStoppedTipsDialog.setOkListener(this::handleRecordingStoppedDialogClick);
                recordingStoppedTipsDialog.hideCancelButton();
                recordingStoppedTipsDialog.setContentRes(R.string.meeting_recoding_stoped_content);
                recordingStoppedTipsDialog.setOkTextRes(R.string.rc_dialog_got_it);
                recordingStoppedTipsDialog.show();
            }
        }
    }

    /**
     * 显示屏幕可以左右滑动提醒
     */
    private void showScrollingReminder() {
        if (isPipMode) return;
        if (needShowReminder() && meetingScreenList.isUserInputEnabled()) {
            flReminder.setVisibility(View.VISIBLE);
            ivReminder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator;
                    // The five keyframes are spread evenly over 900 ms: hold for two steps, then
                    // move left by 12.5 dp, 22.5 dp and 25 dp, reversing forever. Landscape starts
                    // 35 dp right of the background, portrait 18 dp times the scale ratio.
                    int width = DensityUtils.dp2px(25);
                    if (DensityUtils.isLandscape(BeemMeetingActivity.this)) {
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
                    // later. An animator already stored there is cancelled first.
                    Object previousAnimator = getIvReminder(BeemMeetingActivity.this).getTag();
                    if (previousAnimator instanceof ObjectAnimator) {
                        ((ObjectAnimator) previousAnimator).cancel();
                    }
                    getIvReminder(BeemMeetingActivity.this).setTag(animator);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(900);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.start();
                    KeyValueStore.getDefault().putBoolean("is_first_meeting_can_scroll" + MeetingController.getInstance().getSelfMeetingInfo().getUserId(), true);
                }
            }, 300);
            // Auto-hide after 3 s; a tap hides it sooner.
            flReminder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hidScrollReminder();
                }
            }, 3000);
        }
    }

    /**
     * Opens the chat room with the newest barrage message, or null when the list is empty.
     */
    private void skipToChatRoom() {
        List<Message> messageList = null;
        Message message = null;
        if (null != chatMessageListAdapter) {
            messageList = chatMessageListAdapter.getMessageList();
        }
        if (null != messageList && messageList.size() > 0) {
            message = messageList.get(messageList.size() - 1);
        }
        ChatRoomActivity.start(BeemMeetingActivity.this, message);
    }

    private void startTimerTask() {
        if (null == countDownTimer) {
            // Elapsed time is derived from the wall clock at every tick, so missed ticks do not
            // drift. Example: 3725 s prints 01:02:05.
            countDownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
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
     * Counting this user, two people or fewer stay on page 0. Larger meetings open page 0 when a
     * custom video resource exists, and page 1 otherwise. Example: 3 listed users count as 4 and,
     * with no share, open page 1.
     */
    private void startToDefaultPage() {
        if (meetingScreenList == null) {
            return;
        }

        if (MeetingController.getInstance().getMeetingUserIndexList().size() + 1 <= 2) {
            meetingScreenList.setCurrentItem(0, false);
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


    private void startDesktopSharing(Intent data) {
        ScreenShareRequestBean mRequestBean = new ScreenShareRequestBean();
        mRequestBean.setCreatorId(RongIMClient.getInstance().getCurrentUserId());
        mRequestBean.setResourceContent(new HashMap<>());
        mRequestBean.setResourceType(MeetingNotifyAction.MEETING_RESOURCE_START.getCode());

        // The same random id tags the request and its result in analytics.
        String reqId = UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("meetsScreenShareCallingInterfaceRequest", reqId);

        TaskTag tag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.screenShareCallingInterfaceRequestEvent());

        MeetingDeviceController.getInstance().startDesktopSharing(mRequestBean, new DesktopSharingListener() {
            @Override
            public void onError(int code, String msg) {
                //取消开启
                setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                // The first argument is true for the error outcome and false for success.
                LogObservableKt.logTaskFinish(true, tag);
                ShenceMeetingMainUtils.meetMainResReason("meetsScreenShareCallingInterfaceResult", code, reqId);
            }

            @Override
            public void onSuccess() {

                LogObservableKt.logTaskFinish(false, tag);
                ShenceMeetingMainUtils.meetMainResSucc("meetsScreenShareCallingInterfaceResult", reqId);
                // The stream is published only after the server accepts the share request.
                MeetingDeviceController.getInstance().publishScreenShareStream(BeemMeetingActivity.this, data);

            }
        });
    }


    /**
     * The argument is only recorded in the log event.
     */
    private void stopDesktopSharing(final boolean fromShareFail) {
        LogObservableKt.logMeeting(MeetingTrackingEvents.INSTANCE.meetsEndScreenSharingEvent(), "fromShareFail", String.valueOf(fromShareFail));
        ScreenShareRequestBean info = new ScreenShareRequestBean();
        info.setCreatorId(RongIMClient.getInstance().getCurrentUserId());
        info.setResourceContent(new HashMap<>());
        info.setResourceType(MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode());

        MeetingDeviceController.getInstance().stopDesktopSharing(info);
    }

    private void startRecordingAnim() {
        // A running mark is stopped at progress 0.3 before restarting.
        if (mIvRecordingMark.isAnimating()) {
            mIvRecordingMark.cancelAnimation();
            mIvRecordingMark.setProgress(0.3f);
        }
        mRecordingLayout.setVisibility(View.VISIBLE);
        // Removing before adding keeps a single listener attached, so one end triggers one replay.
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
        // False keeps the layout visible with the mark frozen, which is what hosts get for status
        // 2.
        if (show) {
            mRecordingLayout.setVisibility(View.GONE);
        }
    }

    public static ImageView getIvReminderBg(BeemMeetingActivity activity) {
        return activity.ivReminderBg;
    }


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

    public static Handler getHandler(BeemMeetingActivity activity) {
        return activity.handler;
    }

    public static Handler getBindStreamHandler(BeemMeetingActivity activity) {
        return activity.bindStreamHandler;
    }

    public static ChatRoomExtension getChatRoomExtension(BeemMeetingActivity activity) {
        return activity.chatRoomExtension;
    }

    public static ImageView getIvReminder(BeemMeetingActivity activity) {
        return activity.ivReminder;
    }

    public static TextView getHostBL(BeemMeetingActivity activity) {
        return activity.hostBL;
    }

    public static View getBottomLabelLayout(BeemMeetingActivity activity) {
        return activity.bottomLabelLayout;
    }

    public static void initMediaStateFor(BeemMeetingActivity activity) {
        activity.initMediaState();
    }

    public static void initMeetingInfoFor(BeemMeetingActivity activity) {
        activity.initMeetingInfo();
    }

    public static void jumpToDefaultPageFor(BeemMeetingActivity activity) {
        activity.jumpToDefaultPage();
    }

    public static void locateMessageLastFor(BeemMeetingActivity activity) {
        activity.locateMessageLast();
    }

    public static void logEndMeetingFor(BeemMeetingActivity activity, EndMeetingBean bean, String endReason) {
        activity.logEndMeeting(bean, endReason);
    }

    public static void setAdapterNameHeightFor(BeemMeetingActivity activity, boolean canReSetWhenCompute) {
        activity.setAdapterNameHeight(canReSetWhenCompute);
    }

    public static void setMeetingSpeakingTvPaddingFor(BeemMeetingActivity activity) {
        activity.setMeetingSpeakingTvPadding();
    }

    @Override
    public boolean clearLocalData() {
        return LoginCallbacks.clearLocalData(this);
    }

    @Override
    public boolean isCanLogout(boolean forceLogout) {
        return LoginCallbacks.isCanLogout(this, forceLogout);
    }

    /**
     * Turns the barrage on or off. Turning it off hides its icons and the emoji panel and closes
     * an open input, restoring the settings bar.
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
     * Opening the emoji panel closes the text input and pauses auto-hide so the panel stays up.
     */
    public void clickSendEmoji() {
        boolean beemBarrageEmoji = meetingQuickEmojiLayout.getVisibility() == View.GONE;
        if (beemBarrageEmoji) {
            meetingQuickEmojiLayout.setVisibility(View.VISIBLE);
            meetingSettingLayout.setVisibility(View.VISIBLE);
            chatRoomExtension.updateInputMode(InputMode.NoInput);
            cancelAutoDismissControlView();
        } else {
            meetingQuickEmojiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the text input. Opening hides the settings bar and emoji panel and pauses auto-hide.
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
        // Guarded so unbindService runs only on a live binding, because unbinding a connection
        // that is not bound throws.
        if (serviceConnection != null && isBindDesktopShareService) {
            unbindService(serviceConnection);
            isBindDesktopShareService = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCREEN_SHARE_REQUEST_CODE) {
            // The task is marked failed unless the user accepted the prompt.
            LogObservableKt.logTaskFinish(resultCode != Activity.RESULT_OK,
                    getShareStreamTag,
                    "requestCode,version", requestCode + "," + Build.VERSION.SDK_INT);

            if (resultCode == Activity.RESULT_OK) {
                createVirtualDisplay(data);
            } else {
                ShenceMeetingMainUtils.meetMainResReason("meetsGetScreenSharedStreamResult", resultCode);
                // Refused prompts free the request flag and are reported as code 11015.
                isRequestCreateVirtualDisplay = false;
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11015, null);
            }
        }
    }


    /**
     * Sets the same bar colors that showMeetingControlView uses.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setStatusBarTextColor(false);
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.color_11232E));
        StatusBarUtils.setStatusBarDarkMode(this, false, true);
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setNavigationBarColor(this, R.color.color_11232E);
        }
    }

    /**
     * Back opens the leave menu instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        userQuitMeeting();
    }


    /**
     * Every click first restarts the 5-second hide. Camera, speaker, mic and more-menu clicks are
     * throttled to one per 300 ms.
     */
    @Override
    public void onClick(View view) {
        autoDismissControlView();
        int viewId = view.getId();
        if (viewId == R.id.camera_control_button) {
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
                meetingMic.setSelected(MeetingDeviceController.getInstance().isMicOn());
            }
        } else if (viewId == R.id.meeting_pip_buttom) {
            // This button calls enterPIPMode directly, without the isPipStart check of enterPip.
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
            // Quick-started meetings use the join limit from the start parameters, others the
            // repo's.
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
            boolean isShow = bottomLabelLayout.getVisibility() == View.VISIBLE;
            if (isShow) {
                hideMeetingInfoView();
            } else {
                showMeetingInfoView();
            }
            EventTracker.INSTANCE.trackEvent("meetingTopInfomationClick", ShenceMeetingMainUtils.generateCommonParams());
        } else if (viewId == R.id.meeting_switch_camera_button) {
            MeetingDeviceController.getInstance().switchCamera();
        } else if (viewId == R.id.self_window) {
            // Swapping the big and small view needs exactly two people in the room and no custom
            // video.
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


    private void userQuitMeeting() {
        ArrayList<MaterialDialogItem> items = new ArrayList<>();
        // Hosts get leave and end for all; others only leave. Each item sets its flag before
        // acting, so onDestroy and showRateDlg see how the meeting ended.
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
        quitRoomDialog = DialogBuilder.Companion.create(1)
                .setItems(items)
                .setNavigationBarColor(R.color.color_0F1C24)
                .setBackgroundRes(R.drawable.meeting_leave_meeting_dialog_bkg)
                .build();
        quitRoomDialog.show(getSupportFragmentManager(), "HostQuitRoomDialog");
    }


    /**
     * Cancels the animator kept in the hand's tag and hides the hint; a hidden hint is left as is.
     */
    public void hidScrollReminder() {
        if (flReminder.getVisibility() != View.VISIBLE) {
            return;
        }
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
     * Reads the per-user key once the field is still true. After one false result the field stays
     * false for this instance without further reads.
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
        // The assignment inside the condition stores the flag, so a true value quits now, makes
        // onResume leave, and stops onUserLeaveHint from entering picture-in-picture.
        if (needRestartApp = FeatureFlags.isSecondaryEnabled()) {
            MeetingController.getInstance().meetingQuit(false);
        }
        // A stored keyboard height is dropped because it belongs to the old orientation.
        if (softKeyBoardHeight != 0) {
            softKeyBoardHeight = 0;
            chatRoomExtension.setSoftInputKeyBoard(false);
        }
        if (!isPipMode) {
            meetingMoveRelativeLayout.resetLayoutPosition();
            // Re-attaching the adapter rebuilds the pages for the new configuration; the cached
            // page is then restored.
            meetingScreenList.setAdapter(meetingVideoListAdapter);
            meetingVideoListAdapter.setViewPager(meetingScreenList);
            if (mCurrentItem != meetingScreenList.getCurrentItem()) {
                meetingScreenList.setCurrentItem(mCurrentItem, false);
                mCurrentItem = meetingScreenList.getCurrentItem();
            }
            showScrollingReminder();
            if (quitRoomDialog != null && quitRoomDialog.isRemoving()) {
                quitRoomDialog.dismiss();
            }
        }
        setMeetingSpeakingTvPadding();
        // Name heights are recomputed 300 ms later, after the new layout has settled.
        App.appCompat.getHandler().postDelayed(() -> onConfigurationChangedDelayed(), 300L);
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_onConfigurationChanged", "");
    }


    /**
     * Order matters: views first, then the meeting info that fills them, the chat list, receivers
     * (which create the handler), and the observers. The notification service gets the launch
     * intent, and a partial wake lock is held until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beem_meeting_acitivty);
        VoipStateManager
                .selectVoipType(VoipStateManager.VoipType.MEETING)
                .onVoipStart();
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
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BeemMeetingActivity.class.getName());
        wakeLock.acquire();
        UserInfoProvider.getInstance().registerLoginStatusCallback(this);
        initSoftKeyObserver();
        // Only a recreated instance has saved state; its flag makes onResume leave.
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
        // Meeting resources are released right after super.onDestroy, before handlers, receivers
        // and observers are cleaned up.
        finishMeetingResource();
        ToastPermissionChecker.INSTANCE.setDisplayToastStatus(this, true);
        MeetingToastManager.getInstance().setShowMeetingToast(false);
        meetingBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        bindStreamHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        controlHandler.removeCallbacksAndMessages(null);

        // 释放电源锁
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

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
        // The kick event is sent only when the meeting ended or the user was removed; a plain
        // leave sends none.
        if (isEndByHostSelf || isEndMeetingByHost || isKickFromMeetingBySelf || isKickFromMeetingByHost || isKickFromMeetingByNetworkError) {
            MeetingManager.instance().dealKickMeetingEvent(new KickMeetingEvent(
                    isEndByHostSelf,
                    isEndMeetingByHost,
                    isKickFromMeetingBySelf,
                    isKickFromMeetingByHost,
                    isKickFromMeetingByNetworkError));
        }
        VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).onVoipEnd();
        // Tells listeners the screen has finished quitting, then resets shared meeting state.
        bus.LiveDataBus.get().with("MEETING_QUIT_RESULT", Boolean.class).post(true);
        MeetingManager.instance().meetingEndTime = System.currentTimeMillis();
        MeetingManager.instance().showChatUnread = false;
        MeetingController.getInstance().setLockMeeting(false);
        showRateDlg();
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onDestroy"
                , "销毁界面");
    }

    /**
     * Runs on the main thread through EventBus. It updates the network icon from the rtt, marks
     * tiles with packet loss outside picture-in-picture, refreshes the debug list and counts
     * zero-bitrate video. Example: an rtt of 250 shows the medium icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetStateChange(RTCEvent.NetStateChangeEvent event) {
        StatusReport report = event.getStatusReport();

        int netStateValue = report.rtt;
        if (netStateValue < 100) {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate);
        } else if (netStateValue >= 100 && netStateValue < 600) {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate_medium);
        } else {
            netWorkStatus.setImageResource(R.mipmap.call_title_netstate_bad);
        }

        if (!isPipMode) {
            //设置当前数据
            List<String> lossUserIds =MeetingController.getInstance().parseToUserLostRate(report);
            if (null != lossUserIds && !lossUserIds.isEmpty()) {
                meetingVideoListAdapter.changeShowingUserWithList(lossUserIds);
            }
        }
        List<BeemStatusBean> beemStatusBeanList = MeetingController.getInstance().parseToDebugInfoList(report);
        debugInfoAdapter.setStatusBeanList(beemStatusBeanList);

        HashMap<String, StatusBean> touchX = report.statusVideoRcvs;
        // With no video receivers in the report, every zero-bitrate counter is dropped.
        if (null != touchX && !touchX.isEmpty()) {
            for (StatusBean rx : report.statusVideoRcvs.values()) {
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
        // False keeps the cached Y, so only real moves of the bottom bar update the tiles.
        setAdapterNameHeight(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (keyReceiver != null) {
            keyReceiver.unRegister(this);
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (quitRoomDialog != null) {
            quitRoomDialog.dismiss();
        }
        // Pausing outside picture-in-picture tries to enter it, so leaving the app keeps the
        // meeting in a small window.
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
        // A pending restart or a recreated instance leaves the meeting; otherwise the camera,
        // recording notice, elapsed-time label, audio and message timer resume.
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

            // A new timer is created only after onPause cleared the old one; it first runs at
            // once, then every 500 ms.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new MessageTimerTask(this), 0, 500);
            }
        }

        // Any call state except 3 returns to 0 on every resume.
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
        // Stopping in picture-in-picture with the screen awake leaves the meeting and ends the
        // VoIP state. In every other case, such as screen off, only in-meeting toasts are turned
        // off.
        if ((isPipMode && getScreenState())){
            MeetingController.getInstance().meetingQuit(false);
            VoipStateManager.selectVoipType(VoipStateManager.VoipType.MEETING).onVoipEnd();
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
            // Shows the deferred notice that the host ended this user's share, once.
            if (needShowHostStopMineScreenShareToast) {
                final Dialog customDialog = new TipsDialog(this).hideCancelButton()
                        .setOkText(getString(R.string.baselib_confirm))
                        .setContent(getString(R.string.meeting_video_host_end_screen_share));
                customDialog.setCancelable(false);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
                needShowHostStopMineScreenShareToast = false;
            }
            // Name heights are refreshed 500 ms after focus returns.
            App.appCompat.getHandler().postDelayed(() -> onFocusGainedDelayed(), 500);
        }
        bus.LiveDataBus.get()
                .with("MEETING_RESUME")
                .post(hasFocus);
        UmbrellaLog.d(2, "meetingLog"
                , "BeemMeetingActivity_onWindowFocusChanged"
                , "hasFocus="+hasFocus);
    }

    public void translate(View view, String way) {
        float fromYDelta;
        float toYDelta;
        // Up moves the view from its place to one own height above; any other way moves it back
        // down, over 100 ms.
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

    public void translate2(View view, String way) {
        float fromYDelta;
        float toYDelta;
        // Up slides the view in from one own height below; any other way slides it down out of
        // place, over 300 ms.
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
        // Leaving runs on the main thread while this thread waits. Called on the main thread, the
        // posted work could not start until the wait ends, so the full 10 seconds would pass.
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> preLogoutOnMainThread(latch));

        // wait at most 10 seconds for the posted work to count down the latch
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.get().d("BeemMeetingActivity", "", e);
        }

        // Logout goes on after the wait, whether the latch was counted down or the wait timed out.
        LoginCallbacks.preLogout(this, callback);
    }

    @Override
    public void postLogout() {
        LoginCallbacks.postLogout(this);
    }

    /**
     * Starts an activity with this activity's own intent, unless it is finishing.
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
        // No picture-in-picture when a restart is pending or the call state is 3.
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
        // Entering is handled by enterPIPMode when the system accepts; only leaving restores the
        // normal view here. isPipMode is updated afterwards, so code inside the restore still sees
        // it as true.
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
        // Only chat-room messages for this meeting's id are added to the barrage.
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
