package cn.rongcloud.sealmeeting.ui.activity.call;

import app.analytics.AnalyticsTracker;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.lifecycle.Observer;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.bean.custom.MeetingResourceBean;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.RefreshMeetingInfoBean;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareEvent;
import cn.rongcloud.sealmeeting.common.analysis.DataAnalysisFun;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingChatMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast;
import cn.rongcloud.sealmeetinglib.bean.UserJoinOrQuitBean;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dialog.DialogBuilder;

/**
 * Meeting screen reached through the "/meeting/BeemMeetingActivity" route. It also receives login
 * status callbacks and global layout changes.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Filled by the chat send observer; it must be created before observers are registered.
     */
    public MeetingChatMessageListAdapter chatMessageListAdapter;

    private MeetingRecordViewModel mMeetingRecordViewModel;

    /**
     * 是否是画中画模式
     */
    public boolean isPipMode;

    private Observer<EndMeetingBean> SelfLoginOtherClientObserver;
    private Observer<EndMeetingBean> SelfOffLineEventObserver;
    private Observer<EndMeetingBean> SelfHaveBeenKickOffObserver;
    private Observer<Boolean> meetingInviteMessageSendFinishObserve;
    private Observer<Integer> meetingCallStateObserve;
    private Observer<String> hostNameObserver;
    private Observer<EndMeetingBean> EndMeetingObserver;

    /**
     * When true and not yet in picture-in-picture, the host-stopped-share dialog is suppressed.
     */
    public boolean isPipStart;


    /**
     * Registers every observer this screen needs. Lifecycle-bound ones stop with this activity.
     * The forever ones are kept in fields, since those same instances are needed to detach them.
     */
    private void initLiveDataObserve() {

        mMeetingRecordViewModel.getRecordTaskStatusLiveData()
                .observe(this, this::onRecordTaskStatusChanged);
        mMeetingRecordViewModel.getShowRecordingStoppedLiveData()
                .observe(this, this::onShowRecordingStoppedChanged);
        mMeetingRecordViewModel.getShowLoadingLiveData()
                .observe(this, this::onShowLoadingChanged);
        mMeetingRecordViewModel.getShowInsuffcientSpaceLiveData()
                .observe(this, this::onShowInsufficientSpaceChanged);


        SelfLoginOtherClientObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                // Each forced exit sets its own cause flag first, then sends analytics and logs
                // with a fixed reason string, then ends.
                BeemMeetingActivity.setKickFromMeetingBySelf(BeemMeetingActivity.this, true);
                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfLoginOtherClient");
                BeemMeetingActivity.callFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };
        SelfOffLineEventObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                BeemMeetingActivity.setKickFromMeetingByNetworkError(BeemMeetingActivity.this, true);

                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfOffLineEvent");
                BeemMeetingActivity.callFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };
        SelfHaveBeenKickOffObserver = new Observer<EndMeetingBean>() {
            @Override
            public void onChanged(EndMeetingBean endMeetingBean) {
                BeemMeetingActivity.setKickFromMeetingByHost(BeemMeetingActivity.this, true);

                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        false
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "SelfHaveBeenKickOff");
                // Unlike the offline and other-client cases, a kick-off does not finish the
                // activity here. It goes through kickFromMeeting.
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

                // Only this handler passes the real isEndMeeting value. The self-kick, offline and
                // other-client handlers always pass false.
                DataAnalysisFun.sendShenCeData(
                        endMeetingBean,
                        BeemMeetingActivity.getMeetingTime(BeemMeetingActivity.this),
                        endMeetingBean.isEndMeeting()
                );
                BeemMeetingActivity.logEndMeetingFor(BeemMeetingActivity.this, endMeetingBean, "endMeeting");
                // The call-connect state is stored before finishing, so the finish path already
                // sees it.
                BeemMeetingActivity.setCallConnect(BeemMeetingActivity.this, endMeetingBean.isCallConnect());

                BeemMeetingActivity.callFinishMeetingActivity(BeemMeetingActivity.this);
            }
        };


        meetingInviteMessageSendFinishObserve = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // A finished invite send brings this activity back to the front.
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
                            // A lock status of 1 locks the meeting; any other value unlocks it. A
                            // null repo is ignored.
                            MeetingController.getInstance().setLockMeeting(meetingControlInfoRepo.getLockStatus() == 1);
                            UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_setLockMeeting", "getLockStatus=" + meetingControlInfoRepo.getLockStatus());

                        }
                    }
                });

        MeetingController.getInstance().getInitMeetingFinishIssuer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is unboxed here, so the issuer must never post null. True begins the
                // meeting; false shows the init failure dialog.
                if (aBoolean) {

                    // Moving to the default page runs only as the callback of beginning the
                    // meeting, not directly after this call.
                    BeemMeetingActivity.invokeBeginMeeting(BeemMeetingActivity.this, () -> {
                        BeemMeetingActivity.invokeStartToDefaultPage(BeemMeetingActivity.this);
                    });

                    // Paging is allowed whenever a custom video resource exists. Otherwise it
                    // needs more than one user in the index list.
                    if (BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this) != null) {
                        if (MeetingController.getInstance().isHaveCustomVideoResource()) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(true);
                        } else {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setUserInputEnabled(MeetingController.getInstance().getMeetingUserIndexList().size() > 1);
                        }
                    }


                    BeemMeetingActivity.callChangePageIndexViewStatus(BeemMeetingActivity.this);
                    BeemMeetingActivity.callShowScrollingReminder(BeemMeetingActivity.this);
                } else {
                    BeemMeetingActivity.callShowInitMeetingFailDialog(BeemMeetingActivity.this);
                    UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_showInitMeetingFailDialog", "");

                }
            }
        });
        bus.LiveDataBus.get().with("chat_room_send_message", Message.class).observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                // A sent chat message is appended first, then the list scrolls to the last
                // message. The adapter field must be set before this event can arrive.
                chatMessageListAdapter.addMessages(message);
                BeemMeetingActivity.locateMessageLastFor(BeemMeetingActivity.this);

            }
        });
        MeetingController.getInstance().getScreenShareEventIssuer().observe(this, new Observer<MeetingResourceBean>() {
            @Override
            public void onChanged(MeetingResourceBean meetingResourceBean) {
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getScreenShareEventIssuer", "isPipMode:" + isPipMode + "  isHaveShare:" + meetingResourceBean.isHaveShare() + "  count:" + MeetingController.getInstance().getMeetingUserIndexList().size() + "  mCurrentItem" + BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this));

                //如果只有自己在会议中，切换页面到0
                if (!meetingResourceBean.isHaveShare()) {
                    // The notice is shown only when a share was running, the operation id belongs
                    // to the host, and that id differs from the value from RongIMClient.getInstance().getCurrentUserId().
                    if (meetingResourceBean.isSharing() && MeetingController.getInstance().isHost(meetingResourceBean.getOperationId())
                            && !TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), meetingResourceBean.getOperationId())) {//是谁停止的共享
                        // In picture-in-picture no dialog is shown; a flag is recorded and the
                        // activity is brought to the front instead. While isPipStart is true and
                        // PiP is not yet on, nothing is shown at all.
                        if (isPipMode) {
                            BeemMeetingActivity.setNeedShowHostStopMineScreenShareToast(BeemMeetingActivity.this, true);
                            BeemMeetingActivity.this.setTopActivity();
                        } else if (!isPipStart) {
                            // The dialog has a single confirm button and cannot be dismissed by
                            // back or by touching outside, so the notice must be acknowledged.
                            Dialog dialog = new DialogBuilder()
                                    .init(BeemMeetingActivity.this, false)
                                    .setSingleButton(true)
                                    .setCancelable(false)
                                    .setConfirmText(getString(R.string.baselib_confirm))
                                    .setMessage(getString(R.string.meeting_video_host_end_screen_share));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                        BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                    }


                    if (MeetingController.getInstance().getMeetingUserIndexList().size() == 1
                            && BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) != 0) {
                        // The current item is read back from the pager instead of assuming 0, so
                        // the cached index always matches what the pager actually holds.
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

                // Only the host's share button depends on whether a custom video resource exists.
                if (MeetingController.getInstance().hostIsSelf()) {
                    BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                }


                //不在画中画模式才去移除屏幕共享位置
                if (!isPipMode) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                    BeemMeetingActivity.setAdapterNameHeightFor(BeemMeetingActivity.this, true);
                    BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                    BeemMeetingActivity.callShowScrollingReminder(BeemMeetingActivity.this);
                }

                BeemMeetingActivity.callChangePageIndexViewStatus(BeemMeetingActivity.this);
            }
        });

        MeetingDeviceController.getInstance().getScreenShareStatusIssuer()
                .observe(this, new Observer<ScreenShareEvent>() {
                    @Override
                    public void onChanged(ScreenShareEvent screenShareEvent) {
                        // The request flag is cleared before the failure check. A failed start
                        // therefore does not leave it set when the early return below is taken.
                        BeemMeetingActivity.setRequestCreateVirtualDisplay(BeemMeetingActivity.this, false);
                        // A start counts as failed when either the publish result or the request
                        // result is false. Only a publish failure triggers stopping the desktop
                        // share; a request failure just shows the toast. Either way the button and
                        // page state stay untouched.
                        if (screenShareEvent.isStartScreenShare()
                                && (!screenShareEvent.isPublishResult() || !screenShareEvent.isRequestResult())) {


                            if (!screenShareEvent.isPublishResult()) {
                                BeemMeetingActivity.invokeStopDesktopSharing(BeemMeetingActivity.this, true);
                            }

                            MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_screen_share_fail));
                            return;
                        }
                        BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, screenShareEvent.isStartScreenShare());
                        BeemMeetingActivity.callChangePageIndexViewStatus(BeemMeetingActivity.this);
                        // Outside picture-in-picture the pager returns to page 0. If it is already
                        // there, the screen user and small window are refreshed in place.
                        if (!isPipMode) {
                            if (BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) != 0) {
                                BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                                BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                            } else {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                                BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                            }
                        }

                        // While the own screen share runs, paging is locked. Afterwards it depends
                        // on the user count.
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
                // The record permission is applied for every host change, before checking whether
                // the own user gained or lost the host role.
                BeemMeetingActivity.getMeetingRecordViewModel(BeemMeetingActivity.this).setEnableRecord(hostEvent.isEnableRecord());


                //如果本人变成了主持人
                if (hostEvent.getHostInfo() != null && MeetingController.getInstance().getSelfMeetingInfo() != null
                        && TextUtils.equals(hostEvent.getHostInfo().getUserId(),
                        MeetingController.getInstance().getSelfMeetingInfo().getUserId())) {
                    BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                    BeemMeetingActivity.callShowMoreOrChatView(BeemMeetingActivity.this, true);
                    // The recording layout is shown only when the record task status is 2; other
                    // statuses leave it as is.
                    if (BeemMeetingActivity.getMeetingRecordViewModel(BeemMeetingActivity.this).getCurRecordTaskStatus() == 2) {
                        BeemMeetingActivity.getRecordingLayout(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
                    }
                    // The unread marker on the more button follows the shared showChatUnread flag.
                    BeemMeetingActivity.callShowMoreUnread(BeemMeetingActivity.this, MeetingManager.instance().showChatUnread);
                }


                //如果本人由主持人变成非主持人
                if (hostEvent.getOlderHostInfo() != null && MeetingController.getInstance().getSelfMeetingInfo() != null
                        && TextUtils.equals(hostEvent.getOlderHostInfo().getUserId(),
                        MeetingController.getInstance().getSelfMeetingInfo().getUserId())) {
                    BeemMeetingActivity.callShowMoreOrChatView(BeemMeetingActivity.this, false);
                    if (BeemMeetingActivity.getMeetingRecordViewModel(BeemMeetingActivity.this).getCurRecordTaskStatus() == 2) {
                        BeemMeetingActivity.getRecordingLayout(BeemMeetingActivity.this).setVisibility(View.GONE);
                    }

                    // After demotion the standalone unread icon takes over the unread state and
                    // mirrors showChatUnread.
                    if (MeetingManager.instance().showChatUnread) {
                        BeemMeetingActivity.getUnreadMessageIcon(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        BeemMeetingActivity.getUnreadMessageIcon(BeemMeetingActivity.this).setVisibility(View.GONE);
                    }

                    MeetingRoomUserInfo selfMeetingInfo = MeetingController.getInstance().getSelfMeetingInfo();

                    // A demoted user who is not custom video gets the share button reset to off.
                    if (selfMeetingInfo != null && !selfMeetingInfo.isCustomVideo()) {
                        BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, false);

                    }
                }

                // Tiles are refreshed for both the new and the old host so that both host badges
                // update.
                if (hostEvent.getHostInfo() != null) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(hostEvent.getHostInfo().getUserId());
                }
                if (hostEvent.getOlderHostInfo() != null) {
                    BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(hostEvent.getOlderHostInfo().getUserId());
                }
            }
        });
        // observeForever is not bound to this activity's lifecycle. The end-of-meeting result is
        // therefore handled even while the activity is stopped or in picture-in-picture. It stays
        // attached until this same instance is passed to removeObserver.
        MeetingController.getInstance().getEndMeetingDataResult().observeForever(EndMeetingObserver);

        MeetingController.getInstance().getUserQuitOrJoinIssuer()
                .observe(this, new Observer<UserJoinOrQuitBean>() {
                    @Override
                    public void onChanged(UserJoinOrQuitBean userJoinOrQuitBean) {
                        // Join or quit events can arrive while the activity is finishing; the
                        // views are not touched then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // Swipe rules: if the own user is custom video, swiping is off. If someone
                        // else has a custom video resource, it is on. Otherwise it is on only with
                        // 2 or more users, since one user gives nothing to page to.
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
                            // A size of 2 right after a join means the first other participant has
                            // arrived. The view moves to the default page and the small window is
                            // set up for the current PiP state.
                            if (MeetingController.getInstance().getMeetingUserIndexList().size() == 2) {
                                BeemMeetingActivity.jumpToDefaultPageFor(BeemMeetingActivity.this);
                                BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, isPipMode);
                            }
                        } else {


                            // The custom-resource state is read before removal and passed along,
                            // so the adapter can remove that user's resource icon.
                            boolean haveCustomVideoResource = MeetingController.getInstance().isHaveCustomVideoResource();

                            //如果之前是自定义资源，移除图标
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).removeMeetingUser(userJoinOrQuitBean.getIndexAndPosition(), userJoinOrQuitBean.getUserId(), haveCustomVideoResource);

                        }
                        // Joins and quits change the page count, so the cached index is re-read
                        // from the pager after the adapter has been updated.
                        BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                        BeemMeetingActivity.callChangePageIndexViewStatus(BeemMeetingActivity.this);
                        BeemMeetingActivity.callShowScrollingReminder(BeemMeetingActivity.this);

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
                        BeemMeetingActivity.callShowDeviceControlDialog(BeemMeetingActivity.this, type);
                    }
                });
        MeetingController.getInstance().getUserChangeSelfStatusIssuer()
                .observe(this, new Observer<RefreshMeetingInfoBean>() {
                    @Override
                    public void onChanged(RefreshMeetingInfoBean type) {
                        // A missing payload or missing user info is reported as a
                        // "meetSubscribeStreamError" event with the meeting id, and then ignored.
                        if (type == null || type.getMeetingRoomUserInfo() == null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("meet_id", MeetingController.getInstance().getMeetingId());
                            map.put("fail_reason", "getUserChangeSelfStatusIssuer meetingRoomUserInfo null");
                            AnalyticsTracker.getInstance().getReporter().reportEvent("meetSubscribeStreamError", map);
                            return;
                        }
                        MeetingRoomUserInfo meetingRoomUserInfo = type.getMeetingRoomUserInfo();
                        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getUserChangeSelfStatusIssuer", "uid:" + meetingRoomUserInfo.getUserId() + " cuid:" + RongIMClient.getInstance().getCurrentUserId() + "  isPipMode:" + isPipMode + "  actionType:" + meetingRoomUserInfo.getActionType() + "  mCurrentItem:" + BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) + "  moveUid:" + BeemMeetingActivity.getMeetingMoveRelativeLayout(BeemMeetingActivity.this).getUserId());
                        // Only an update for the id equal to RongIMClient.getInstance().getCurrentUserId() refreshes the mic and
                        // camera controls. The switch-camera button is hidden, not removed, while
                        // the camera is off.
                        if (TextUtils.equals(meetingRoomUserInfo.getUserId(), RongIMClient.getInstance().getCurrentUserId())) {
                            BeemMeetingActivity.initMediaStateFor(BeemMeetingActivity.this);
                            BeemMeetingActivity.getMicControlButton(BeemMeetingActivity.this).setSelected(MeetingDeviceController.getInstance().isMicOn());
                            BeemMeetingActivity.getSwitchCameraButton(BeemMeetingActivity.this).setVisibility(MeetingDeviceController.getInstance().isCameraOn() ? View.VISIBLE : View.INVISIBLE);
                            if (isPipMode) {
                                BeemMeetingActivity.callChangeScreenViewForPip(BeemMeetingActivity.this);
                            }

                            // For that matching user, an audio status change needs nothing beyond
                            // the media state refresh above, so handling stops here.
                            if (meetingRoomUserInfo.getActionType().equals(ActionType.USER_CHANGE_AUDIO_STATUS)) {
                                return;
                            }
                        }
                        // 还有一种情况需要刷新共享图标，就是自定义资源移除/添加
                        if ((meetingRoomUserInfo.getActionType().equals(ActionType.USER_UN_PUBLISH_RESOURCE_CUSTOM)
                                || meetingRoomUserInfo.getActionType().equals(ActionType.USER_PUBLISH_CUSTOM_RESOURCE))
                                && MeetingController.getInstance().hostIsSelf()) {
                            BeemMeetingActivity.callChangeScreenShareButton(BeemMeetingActivity.this, MeetingController.getInstance().isHaveCustomVideoResource());
                        }

                        // Everything below changes the full-screen pager and tiles, which are not
                        // shown in picture-in-picture.
                        if (isPipMode) {
                            return;
                        }


                        // If a custom resource was published while away from page 0, the pager
                        // jumps to 0 and no tile refresh happens on this path.
                        if (meetingRoomUserInfo.getActionType() != null
                                && meetingRoomUserInfo.getActionType().equals(ActionType.USER_PUBLISH_CUSTOM_RESOURCE) && BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) != 0) {
                            BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).setCurrentItem(0);
                            BeemMeetingActivity.setCurrentItem2(BeemMeetingActivity.this, BeemMeetingActivity.getMeetingScreenList(BeemMeetingActivity.this).getCurrentItem());
                        } else {

                            // Type 1 refreshes the view holder only when that user's page is the
                            // current one. A negative position means the user has no page. Type 2
                            // refreshes the user without video; any other type does a full refresh
                            // of that user.
                            if (type.getType() == 1) {
                                int userPosition = BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).getUserPosition(meetingRoomUserInfo.getUserId());
                                if (userPosition >= 0) {
                                    if (BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) == userPosition) {
                                        BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changePositionViewHolder(userPosition);
                                    }
                                }

                            } else if (type.getType() == 2) {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUserWithoutVideo(meetingRoomUserInfo.getUserId());

                            } else {
                                BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeSingleShowingUser(meetingRoomUserInfo.getUserId());
                            }
                        }

                        // The floating small window is refreshed only when it shows the user whose
                        // status changed.
                        if (TextUtils.equals(BeemMeetingActivity.getMeetingMoveRelativeLayout(BeemMeetingActivity.this).getUserId(), meetingRoomUserInfo.getUserId())) {
                            BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                        }
                    }
                });


        MeetingController.getInstance().getHostEndTheMeetingIssuer().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag is set before meetingQuit(false) runs, so anything reading it during
                // the quit already sees that the host ended the meeting.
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
                        // A null or empty name hides the label. Otherwise the last character is
                        // dropped. For example, "A,B," (4 characters) shows as "A,B" via
                        // substring(0, 3). A 1-character name leaves the label visible but empty.
                        if (TextUtils.isEmpty(name)) {
                            BeemMeetingActivity.getSpeakingTextView(BeemMeetingActivity.this).setVisibility(View.GONE);

                        } else {
                            BeemMeetingActivity.getSpeakingTextView(BeemMeetingActivity.this).setVisibility(View.VISIBLE);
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
                        // Code 0 is the result of setting the local speaker and code 1 of removing
                        // it. Any other code is only logged.
                        if (setLocalSpeakerResultEvent.getCode() == 0) {

                            if (setLocalSpeakerResultEvent.isResult()) {
                                MeetingCustomToast.showCustomerToastShot(getString(R.string.meeting_video_change_local_speaker_success));

                                // After a successful set, the view returns to page 0 so the new
                                // speaker layout is visible.
                                if (BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) != 0) {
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
                        // In picture-in-picture the screen user change is ignored. Otherwise names
                        // are refreshed before page 0 is redrawn.
                        if (isPipMode) {
                            return;
                        }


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
                        BeemMeetingActivity.applySmallVideoWindowStatus(BeemMeetingActivity.this, false, false);


                    }
                });

        MeetingController.getInstance().getChangeSpeakerIssuer()
                .observe(this, new Observer<Event.MeetingChangeSpeakerEvent>() {
                    @Override
                    public void onChanged(Event.MeetingChangeSpeakerEvent changeSpeakerEvent) {
                        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_getChangeSpeakerIssuer", "isPipMode:" + isPipMode + "  mCurrentItem" + BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this));
                        //画中画不进行切换显示
                        if (isPipMode) {
                            return;
                        }
                        // On page 0 the main screen user is refreshed. On any other page, every
                        // tile of the new speaker is refreshed instead.
                        if (BeemMeetingActivity.getCurrentItem2(BeemMeetingActivity.this) == 0) {
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeScreenUser();
                        } else {
                            BeemMeetingActivity.getMeetingVideoListAdapter(BeemMeetingActivity.this).changeShowingUserAll(changeSpeakerEvent.getSpeakerInfo().getUserId());

                        }

                        BeemMeetingActivity.invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, false);
                    }
                });

        // Offline, kicked-off and logged-in-elsewhere events are observed forever, like the
        // end-meeting result. The meeting can then end while the activity is not started. The
        // stored field instances are what removeObserver needs to detach them.
        MeetingController.getInstance().getSelfOffLineEventIssuer()
                .observeForever(SelfOffLineEventObserver);
        MeetingController.getInstance().getSelfHaveBeenKickOffIssuer()
                .observeForever(SelfHaveBeenKickOffObserver);
        MeetingController.getInstance().getSelfLoginOtherClientIssuer()
                .observeForever(SelfLoginOtherClientObserver);
        EventBus.getDefault().register(this);

        // The host name observer is also registered forever, so the host label is updated even
        // while the activity is not started.
        MeetingController.getInstance().getHostNameLiveData().observeForever(hostNameObserver);

    }

}
