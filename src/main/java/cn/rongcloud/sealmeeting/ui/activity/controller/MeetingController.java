package cn.rongcloud.sealmeeting.ui.activity.controller;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.bean.custom.BeemStatusBean;
import cn.rongcloud.sealmeeting.bean.custom.DeviceControlResultBean;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.bean.custom.MeetingResourceBean;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.bean.custom.RefreshMeetingInfoBean;
import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeetinglib.bean.UserJoinOrQuitBean;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.common.business.rtc.listener.QuitMeetingListener;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.protocol.userinfo.UserInfoProvider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;

/**
 * The meeting the SealMeeting screens show: its id and host, the signed-in user and the other members
 * (by user id, in the order they joined), and the issuers the screens observe. Members come from the
 * RTC room (its remote users when the screen opens, then the room's join and leave events); their
 * names from the meeting server; the host's controls go to the meeting server through MeetingLibManager.
 */
public class MeetingController {
    /** Other members on a page after the main one (as MeetingViewPagerAdapterX pages them), beside the signed-in user. */
    private static final int USERS_PER_PAGE = 3;
    /** The receive loss (percent) above which a member's video is shown in place of another. */
    private static final int LOSS_RATE_LIMIT = 30;

    private static MeetingController instance;

    private StartOrJoinMeetingRepo meetingRepo;
    private String meetingId;
    private String hostId;
    private MeetingRoomUserInfo selfMeetingInfo;
    /** The other members by user id. */
    private final LinkedHashMap<String, MeetingRoomUserInfo> meetingRoomUserInfoMap = new LinkedHashMap<>();
    /** The other members' ids in the order the pages show them. */
    private final List<String> meetingUserIndexList = new ArrayList<>();
    private boolean haveCustomVideoResource;
    private boolean lockMeeting;
    private boolean atFirstPosition = true;
    private boolean selfAndScreenChanged;
    private String speakerId;
    private String localSpeakerId;
    private Map<String, Integer> showUserPositionMap = new HashMap<>();
    private final MeetingStreamController streamController = new MeetingStreamController();

    private final MutableLiveData<MeetingControlInfoRepo> meetingControlInfoRepoIssuer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> initMeetingFinishIssuer = new MutableLiveData<>();
    private final MutableLiveData<MeetingResourceBean> screenShareEventIssuer = new MutableLiveData<>();
    private final MutableLiveData<Event.MeetingChangeHostEvent> changeHostIssuer = new MutableLiveData<>();
    private final MutableLiveData<Event.MeetingChangeSpeakerEvent> changeSpeakerIssuer = new MutableLiveData<>();
    private final MutableLiveData<Event.SetLocalSpeakerResultEvent> setLocalSpeakerResultIssuer = new MutableLiveData<>();
    private final MutableLiveData<EndMeetingBean> endMeetingDataResult = new MutableLiveData<>();
    private final MutableLiveData<EndMeetingBean> selfOffLineEventIssuer = new MutableLiveData<>();
    private final MutableLiveData<EndMeetingBean> selfHaveBeenKickOffIssuer = new MutableLiveData<>();
    private final MutableLiveData<EndMeetingBean> selfLoginOtherClientIssuer = new MutableLiveData<>();
    private final MutableLiveData<UserJoinOrQuitBean> userQuitOrJoinIssuer = new MutableLiveData<>();
    private final MutableLiveData<RefreshMeetingInfoBean> userChangeSelfStatusIssuer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hostEndTheMeetingIssuer = new MutableLiveData<>();
    private final MutableLiveData<String> speakingIssuer = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<String>> speakingListIssuer = new MutableLiveData<>();
    private final MutableLiveData<MeetingRoomUserInfo> changeScreenUserInfoIssuer = new MutableLiveData<>();
    private final MutableLiveData<MeetingRoomUserInfo> changeSelfWindowIssuer = new MutableLiveData<>();
    private final MutableLiveData<String> hostNameLiveData = new MutableLiveData<>();
    private final MutableLiveData<DeviceControlResultBean> deviceControlResultIssuer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> kickUserResultIssuer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> muteAllResultIssuer = new MutableLiveData<>();

    public static synchronized MeetingController getInstance() {
        if (instance == null) {
            instance = new MeetingController();
        }
        return instance;
    }

    /** Drops the meeting's state (the screen is closed). */
    public static synchronized void release() {
        if (instance != null && EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        instance = null;
    }

    /** Takes the joined meeting: its id and host, the signed-in user and the room's other members. */
    public void initMeetingStatus(StartOrJoinMeetingRepo repo) {
        meetingRepo = repo;
        meetingId = repo.getId();
        hostId = repo.getHostId();
        String selfId = RongIMClient.getInstance().getCurrentUserId();
        selfMeetingInfo = new MeetingRoomUserInfo();
        selfMeetingInfo.setUserId(selfId);
        selfMeetingInfo.setSelf(true);
        selfMeetingInfo.setHost(TextUtils.equals(selfId, hostId));
        selfMeetingInfo.setActionType(ActionType.USER_JOIN_ROOM);
        UserInfoEntity self = UserInfoProvider.getInstance().getUserInfoEntity();
        if (self != null) {
            selfMeetingInfo.setName(self.getName());
            selfMeetingInfo.setPortrait(self.getPortraitUri());
        }
        meetingRoomUserInfoMap.clear();
        meetingUserIndexList.clear();
        LocalRoom room = RCRTCEngine.getInstance().getRoom();
        if (room != null) {
            for (RemoteUser user : room.getRemoteUsers()) {
                addUser(user.getUserId());
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshUserName();
        MeetingLibManager.getInstance().getMeetingControlInfo(meetingId, new MeetingJoinCallback() {
            @Override
            public void onSuccess(MeetingControlInfoRepo meetingControlInfoRepo) {
                meetingControlInfoRepoIssuer.postValue(meetingControlInfoRepo);
            }

            @Override
            public void onIMSuccess(String id) {
            }

            @Override
            public void onRTCSuccess(LocalRoom localRoom) {
            }

            @Override
            public void onError(ErrorType errorType, int errorCode, String errorMsg) {
                Logger.get().e("MeetingController", "getMeetingControlInfo failed: " + errorType + " " + errorCode + " " + errorMsg);
            }
        });
        initMeetingFinishIssuer.postValue(true);
    }

    private MeetingRoomUserInfo addUser(String userId) {
        MeetingRoomUserInfo info = meetingRoomUserInfoMap.get(userId);
        if (info == null && !TextUtils.equals(userId, getSelfId())) {
            info = new MeetingRoomUserInfo();
            info.setUserId(userId);
            info.setHost(TextUtils.equals(userId, hostId));
            info.setSpeaker(TextUtils.equals(userId, speakerId));
            info.setActionType(ActionType.USER_JOIN_ROOM);
            meetingRoomUserInfoMap.put(userId, info);
            meetingUserIndexList.add(userId);
        }
        return info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserJoined(RTCEvent.RemoteUserJoinRoomEvent event) {
        String userId = event.getRcrtcRemoteUser().getUserId();
        if (meetingRoomUserInfoMap.containsKey(userId) || addUser(userId) == null) {
            return;
        }
        checkMissedUserName();
        userQuitOrJoinIssuer.setValue(new UserJoinOrQuitBean(true, userId, positionOf(userId)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserLeft(RTCEvent.RemoteUserLeaveRoomEvent event) {
        String userId = event.getRcrtcRemoteUser().getUserId();
        if (!meetingRoomUserInfoMap.containsKey(userId)) {
            return;
        }
        int[] position = positionOf(userId);
        meetingRoomUserInfoMap.remove(userId);
        meetingUserIndexList.remove(userId);
        userQuitOrJoinIssuer.setValue(new UserJoinOrQuitBean(false, userId, position));
    }

    /** Another member started or stopped sharing the screen (the meeting's RCMT:MeetingNtfy). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceChanged(LibEvent.MeetingResourceEvent event) {
        MeetingRoomUserInfo info = meetingRoomUserInfoMap.get(event.getOperatorId());
        if (info == null) {
            return;
        }
        boolean sharing = event.getAction() == MeetingNotifyAction.MEETING_RESOURCE_START.getCode();
        info.setSubScreen(sharing);
        info.setCustomVideo(sharing);
        info.setActionType(sharing ? ActionType.USER_PUBLISH_CUSTOM_RESOURCE : ActionType.USER_UN_PUBLISH_RESOURCE_CUSTOM);
        haveCustomVideoResource = sharing;
        screenShareEventIssuer.setValue(new MeetingResourceBean(info.getUserId(), sharing, sharing));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfOffLine(RTCEvent.SelfOffLineEvent event) {
        selfOffLineEventIssuer.setValue(endBean(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfLoginOtherClient(RTCEvent.SelfLoginOtherClientEvent event) {
        selfLoginOtherClientIssuer.setValue(endBean(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLevels(RTCEvent.RoomAudioChangeEvent event) {
        ArrayList<String> speaking = new ArrayList<>();
        for (Map.Entry<String, Integer> level : event.getAudioLevel().entrySet()) {
            if (level.getValue() != null && level.getValue() > 0) {
                speaking.add(level.getKey());
            }
        }
        speakingListIssuer.setValue(speaking);
        if (!speaking.isEmpty()) {
            speakingIssuer.setValue(speaking.get(0));
        }
    }

    /** The page (0: the main one) and tile (0: the signed-in user) where the member is shown. */
    private int[] positionOf(String userId) {
        int index = meetingUserIndexList.indexOf(userId);
        return new int[]{index / USERS_PER_PAGE + 1, index % USERS_PER_PAGE + 1};
    }

    private String getSelfId() {
        return selfMeetingInfo == null ? null : selfMeetingInfo.getUserId();
    }

    private EndMeetingBean endBean(boolean endMeeting) {
        EndMeetingBean bean = new EndMeetingBean();
        bean.setMeetingId(meetingId);
        bean.setHostId(hostId);
        bean.setHostName(hostNameLiveData.getValue());
        bean.setEndMeeting(endMeeting);
        if (meetingRepo != null) {
            bean.setSubjectName(meetingRepo.getSubject());
        }
        if (selfMeetingInfo != null) {
            bean.setAudioStatus(selfMeetingInfo.isAudioStatus());
            bean.setVideoStatus(selfMeetingInfo.isVideoStatus());
        }
        return bean;
    }

    /** Asks the meeting server for the names of the members who have none yet. */
    public void checkMissedUserName() {
        List<String> missing = new ArrayList<>();
        for (MeetingRoomUserInfo info : meetingRoomUserInfoMap.values()) {
            if (TextUtils.isEmpty(info.getName())) {
                missing.add(info.getUserId());
            }
        }
        fetchNames(missing);
    }

    /** Asks the meeting server for the names of all members. */
    public void refreshUserName() {
        fetchNames(new ArrayList<>(meetingUserIndexList));
    }

    private void fetchNames(List<String> userIds) {
        if (userIds.isEmpty() || meetingId == null) {
            return;
        }
        LiveData<Result<List<MeetingUserInfoRepo>>> answer =
                ModelClient.getInstance().getMeetingModel().getMeetingUserInfoFromServer(meetingId, userIds);
        answer.observeForever(new Observer<Result<List<MeetingUserInfoRepo>>>() {
            @Override
            public void onChanged(Result<List<MeetingUserInfoRepo>> result) {
                answer.removeObserver(this);
                if (result == null || !result.isSuccess() || result.getResult() == null) {
                    return;
                }
                for (MeetingUserInfoRepo repo : result.getResult()) {
                    MeetingRoomUserInfo info = getTargetUserInfo(repo.getUserId());
                    if (info != null) {
                        info.setName(repo.getUserName());
                        info.setPortrait(repo.getPortrait());
                        info.setAnonymousFlag(repo.getAnonymousFlag());
                        info.setActionType(ActionType.USER_CHANGE_NAME);
                        RefreshMeetingInfoBean bean = new RefreshMeetingInfoBean();
                        bean.setMeetingRoomUserInfo(info);
                        bean.setType(RefreshMeetingInfoBean.REFRESH_NAME);
                        userChangeSelfStatusIssuer.setValue(bean);
                    }
                }
            }
        });
    }

    /** The host's name: the repo's creator when the creator hosts, else the member's name. */
    public void fetchHostName(StartOrJoinMeetingRepo repo) {
        MeetingRoomUserInfo host = getTargetUserInfo(repo.getHostId());
        if (TextUtils.equals(repo.getHostId(), repo.getCreatorId())) {
            hostNameLiveData.postValue(repo.getCreatorName());
        } else if (host != null && !TextUtils.isEmpty(host.getName())) {
            hostNameLiveData.postValue(host.getName());
        }
    }

    public String getMeetingId() {
        return meetingId;
    }

    public MeetingRoomUserInfo getSelfMeetingInfo() {
        return selfMeetingInfo;
    }

    public List<String> getMeetingUserIndexList() {
        return meetingUserIndexList;
    }

    public Map<String, MeetingRoomUserInfo> getMeetingRoomUserInfoMap() {
        return meetingRoomUserInfoMap;
    }

    /** The members with the signed-in user. */
    public Map<String, MeetingRoomUserInfo> getWholeRoomUserInfoMap() {
        Map<String, MeetingRoomUserInfo> all = new LinkedHashMap<>();
        if (selfMeetingInfo != null) {
            all.put(selfMeetingInfo.getUserId(), selfMeetingInfo);
        }
        all.putAll(meetingRoomUserInfoMap);
        return all;
    }

    public MeetingRoomUserInfo getTargetUserInfo(String userId) {
        if (selfMeetingInfo != null && TextUtils.equals(userId, selfMeetingInfo.getUserId())) {
            return selfMeetingInfo;
        }
        return meetingRoomUserInfoMap.get(userId);
    }

    /** The member in the small window: the signed-in user while one other member fills the main page. */
    public MeetingRoomUserInfo getSmallWindowUserInfo() {
        return meetingUserIndexList.size() == 1 && !selfAndScreenChanged ? selfMeetingInfo
                : meetingUserIndexList.size() == 1 ? meetingRoomUserInfoMap.get(meetingUserIndexList.get(0)) : null;
    }

    /**
     * The members a page shows: page 0 the main member (the other member of a two-person meeting, the
     * speaker, or the signed-in user), the next pages the signed-in user and USERS_PER_PAGE other members.
     */
    public List<MeetingRoomUserInfo> getWantShowUserInfo(int page) {
        List<MeetingRoomUserInfo> users = new ArrayList<>();
        if (page == 0) {
            MeetingRoomUserInfo main = speakerId != null ? getTargetUserInfo(speakerId) : null;
            if (main == null && meetingUserIndexList.size() == 1) {
                main = selfAndScreenChanged ? selfMeetingInfo : meetingRoomUserInfoMap.get(meetingUserIndexList.get(0));
            }
            users.add(main != null ? main : selfMeetingInfo);
            return users;
        }
        users.add(selfMeetingInfo);
        int from = (page - 1) * USERS_PER_PAGE;
        for (int i = from; i < Math.min(from + USERS_PER_PAGE, meetingUserIndexList.size()); i++) {
            users.add(meetingRoomUserInfoMap.get(meetingUserIndexList.get(i)));
        }
        return users;
    }

    public void changeSelfAndScreen() {
        selfAndScreenChanged = true;
        changeSelfWindowIssuer.setValue(selfMeetingInfo);
    }

    public void recoverySelfAndScreen() {
        selfAndScreenChanged = false;
        changeSelfWindowIssuer.setValue(selfMeetingInfo);
    }

    public boolean hostIsSelf() {
        return selfMeetingInfo != null && TextUtils.equals(hostId, selfMeetingInfo.getUserId());
    }

    public boolean getHostIsMine() {
        return hostIsSelf();
    }

    public boolean isHost(String userId) {
        return TextUtils.equals(hostId, userId);
    }

    public boolean isHaveCustomVideoResource() {
        return haveCustomVideoResource;
    }

    public void setHaveCustomVideoResource(boolean haveCustomVideoResource) {
        this.haveCustomVideoResource = haveCustomVideoResource;
    }

    /** The meeting's lock state, as the meeting server reports it (MeetingControlInfoRepo). */
    public void setLockMeeting(boolean lockMeeting) {
        this.lockMeeting = lockMeeting;
    }

    public void setAtFirstPosition(boolean atFirstPosition) {
        this.atFirstPosition = atFirstPosition;
    }

    public void setShowUserPositionMap(Map<String, Integer> showUserPositionMap) {
        this.showUserPositionMap = showUserPositionMap;
    }

    /** A page that hears when subscribing its members' streams fails. */
    public void registerRequestListener(MeetingStreamController.IResultFailCallback listener) {
        streamController.registerRequestListener(listener);
    }

    public void unregisterRequestListener(MeetingStreamController.IResultFailCallback listener) {
        streamController.unregisterRequestListener(listener);
    }

    /** Subscribes the streams of the members a page binds (the main page or another) and drops the others'. */
    public void unsubAndSubStreamListNew(List<String> bindUsers, boolean mainPage, int position) {
        if (mainPage) {
            streamController.subscribeStreamMainPage(bindUsers, position);
        } else {
            streamController.subscribeStreamOtherPage(bindUsers, position);
        }
    }

    public void changLocalUserMicStatus(boolean isMicOn) {
        if (selfMeetingInfo == null) {
            return;
        }
        selfMeetingInfo.setAudioStatus(isMicOn);
        selfMeetingInfo.setActionType(ActionType.USER_CHANGE_AUDIO);
        postSelfStatus();
    }

    /** The speaker was turned on or off: the signed-in user's tile is refreshed. */
    public void changLocalUserAudioStatus() {
        if (selfMeetingInfo != null) {
            selfMeetingInfo.setActionType(ActionType.USER_CHANGE_AUDIO_STATUS);
            postSelfStatus();
        }
    }

    public void changLocalUserCameraStatus(boolean isCameraOn) {
        if (selfMeetingInfo == null) {
            return;
        }
        selfMeetingInfo.setVideoStatus(isCameraOn);
        selfMeetingInfo.setActionType(ActionType.USER_CHANGE_VIDEO);
        postSelfStatus();
    }

    private void postSelfStatus() {
        RefreshMeetingInfoBean bean = new RefreshMeetingInfoBean();
        bean.setMeetingRoomUserInfo(selfMeetingInfo);
        bean.setType(RefreshMeetingInfoBean.REFRESH_ALL);
        userChangeSelfStatusIssuer.postValue(bean);
    }

    public void selfStartPublishShareStream() {
        shareState(true);
    }

    public void selfStopPublishShareStream() {
        shareState(false);
    }

    private void shareState(boolean sharing) {
        if (selfMeetingInfo == null) {
            return;
        }
        selfMeetingInfo.setSubScreen(sharing);
        selfMeetingInfo.setActionType(sharing ? ActionType.USER_PUBLISH_CUSTOM_RESOURCE : ActionType.USER_UN_PUBLISH_RESOURCE_CUSTOM);
        screenShareEventIssuer.postValue(new MeetingResourceBean(selfMeetingInfo.getUserId(), sharing, sharing));
    }

    /** The host asks a member to turn the microphone on or off. */
    public void muteOrOpenUserMic(boolean open, String userId) {
        deviceControl(DeviceType.TYPE_MIC, open, userId);
    }

    /** The host asks a member to turn the camera on or off. */
    public void closeOrOpenUserCamera(boolean open, String userId) {
        deviceControl(DeviceType.TYPE_CAMERA, open, userId);
    }

    private void deviceControl(DeviceType type, boolean open, String userId) {
        List<String> users = new ArrayList<>();
        users.add(userId);
        MeetingLibManager.getInstance().sendDeviceControl(meetingId, users, type,
                open ? OperationType.OPERATION_OPEN : OperationType.OPERATION_CLOSE, new RequestResultListener() {
                    @Override
                    public void onSuccess() {
                        deviceControlResultIssuer.postValue(new DeviceControlResultBean(type, open, true));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        deviceControlResultIssuer.postValue(new DeviceControlResultBean(type, open, false));
                    }
                });
    }

    /** The signed-in user's answer to the host's request to turn a device on. */
    public void hostOpenMineDevice(DeviceType type, boolean agree) {
        MeetingLibManager.getInstance().acceptOrRejectDeviceControl(agree, meetingId, hostId, type,
                OperationType.OPERATION_OPEN, result(null));
        if (agree && type == DeviceType.TYPE_CAMERA) {
            MeetingDeviceController.getInstance().startCamera();
        } else if (agree) {
            MeetingDeviceController.getInstance().unmuteMic();
        }
    }

    /** The host mutes every member. */
    public void muteAll() {
        ModelClient.getInstance().getMeetingModel().meetingSetting(meetingId, false, true)
                .observeForever(result -> muteAllResultIssuer.postValue(result != null && result.isSuccess()));
    }

    public void kickOffUser(String userId) {
        MeetingLibManager.getInstance().kickMember(meetingId, userId, new RequestResultListener() {
            @Override
            public void onSuccess() {
                kickUserResultIssuer.postValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                kickUserResultIssuer.postValue(false);
            }
        });
    }

    /** The signed-in user was removed from the meeting (by the host or the RTC server): the screen leaves it. */
    public void kickFromMeeting() {
        endMeetingDataResult.postValue(endBean(false));
    }

    public void setSpeaker(String userId) {
        MeetingLibManager.getInstance().setSpeaker(meetingId, userId, result(() -> changeSpeaker(userId, true)));
    }

    public void removeSpeaker(String userId) {
        MeetingLibManager.getInstance().unsetSpeaker(meetingId, userId, result(() -> changeSpeaker(userId, false)));
    }

    private void changeSpeaker(String userId, boolean set) {
        MeetingRoomUserInfo old = speakerId == null ? null : getTargetUserInfo(speakerId);
        if (old != null) {
            old.setSpeaker(false);
        }
        speakerId = set ? userId : null;
        MeetingRoomUserInfo info = getTargetUserInfo(userId);
        if (info != null) {
            info.setSpeaker(set);
            info.setActionType(set ? ActionType.USER_SET_AS_SPEAKER : ActionType.USER_UNSET_AS_SPEAKER);
        }
        changeSpeakerIssuer.postValue(new Event.MeetingChangeSpeakerEvent(true, set, false, info));
    }

    public boolean getHaveSpeaker() {
        return speakerId != null;
    }

    public void transformHost(String userId) {
        MeetingLibManager.getInstance().transferHost(meetingId, userId, result(() -> {
            MeetingRoomUserInfo older = getTargetUserInfo(hostId);
            if (older != null) {
                older.setHost(false);
            }
            hostId = userId;
            MeetingRoomUserInfo host = getTargetUserInfo(userId);
            if (host != null) {
                host.setHost(true);
                hostNameLiveData.postValue(host.getName());
            }
            changeHostIssuer.postValue(new Event.MeetingChangeHostEvent(true, host, older, false));
        }));
    }

    /** A member shown large on this client only. */
    public void setLocalSpeaker(String userId) {
        localSpeakerId = userId;
        setLocalSpeakerResultIssuer.setValue(new Event.SetLocalSpeakerResultEvent(0, true));
    }

    public void deleteLocalSpeaker() {
        localSpeakerId = null;
        setLocalSpeakerResultIssuer.setValue(new Event.SetLocalSpeakerResultEvent(0, false));
    }

    public boolean isHaveLocalSpeaker() {
        return localSpeakerId != null;
    }

    /** The invitation to this meeting that the member manager shares into a chat (a SealMeeting: version 1, not the kit's 2). */
    public MessageContent getMeetingInviteMessage() {
        StartOrJoinMeetingRepo repo = meetingRepo;
        return MeetingInviteMessage.obtain(meetingId, repo.getSubject(), repo.getStartDt(), repo.getNumber(),
                getSelfId(), repo.getCreatorId(), repo.getCreatorName(), repo.getPassword(), repo.getEndDt(), 1);
    }

    /** The members whose received streams lose more than LOSS_RATE_LIMIT percent. */
    public List<String> parseToUserLostRate(StatusReport report) {
        List<String> users = new ArrayList<>();
        for (StatusBean bean : report.statusVideoRcvs.values()) {
            if (bean.packetLostRate > LOSS_RATE_LIMIT && !users.contains(bean.uid)) {
                users.add(bean.uid);
            }
        }
        return users;
    }

    /** The report's streams, each with its member's name. */
    public List<BeemStatusBean> parseToDebugInfoList(StatusReport report) {
        List<BeemStatusBean> list = new ArrayList<>();
        List<StatusBean> beans = new ArrayList<>(report.statusAudioSends.values());
        beans.addAll(report.statusVideoSends.values());
        beans.addAll(report.statusAudioRcvs.values());
        beans.addAll(report.statusVideoRcvs.values());
        for (StatusBean bean : beans) {
            MeetingRoomUserInfo info = getTargetUserInfo(bean.uid);
            list.add(new BeemStatusBean(bean, info == null ? bean.uid : info.getName()));
        }
        return list;
    }

    /** Leaves the meeting (isCallConnect: for a call that was answered, which keeps the RTC engine). */
    public void meetingQuit(boolean isCallConnect) {
        meetingQuit(null, isCallConnect);
    }

    public void meetingQuit(QuitMeetingListener listener, boolean isCallConnect) {
        if (meetingId == null) {
            if (listener != null) {
                listener.quitMeetingFailed();
            }
            return;
        }
        LiveData<Result<Void>> answer = ModelClient.getInstance().getMeetingModel().meetingQuit(meetingId);
        answer.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                answer.removeObserver(this);
                if (listener != null && result != null && result.isSuccess()) {
                    listener.quitMeetingSuccess();
                } else if (listener != null) {
                    listener.quitMeetingFailed();
                }
            }
        });
        // The meeting screen leaves the meeting's IM and RTC rooms and closes when it hears the end.
        EndMeetingBean bean = endBean(false);
        bean.setCallConnect(isCallConnect);
        endMeetingDataResult.postValue(bean);
    }

    /** The host ends the meeting for all. */
    public void meetingEnd() {
        MeetingLibManager.getInstance().endMeeting(meetingId, result(() -> {
            hostEndTheMeetingIssuer.postValue(true);
            endMeetingDataResult.postValue(endBean(true));
        }));
    }

    private RequestResultListener result(Runnable onSuccess) {
        return new RequestResultListener() {
            @Override
            public void onSuccess() {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.get().e("MeetingController", "request failed: " + code + " " + msg);
            }
        };
    }

    public LiveData<MeetingControlInfoRepo> getMeetingControlInfoRepoIssuer() {
        return meetingControlInfoRepoIssuer;
    }

    public LiveData<Boolean> getInitMeetingFinishIssuer() {
        return initMeetingFinishIssuer;
    }

    public LiveData<MeetingResourceBean> getScreenShareEventIssuer() {
        return screenShareEventIssuer;
    }

    public LiveData<Event.MeetingChangeHostEvent> getChangeHostIssuer() {
        return changeHostIssuer;
    }

    public LiveData<Event.MeetingChangeSpeakerEvent> getChangeSpeakerIssuer() {
        return changeSpeakerIssuer;
    }

    public LiveData<Event.SetLocalSpeakerResultEvent> getSetLocalSpeakerResultIssuer() {
        return setLocalSpeakerResultIssuer;
    }

    public LiveData<EndMeetingBean> getEndMeetingDataResult() {
        return endMeetingDataResult;
    }

    public LiveData<EndMeetingBean> getSelfOffLineEventIssuer() {
        return selfOffLineEventIssuer;
    }

    public LiveData<EndMeetingBean> getSelfHaveBeenKickOffIssuer() {
        return selfHaveBeenKickOffIssuer;
    }

    public LiveData<EndMeetingBean> getSelfLoginOtherClientIssuer() {
        return selfLoginOtherClientIssuer;
    }

    public LiveData<UserJoinOrQuitBean> getUserQuitOrJoinIssuer() {
        return userQuitOrJoinIssuer;
    }

    public LiveData<RefreshMeetingInfoBean> getUserChangeSelfStatusIssuer() {
        return userChangeSelfStatusIssuer;
    }

    public LiveData<Boolean> getHostEndTheMeetingIssuer() {
        return hostEndTheMeetingIssuer;
    }

    public LiveData<String> getSpeakingIssuer() {
        return speakingIssuer;
    }

    public LiveData<ArrayList<String>> getSpeakingListIssuer() {
        return speakingListIssuer;
    }

    public LiveData<MeetingRoomUserInfo> getChangeScreenUserInfoIssuer() {
        return changeScreenUserInfoIssuer;
    }

    public LiveData<MeetingRoomUserInfo> getChangeSelfWindowIssuer() {
        return changeSelfWindowIssuer;
    }

    public LiveData<String> getHostNameLiveData() {
        return hostNameLiveData;
    }

    public LiveData<DeviceControlResultBean> getDeviceControlResultIssuer() {
        return deviceControlResultIssuer;
    }

    public LiveData<Boolean> getKickUserResultIssuer() {
        return kickUserResultIssuer;
    }

    public LiveData<Boolean> getMuteAllResultIssuer() {
        return muteAllResultIssuer;
    }
}
