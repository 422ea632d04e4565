/*
 * View model bound into the member manager layout through data binding. It exposes the member list
 * and a feedback-state channel that the activity observes, plus click handlers for the layout's
 * buttons. getMembers posts MeetingController's member index list. Invite either opens a link
 * dialog or forwards the meeting invitation message through a router, and mute-all asks the host
 * for confirmation before calling MeetingController.
 */
package cn.rongcloud.sealmeeting.ui.activity.manager;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MemberCallBackState;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.dialog.factory.LinkDialogFactory;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.router.RouterUtils;

import app.App;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import dialog.TipsDialog;

import app.common.EventTracker;

import util.ResourceUtils;

public class BeemMemberManagerModel extends ViewModel {

    private   static  final  String TAG = "BeemMemberManagerModel";


    public MutableLiveData<List<String>> mDataList = new MutableLiveData<>();
    /**
     * Observed by the activity, which shows a toast only when the state is 0.
     */
    public MutableLiveData<MemberCallBackState> mCallBackState = new MutableLiveData<>();

    /**
     * Created once per view model and reused for every invite click while web meetings are
     * enabled.
     */
    private LinkDialogFactory linkDlgFactory;

    public BeemMemberManagerModel() {
        linkDlgFactory  = new LinkDialogFactory();
    }

    /**
     * postValue makes this callable from any thread. The value reaches observers later on the main
     * thread, where the activity either attaches or notifies its adapter.
     */
    public void getMembers() {
        List<String> stringList  ;
        Logger.get().d(TAG,"user list number " + MeetingController.getInstance().getMeetingUserIndexList().size());
        stringList = MeetingController.getInstance().getMeetingUserIndexList();
        mDataList.postValue(stringList);
    }

    //邀请参会
    public void onInviteClicked(View view) {


        // When web meetings are enabled, a link dialog is shown. Otherwise the meeting invite
        // content is wrapped in an IM message and sent to the forward screen.
        if(CommonProvider.getInstance().enableWebMeeting()){
            linkDlgFactory.showDlg(view.getContext());
        }else {
            Message message = Message.obtain(null, null, MeetingController.getInstance().getMeetingInviteMessage());

            message.setCanIncludeExpansion(true);

            ArrayList<Message> messages = new ArrayList<>();
            messages.add(message);

            Bundle bundle = new Bundle();
            // The forward screen receives a single invite message, a fixed title and
            // confirm-button text, type switching turned off, and a flag to jump back to the
            // meeting afterwards.
            bundle.putParcelable("params", new ForwardParams.Builder()
                    .setMessages(messages)
                    .setForwardType(2)
                    .setTitle(App.app.getResources().getString(R.string.meeting_member_invite_member))
                    .setShareFrom(3)
                    .setCanSwitchChoiceType(false)
                    .setConfirmBtnContent(App.app.getResources().getString(R.string.beem_ok))
                    .setJumpingToMeeting(true)
                    .build());
            RouterUtils.routerActivity(view.getContext(),  "/beem_conversation/forward/forward_new", bundle);
        }

        // Runs after either branch, so every invite click is tracked whichever path is taken.
        EventTracker.INSTANCE.trackEvent("meetingInviteParticipantsClick", ShenceMeetingMainUtils.generateCommonParams());
    }

    //全体静音
    public void onMuteAllClicked(View view) {
        // A non-host tap returns silently, before any dialog is built.
        if (!MeetingController.getInstance().getHostIsMine())
            return;

        TipsDialog dialog = new TipsDialog(view.getContext()).setTitle(ResourceUtils.getStringRes(R.string.baselib_tips_dialog_default_title));
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // muteAll is sent only from the confirm button. Because the dialog is not
                // cancelable, the user must pick a button to leave it.
                MeetingController.getInstance().muteAll();
            }
        });

        dialog.setContentRes(R.string.meeting_member_mute_all_content);
        dialog.setOkTextRes(R.string.meeting_member_mute_all_confirm);
        dialog.setCancelText(ResourceUtils.getStringRes(R.string.meeting_member_mute_all_cancle));
        dialog.setCancelable(false);
        dialog.show();
    }

    //会议录制
    public void onRecordingMeetsClicked(View view) {
        // Only logs the click; there is no further action.
        Logger.get().i(TAG, "onRecordingMeetsClicked");
    }

    //闭锁会议
    public void onLockMeetsRoomClicked(View view) {
    }
}
