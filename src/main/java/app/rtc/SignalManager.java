/*
 * Routes room, call and media signaling requests to two clients that initialize creates together:
 * a CallManager in signalClient and a MediaSignalWrapper in roomClient, which is given the
 * CallManager and this manager. Most methods hand their arguments straight to one client. The
 * leave-style methods chain a signaling request with a media-side leaveRoomByType. The Sync
 * methods turn a callback into an OperationResult completer created on the calling thread. Join
 * and status requests are queued on taskQueue as TaskScheduler.RetryTask instances, the IM
 * connection status is kept in connectionState and pushed to the queue and the room client, and
 * values received through onSignal are relayed to listener.
 */
package app.rtc;

import cn.rongcloud.rtc.proxy.message.messagebeans.ExchangeResult;

import cn.rongcloud.rtc.base.OperationResult;

import cn.rongcloud.rtc.base.RCRTCJoinType;

import app.callback.DataCallback;
import app.callback.OperationCallback;

import android.util.Pair;

import app.rtc.conn.StreamInfo;
import app.rtc.detector.ServerPingResult;
import app.rtc.detector.Detector;
import app.util3.RtcLogger;
import app.util3.StatisticsUtils;

import cn.rongcloud.rtc.base.ResourceScope;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.model.RTCMeetingRoomStatusInfo;
import cn.rongcloud.rtc.model.RTCRoomStatusInfo;
import cn.rongcloud.rtc.proto.APIType;
import cn.rongcloud.rtc.proxy.message.messagebeans.InviteInfo;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RtcUserListCallback;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCStatusDate;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rtc.engine.api.CallAcceptResult;

/**
 * Forwards signaling requests to the signaling client and the media signal client,
 * and tracks the IM connection state.
 */
public class SignalManager implements SignalListener {

    /**
     * Media-side client, built in initialize from signalClient and this manager; the SDP, probe,
     * resolution, live and leave-by-type methods use it.
     */
    public MediaSignalWrapper roomClient;
    /**
     * Call and room signaling client; initialize creates it first because roomClient is built from
     * it.
     */
    public CallManager signalClient;

    /**
     * Receives the values relayed by onSignal; it stays null until setListener is called, and
     * signals that arrive meanwhile are dropped.
     */
    public SignalListener listener;

    /**
     * Starts as UNCONNECTED and is changed only by setConnectionState; isConnected compares it
     * with CONNECTED.
     */
    public IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionState = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    /**
     * initialize is final, so this call cannot reach a subclass override that would run before
     * that subclass is constructed.
     */
    public SignalManager() {
        initialize();
    }

    // 线程安全单例
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once under its
         * class-initialization lock, so concurrent first calls to getInstance see one instance.
         */
        public static SignalManager INSTANCE = new SignalManager();

        public static SignalManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Field initializers run before the constructor body, so taskQueue already exists when
     * initialize runs, even though it is declared after the constructor.
     */
    public TaskScheduler taskQueue = new TaskScheduler();

    /**
     * Used by the anonymous callbacks and tasks below. The field is read when the callback runs,
     * not when it is created, so a client replaced by a later initialize is the one that gets
     * used.
     */
    public static CallManager getSignalClient(SignalManager manager) {
        return manager.signalClient;
    }

    /**
     * Same as getSignalClient, for the media-side client.
     */
    public static MediaSignalWrapper getRoomClient(SignalManager manager) {
        return manager.roomClient;
    }

    public static SignalManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Always returns false; no state is consulted.
     */
    public boolean isSupported() {
        return false;
    }

    /**
     * The value is the room client's timeout seconds; the IM connection status is kept separately
     * in connectionState.
     */
    public int getState() {
        return roomClient.getTimeoutSeconds();
    }

    /**
     * Returns the media server address held by the room client; reportSession records this value
     * as the media source id of its statistics event.
     */
    public String getRoomId() {
        return roomClient.getMediaServerAddress();
    }

    public Detector getDetector() {
        return roomClient.getMediaDetector();
    }

    /**
     * The fixed 30 is passed to getMeetingRoomStatus unchanged, between the type and the callback.
     */
    public void queryRoomInfo(String userIds, long transportId, int type, final DataCallback<RTCMeetingRoomStatusInfo> callback) {
        signalClient.getMeetingRoomStatus(userIds, transportId, type, 30, callback);
    }

    /**
     * Runs the status update in the task queue and collects the duration and result code of each attempt.
     */
    public OperationResult<List<StatisticsUtils.CodeStat>> queryStatusSyncWithDates(
            final String roomId, final RTCStatusDate[] dates,
            final String userId, final RTCStatusDate[] userDates, final int at) {

        // The completer is bound to the calling thread with CANCEL_OPERATOR; the callback below
        // finishes it, and getResult reads the outcome at the end.
        final OperationResult.Completer builder = OperationResult.create(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        // Shared with the queued StatusTask, whose StatusCallback appends one CodeStat per perform
        // call, so the list holds every attempt in order. Both outcomes hand this same list to the
        // completer, so a failed run still reports the durations and codes it gathered.
        final ArrayList results = new ArrayList();

        // The update is queued on taskQueue rather than sent directly. It runs through
        // StatusTask.perform with setUserResourcesDefault's flag set to false, the same flag
        // setUserResources uses, not the one queryStatus uses.
        taskQueue.execute(new StatusTask(this, at, new OperationCallback() {
            @Override
            public void onSuccess() {
                builder.complete(results);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                builder.finish(errorCode, results);
            }
        }, roomId, dates, userId, userDates, results));
        return builder.getResult();
    }

    /**
     * queryStatus, setUserResources and queryStatusSync all call setUserResourcesDefault. They
     * differ only in the boolean (true here and in queryStatusSync, false in setUserResources) and
     * in whether a callback is given.
     */
    public void queryStatus(String roomId, RTCStatusDate[] dates,
                                                   String userId, RTCStatusDate[] userDates, final OperationCallback callback) {
        signalClient.setUserResourcesDefault(roomId, dates, userId, userDates, true, callback);
    }

    public void setUserResources(String roomId, RTCStatusDate[] dates,
                                 String userId, RTCStatusDate[] userDates, final OperationCallback callback) {
        signalClient.setUserResourcesDefault(roomId, dates, userId, userDates, false, callback);
    }

    /**
     * Passes a null callback and returns the OperationResult that setUserResourcesDefault itself
     * produces.
     */
    public OperationResult queryStatusSync(String roomId, RTCStatusDate[] dates,
                                                                       String userId, RTCStatusDate[] userDates) {
        return signalClient.setUserResourcesDefault(roomId, dates, userId, userDates, true, null);
    }

    /**
     * The send flag and the callback go to detectMediaServer unchanged; the ping outcome arrives
     * as a ServerPingResult.
     */
    public void refreshState(final DataCallback<ServerPingResult> callback, boolean send) {
        roomClient.detectMediaServer(callback, send);
    }

    /**
     * Forwards to signalClient.changeIdentity; resultCallback is a UserListListener, not an
     * OperationCallback.
     */
    public void sendControl(String roomId, int timeout, RCRTCRoomType user, String send_atom, String atom, UserListListener resultCallback) {
        signalClient.changeIdentity(roomId, timeout, user, send_atom, atom, resultCallback);
    }

    /**
     * Forwards to signalClient.deleteData with the scope, key list and message unchanged.
     */
    public void sendBroadcast(String roomId, ResourceScope managerType, List<String> atom, MessageContent msg, final OperationCallback callback) {
        signalClient.deleteData(roomId, managerType, atom, msg, callback);
    }

    /**
     * Handled by the media-side client through stopProbeMediaServer.
     */
    public void setDeviceStatus(String roomId, String userId, final OperationCallback callback) {
        roomClient.stopProbeMediaServer(roomId, userId, callback);
    }

    /**
     * Forwards all six strings, in order, to signalClient.cancelRequestJoinOtherRoom.
     */
    public void publishStream(String roomId, String token, String sdpOffer, String server, String publicIp, String stream, final OperationCallback callback) {
        signalClient.cancelRequestJoinOtherRoom(roomId, token, sdpOffer, server, publicIp, stream, callback);
    }

    /**
     * Forwards to signalClient.finishOtherRoom; roomId and roomId2 go in as separate arguments,
     * first and fourth.
     */
    public void sendToGroup(String roomId, String extra, String token, String roomId2, String location, String[] atoms, final OperationCallback callback) {
        signalClient.finishOtherRoom(roomId, extra, token, roomId2, location, atoms, callback);
    }

    /**
     * With join true the offer goes through sendSdpOfferSimple, otherwise through publishSdpOffer.
     * userType is dereferenced on the join path, so it must be non-null there.
     */
    public OperationResult<ExchangeResult> joinRoomSync(final boolean join, final String url, SessionDescription description, String type, final String userId, final String roomId,
                                                      final List<? extends StreamInfo> list, List<? extends StreamInfo> shouldSub, RCRTCRoomType userType,
                                                      final String deviceId, final String id, final boolean secure) {

        // Both branches finish this one completer, and getResult is read after the request call
        // returns.
        final OperationResult.Completer builder = OperationResult.create(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        if (join) {

            // Three outcomes are mapped: success completes with the data, a failure with data
            // keeps that data next to the error, and a plain failure records only the error.
            final DataCallback<ExchangeResult> internalCallback = new DataCallback<ExchangeResult>() {
                @Override
                public void onSuccess(ExchangeResult data) {
                    builder.complete(data);
                }

                @Override
                public void onFailed(ExchangeResult data, RTCErrorCode errorCode) {
                    builder.finish(errorCode, data);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    builder.finish(errorCode);
                }
            };

            // This branch splits userType into its room type and its media type. It also adds
            // fixed values that the publish branch does not pass: -1, RTC_ICE_DISCONNECT and a new
            // empty list.
            roomClient.sendSdpOfferSimple(url, description, type, userId, roomId, -1, RTCErrorCode.RTC_ICE_DISCONNECT, list, shouldSub, userType.getRoomType(), userType.getMediaType(),
                    deviceId, id, secure, new ArrayList<>(), internalCallback);
        } else {

            final DataCallback<ExchangeResult> internalCallback = new DataCallback<ExchangeResult>() {
                @Override
                public void onSuccess(ExchangeResult data) {
                    builder.complete(data);
                }

                @Override
                public void onFailed(ExchangeResult data, RTCErrorCode errorCode) {
                    builder.finish(errorCode, data);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    builder.finish(errorCode);
                }
            };

            // Here userType is passed whole, and the fixed -1, RTC_ICE_DISCONNECT and empty list
            // of the join branch are not sent.
            roomClient.publishSdpOffer(url, description, type, userId, roomId, list, shouldSub, userType, deviceId, id, secure, internalCallback);
        }
        return builder.getResult();
    }

    /**
     * Uses the same completer bridge as joinRoomSync, this time for prepareSdpExchange; all eight
     * request arguments are passed in the order received.
     */
    public OperationResult<ExchangeResult> createOffer(SessionDescription description, String roomId, RCRTCRoomType peerConnection, final List<? extends StreamInfo> infos, String roomIdex, String a_desired, String token, String type) {
        final OperationResult.Completer builder = OperationResult.create(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        final DataCallback<ExchangeResult> internalCallback = new DataCallback<ExchangeResult>() {


            @Override
            public void onSuccess(ExchangeResult data) {
                builder.complete(data);
            }


            @Override
            public void onFailed(ExchangeResult data, RTCErrorCode errorCode) {
                builder.finish(errorCode, data);
            }


            @Override
            public void onFailed(RTCErrorCode errorCode) {
                builder.finish(errorCode);
            }
        };
        roomClient.prepareSdpExchange(description, roomId, peerConnection, infos, roomIdex, a_desired, token, type, internalCallback);
        return builder.getResult();
    }

    public OperationResult changeResolutionSync(String roomId, RCRTCRoomType userType, String type, List<? extends StreamInfo> list) {

        final OperationResult.Completer builder = OperationResult.create(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        // Success is reported through finish with a null error code rather than through complete,
        // and no data is attached.
        roomClient.requestResolutionChange(roomId, userType, type, list, new OperationCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                builder.finish(errorCode);
            }

            @Override
            public void onSuccess() {
                builder.finish(null);
            }
        });

        return builder.getResult();
    }

    /**
     * Forwards to signalClient.leaveOtherRoom with the url as its first argument.
     */
    public void subscribeRoom(final String url, final OperationCallback callback) {
        signalClient.leaveOtherRoom(url, callback);
    }

    /**
     * Handled by roomClient.preconnect with the room id and callback unchanged.
     */
    public void unsubscribe(String roomId, OperationCallback exitArgs) {
        roomClient.preconnect(roomId, exitArgs);
    }

    /**
     * With flag true, exitRtcRoom runs first. On either outcome the media room is left by type
     * when user and belongTo are both non-null, and only then does callback hear the exit's
     * outcome. The leave gets a null callback, so its own result is not awaited. For example, an
     * exit that fails with some code still triggers the leave, and callback.onFailed then receives
     * that code. With flag false only the media leave runs, its outcome goes to callback, and user
     * and belongTo are passed without a null check.
     */
    public void sendCommand(String roomId, RCRTCRoomType user, String belongTo, final OperationCallback callback, boolean flag) {
        if (flag) {
            signalClient.exitRtcRoom(roomId, new OperationCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (belongTo != null && user != null) {
                        getRoomClient(SignalManager.this).leaveRoomByType(roomId, user, belongTo, null);
                    }
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (belongTo != null && user != null) {
                        getRoomClient(SignalManager.this).leaveRoomByType(roomId, user, belongTo, null);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            // Wraps callback so a null callback is never invoked, which means leaveRoomByType
            // always receives a non-null callback on this path.
            roomClient.leaveRoomByType(roomId, user, belongTo, new OperationCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Only logs the send and the outcome: the caller gets no callback and the media side is not
     * left.
     */
    public void leaveSignalRoom(String roomId) {
        RtcLogger.logRtcSend(RtcLogger.RtcLogTag.LEAVEROOM, "roomId|desc", roomId, "leaveSignalRoom");
        signalClient.exitRtcRoom(roomId, new OperationCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RtcLogger.logErrorClassified(RtcLogger.RtcLogTag.LEAVEROOM, "errorCode|desc", errorCode.getValue(), "leaveSignalRoom");
            }

            @Override
            public void onSuccess() {
                RtcLogger.logRtcResult(RtcLogger.RtcLogTag.LEAVEROOM, "desc", "leaveSignalRoom");
            }
        });
    }

    /**
     * Unlike sendCommand with flag false, callback goes to leaveRoomByType as is, so a null
     * callback is passed through.
     */
    public void sendCommandToUser(String roomId, RCRTCRoomType user, String belongTo, final OperationCallback callback) {
        roomClient.leaveRoomByType(roomId, user, belongTo, callback);
    }

    /**
     * Forwards the room id, stage, message and both timings to roomClient.reportWisseInfo.
     */
    public void reportStats(String roomId, int stage, String message, long internalTime, long opTime) {
        roomClient.reportWisseInfo(roomId, stage, message, internalTime, opTime);
    }

    /**
     * Delegates to TaskScheduler.flush, which decides what happens to queued tasks.
     */
    public void clearTasks() {
        taskQueue.flush();
    }

    /**
     * setInnerData receives the scope as type.getValue(), so type must be non-null here;
     * sendRoomMessageByType below passes the enum itself to setOuterData.
     */
    public void sendRoomMessageWithType(String content, ResourceScope type, String a_data, String b_data,
                                                      MessageContent msg, final OperationCallback callback) {
        signalClient.setInnerData(content, type.getValue(), a_data, b_data, msg, callback);
    }

    public void sendRoomMessageByType(String content, ResourceScope type, String a_data, String b_data,
                                      MessageContent msg, final OperationCallback callback) {
        signalClient.setOuterData(content, type, a_data, b_data, msg, callback);
    }

    /**
     * Handled by the media-side client through leaveLive, with agent, roomType and name in order.
     */
    public void sendRoomMessage(String roomId, int agent, String roomType, String name, final OperationCallback callback) {
        roomClient.leaveLive(roomId, agent, roomType, name, callback);
    }

    /**
     * Forwards to signalClient.viewerJoinRoom; the result arrives as an Object array.
     */
    public void sendSetting(String role, RCRTCRoomType userType, final DataCallback<Object[]> callback) {
        signalClient.viewerJoinRoom(role, userType, callback);
    }

    /**
     * Users come back from getRtcUserData through an RtcUserListCallback.
     */
    public void fetchRoomList(String roomId, RtcUserListCallback<Object[]> callback) {
        signalClient.getRtcUserData(roomId, callback);
    }

    /**
     * When signalClient is null nothing is sent and callback is never called, so a caller waiting
     * on it gets no answer.
     */
    public void requestBinary(String roomId, String token, boolean setState, byte[] binary, int to, DataCallback<byte[]> callback) {
        if(signalClient != null) {
            signalClient.sendSignaling(roomId, token, setState, binary, to, callback);
        }
    }

    /**
     * Goes to signalClient.sendRoomMessage with the core library's send-message callback.
     */
    public void sendMessage(String content, MessageContent msg, IRongCoreCallback.ISendMessageCallback callback) {
        signalClient.sendRoomMessage(content, msg, callback);
    }

    /**
     * With compare true, hangupCallAndLeaveRoom is sent with a fixed 30. On either outcome, the
     * media room named by content is left by type when to and message are non-null, and only then
     * does callback get the result. With compare false no signaling request is made: the optional
     * leave runs, then callback.onSuccess(null) is called on the caller's thread before this
     * method returns.
     */
    public void sendStatus(String content, final RCRTCRoomType to, final String message, final String userId, final DataCallback<CallAcceptResult> callback, boolean compare) {
        if (compare) {
            final DataCallback<CallAcceptResult> internalCallback = new DataCallback<CallAcceptResult>() {
                @Override
                public void onSuccess(CallAcceptResult data) {
                    if (message != null && to != null)
                        getRoomClient(SignalManager.this).leaveRoomByType(content, to, message, null);
                    if (callback != null)
                        callback.onSuccess(data);
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (message != null && to != null)
                        getRoomClient(SignalManager.this).leaveRoomByType(content, to, message, null);
                    if (callback != null)
                        callback.onFailed(errorCode);
                }
            };
            signalClient.hangupCallAndLeaveRoom(content, userId, 30, internalCallback);
        } else {
            if (message != null && to != null) {
                roomClient.leaveRoomByType(content, to, message, null);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * The response value goes to the room client's setXorModeValue.
     */
    public void setNetworkType(int response) {
        roomClient.setXorModeValue(response);
    }

    /**
     * The same value, 60, is given to the RetryTask and to callAndJoinRoom, and callback is also
     * handed to the RetryTask constructor. The inner callback calls callback directly and never
     * touches the task's completion, unlike joinRoom and joinRoomWithUser.
     */
    public void requestRoom(boolean join, String roomId, String a_desired, RtcUserListCallback<Map<String, Object>> callback) {
        int listenerId = 60;
        taskQueue.execute(new TaskScheduler.RetryTask(listenerId, callback) {
            @Override
            public void perform() {
                getSignalClient(SignalManager.this).callAndJoinRoom(join, roomId, a_desired, listenerId, new RtcUserListCallback<Map<String, Object>>() {
                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> keyValues) {
                        if (callback != null) {
                            callback.onUsersLoaded(users, keyValues);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * All ten arguments go, in order, to signalClient.responseJoinOtherRoom, including the
     * InviteInfo and the callbackId.
     */
    public void sendInviteWithInfo(String voiceParticipant, String userId, boolean rejectInvite, String rejectReason, boolean force, String scoket, InviteInfo inviteInfo, String callbackId, String value, final OperationCallback callback) {
        signalClient.responseJoinOtherRoom(voiceParticipant, userId, rejectInvite, rejectReason, force, scoket, inviteInfo, callbackId, value, callback);
    }

    /**
     * Handled by the media-side requestMcuConfig; the string result arrives through dataCallback.
     */
    public void getRoomToken(String context, String name, String target, String controlTypes, DataCallback<String> dataCallback) {
        roomClient.requestMcuConfig(context, name, target, controlTypes, dataCallback);
    }

    /**
     * Stores the id in the room client through setMeId.
     */
    public void sendSetInfo(String id) {
        roomClient.setMeId(id);
    }

    /**
     * The token goes to roomClient.setRtcToken.
     */
    public void setRoomStatus(String token) {
        roomClient.setRtcToken(token);
    }

    /**
     * The Pair comes from signalClient.getProberRtcToken.
     */
    public void getRoomUsers(DataCallback<Pair<String, String>> callback) {
        signalClient.getProberRtcToken(callback);
    }

    /**
     * Forwards to signalClient.getRtcConfig; the long audienceId1 follows the string audienceId.
     */
    public void getUserCount(String userType, String audienceId, long audienceId1, String roomId, final DataCallback<String> dataCallback) {
        signalClient.getRtcConfig(userType, audienceId, audienceId1, roomId, dataCallback);
    }

    /**
     * Joined rooms come back from queryJoinedRooms as an array.
     */
    public void queryUsers(String url, String id, final DataCallback<RCRTCJoinedRoomInfo[]> callback) {
        signalClient.queryJoinedRooms(url, id, callback);
    }

    /**
     * Sends the SDP through roomClient.startProbeMediaServer; the answer arrives as a
     * SessionDescription.
     */
    public void sendSessionDescription(SessionDescription sdp, String id, String roomid, final DataCallback<SessionDescription> dataCallback) {
        roomClient.startProbeMediaServer(sdp, id, roomid, dataCallback);
    }

    /**
     * The value goes to roomClient.setMediaServerUrl.
     */
    public void setToken(String micId) {
        roomClient.setMediaServerUrl(micId);
    }

    /**
     * Forwards the room id, identity and pass to roomClient.sendClientAction.
     */
    public void setRoomKey(String roomId, String identity, String pass, final OperationCallback callback) {
        roomClient.sendClientAction(roomId, identity, pass, callback);
    }

    /**
     * Handled by roomClient.requestMcuPullUrl; the result arrives as a string through callback.
     */
    public void getRoomKey(String roomId, String identity, String pass, String roomType, final DataCallback<String> callback) {
        roomClient.requestMcuPullUrl(roomId, identity, pass, roomType, callback);
    }

    /**
     * Forwards to signalClient.requestJoinOtherRoom; unbind is the only int argument.
     */
    public void sendInvite(String roomId, String name, String identity, int unbind, String pass, String roomType, final OperationCallback callback) {
        signalClient.requestJoinOtherRoom(roomId, name, identity, unbind, pass, roomType, callback);
    }

    /**
     * attemptsCount goes both to the RetryTask and to joinOtherRoom. internalCallback appears only
     * in the RetryTask constructor; the inner callback reports users and key values as one Pair to
     * completion, or the error code through completion.fail.
     */
    public void joinRoomWithUser(String conference, RCRTCRoomType userType, RCRTCJoinType description, String mixType, String appData, final int attemptsCount, final RtcUserListCallback<Map<String, Object>> internalCallback) {
        taskQueue.execute(new TaskScheduler.RetryTask(attemptsCount, internalCallback) {
            @Override
            public void perform() {
                getSignalClient(SignalManager.this).joinOtherRoom(conference, userType, description, mixType, appData, attemptsCount, new RtcUserListCallback<Map<String, Object>>() {

                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> keyValues) {
                        completion.complete(Pair.create(users, keyValues));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
            }
        });
    }

    /**
     * Forwards to signalClient.cancelRtcSignaling; connectionState and the queue are left as they
     * are.
     */
    public void disconnect() {
        signalClient.cancelRtcSignaling();
    }

    /**
     * Forwards to signalClient.getAttribute with the key list and the APIType.
     */
    public void fetchServers(String source, ResourceScope type, List<String> sources, APIType apiType, DataCallback<Map<String, String>> callback) {
        signalClient.getAttribute(source, type, sources, apiType, callback);
    }

    /**
     * The key values for requestKey come from signalClient.pullKv.
     */
    public void queryRoomAttributes(String requestKey, final DataCallback<Map<String, String>> callback) {
        signalClient.pullKv(requestKey, callback);
    }

    /**
     * Forwards the tag to signalClient.viewerExitRoom.
     */
    public void setRoomStatusAsync(String tag, final OperationCallback callback) {
        signalClient.viewerExitRoom(tag, callback);
    }

    /**
     * data is forwarded to signalClient.setUserState for roomId.
     */
    public void sendRoomNotice(String roomId, String data, final OperationCallback callback) {
        signalClient.setUserState(roomId, data, callback);
    }

    /**
     * userId is a long here and goes to pullRoomStatus unchanged.
     */
    public void queryRoomStatus(String roomId, long userId, final DataCallback<RTCRoomStatusInfo> callback) {
        signalClient.pullRoomStatus(roomId, userId, callback);
    }

    /**
     * Follows the same pattern as requestRoom, with 30 given to the RetryTask and to
     * joinMeetingAndRoom: the inner callback reaches callback directly and completion is not
     * called.
     */
    public void joinSignalRoom(boolean preview, byte[] bytes, RtcUserListCallback<Map<String, Object>> callback) {
        int listenerId = 30;
        taskQueue.execute(new TaskScheduler.RetryTask(listenerId, callback) {
            @Override
            public void perform() {
                getSignalClient(SignalManager.this).joinMeetingAndRoom(preview, bytes, listenerId, new RtcUserListCallback<Map<String, Object>>() {
                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> keyValues) {
                        if (callback != null) {
                            callback.onUsersLoaded(users, keyValues);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(errorCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only CONNECTED counts; every other status, including the initial UNCONNECTED, reads as
     * false.
     */
    public boolean isConnected() {
        return connectionState == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * The field is written before the queue and the room client are told, so any read of
     * isConnected during those calls sees the new status. roomClient must already exist, which the
     * constructor's call to initialize ensures.
     */
    public void setConnectionState(IRongCoreListener.ConnectionStatusListener.ConnectionStatus auragashi) {
        this.connectionState = auragashi;
        this.taskQueue.setState(auragashi);
        this.roomClient.onIMConnectChanged(auragashi);
    }

    /**
     * Calling this again builds a new pair of clients. Pending callbacks read the fields through
     * getSignalClient and getRoomClient, so they use the new pair.
     */
    public final void initialize() {
        this.signalClient = new CallManager();
        this.roomClient = new MediaSignalWrapper(this.signalClient, this);
    }

    /**
     * audienceId is passed both to the RetryTask and to joinRtcRoomAndGetData; outcomes go to
     * completion, as in joinRoomWithUser.
     */
    public void joinRoom(String conversationId, RCRTCRoomType userType, boolean secure, Map<String, String> tag, RCRTCJoinType room, int audienceId, RtcUserListCallback<Map<String, Object>> callback) {
        taskQueue.execute(new TaskScheduler.RetryTask(audienceId, callback) {
            @Override
            public void perform() {
                getSignalClient(SignalManager.this).joinRtcRoomAndGetData(conversationId, userType, secure, tag, room, audienceId, new RtcUserListCallback<Map<String, Object>>() {
                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> keyValues) {
                        completion.complete(Pair.create(users, keyValues));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        completion.fail(errorCode);
                    }
                });
            }
        });
    }

    /**
     * This manager is given to MediaSignalWrapper in initialize. Values that reach onSignal are
     * relayed to listener, or dropped while none is set.
     */
    @Override
    public void onSignal(String value) {
        if (listener != null) {
            listener.onSignal(value);
        }
    }

    public void setListener(SignalListener listener) {
        this.listener = listener;
    }

    /**
     * The receiver is installed on signalClient through setRoomEventListener.
     */
    public void setConfig(RtcEventReceiver receiver) {
        signalClient.setRoomEventListener(receiver);
    }

    /**
     * Has the same shape as sendCommand. With flag true, leaveMeetingAndRoom runs, and on either
     * outcome the media room is left by type when userType and identity are non-null, before
     * callback gets the outcome. With flag false no signaling is sent: the optional leave runs,
     * then callback.onSuccess() is called at once on the caller's thread.
     */
    public void sendData(boolean secure, String roomId, byte[] bytes, RCRTCRoomType userType, String identity, final OperationCallback callback, boolean flag) {
        if (flag) {
            signalClient.leaveMeetingAndRoom(roomId, secure, bytes, new OperationCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (identity != null && userType != null) {
                        getRoomClient(SignalManager.this).leaveRoomByType(roomId, userType, identity, null);
                    }
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (identity != null && userType != null) {
                        getRoomClient(SignalManager.this).leaveRoomByType(roomId, userType, identity, null);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            if (identity != null && userType != null) {
                roomClient.leaveRoomByType(roomId, userType, identity, null);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Sends the request and uploads a statistics event with its result code and end time.
     */
    public void reportSession(final StreamInfo session, String source, String data, String callback, String errorCode, int mediaId, int bytes, int count,
                                                final DataCallback<Object[]> callback0) {
        // The id is the millisecond clock as a string. The same id goes into the event and into
        // changeLiveUrl, so the uploaded event names the request; two calls within one millisecond
        // get the same id.
        final String streamId = String.valueOf(System.currentTimeMillis());
        // obtain can yield null, and every use of event checks for it; the request is still sent
        // in that case, just without statistics.
        final StatisticsUtils.SubscribeRtc event = StatisticsUtils.getInstance().obtain(StatisticsUtils.SubscribeRtc.class
        );
        if (null != event) {
            // Start time and timestamp come from separate clock reads, so they can differ.
            event.setStartTime(System.currentTimeMillis());
            // Parameters map by position: data becomes the room id, the String callback becomes
            // the call session id, and the String errorCode becomes the session id.
            event.setRoomId(data);
            event.setCallSessionId(callback);
            event.setSessionId(errorCode);
            event.setStreamId(streamId);
            event.setMediaSourceId(getRoomId());
            event.setTimestamp(System.currentTimeMillis());
            // session is dereferenced only inside this block, so it is read only when an event was
            // obtained.
            event.setUserId(signalClient.getCurrentUserId4());
            event.setUserId2(session.getUserId());
            event.setResourceId(StatisticsUtils.getStreamKey(session));
            event.setMediaType(StatisticsUtils.getMediaTypeValue(session));
            event.setMediaCount(StatisticsUtils.getTrackTypeCode(session));
            event.setSendType(StatisticsUtils.getTypeCode(session));
        }

        // The String parameter errorCode is sent as is. Inside onFailed, the same name refers to
        // the RTCErrorCode argument, which shadows it.
        roomClient.changeLiveUrl(source, data, errorCode, mediaId, bytes, count, streamId, new DataCallback<Object[]>() {
            @Override
            public void onSuccess(Object[] data) {
                // The caller is told before the event is uploaded. Inside this method, data is the
                // result array, which shadows the String parameter of the same name.
                if (callback0 != null) {
                    callback0.onSuccess(data);
                }

                if (null != event) {
                    // Code 0 marks success. The end time is taken after callback0 has run, so it
                    // includes that callback's time.
                    event.setCode(0);
                    event.setEndTime(System.currentTimeMillis());
                    StatisticsUtils.getInstance().upload(event);
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (callback0 != null) {
                    callback0.onFailed(errorCode);
                }

                if (null != event) {
                    // Stores the error's numeric value; the end time and the upload then follow as
                    // on success.
                    event.setCode(errorCode.getValue());
                    event.setEndTime(System.currentTimeMillis());
                    StatisticsUtils.getInstance().upload(event);
                }
            }
        });
    }
}
