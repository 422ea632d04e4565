/*
 * Shows the meeting's member list and lets the local host act on other members. initData has the
 * view model post MeetingController's member index list; its observer attaches the adapter on the
 * first emission, then only notifies it and refreshes the title. initObserver subscribes to
 * meeting events: member, host and speaker changes call refreshData or refreshTitle, while meeting
 * end, host-ended meeting, being kicked off, or a true resume signal close the activity. Each
 * observer is kept in a field so onDestroy can remove it, which the observeForever registrations
 * need. Back input reopens BeemMeetingActivity unless the progress bar is showing.
 */
package cn.rongcloud.sealmeeting.ui.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.DeviceControlResultBean;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.MemberCallBackState;
import cn.rongcloud.sealmeeting.bean.custom.RefreshMeetingInfoBean;
import cn.rongcloud.sealmeeting.common.listener.OnBeemMeetingControlListener;
import cn.rongcloud.sealmeeting.databinding.ActivityBeemRoomManagerBinding;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.adapter.BeemMemberManagerAdapter;
import cn.rongcloud.sealmeeting.ui.dialog.factory.BeemMemberManagerClickMoreDialogFactory;
import cn.rongcloud.sealmeeting.ui.dialog.factory.BeemMemberManagerSelfClickMoreDialogFactory;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import cn.rongcloud.sealmeetinglib.bean.UserJoinOrQuitBean;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import com.qualatec.baselib.common.log.UmbrellaLog;

import bus.LiveDataBus;

import rtc.engine.api.RemoteUser;

import java.util.List;

import app.util5.StatusBarUtils;

/**
 * Implements Observer so the view model's callback state can show toasts, and
 * OnBeemMeetingControlListener so the adapter can report per-member clicks back here.
 */
public class BeemMemberManagerActivity extends BaseSealMeetingActivity implements Observer<MemberCallBackState>, OnBeemMeetingControlListener {

    private static final String TAG = "BeemMMActivity";
    /**
     * Intent extra key written by start and read in initData; the value is a long member limit
     * shown in the title.
     */
    private static final String JOIN_LIMIT = "join_limit";

    private BeemMemberManagerAdapter mAdapter;
    private BeemMemberManagerModel mViewModel;
    private ActivityBeemRoomManagerBinding mViewDataBinding;
    /**
     * A value of 0 or less means the title shows only the member count, with no " / limit" suffix.
     */
    private long joinLimit;

    private Observer<Boolean> meetingEndObserve;
    private final
    Observer<Boolean> meetingResumeObserve = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean meetingResume) {
            if (meetingResume) {
                finish();
            }
        }
    };
    private Observer<Boolean> muteAllResultObserve;
    private Observer<Boolean> hostEndTheMeetingObserver;
    private Observer<RefreshMeetingInfoBean> UserChangeSelfStatusObserver;
    private Observer<UserJoinOrQuitBean> UserQuitOrJoinObserver;
    private Observer<Event.SetLocalSpeakerResultEvent> SetLocalSpeakerObserver;
    private Observer<Event.MeetingChangeHostEvent> ChangeHostObserver;
    private Observer<Event.MeetingChangeSpeakerEvent> ChangeSpeakerObserver;
    private Observer<EndMeetingBean> SelfHaveBeenKickOffObserver;

    @Override
    public int statusBarColor() {
        return R.color.color_11232E;
    }

    @Override
    public int padViewColor() {
        return R.color.color_1E1E1E;
    }

    @Override
    public boolean allowAttachTopView() {
        return false;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    /**
     * The order matters: the binding must exist before the view model is bound to it, and initView
     * must create mAdapter before the list observer in initData can hand it to the RecyclerView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = ActivityBeemRoomManagerBinding.inflate(getLayoutInflater());

        setContentView(mViewDataBinding.getRoot());
        ViewModelProvider provider = new ViewModelProvider(this, new CommonViewModelFactory());
        mViewModel = provider.get(BeemMemberManagerModel.class);
        mViewDataBinding.setBeemMemberManagerModel(mViewModel);
        // The activity itself is the observer, so its onChanged below receives every
        // MemberCallBackState the view model posts.
        mViewModel.mCallBackState.observe(this, this);
        initView();
        initData();
        initObserver();
        trackMemberCount();
    }

    /**
     * These static accessors give the anonymous observer and listener classes below access to
     * private fields and methods through an explicit activity instance.
     */
    public static BeemMemberManagerAdapter getMemberAdapterOf(BeemMemberManagerActivity beemMemberManagerActivity) {
        return beemMemberManagerActivity.mAdapter;
    }

    public static ActivityBeemRoomManagerBinding getBindingOf(BeemMemberManagerActivity beemMemberManagerActivity) {
        return beemMemberManagerActivity.mViewDataBinding;
    }

    public static void goBackToMeetingOf(BeemMemberManagerActivity beemMemberManagerActivity) {
        beemMemberManagerActivity.goBackToMeeting();
    }

    public static void refreshDataOf(BeemMemberManagerActivity beemMemberManagerActivity) {
        beemMemberManagerActivity.refreshData();
    }

    public static void refreshTitleOf(BeemMemberManagerActivity beemMemberManagerActivity) {
        beemMemberManagerActivity.refreshTitle();
    }

    private void goBackToMeeting() {
        // While the progress bar is visible, back navigation is ignored. onKeyDown applies the
        // same check to the hardware back key.
        if (mViewDataBinding.memberProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // Starts BeemMeetingActivity instead of calling finish(), so this screen stays open until
        // one of the finish observers fires.
        Intent intent = new Intent(this, BeemMeetingActivity.class);
        startActivity(intent);
    }

    private void initData() {
        // Falls back to 0 when the extra is absent, which refreshTitle treats as "no limit".
        joinLimit = getIntent().getLongExtra(JOIN_LIMIT, 0);
        // getMembers uses postValue, so the list arrives later on the main thread. The observer
        // registered on the next line still receives it, because LiveData delivers the latest
        // value once the owner is active.
        mViewModel.getMembers();
        mViewModel.mDataList.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // The first emission attaches the adapter created in initView. Later emissions
                // only call notifyDataSetChanged, so the adapter is never replaced.
                if (getBindingOf(BeemMemberManagerActivity.this).managerXRecyclerView.getAdapter() == null) {
                    getBindingOf(BeemMemberManagerActivity.this).managerXRecyclerView.setAdapter(getMemberAdapterOf(BeemMemberManagerActivity.this));
                } else {
                    getMemberAdapterOf(BeemMemberManagerActivity.this).notifyDataSetChanged();
                }
                refreshTitleOf(BeemMemberManagerActivity.this);
            }
        });
    }

    private void initObserver() {
        // Closes the activity for any posted value, unlike hostEndTheMeetingObserver, which closes
        // only on true.
        meetingEndObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                finish();
            }
        };
        muteAllResultObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        };
        hostEndTheMeetingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    finish();
            }
        };
        UserChangeSelfStatusObserver = new Observer<RefreshMeetingInfoBean>() {
            @Override
            public void onChanged(RefreshMeetingInfoBean refreshMeetingInfoBean) {
                refreshDataOf(BeemMemberManagerActivity.this);
            }
        };
        //加入或退出会议需要更新数量和数据
        UserQuitOrJoinObserver = new Observer<UserJoinOrQuitBean>() {
            @Override
            public void onChanged(UserJoinOrQuitBean userJoinOrQuitBean) {
                refreshTitleOf(BeemMemberManagerActivity.this);
                refreshDataOf(BeemMemberManagerActivity.this);
            }
        };
        SetLocalSpeakerObserver = new Observer<Event.SetLocalSpeakerResultEvent>() {
            @Override
            public void onChanged(Event.SetLocalSpeakerResultEvent setLocalSpeakerResultEvent) {
                refreshDataOf(BeemMemberManagerActivity.this);
            }
        };
        ChangeHostObserver = new Observer<Event.MeetingChangeHostEvent>() {
            @Override
            public void onChanged(Event.MeetingChangeHostEvent changeHostEvent) {
                // For a change made by the local user, a null host info means no list refresh. A
                // change made by anyone else always refreshes the list.
                if (changeHostEvent.isSelfOperation()) {
                    if (changeHostEvent.getHostInfo() != null)
                        refreshDataOf(BeemMemberManagerActivity.this);
                } else {
                    refreshDataOf(BeemMemberManagerActivity.this);
                }
                // Host status may have moved to or from the local user, so the mute-all button is
                // re-evaluated on every host change, not only at creation.
                if(MeetingController.getInstance().hostIsSelf()){
                    getBindingOf(BeemMemberManagerActivity.this).memberAllBeQuite.setVisibility(View.VISIBLE);
                }else {
                    getBindingOf(BeemMemberManagerActivity.this).memberAllBeQuite.setVisibility(View.GONE);
                }
            }
        };
        ChangeSpeakerObserver = new Observer<Event.MeetingChangeSpeakerEvent>() {
            @Override
            public void onChanged(Event.MeetingChangeSpeakerEvent changeSpeakerEvent) {
                // Uses the same rule as the host change: a local change refreshes only when
                // speaker info is present, and a remote change always refreshes.
                if (changeSpeakerEvent.isSelfOperation()) {
                    if (changeSpeakerEvent.getSpeakerInfo() != null)
                        refreshDataOf(BeemMemberManagerActivity.this);
                } else {
                    refreshDataOf(BeemMemberManagerActivity.this);
                }
            }
        };
        SelfHaveBeenKickOffObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                finish();
            }
        };
        // The observeForever registrations on this line, the next and the kick-off line still fire
        // while the activity is stopped. Nothing removes them automatically, which is why
        // onDestroy removes them explicitly. The observe(this, …) registrations after them are
        // tied to this activity's lifecycle.
        LiveDataBus.get().with("MEETING_END", Boolean.class).observeForever(meetingEndObserve);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).observeForever(meetingResumeObserve);
        MeetingController.getInstance().getSelfHaveBeenKickOffIssuer().observeForever(SelfHaveBeenKickOffObserver);
        MeetingController.getInstance().getMuteAllResultIssuer().observe(this, muteAllResultObserve);
        MeetingController.getInstance().getHostEndTheMeetingIssuer().observe(this, hostEndTheMeetingObserver);
        MeetingController.getInstance().getUserChangeSelfStatusIssuer().observe(this, UserChangeSelfStatusObserver);
        MeetingController.getInstance().getUserQuitOrJoinIssuer().observe(this, UserQuitOrJoinObserver);
        MeetingController.getInstance().getSetLocalSpeakerResultIssuer().observe(this, SetLocalSpeakerObserver);
        MeetingController.getInstance().getChangeHostIssuer().observe(this, ChangeHostObserver);
        MeetingController.getInstance().getChangeSpeakerIssuer().observe(this, ChangeSpeakerObserver);
        MeetingDeviceController.getInstance().getDeviceControlResultNtfyEventIssuer().observe(this, new Observer<LibEvent.DeviceControlResultNtfyEvent>() {
            @Override
            public void onChanged(LibEvent.DeviceControlResultNtfyEvent deviceControlResultNtfyEvent) {

            }
        });
    }

    private void initView() {
        // Sets the mute-all button visible only when the local user is host at creation. It is not
        // hidden here; ChangeHostObserver later toggles it both ways.
        if(MeetingController.getInstance().hostIsSelf()){
            mViewDataBinding.memberAllBeQuite.setVisibility(View.VISIBLE);
        }
        mViewDataBinding.managerCustom.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToMeetingOf(BeemMemberManagerActivity.this);
            }
        });
        mViewDataBinding.managerXRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this));
        // A null item animator means notifyDataSetChanged updates rows without change animations.
        mViewDataBinding.managerXRecyclerView.setItemAnimator(null);
        // Created here but attached to the RecyclerView only on the first mDataList emission in
        // initData.
        mAdapter = new BeemMemberManagerAdapter(this);
        mAdapter.setListener(this);
    }

    private void refreshData() {
        // The null check lets event observers or onResume call this before the adapter exists
        // without failing.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    //刷新页面的标题，既会议总人数
    private void refreshTitle() {
        // The count is the index list size plus one, with the limit appended when one was passed.
        // For example, 4 entries with joinLimit 10 give "5 / 10", and with joinLimit 0 give "5".
        // Unlike trackMemberCount, this assumes the list is non-null.
        String number = joinLimit > 0 ? (MeetingController.getInstance().getMeetingUserIndexList().size() + 1) + " / " + joinLimit : String.valueOf(MeetingController.getInstance().getMeetingUserIndexList().size() + 1);
        mViewDataBinding.titleNumber.setText(number);
    }

    @Override
    public void onChanged(MemberCallBackState memberCallBackState) {
        // Only state 0 produces feedback, as a toast of the state's content; all other states are
        // ignored.
        if (memberCallBackState.getState() == 0) {
            showToast(memberCallBackState.getContent());
        }
    }

    //点击了更多按钮
    @Override
    public void onClickMore(MeetingRoomUserInfo bean) {
        // The management dialog opens only when the local user is host and the tapped member is
        // someone else; every other combination opens nothing.
        if (MeetingController.getInstance().hostIsSelf() && !bean.isSelf()) {
            showHostDialog(bean);
        } else if (MeetingController.getInstance().hostIsSelf()) {
            bean.isSelf();
        }
    }

    @Override
    public void onClickSetTop(MeetingRoomUserInfo bean, boolean isSet) {
    }

    //群主对别人用的dialog
    private void showHostDialog(MeetingRoomUserInfo bean) {
        // Each dialog callback sends a command through MeetingController and then observes the
        // matching result issuer for this activity's lifetime. The second constructor argument is
        // true when the controller reports no custom video resource.
        BeemMemberManagerClickMoreDialogFactory dlgFactory = new BeemMemberManagerClickMoreDialogFactory(new BeemMemberManagerClickMoreDialogFactory.DialogClickListener() {
            @Override
            public void closeMic(String memberId, String nickName) {
                MeetingController.getInstance().muteOrOpenUserMic(false, memberId);
                MeetingController.getInstance().getDeviceControlResultIssuer().observe(BeemMemberManagerActivity.this, new Observer<DeviceControlResultBean>() {
                    @Override
                    public void onChanged(DeviceControlResultBean deviceControlResultBean) {
                        // Refreshes only for a successful microphone result whose open flag
                        // matches this request. Camera results, and results of the opposite
                        // request, are ignored.
                        if (deviceControlResultBean.getDeviceType() == DeviceType.TYPE_MIC && !deviceControlResultBean.isOpen()) {
                            if (deviceControlResultBean.isResult()) {
                                BeemMemberManagerActivity.refreshDataOf(BeemMemberManagerActivity.this);
                            }
                        }
                    }
                });
            }

            @Override
            public void openMic(String memberId, String nickName) {
                MeetingController.getInstance().muteOrOpenUserMic(true, memberId);
                MeetingController.getInstance().getDeviceControlResultIssuer().observe(BeemMemberManagerActivity.this, new Observer<DeviceControlResultBean>() {
                    @Override
                    public void onChanged(DeviceControlResultBean deviceControlResultBean) {
                        // Mirrors closeMic: the list refreshes only on a successful microphone
                        // result with isOpen true.
                        if (deviceControlResultBean.getDeviceType() == DeviceType.TYPE_MIC && deviceControlResultBean.isOpen()) {
                            if (deviceControlResultBean.isResult()) {
                                BeemMemberManagerActivity.refreshDataOf(BeemMemberManagerActivity.this);
                            }
                        }
                    }
                });
            }

            @Override
            public void closeCamera(String memberId, String nickName) {
                MeetingController.getInstance().closeOrOpenUserCamera(false, memberId);
                MeetingController.getInstance().getDeviceControlResultIssuer().observe(BeemMemberManagerActivity.this, new Observer<DeviceControlResultBean>() {
                    @Override
                    public void onChanged(DeviceControlResultBean deviceControlResultBean) {
                        // Matches camera results only, and needs isOpen false and a successful
                        // result before refreshing.
                        if (deviceControlResultBean.getDeviceType() == DeviceType.TYPE_CAMERA && !deviceControlResultBean.isOpen()) {
                            if (deviceControlResultBean.isResult()) {
                                BeemMemberManagerActivity.refreshDataOf(BeemMemberManagerActivity.this);
                            }
                        }
                    }
                });
            }

            @Override
            public void openCamera(String memberId, String nickName) {
                MeetingController.getInstance().closeOrOpenUserCamera(true, memberId);
                MeetingController.getInstance().getDeviceControlResultIssuer().observe(BeemMemberManagerActivity.this, new Observer<DeviceControlResultBean>() {
                    @Override
                    public void onChanged(DeviceControlResultBean deviceControlResultBean) {
                        // Refreshes only on a successful camera result whose open flag is true.
                        if (deviceControlResultBean.getDeviceType() == DeviceType.TYPE_CAMERA && deviceControlResultBean.isOpen()) {
                            if (deviceControlResultBean.isResult()) {
                                BeemMemberManagerActivity.refreshDataOf(BeemMemberManagerActivity.this);
                            }
                        }
                    }
                });
            }

            @Override
            public void kickUserOut(String memberId, String nickName) {
                MeetingController.getInstance().kickOffUser(memberId);
                MeetingController.getInstance().getKickUserResultIssuer().observe(BeemMemberManagerActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {

                    }
                });
            }

            @Override
            public void cancelSpeaker(String memberId) {
                // Captures the issuer's current value before sending the request. Observing
                // replays that value immediately, and the identity check below skips it, so only a
                // newer event counts as the reply.
                final Event.MeetingChangeSpeakerEvent staleEvent = MeetingController.getInstance().getChangeSpeakerIssuer().getValue();
                MeetingController.getInstance().removeSpeaker(memberId);
                MeetingController.getInstance().getChangeSpeakerIssuer().observe(BeemMemberManagerActivity.this, new Observer<Event.MeetingChangeSpeakerEvent>() {
                    @Override
                    public void onChanged(Event.MeetingChangeSpeakerEvent changeSpeakerEvent) {
                        // The first new event with isSet false is taken as the reply, and the
                        // observer removes itself so it handles only one. For example, with an old
                        // event E1 stored, E1 is replayed and skipped; a new E2 with isSet false
                        // and speaker info present shows the success toast and refreshes. If E2
                        // has null speaker info, it shows the failure toast only.
                        if (changeSpeakerEvent != null && changeSpeakerEvent != staleEvent && !changeSpeakerEvent.isSet()) {
                            MeetingController.getInstance().getChangeSpeakerIssuer().removeObserver(this);
                            showToast(changeSpeakerEvent.getSpeakerInfo() != null ? R.string.meeting_member_unset_speaker_success : R.string.meeting_member_unset_speaker_failed);
                            if (changeSpeakerEvent.getSpeakerInfo() != null)
                                BeemMemberManagerActivity.refreshDataOf(BeemMemberManagerActivity.this);
                        }
                    }
                });
            }

            @Override
            public void setSpeaker(String memberId) {
                // No result observer is added here. The list refresh comes from
                // ChangeSpeakerObserver when the speaker change is published.
                MeetingController.getInstance().setSpeaker(memberId);
            }

            @Override
            public void transferHost(String memberId) {
                // ChangeHostObserver handles the outcome by refreshing the list and toggling the
                // mute-all button.
                MeetingController.getInstance().transformHost(memberId);
            }
        }, !MeetingController.getInstance().isHaveCustomVideoResource());
        dlgFactory.buildDialog(this, bean, 1).show();
    }

    //群主对自己用的dialog
    private void showHostDialogSelf(MeetingRoomUserInfo bean) {
        // Offers only speaker set and unset for the local member. It sends the command and adds no
        // result handling, so refreshes rely on ChangeSpeakerObserver.
        BeemMemberManagerSelfClickMoreDialogFactory dlgFactory = new BeemMemberManagerSelfClickMoreDialogFactory(new BeemMemberManagerSelfClickMoreDialogFactory.DialogClickListener() {
            @Override
            public void cancelSpeaker(String memberId) {
                MeetingController.getInstance().removeSpeaker(memberId);
            }

            @Override
            public void setSpeaker(String memberId) {
                MeetingController.getInstance().setSpeaker(memberId);
            }
        }, !MeetingController.getInstance().isHaveCustomVideoResource());
        dlgFactory.buildDialog(this, bean).show();
    }

    /**
     * Takes a BeemMeetingActivity as the context. JoinNumberLimit goes into the JOIN_LIMIT extra,
     * and 0 or less hides the limit in the title.
     */
    public static void start(BeemMeetingActivity context, long JoinNumberLimit) {
        Intent intent = new Intent(context, BeemMemberManagerActivity.class);
        intent.putExtra(JOIN_LIMIT, JoinNumberLimit);
        context.startActivity(intent);
    }

    /**
     * Removes every field-held observer. The anonymous observers registered with observe(this, …),
     * such as the device-control and dialog result observers, are detached by LiveData when this
     * lifecycle is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with("MEETING_END", Boolean.class).removeObserver(meetingEndObserve);
        LiveDataBus.get().with("MEETING_RESUME", Boolean.class).removeObserver(meetingResumeObserve);
        MeetingController.getInstance().getMuteAllResultIssuer().removeObserver(muteAllResultObserve);
        MeetingController.getInstance().getHostEndTheMeetingIssuer().removeObserver(hostEndTheMeetingObserver);
        MeetingController.getInstance().getUserChangeSelfStatusIssuer().removeObserver(UserChangeSelfStatusObserver);
        MeetingController.getInstance().getUserQuitOrJoinIssuer().removeObserver(UserQuitOrJoinObserver);
        MeetingController.getInstance().getSetLocalSpeakerResultIssuer().removeObserver(SetLocalSpeakerObserver);
        MeetingController.getInstance().getChangeHostIssuer().removeObserver(ChangeHostObserver);
        MeetingController.getInstance().getChangeSpeakerIssuer().removeObserver(ChangeSpeakerObserver);
        MeetingController.getInstance().getSelfHaveBeenKickOffIssuer().removeObserver(SelfHaveBeenKickOffObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies this screen's status bar colour once the window is attached, matching
        // statusBarColor().
        StatusBarUtils.setStatusBarColor2(BeemMemberManagerActivity.this, getResources().getColor(R.color.color_11232E));
        //清楚黑色适配
        StatusBarUtils.setStatusBarDarkMode(BeemMemberManagerActivity.this, false, false);
    }

    /**
     * Skips super.onBackPressed(), so back never closes this activity directly; it goes through
     * goBackToMeeting and its progress-bar check.
     */
    @Override
    public void onBackPressed() {
        goBackToMeeting();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super means the key is not passed to the default
            // back handling while a progress operation is shown.
            if (mViewDataBinding.memberProgressBar.getVisibility() == View.VISIBLE)
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows when the user returns, for example from BeemMeetingActivity, so changes
        // made while paused appear.
        refreshData();
    }

    /**
     * Logs three member counts side by side for diagnostics, with no effect on the UI. Each source
     * is null-checked and reported as 0 when missing. The UI and RTC counts add one to their
     * sizes, and the map count does not. For example, 3 index entries, 4 map entries and 3 remote
     * users log 4, 4 and 4.
     */
    private void trackMemberCount() {
        // 管理界面uiNum
        int uiCount = MeetingController.getInstance().getMeetingUserIndexList() != null
                ? MeetingController.getInstance().getMeetingUserIndexList().size() + 1 : 0;

        // 管理界面数据源Num
        int mapCount = MeetingController.getInstance().getMeetingRoomUserInfoMap() != null
                ? MeetingController.getInstance().getMeetingRoomUserInfoMap().size() : 0;

        // rtc上用户数量
        List<RemoteUser> remoteUsers;
        // The assignment inside the condition fetches the remote user list once, after the client
        // and room null checks, so size() is read from that same non-null list.
        int rtcCount = (RtcClient.getInstance() != null
                && RtcClient.getInstance().getCurrentRoom() != null
                && (remoteUsers = RtcClient.getInstance().getCurrentRoom().getRemoteUsers()) != null)
                ? remoteUsers.size()+1 : 0;

        UmbrellaLog.d(2,"meetingLog",
                TAG+"_"+"trackMemberCount",
                "uiCount=" + uiCount + ", mapCount=" + mapCount + ", rtcCount=" + rtcCount);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
