/*
 * Gives the app meeting operations through one shared manager. These cover joining and leaving a
 * meeting's IM chat room and RTC room, plus host controls: device control, kicking, speaker, host
 * transfer, resource sharing, lock status and ending a meeting. initialize must run first; it
 * builds a MeetingRequestService and stores it on the shared instance. Each control method calls
 * that service, observes the returned LiveData with observeForever, and forwards success or
 * failure to the caller's listener. Join and leave go to MeetingImClient and RtcClient instead,
 * and each join attempt is reported to MeetingEventTracker under its own id.
 */
package cn.rongcloud.sealmeetinglib.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.sealmeetinglib.bean.MemberListUserInfo;
import cn.rongcloud.sealmeetinglib.bean.repo.MeetingControlInfoRepo;
import cn.rongcloud.sealmeetinglib.bean.req.DeviceControlReq;
import cn.rongcloud.sealmeetinglib.client.MeetingClientFactory;
import cn.rongcloud.sealmeetinglib.client.MeetingImClient;
import cn.rongcloud.sealmeetinglib.client.RtcClient;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import cn.rongcloud.sealmeetinglib.common.IJoinRTCRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.LeaveRoomCallBack;
import cn.rongcloud.sealmeetinglib.common.LockStatus;
import cn.rongcloud.sealmeetinglib.common.OperationType;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.resultBean.Result;

import rtc.engine.api.LocalRoom;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.rongcloud.sealmeetinglib.listener.DesktopSharingListener;
import cn.rongcloud.sealmeetinglib.listener.MeetingJoinCallback;
import cn.rongcloud.sealmeetinglib.listener.OnQuitMeetingListener;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;

import tracking.MeetingEventTracker;

public class MeetingLibManager {
    /**
     * Set by setService and null until then, so every control method that uses it depends on
     * initialize or setService having run first.
     */
    public MeetingRequestService meetingService;
    public static final String LOG_TAG = "a";

    /**
     * The holder's static field is created when the holder class is first initialized, which the
     * JVM does once under its own lock; getInstance returns that field.
     */
    public static class SingletonHolder {
        /**
         * Built through the ConstructorMarker overload with null; the marker only selects that
         * constructor, which delegates to the no-argument one.
         */
        public static MeetingLibManager instance = new MeetingLibManager(null);

        public static MeetingLibManager get() {
            return instance;
        }
    }

    public static MeetingLibManager getInstance() {
        return SingletonHolder.get();
    }


    /**
     * DeviceType and OperationType are turned into their wire values, and the user list goes into
     * DeviceControlReq unchanged. Null Result emissions are skipped, and any other emission calls
     * callback, which therefore must not be null.
     */
    public void sendDeviceControl(String meetingId,List<String> userId, DeviceType type, OperationType operation, final RequestResultListener callback) {
        LiveData<Result<Void>> liveData = meetingService.sendDeviceControl(meetingId, new DeviceControlReq(type.getType(), operation.getOperation(), userId));
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getCode(), result.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 接收方接收设备开关的
     *
     * @param agree     同意拒绝  true 同意   false 拒绝
     * @param meetingId 会议id
     * @param userId    发起方
     * @param type      设备标识  DeviceType
     * @param operation 操作     OperationType
     * @param callback  回调函数
     */
    public final void acceptOrRejectDeviceControl(boolean agree, String meetingId, String userId, DeviceType type, OperationType operation, final RequestResultListener callback) {

        // A null or empty meetingId returns silently, so callback is never invoked in that case.
        if (TextUtils.isEmpty(meetingId)) {
            return;
        }

        // agree picks the endpoint: accept for true, reject for false. Both branches send the same
        // body.
        if (agree) {
            // The single userId is wrapped in a one-element list because DeviceControlReq takes a
            // list; for example, "u1" becomes ["u1"].
            ArrayList<String> list = new ArrayList<>();
            list.add(userId);
            LiveData<Result<Void>> liveData = meetingService.acceptDeviceControl(meetingId, new DeviceControlReq(type.getType(), operation.getOperation(), list));
            liveData.observeForever(new Observer<Result<Void>>() {
                @Override
                public void onChanged(Result<Void> result) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getCode(), result.getMsg());
                    }
                }
            });
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(userId);
            LiveData<Result<Void>> liveData = meetingService.rejectDeviceControl(meetingId, new DeviceControlReq(type.getType(), operation.getOperation(), list));
            liveData.observeForever(new Observer<Result<Void>>() {
                @Override
                public void onChanged(Result<Void> result) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getCode(), result.getMsg());
                    }
                }
            });
        }
    }


    /**
     * The singleton holder calls this overload with null; the marker argument is ignored.
     */
    public MeetingLibManager(ConstructorMarker marker) {
        this();
    }

    public MeetingLibManager() {
    }

    /**
     * Stores the request service and registers MeetingExtensionModule with RongIMClient. The
     * module is named as a plain string, so it must be kept in step with that class's package and
     * name.
     */
    public void setService(MeetingRequestService service) {
        meetingService = service;
        List<String> modules = new ArrayList<>();
        modules.add("cn.rongcloud.sealmeetinglib.module.MeetingExtensionModule");
        RongIMClient.getInstance().registerExtensionModules(modules);
    }


    /**
     * 加入聊天室
     *
     * @param meetingId 会议id
     * @param startTime 开始时间  次id用于定位问题使用  开发者自己定义  如果不需要定位调用 传递  System.currentTimeMillis();
     * @param callback  回调函数
     */
    public void joinImChatRoom(final String meetingId, final long startTime, final MeetingJoinCallback callback) {
        // A fresh random id for each attempt ties the start event to its matching success or error
        // event in MeetingEventTracker; startTime is passed unchanged to both.
        final String id = UUID.randomUUID().toString();
        MeetingEventTracker.trackStart("startMeetsJoinImChat", meetingId, startTime, id);
        MeetingImClient.getInstance().joinChatRoom(meetingId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success is tracked with the string returned by the chat room join, while the
                // error path tracks meetingId.
                MeetingEventTracker.trackSuccess("startMeetsJoinImChatResult", s, startTime, id);
                if (callback != null) {
                    callback.onIMSuccess(s);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MeetingEventTracker.trackError("startMeetsJoinImChatResult", meetingId, startTime, errorCode, id);
                if (callback != null) {
                    // Uses ErrorType JoinImChatRoomError so callers can tell an IM join failure
                    // apart from an RTC join failure reported through the same callback.
                    callback.onError(MeetingJoinCallback.ErrorType.JoinImChatRoomError, errorCode.getValue(), errorCode.getMessage());
                }
                Logger.get().e(LOG_TAG, "joinImChatRoom Error: " + errorCode.getMessage());
            }
        });
    }

    /**
     * 加入RTC房间
     *
     * @param meetingId                会议name
     * @param startTime                开始时间  次id用于定位问题使用  开发者自己定义  如果不需要定位调用 传递  System.currentTimeMillis();
     * @param roomType                 房间参数
     * @param joinType                 历史消息state
     * @param callback                 onRTCSuccess(LocalRoom localRoom)   成功拿到房间对象LocalRoom在这里面使用
     */
    public void joinRtcRoom(final String meetingId, final long startTime, RCRTCRoomType roomType, RCRTCJoinType joinType, final MeetingJoinCallback callback) {
        // Uses the same per-attempt id scheme as joinImChatRoom, under the RTC event names.
        final String id = UUID.randomUUID().toString();
        MeetingEventTracker.trackStart("startMeetsJoinRTCRoom", meetingId, startTime, id);
        RtcClient.getInstance().joinRoom2(meetingId, roomType, joinType, new IJoinRTCRoomCallBack() {
            @Override
            public void onJoinSuccess(LocalRoom localRoom) {
                MeetingEventTracker.trackSuccess("startMeetsJoinRTCRoomResult", meetingId, startTime, id);
                if (callback != null) {
                    callback.onRTCSuccess(localRoom);
                }

            }

            // The member list delivered during the join is ignored here.
            @Override
            public void onJoinedMemberList(List<MemberListUserInfo> list) {

            }

            @Override
            public void onJoinFail(int i, String s) {
                // The failure is flattened into one string; for example, code 5 with message
                // "timeout" becomes "code:5 reson:timeout".
                MeetingEventTracker.trackFailure("startMeetsJoinRTCRoomResult", meetingId, startTime, "code:" + i + " " + "reson:" + s, id);
                // Leaves the meeting's IM chat room without a result callback, so a failed RTC
                // join does not leave the user in the chat room.
                MeetingImClient.getInstance().quitChatRoom(meetingId, null);//退出IM房间
                if (callback != null) {
                    callback.onError(MeetingJoinCallback.ErrorType.JoinRTCRoomError, i, s);
                }
                Logger.get().e(LOG_TAG, "joinRTCRoom Error: " + i + " " + s);
            }
        });
    }

    /**
     * 踢人
     *
     * @param meetingId     会议id
     * @param kickedUserIds 踢人的集合
     * @param callback      回调函数
     */
    public void kickMember(String meetingId, String kickedUserIds, final RequestResultListener callback) {
        // kickedUserIds is one string that the service wraps in MemberControlNtfyReq; null Result
        // emissions are skipped.
        LiveData<Result<Void>> liveData = meetingService.kickMember(meetingId, kickedUserIds);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result == null){
                    return;
                }
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
            }
        });
    }

    /**
     * 离开会议
     *
     * @param meetingId     会议id
     * @param quitRtcRoom   是否退出rtc房间 true 退出房间  false 不退
     */
    public void leaveMeeting(String meetingId, boolean quitRtcRoom, final OnQuitMeetingListener callback) {
        //1. 先退出IM房间
        MeetingImClient.getInstance().quitChatRoom(meetingId, new RongIMClient.ResultCallback<String>() {
            // callback reflects only the IM quit result; the RTC leave below reports nothing back
            // to it.
            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
                // When the IM quit fails, false is also posted on the MEETING_QUIT_RESULT bus
                // channel for observers other than the caller. Nothing is posted on success.
                bus.LiveDataBus
                        .get()
                        .with("MEETING_QUIT_RESULT", Boolean.class)
                        .post(false);
            }
        });
        //2. 退出RTC房间
        if (quitRtcRoom) {
            // The RTC leave starts without waiting for the IM quit callback, and both its success
            // and its failure are ignored.
            RtcClient.getInstance().leaveRoom2(meetingId, new LeaveRoomCallBack() {
                @Override
                public void leaveSuccess() {

                }

                @Override
                public void leaveFail(RTCErrorCode rtcErrorCode) {

                }
            });
        }
    }

    /**
     * 获取会议信息
     *
     * @param meetingId 会议id
     * @param callback  回调函数
     */
    public void getMeetingControlInfo(String meetingId, final MeetingJoinCallback callback) {
        // A null or empty id is reported as ErrorType MeetingIdEmpty with code 0, and no request
        // is sent.
        if (meetingId == null || meetingId.isEmpty()) {
            if (callback != null) {
                callback.onError(MeetingJoinCallback.ErrorType.MeetingIdEmpty, 0, "Error! MeetingId is empty");
            }
        } else {
            LiveData<Result<MeetingControlInfoRepo>> liveData = meetingService.getMeetingControlInfo(meetingId);
            liveData.observeForever(new Observer<Result<MeetingControlInfoRepo>>() {
                @Override
                public void onChanged(Result<MeetingControlInfoRepo> result) {
                    if (result != null) {
                        // Success here means code 0, checked directly rather than through
                        // isSuccess as the other methods do.
                        if (result.getCode() == 0) {
                            MeetingControlInfoRepo infoRepo = result.getResult();
                            if (callback != null) {
                                callback.onSuccess(infoRepo);
                            }
                        } else if (callback != null) {
                            callback.onError(MeetingJoinCallback.ErrorType.MeetingControlInfoError, result.getCode(), result.getMsg());
                        }
                        // Removing the observer after the first non-null Result makes the callback
                        // fire once per call; null emissions keep it waiting.
                        liveData.removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * 用于传递从上层传递来的数据
     *
     * @param agree     true  为主持人同意打开  false  为拒绝
     * @param meetingId 会议id
     * @param deviceInt
     */
    public void uploadDeviceStatus(boolean agree, String meetingId, String userId, DeviceType deviceType, OperationType deviceInt) {
        // Forwards an accept or reject to acceptOrRejectDeviceControl with a listener that only
        // logs, so the outcome reaches no caller. An empty meetingId produces no result log at
        // all, because that method returns early.
        Logger.get().e("SealMeeting-Lib", "The Lib layer receives the operation status sent from the upper layer:" + agree);
        acceptOrRejectDeviceControl(agree, meetingId, userId, deviceType, deviceInt, new RequestResultListener() {
            @Override
            public void onSuccess() {
                Logger.get().e("SealMeeting-Lib", "Upload operation my device status was successful");
            }

            @Override
            public void onError(int code, String msg) {
                Logger.get().e("SealMeeting-Lib", "Upload operation My device status failed___" + code + "--" + msg);
            }
        });
    }


    /**
     * 创建服务
     *
     * @param context context
     * @param baseUrl 基本域名
     */
    public void initialize(Context context, String baseUrl) {
        // Stores the new service on the shared instance, not on this object, so calling initialize
        // on a separately constructed manager still configures getInstance().
        MeetingRequestService service = MeetingClientFactory.getInstance().createMeetingClient(context, baseUrl);
        MeetingLibManager.getInstance().setService(service);
    }


    public void setSpeaker(String meetingId, String selectedMemberId, final RequestResultListener callback) {
        // The service wraps selectedMemberId in MemberControlNtfyReq; null Result emissions are
        // skipped.
        LiveData<Result<Void>> liveData = meetingService.setSpeaker(meetingId, selectedMemberId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getCode(), result.getMsg());
                    }
                }
            }
        });
    }


    public void startShareResource(final String meetingId, String resourceId, final DesktopSharingListener callback) {
        // The observer removes itself after the first non-null Result, so callback fires once per
        // call.
        final LiveData<Result<Void>> liveData = meetingService.startShareResource(meetingId, resourceId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
                liveData.removeObserver(this);
            }
        });
    }

    public void endMeeting(String meetingId, final RequestResultListener callback) {
        // meetingId travels in the EndMeetingReq body, not the URL path; null Result emissions are
        // skipped.
        LiveData<Result<Void>> liveData = meetingService.endMeeting(meetingId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
            }
        });
    }

    public void stopShareResource(final String meetingId, String resourceId, final DesktopSharingListener callback) {
        // A null or empty meetingId is reported synchronously as code -1, and no request is sent.
        if (TextUtils.isEmpty(meetingId)) {
            callback.onError(-1, "meeting id is null");
            return;
        }
        LiveData<Result<Void>> liveData = meetingService.stopShareResource(meetingId, resourceId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
            }
        });
    }

    public void transferHost(final String meetingId, String selectedMemberId, final RequestResultListener callback) {
        // The service wraps selectedMemberId in MemberControlNtfyReq; each emission is forwarded
        // to callback as success or error.
        LiveData<Result<Void>> liveData = meetingService.transferHost(meetingId, selectedMemberId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
            }
        });
    }

    public void unsetSpeaker(String meetingId, String selectedMemberId, final RequestResultListener callback) {
        // Same flow as setSpeaker, but against the unSetSpeaker endpoint.
        LiveData<Result<Void>> liveData = meetingService.unsetSpeaker(meetingId, selectedMemberId);
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.getCode(), result.getMsg());
                }
            }
        });
    }

    public void updateLockStatus(String meetingId, LockStatus type, final RequestResultListener callback) {
        // LockStatus is sent as the integer from getLockStatus; on failure, the code and message
        // are read straight from the Result fields.
        LiveData<Result<Void>> liveData = meetingService.updateLockStatus(meetingId, type.getLockStatus());
        liveData.observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> result) {
                if (result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onError(result.code, result.msg);
                }
            }
        });
    }
}
