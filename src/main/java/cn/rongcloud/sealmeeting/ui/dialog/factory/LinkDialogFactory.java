/*
 * Builds the invite sheet shown during a meeting. It displays the meeting's anonymous password and
 * offers to copy a full invitation, copy only the share link, forward an invite message to
 * contacts, or cancel. Meeting data comes from MeetingManager's shared meetingRepo at click time,
 * except the password, which is read once when the view is built. showDlg builds the dialog only
 * on first use and then reuses it, so onClick and dismissDelay act on that one instance. Each copy
 * puts text on the clipboard, shows a toast, is logged through ShenceMeetingMainUtils and closes
 * the sheet.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;

import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.App;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import format.MeetingNumberFormat;

import util.ResourceUtils;

public class LinkDialogFactory extends BottomDialogFactory implements View.OnClickListener {
    private Dialog moreDialog;



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.host_cancel) {
            if (moreDialog.isShowing()) {
                moreDialog.cancel();
            }
        } else if (v.getId() == R.id.invitation) {
            ShenceMeetingMainUtils.logCopyInvitatonInfoClick("meeting_member_list","on the meeting");
            // The copied text runs: title, newline, share URL, blank line, meeting id label and
            // formatted number, newline, passcode label and password, newline.
            clipData(ResourceUtils.getStringRes(R.string.old_meeting_dlg_link_join_meeting_title) + "\n"
                    + MeetingManager.instance().meetingRepo.getShareUrl() + "\n\n"
                    + ResourceUtils.getStringRes(R.string.old_meeting_tab_meeting_id) + " "
                    + MeetingNumberFormat.INSTANCE.formatNumber(MeetingManager.instance().meetingRepo.getNumber()) + "\n"
                    + ResourceUtils.getStringRes(R.string.old_meeting_tab_passcode) + " "
                    + MeetingManager.instance().meetingRepo.getAnonymousPwd() + "\n", R.string.meeting_dlg_link_toast_invitation);
            dismissDelay();
        } else if (v.getId() == R.id.link) {
            ShenceMeetingMainUtils.logCopyInviteInfoClick("meeting_member_list");
            clipData(MeetingManager.instance().meetingRepo.getShareUrl()
                    , R.string.meeting_dlg_link_toast_link);
            dismissDelay();
        } else if (v.getId() == R.id.contacts) {
            moreDialog.dismiss();
            jumpAct();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 复制消息
    private void clipData(String s, int showRes) {
        // Uses the application context from App.app, so copying does not depend on the dialog's
        // context.
        ClipboardManager cmb = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", s);
        cmb.setPrimaryClip(data);
        MeetingCustomToast.showCustomerToastShot(App.app.getResources().getString(showRes));
    }

    // 关闭弹框
    private void dismissDelay() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_link, null);
        view.findViewById(R.id.invitation).setOnClickListener(this);
        view.findViewById(R.id.link).setOnClickListener(this);
        view.findViewById(R.id.contacts).setOnClickListener(this);
        view.findViewById(R.id.host_cancel).setOnClickListener(this);


        TextView password = view.findViewById(R.id.password);
        // Read only once here; because showDlg reuses the built dialog, a later change of password
        // does not appear.
        password.setText(MeetingManager.instance().meetingRepo.getAnonymousPwd());

        moreDialog.setContentView(view);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams lp = moreDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        dialogWindow.setAttributes(lp);
        return moreDialog;
    }

    public void showDlg(Context act) {
        // Builds only on the first call; later calls reopen the same dialog with its listeners and
        // the password it was built with.
        if (moreDialog == null) {
            moreDialog = buildDialog(act);
        }
        // Calling while the dialog is visible does nothing.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }




    private void jumpAct() {
            // Wraps MeetingController's invite content in an IM Message with no target id or
            // conversation type set, and allows expansion on it.
            Message msgContent = Message.obtain(null, null, MeetingController.getInstance().getMeetingInviteMessage());
            msgContent.setCanIncludeExpansion(true);
            ArrayList<Message> mMessages = new ArrayList<>();
            mMessages.add(msgContent);
            Bundle bundle = new Bundle();
            // The forward screen receives its settings as one parcelable under the key params: the
            // single message, a title and confirm text from resources, choice-type switching
            // turned off and jumping to the meeting turned on.
            bundle.putParcelable("params",new ForwardParams.Builder()
                    .setMessages(mMessages)
                    .setForwardType(2)
                    .setTitle(App.app.getResources().getString(R.string.meeting_member_invite_member))
                    .setShareFrom(3)
                    .setCanSwitchChoiceType(false)
                    .setConfirmBtnContent(App.app.getResources().getString(R.string.beem_ok))
                    .setJumpingToMeeting(true)
                    .build());
            // Routes to the forward path through the application context, passing the bundle.
            RouterUtils.routerActivity(App.app,"/beem_conversation/forward/forward_new", bundle);
    }
}
