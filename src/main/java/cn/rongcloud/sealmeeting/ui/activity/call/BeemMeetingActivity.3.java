package cn.rongcloud.sealmeeting.ui.activity.call;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.rongcloud.rtc.api.report.i_2;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.report.OnQuitMeetingListenerWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;
import cn.rongcloud.sealmeeting.ui.activity.call.service.ScreenCastService;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.chat.InputMode;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.adapter.QuickEmojiAdapter;
import cn.rongcloud.sealmeeting.ui.widget.QuickEmoji;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.rtc.RTCNotificationService;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import app.ActivityStack;
import callback.HistoryLoadState;
import dm.MeetingTrackingEvents;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.user.Stream;
import app.util5.SdkVersions;
import app.util5.TaskExecutor;

@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private ServiceConnection serviceConnection;
    private Dialog meetingControllDialog;
    private View meetingBottomLayout;
    private ChatRoomExtension chatRoomExtension;
    private View barrageControllerLayout;
    private RecyclerView meetingMessageList;
    private RelativeLayout meetingQuickEmojiLayout;
    private RelativeLayout meetingSettingLayout;
    private GridView meetingQuickEmojiGv;
    private TextView titleBL, meetIdBL, hostBL, passCodeTitle, passCodeBL, linkTitle, linkBL;
    private ImageView meetIdCopy;
    private View linkCopyBL;
    private View bottomLabelLayout, meetingMic;

    public MeetingChatMessageListAdapter chatMessageListAdapter;


    private boolean mCallConnect;


    private View meetingTopViewFather;
    private ViewPager2 meetingScreenList;
    private MeetingViewPagerAdapterX meetingVideoListAdapter;

    public boolean isPipMode;
    public boolean isPipStart;
    private boolean isBindDesktopShareService;

    private Handler controlHandler;
    private boolean isKickFromMeetingBySelf;



    /**
     * Per-uid count of zero bit rate reports, keyed by the uid carried in the track report.
     */
    private Map<String,Integer> rateErrMap;
    /**
     * 统计码率为0的次数，连续3次后上报
     */
    private boolean checkRateErr(i_2 trackReport) {
        // A uid with no entry starts at 0.
        Integer count = rateErrMap.get(trackReport.uid);
        if(null == count){
            count = 0;
        }
        MeetingRoomUserInfo meetingRoomUserInfo = MeetingController.getInstance().getMeetingRoomUserInfoMap().get(trackReport.uid);
        // The user has left the meeting room map, so the counter is dropped instead of kept for a
        // uid that no longer exists.
        if(null == meetingRoomUserInfo){
            rateErrMap.remove(trackReport.uid);
            return false;
        }
        List<Stream> streams = meetingRoomUserInfo.getRcrtcRemoteUser().k();
        if(null != streams && !streams.isEmpty()){
            boolean needRate = false;
            for (RCRTCStream s : streams){
                // Only users publishing a stream tagged "RongCloudRTC" or "RongCloudScreenShare"
                // are counted. Other users fall through and lose any stored count.
                if(TextUtils.equals(s.getTag(),"RongCloudRTC") || TextUtils.equals(s.getTag(),"RongCloudScreenShare")){
                    needRate = true;
                    break;
                }
            }
            if(needRate){
                if(trackReport.bitRate == 0){
                    count += 1;
                }

                // Worked example: three reports with bit rate 0 for the same uid push the count to
                // 1, 2 and 3. The third report is sent, the entry is removed and false is
                // returned, so the next zero report starts again from 1.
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
        // Reached when the user has no streams or none with a counted tag. The entry is always
        // cleared here.
        rateErrMap.remove(trackReport.uid);
        return false;
    }

    private boolean getScreenState() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the device is awake and ready for user interaction.
        return manager.isInteractive();
    }
    private void createVirtualDisplay(Intent data) {
        // From API 28 the capture result is passed to the bound ScreenCastService once it
        // connects. Earlier versions start sharing directly from the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Logger.get().d("BeemMeetingActivity", "onServiceConnected: ");
                    ScreenCastService screenCastService = ((ScreenCastService.MyBinder) iBinder).getScreenCastService();
                    screenCastService.onStartCommand(data, 0, 0);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.get().d("BeemMeetingActivity", "onServiceDisconnected: ");
                    // When the service is lost, the pending virtual display request flag is
                    // cleared.
                    setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                }
            };
            Intent serviceIntent = new Intent(this, ScreenCastService.class);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            // Records that a binding exists, so teardown knows there is something to unbind.
            isBindDesktopShareService = true;
        } else {
            ShenceMeetingMainUtils.meetMainResSucc("meetsGetScreenSharedStreamResult");
            startDesktopSharing(data);
        }
    }

    public static void accessChangePageIndexViewStatus(BeemMeetingActivity activity) {
        activity.changePageIndexViewStatus();
    }

    private void dealWithRecordingStatusChange(int recordingStatus) {
        // Values 0 and 10 are handled the same way. Any value other than 0, 1, 2 and 10 is
        // ignored.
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


    private void enterPip() {
        /**
         * hasSystemFeature判断是否支持画中画模式  systemVersion>=26
         */
        if (SdkVersions.isOreoOrLater()
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // A request is already running, so a second one is ignored.
            if (isPipStart) {
                return;
            }
            isPipStart = true;
            enterPIPMode();
        } else {
            // The device is below API 26 or lacks the picture-in-picture feature. No mode change
            // is tried; the case is only reported.
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11020, null);
        }
    }

    private void enterPIPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                checkAndDismissDialogs();
                // PictureInPictureParams takes width over height, so 1:2 gives a portrait window
                // twice as tall as it is wide.
                Rational aspectRatio = new Rational(1, 2);
                boolean enterPictureInPictureMode;
                PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                builder.setAspectRatio(aspectRatio);
                enterPictureInPictureMode = enterPictureInPictureMode(builder.build());
                // The views are switched to the PiP layout only when the system accepted the
                // request. A false result leaves the full-screen layout as it was.
                if (enterPictureInPictureMode) {
                    changeScreenViewForPip();
                }
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_enterPIPMode", "enterPictureInPictureMode=" + enterPictureInPictureMode);
            } catch (Exception exception) {
                Logger.get().e("BeemMeetingActivity", "enterPIPMode error:" + exception.getMessage());
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11020, exception.getMessage());
            }
        }

        // This runs after every attempt, whether it succeeded, was refused or threw. The
        // isPipStart guard therefore only blocks calls that overlap an attempt already in
        // progress.
        isPipStart = false;
    }

    public static void accessChangeScreenViewForPip(BeemMeetingActivity activity) {
        activity.changeScreenViewForPip();
    }

    private void finishMeetingActivity() {
        String meetingId = MeetingController.getInstance().getMeetingId();
        // There is no meeting to leave, so the task is closed at once.
        if(TextUtils.isEmpty(meetingId)){
            finishAndRemoveTask();
        }else {
            // The second argument is false when the user was removed from the meeting. Success and
            // error both close the task, so the activity never stays open after a failed leave.
            // The timeout bounds how long it waits for either.
            MeetingLibManager.getInstance().leaveMeeting(meetingId, !isKickFromMeetingBySelf, new OnQuitMeetingListenerWrapper(new HistoryLoadState() {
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


    private void finishMeetingResource() {
        String meetingId = MeetingController.getInstance().getMeetingId();
        // The room is left only when a meeting id exists and the user was not removed from it.
        // Both callbacks are empty, so the cleanup below runs without waiting for the result.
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

    private int getPageCount() {
        return meetingVideoListAdapter.calculateItemCount();
    }

    /**
     * 画中画时返回前台的页面，否则返回当前页面
     */
    private Activity getTopActivity() {
        // In picture-in-picture mode the meeting activity may still be on top of the stack. In
        // that case the activity beneath it is returned; otherwise the stack's current activity is
        // returned.
        return isPipMode
                ? (ActivityStack.getInstance().getTopActivityName().equals(BeemMeetingActivity.class.getName())
                        ? ActivityStack.getInstance().getPreviousActivity()
                        : ActivityStack.getInstance().getCurrentActivity())
                : this;
    }

    public static void accessFinishMeetingActivity(BeemMeetingActivity activity) {
        activity.finishMeetingActivity();
    }

    private void handlerDesktopSharing() {
        // Someone is already sharing, and it is either the host (self) or this user. Tapping the
        // button therefore stops the share instead of starting one.
        if (MeetingController.getInstance().isHaveCustomVideoResource() && (MeetingController.getInstance().hostIsSelf()
                || MeetingController.getInstance().getSelfMeetingInfo().isCustomVideo())) {
            ShenceMeetingMainUtils.meetMainReq("meetsEndScreenSharing");
            stopDesktopSharing(false);
            return;
        }
        if (MeetingController.getInstance().isHaveCustomVideoResource()) {
            // Another participant owns the share, so only a toast is shown.
            MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_device_already_have_share_screen));
        } else {
            MeetingTrackingEvents events = MeetingTrackingEvents.INSTANCE;
            LogObservableKt.logMeeting(events.screenShareClicked());
            LogObservableKt.logMeeting(events.screenCaptureRequested());
            ShenceMeetingMainUtils.meetMainReq("meetsScreenShareButtonClick");
            requestScreenCapture();
        }
    }

    private void hideMeetingControlView() {
        meetingTopViewFather.setVisibility(View.GONE);
        meetingBottomLayout.setVisibility(View.GONE);
        chatRoomExtension.setVisibility(View.GONE);
        meetingSettingLayout.setVisibility(View.GONE);
        barrageControllerLayout.setVisibility(View.GONE);
        // The mic indicator stays visible while the other controls are hidden.
        meetingMic.setVisibility(View.VISIBLE);
        meetingQuickEmojiLayout.setVisibility(View.GONE);
        changeSystemBarAndNavColor(R.color.color_0F1C24);
        // Drops every pending callback on controlHandler, so nothing queued earlier can bring the
        // controls back after they are hidden.
        controlHandler.removeCallbacksAndMessages(null);
    }

    private void hideMeetingInfoView() {
        bottomLabelLayout.setVisibility(View.GONE);
        autoDismissControlView();
    }

    private void hideQuataLiaVideo(int position) {
        try {
            // A missing child at this index throws inside requireNonNull. That is caught, logged
            // and reported instead of crashing.
            ViewGroup page = (ViewGroup) meetingScreenList.getChildAt(position);
            Objects.requireNonNull(page);
            for (int i = 0; i < page.getChildCount(); i++) {
                View child = page.getChildAt(i);
                // Only MeetingItemView children are detached; other child views are left alone.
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
        // With web meetings enabled, the meeting id copy button is hidden and the passcode and
        // link rows are shown. With them disabled, the reverse applies.
        meetIdCopy.setVisibility(enableWebMeeting ? View.GONE : View.VISIBLE);
        passCodeTitle.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        passCodeBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkTitle.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
        linkCopyBL.setVisibility(enableWebMeeting ? View.VISIBLE : View.GONE);
    }

    private void initInputKeyboard() {
        chatRoomExtension.bindToConversation(this, Conversation.ConversationType.CHATROOM,
            MeetingController.getInstance().getMeetingId(),
            MeetingController.getInstance().getSelfMeetingInfo().getUserId(),
            MeetingController.getInstance().getSelfMeetingInfo().getName());
        chatRoomExtension.setNightMode();
        chatRoomExtension.setOnSendBtnClickListenerEx(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After sending, the keyboard is closed and the settings bar takes the input's
                // place.
                getChatRoomExtension(BeemMeetingActivity.this).updateInputMode(InputMode.NoInput);
                getChatRoomExtension(BeemMeetingActivity.this).setVisibility(View.GONE);
                getMeetingSettingLayout(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
            }
        });
    }

    private void initChatList() {
        chatMessageListAdapter = new MeetingChatMessageListAdapter();
        ArrayList<Message> messageList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        meetingMessageList.setLayoutManager(linearLayoutManager);
        meetingMessageList.setAdapter(chatMessageListAdapter);
        // The chat list always starts empty for this screen.
        chatMessageListAdapter.setMessages(messageList);

        QuickEmojiAdapter quickEmojiAdapter = new QuickEmojiAdapter(this);
        meetingQuickEmojiGv.setAdapter(quickEmojiAdapter);
        meetingQuickEmojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toChars returns one char for a code point up to 0xFFFF and a surrogate pair
                // above it. For example, 0x1F600 gives two chars, and the loop appends every char
                // so the pair stays whole.
                char[] chs = Character.toChars(QuickEmoji.getEmojiCode(position));
                StringBuilder str = new StringBuilder(Character.toString(chs[0]));
                for (int i = 1; i < chs.length; i++) {
                    str.append(chs[i]);
                }
                getChatRoomExtension(BeemMeetingActivity.this).sendMessage(str.toString());
                getMeetingQuickEmojiLayout(BeemMeetingActivity.this).setVisibility(View.GONE);
            }
        });
    }
}
