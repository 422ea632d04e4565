/*
 * Builds the bottom "more" menu for one meeting member: transfer host, set or unset speaker, mic
 * and camera toggles, and remove from meeting. A buildDialog overload that takes the user must run
 * first, because the menu labels are chosen from that user's current state. Each tap goes through
 * onClick, which maps it to an action code, then to callItem, which calls the DialogClickListener
 * and closes the menu. Speaker changes first ask for confirmation in a TipsDialog.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dialog.TipsDialog;

import util.ResourceUtils;

public class BeemMemberManagerClickMoreDialogFactory extends BottomDialogFactory implements View.OnClickListener {
    private TextView name, setHost, setSpeaker, turnOffMicrophone, turnOffCamera, removeFromMeeting, cancel;
    private MeetingRoomUserInfo meetingUserInfoRepo;
    private Context context;
    private DialogClickListener dialogClickListener;
    /**
     * When false, which it is with the no-argument constructor, the speaker item is shown but
     * disabled.
     */
    private boolean enableChangeSpeaker;
    private View hostLineView;
    private Dialog moreDialog;
    /**
     * A value of 1 hides the speaker item. Only the three-argument overload changes it, so a later
     * two-argument call keeps the earlier value.
     */
    private int hidPosition = -1;

    /**
     * With this constructor there is no listener until setDialogClickListener is called, so taps
     * only close the menu.
     */
    public BeemMemberManagerClickMoreDialogFactory() {}

    public BeemMemberManagerClickMoreDialogFactory(DialogClickListener dialogClickListener, boolean enableChangeSpeaker) {
        this.dialogClickListener = dialogClickListener;
        this.enableChangeSpeaker = enableChangeSpeaker;
    }

    public Dialog buildDialog(Context context, MeetingRoomUserInfo userInfoRepo) {
        meetingUserInfoRepo = userInfoRepo;
        this.context = context;
        return buildDialog(context);
    }

    public Dialog buildDialog(Context context, MeetingRoomUserInfo userInfoRepo, int hidPosition) {
        meetingUserInfoRepo = userInfoRepo;
        this.context = context;
        this.hidPosition = hidPosition;
        return buildDialog(context);
    }

    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_member_manager_more, null);
        name = root.findViewById(R.id.more_name);
        name.setText(meetingUserInfoRepo.getName());
        setHost = root.findViewById(R.id.more_alert_set_host);
        hostLineView = root.findViewById(R.id.more_alert_set_host_line);
        setHost.setOnClickListener(this);

        setSpeaker = root.findViewById(R.id.more_set_speaker);
        if (hidPosition == 1) {
            setSpeaker.setVisibility(View.GONE);
        } else {
            setSpeaker.setText(meetingUserInfoRepo.isSpeaker() ? R.string.meeting_member_unset_speaker : R.string.meeting_member_set_as_speaker);
            setSpeaker.setOnClickListener(this);
            setSpeaker.setEnabled(enableChangeSpeaker);
        }

        turnOffMicrophone = root.findViewById(R.id.more_alert_turn_off_microphone);
        // The label shows the opposite of the current state. For example, if the mic is on
        // (isAudioStatus true), the item reads "turn off microphone", and onClick maps it to code
        // 4 (closeMic).
        turnOffMicrophone.setText(meetingUserInfoRepo.isAudioStatus() ? R.string.meeting_member_turn_off_microphone : R.string.meeting_member_turn_on_microphone);
        turnOffMicrophone.setOnClickListener(this);

        turnOffCamera = root.findViewById(R.id.more_alert_turn_off_camera);
        turnOffCamera.setText(meetingUserInfoRepo.isVideoStatus() ? R.string.meeting_member_turn_off_camera : R.string.meeting_member_turn_on_camera);
        turnOffCamera.setOnClickListener(this);

        removeFromMeeting = root.findViewById(R.id.more_alert_remove_from_meeting);
        removeFromMeeting.setOnClickListener(this);

        cancel = root.findViewById(R.id.more_alert_cancel);
        cancel.setOnClickListener(this);

        int anonymousFlag = meetingUserInfoRepo.getAnonymousFlag();
        // Anonymous users (flag 1) cannot be made host, so both the item and its divider are
        // hidden. Any other value shows them.
        if (anonymousFlag == 1){
            setHost.setVisibility(View.GONE);
            hostLineView.setVisibility(View.GONE);
        }else{
            setHost.setVisibility(View.VISIBLE);
            hostLineView.setVisibility(View.VISIBLE);
        }

        moreDialog.setContentView(root);
        Window dialogWindow = moreDialog.getWindow();
        // The window is positioned at offset 0,0 and stretched to the full screen width in pixels.
        WindowManager.LayoutParams lp = moreDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        dialogWindow.setAttributes(lp);
        return moreDialog;
    }

    /**
     * Codes: 1 transfer host, 2 set speaker, 3 cancel speaker, 4 and 5 close and open mic, 6 and 7
     * close and open camera, 8 remove from meeting. Any other code only closes the menu.
     */
    private void callItem(int type) {
        //默认为用户Id
        String userID = meetingUserInfoRepo.getUserId();

        switch (type) {
            case 1:
                if (dialogClickListener != null) {
                    dialogClickListener.transferHost(userID);
                }
                break;

            case 2:
                //弹框 设置发言人
                TipsDialog tipsDialog = new TipsDialog(context)
                        .setTitle(ResourceUtils.getStringRes(R.string.baselib_tips_dialog_default_title));
                // The speaker change reaches the listener only if the user confirms. The
                // confirmation is not cancelable, so it must be answered with one of its buttons.
                tipsDialog.setOkListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (dialogClickListener != null) {
                            dialogClickListener.setSpeaker(userID);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // The wording depends on whether the meeting already has a speaker (replace
                // speaker versus transfer to a new one), and the member's name is filled into the
                // text.
                tipsDialog.setContent(ResourceUtils.getFormattedString(
                        MeetingController.getInstance().getHaveSpeaker() ? R.string.meeting_member_dialog_reset_speaker :
                                R.string.meeting_member_dialog_transfer_speaker,
                        meetingUserInfoRepo.getName()
                ));
                tipsDialog.setCancelText(ResourceUtils.getStringRes(R.string.baselib_cancel));
                tipsDialog.setOkText(ResourceUtils.getStringRes(R.string.baselib_confirm));
                tipsDialog.setCancelable(false);
                tipsDialog.show();
                break;

            case 3:
                //弹框 取消讲话人
                tipsDialog = new TipsDialog(context)
                        .setTitle(ResourceUtils.getStringRes(R.string.baselib_tips_dialog_default_title));
                tipsDialog.setOkListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (dialogClickListener != null) {
                            dialogClickListener.cancelSpeaker(userID);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tipsDialog.setContent(ResourceUtils.getStringRes(R.string.meeting_member_dialog_cancel_speaker));
                tipsDialog.setCancelText(ResourceUtils.getStringRes(R.string.baselib_cancel));
                tipsDialog.setOkText(ResourceUtils.getStringRes(R.string.baselib_confirm));
                tipsDialog.setCancelable(false);
                tipsDialog.show();
                break;
            case 4:
                if (dialogClickListener != null) {
                    dialogClickListener.closeMic(userID, meetingUserInfoRepo.getName());
                }
                break;
            case 5:
                if (dialogClickListener != null) {
                    dialogClickListener.openMic(userID, meetingUserInfoRepo.getName());
                }
                break;
            case 6:
                if (dialogClickListener != null) {
                    dialogClickListener.closeCamera(userID, meetingUserInfoRepo.getName());
                }
                break;
            case 7:
                if (dialogClickListener != null) {
                    dialogClickListener.openCamera(userID, meetingUserInfoRepo.getName());
                }
                break;
            case 8:
                if (dialogClickListener != null) {
                    dialogClickListener.kickUserOut(userID, meetingUserInfoRepo.getName());
                }
                break;
            default:
                break;

        }
        // Runs for every code, including -1, which is how the cancel item closes the menu. The
        // menu closes even while a speaker confirmation remains open.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.more_alert_set_host) {
            callItem(1);
        } else if (viewId == R.id.more_set_speaker) {
            // The action follows the stored user's state at tap time, so it matches the label set
            // in buildDialog unless that object changes while the menu is open.
            callItem(meetingUserInfoRepo.isSpeaker() ? 3 : 2);
        } else if (viewId == R.id.more_alert_turn_off_microphone) {
            callItem(meetingUserInfoRepo.isAudioStatus() ? 4 : 5);
        } else if (viewId == R.id.more_alert_turn_off_camera) {
            callItem(meetingUserInfoRepo.isVideoStatus() ? 6 : 7);
        } else if (viewId == R.id.more_alert_remove_from_meeting) {
            callItem(8);
        } else {
            // Cancel and any other view fall through to -1, which only closes the menu.
            callItem(-1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Receives the chosen action with the target member's user id; the mic, camera and removal
     * callbacks also receive the member's display name.
     */
    public interface DialogClickListener {
        void transferHost(String userId);

        void kickUserOut(String userId, String nickName);

        void closeMic(String userId, String nickName);

        void openMic(String userId, String nickName);

        void closeCamera(String userId, String nickName);

        void openCamera(String userId, String nickName);

        void setSpeaker(String userId);

        void cancelSpeaker(String userId);

    }
}
