/*
 * Keeps the current meeting's shared state (ids, join parameters, meeting info, start and end
 * times, unread flag) in one lazily created instance, and turns kick or end-meeting events into
 * prompts for the user. dealKickMeetingEvent shows only a short toast when the host ended the
 * meeting themselves. Otherwise it closes any prompt still showing on a live activity and builds
 * one modal TipsDialog on the top activity for the first matching event flag. When that dialog is
 * dismissed, showRateDlg runs, and it asks RateManager for meeting feedback only when meetId is
 * set. The tipsDialog field links these steps across events.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.app.Activity;
import android.content.Context;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.ui.activity.start.MeetingInfo;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;

import com.qualatec.protocol.model.event.KickMeetingEvent;

import app.App;

import app.rating.RateManager;

import dialog.TipsDialog;

import stack.ActivityStack;

/**
 * 会议相关控制类
 */
public class MeetingManager {
    public String meetId;
    public String orgCode = "";
    public long recordId;
    /**
     * 创建会议和加入会议传递的参数
     */
    public StartOrJoinMeetingRepo meetingRepo;
    /**
     * 会议信息
     */
    public MeetingInfo meetingInfo;
    /**
     * 未读数是否显示
     */
    public boolean showChatUnread = false;

    /**
     * Created on the first call to instance() and reused for the life of the process.
     */
    private static MeetingManager instance;

    /**
     * 会议开始时间、结束时间
     */
    public long meetingStartTime;
    public long meetingEndTime;
    /**
     * The prompt this manager currently owns. It is replaced by each event that builds a dialog
     * and cleared when that same dialog is dismissed.
     */
    private TipsDialog tipsDialog;


    /**
     * The method is synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized MeetingManager instance() {
        if (instance == null) {
            instance = new MeetingManager();
        }
        return instance;
    }

    /**
     * 根据收到的踢出message情况提示
     *
     * @param message
     */
    public void dealKickMeetingEvent(KickMeetingEvent message) {
        // A meeting the host ended themselves gets neither a dialog nor the rating prompt.
        if (message.getIsEndByHostSelf()) {
            MeetingCustomToast.showCustomerToastShot(App.app.getString(R.string.meeting_end_meeting_by_self), false);
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no usable top activity the event is dropped, and any earlier dialog stays as it is.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Any Throwable from checking or dismissing the old dialog is printed rather than thrown,
        // so a new prompt can still be built below.
        try {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                Context context = tipsDialog.getContext();
                // 只有弹框所在的 Activity 仍然有效时才关闭之前的弹框
                if (context instanceof Activity
                        && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The flags are checked in this order, and only the first one that is true produces a
        // dialog.
        if (message.getIsEndMeetingByHost()) {
            tipsDialog = new TipsDialog(activity, false)
                    .setOkText(activity.getString(R.string.beem_ok))
                    .setContent(activity.getString(R.string.meeting_member_host_end_meeting));
            tipsDialog.setCanceledOnTouchOutside(false);
        } else if (message.getIsKickFromMeetingBySelf()) {
            tipsDialog = new TipsDialog(activity, true)
                    .setOkText(activity.getString(R.string.baselib_confirm))
                    .setContent(activity.getString(R.string.baselib_have_been_remove_rtc));
            tipsDialog.setCanceledOnTouchOutside(false);
        } else if (message.getIsKickFromMeetingByHost()) {
            tipsDialog = new TipsDialog(activity, false)
                    .setOkText(activity.getString(R.string.baselib_confirm))
                    .setContent(activity.getString(R.string.baselib_have_been_remove_meets));
            tipsDialog.setCanceledOnTouchOutside(false);
        } else if (message.getIsKickFromMeetingByNetworkError()) {
            tipsDialog = new TipsDialog(activity, false)
                    .setOkText(activity.getString(R.string.baselib_dialog_black_tip_ok))
                    .setContent(activity.getString(R.string.baselib_have_been_remove_meets_by_network));
            tipsDialog.setCanceledOnTouchOutside(false);
        }
        if (tipsDialog != null) {
            // When the current dialog closes, the rating prompt follows and the reference is cleared, so
            // the next event starts fresh.
            tipsDialog.setOnDismissListener(d -> {
                // The identity check means that a dialog which has since been replaced in
                // tipsDialog neither triggers the rating prompt nor clears the newer reference.
                if (tipsDialog == d) {
                    instance().showRateDlg();
                    tipsDialog = null;
                }
            });
            tipsDialog.show();
        }
    }

    /**
     * The feedback is built from the type "Meeting", meetId and the stored start and end times.
     * Nothing is shown while meetId is null.
     */
    public void showRateDlg() {
        if (meetId != null) {
            RateManager.INSTANCE.showFeedbackOnTopActivity(RateManager.INSTANCE.buildFeedBack("Meeting", meetId, meetingStartTime, meetingEndTime));
        }
    }

}
