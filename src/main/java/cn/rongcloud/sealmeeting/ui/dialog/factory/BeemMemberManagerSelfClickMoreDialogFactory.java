/*
 * Builds the bottom sheet shown when the current user taps their own row in member management. The
 * sheet shows the user's name, one speaker item and a cancel item; the speaker item reads unset or
 * set-as-speaker depending on the user's current speaker flag. Both items route through onClick to
 * callItem, which picks the action by comparing the tapped item's text with string resources. The
 * speaker actions open a TipsDialog, and only its OK button calls the DialogClickListener with the
 * user's id. The two-argument buildDialog must be used, since it stores the user and context that
 * buildDialog(Context) and callItem read.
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

import util.ResourceUtils;

import dialog.TipsDialog;

/**
 * 会议管理页点击自己跳出的底部弹框
 */
public class BeemMemberManagerSelfClickMoreDialogFactory extends BottomDialogFactory implements View.OnClickListener {

    private TextView name;
    private TextView setSpeaker;
    private TextView cancel;
    private Dialog moreDialog;
    private DialogClickListener dialogClickListener;
    private Context context;
    /**
     * User the sheet is about; read at build time for the name and speaker flag, and again for the
     * id when a confirmation is accepted.
     */
    private MeetingRoomUserInfo meetingUserInfoRepo;
    /**
     * Enables the speaker item; it stays false with the no-argument constructor, which leaves the
     * item disabled.
     */
    private boolean enableChangeSpeaker;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        int i = v.getId();
        // Only the two items act; a click on any other view is just tracked.
        if (i == R.id.more_set_speaker || i == R.id.more_alert_cancel) {
            try {
                callItem(((TextView) v).getText().toString());
            } catch (Exception e) {
                // If reading the text fails, callItem still runs with a fixed text, so its closing
                // step is reached.
                callItem("Error !");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public interface DialogClickListener {
    /**
     * 设置主讲人
     *
     */
    void setSpeaker(String userId);


    /**
     * 取消主讲人
     *
     */
    void cancelSpeaker(String userId);
}


    /**
     * 点击相应的按钮
     *
     */
    private void callItem(String item) {

        // The action follows the item's displayed text, so the resources compared here must match
        // the texts that buildDialog sets.
        if (ResourceUtils.getStringRes(R.string.meeting_member_set_as_speaker).equals(item)) {
            TipsDialog tipsDialog = new TipsDialog(context).setTitle(ResourceUtils.getStringRes(R.string.baselib_tips_dialog_default_title));
            tipsDialog.setOkListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (dialogClickListener != null) {
                        dialogClickListener.setSpeaker(meetingUserInfoRepo.getUserId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tipsDialog.setOkText(ResourceUtils.getStringRes(R.string.meeting_member_dialog_confirm));
            tipsDialog.setCancelText(ResourceUtils.getStringRes(R.string.meeting_member_dialog_cancel));
            // When the meeting already has a speaker, the content asks to reset it; otherwise it
            // is a transfer message formatted with this user's name.
            tipsDialog.setContent(MeetingController.getInstance().getHaveSpeaker() ? context.getString(R.string.meeting_member_dialog_reset_speaker) : context.getString(R.string.meeting_member_dialog_transfer_speaker, meetingUserInfoRepo.getName()));

            tipsDialog.setCancelable(false);
            tipsDialog.show();
        } else if (ResourceUtils.getStringRes(R.string.meeting_member_unset_speaker).equals(item)) {
            TipsDialog tipsDialog = new TipsDialog(context).setTitle(ResourceUtils.getStringRes(R.string.baselib_tips_dialog_default_title));
            tipsDialog.setOkListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (dialogClickListener != null) {
                        dialogClickListener.cancelSpeaker(meetingUserInfoRepo.getUserId());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tipsDialog.setContent(ResourceUtils.getStringRes(R.string.meeting_member_dialog_cancel_speaker));
            tipsDialog.setOkText(ResourceUtils.getStringRes(R.string.meeting_member_dialog_confirm));
            tipsDialog.setCancelText(ResourceUtils.getStringRes(R.string.meeting_member_dialog_cancel));


            tipsDialog.setCancelable(false);
            tipsDialog.show();
        } else if (ResourceUtils.getStringRes(R.string.meeting_member_dialog_cancel).equals(item)) {
            moreDialog.cancel();
        }

        // Runs after every branch, so the sheet closes once an item is handled, while the
        // confirmation opened above is a separate dialog and is left showing.
        if (moreDialog.isShowing()) {
            moreDialog.cancel();
        }

    }


    /**
     * builder方法 构建dialog
     *
     * @param context
     * @param meetingRoomUserInfoRepo
     * @return
     */

    public Dialog buildDialog(Context context, MeetingRoomUserInfo meetingRoomUserInfoRepo) {
        // Stores the user and context before building, because buildDialog(Context) reads the
        // user's name and speaker flag.
        this.meetingUserInfoRepo = meetingRoomUserInfoRepo;
        this.context = context;

        return buildDialog(context);
    }

    public BeemMemberManagerSelfClickMoreDialogFactory() {
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }


    public BeemMemberManagerSelfClickMoreDialogFactory(DialogClickListener dialogClickListener, boolean enableChangeSpeaker) {
        this.dialogClickListener = dialogClickListener;
        this.enableChangeSpeaker = enableChangeSpeaker;
    }

    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_member_manager_self_more, null);
        name = (TextView) view.findViewById(R.id.more_name);
        name.setText(meetingUserInfoRepo.getName());
        setSpeaker = (TextView) view.findViewById(R.id.more_set_speaker);
        // A speaker gets the unset text and anyone else the set-as-speaker text; callItem depends
        // on exactly these texts.
        setSpeaker.setText(meetingUserInfoRepo.isSpeaker() ? R.string.meeting_member_unset_speaker : R.string.meeting_member_set_as_speaker);
        setSpeaker.setOnClickListener(this);
        setSpeaker.setEnabled(enableChangeSpeaker);
        cancel = (TextView) view.findViewById(R.id.more_alert_cancel);
        cancel.setOnClickListener(this);

        moreDialog.setContentView(view);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams lp = moreDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Stretches the sheet to the full display width in pixels, with no x or y offset.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        dialogWindow.setAttributes(lp);
        return moreDialog;
    }
}
