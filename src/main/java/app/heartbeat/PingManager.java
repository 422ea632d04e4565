/*
 * Runs the periodic RTC heartbeat for a main room and any extra rooms, and applies user lists
 * reported by the server to a room. The constructor stores the settings, derives the interval and
 * kick threshold in applyOfflineKickTime, then calls schedulePing. That call builds a
 * HeartbeatManager and a Timer that sends heartbeats for every key of roomPingInfos. That map is
 * the shared per-room state: addRoom resets an entry, recordPingError counts failures,
 * onValuesReceived replaces the key set, and HeartbeatManager reads it through the getters.
 * handleUserChange diffs the user lists into left, joined and published users and dispatches
 * events through the room.
 */
package app.heartbeat;

import cn.rongcloud.rtc.base.RCRTCJoinType;

import android.content.Context;
import android.text.TextUtils;

import callback.RoomEventListener;
import app.room.RemoteUserImpl;
import app.room.RoomImpl;
import app.rtc.SignalManager;
import app.rtc.camera.RemoteStreamImpl;
import app.rtc.handler.ArrayListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.core.Logging;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.RTCUser;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RtcUserListCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PingManager implements ArrayListener {
    /**
     * The main room: only replies for this id trigger reconnect, leave or error-specific handling.
     * It stays null if the constructor got an empty id.
     */
    public String roomId;
    /**
     * Static, so every instance shares it. applyOfflineKickTime sets it to 5000 for a kick time
     * under 60 other than -1 and to 10000 otherwise, so the last instance configured decides it.
     */
    public static int pingIntervalMillis = 10 * 1000;

    /**
     * When true, HeartbeatManager never leaves the room because pings aged, and reacts to specific
     * error codes instead.
     */
    public boolean enableAutoReconnect;
    /**
     * Holds the constructor's badNetworkOffKickTime, not its offlineKickTime argument; rejoinRoom
     * passes it to joinRoom.
     */
    public int offlineKickTime;

    /**
     * Set by applyOfflineKickTime from the kick time in seconds: 11 and 9 for -1, otherwise kick/5
     * minus 1 and kick/5 minus 3, floored at 1.
     */
    public int pingMissLimit = 1;
    public int pingTimeoutLimit = 1;
    /**
     * Kick time in milliseconds, -1 until applyOfflineKickTime runs; HeartbeatManager subtracts
     * its margins from it.
     */
    public int offlineKickMillis = -1;

    /**
     * One PingInfo per room id; its keys are exactly the rooms each timer tick sends heartbeats
     * for.
     */
    public Map<String, PingInfo> roomPingInfos = new ConcurrentHashMap<>();

    /**
     * Reused on each tick to build a bracketed room list such as [r1, r2].
     */
    public StringBuffer roomIdsBuffer = new StringBuffer();
    public String[] roomIds = null;
    public int roomCount = 0;

    /**
     * Replaced on every schedulePing call and set to null by stopPing.
     */
    public Timer timer;
    public Releasable heartbeat;

    public Context context;

    public PingManager(String roomId,
                       Context context,
                       boolean enableAutoReconnect,
                       int offlineKickTime,
                       int badNetworkOffKickTime) {
        RtcLog.logInfo("RTCPingManager",
                "RTCPingManager :  roomId : " + roomId + " , enableAutoReconnect :" + enableAutoReconnect + " , offlineKickTime :" + offlineKickTime);
        // An empty room id leaves the instance unconfigured: no room entry, no derived settings
        // and no timer.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        this.roomId = roomId;
        this.context = context;
        this.enableAutoReconnect = enableAutoReconnect;
        roomPingInfos.clear();
        roomPingInfos.put(this.roomId, new PingInfo(0, 0));
        this.offlineKickTime = badNetworkOffKickTime;

        //开启定时心跳
        applyOfflineKickTime(offlineKickTime);
        // Must run after applyOfflineKickTime, since the timer period and the HeartbeatManager
        // thresholds read the values it sets.
        schedulePing();
    }

    @Override
    public void onValuesReceived(String[] roomIds) {
        // A null or empty array leaves the rooms unchanged. Otherwise unlisted rooms are dropped,
        // the main room too if it is absent. Listed rooms keep their counts, and only new ones get
        // PingInfo(0, 0).
        if (roomPingInfos != null && roomIds != null && roomIds.length > 0) {
            // The live map is updated in place, so it is never seen empty or partly refilled.
            roomPingInfos.keySet().retainAll(Arrays.asList(roomIds));
            for (String roomId : roomIds) {
                if (!roomPingInfos.containsKey(roomId)) {
                    roomPingInfos.put(roomId, new PingInfo(0, 0));
                }
            }
        }
    }

    /**
     * Mutable per-room counters: errorCode is the last failure code, and missCount counts failures
     * since addRoom last reset the entry.
     */
    public class PingInfo {
        public int errorCode;
        public int missCount;

        public PingInfo(int errorCode, int missCount) {
            this.errorCode = errorCode;
            this.missCount = missCount;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getMissCount() {
            return missCount;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setMissCount(int missCount) {
            this.missCount = missCount;
        }
    }

    /**
     * Kick time is in seconds. For 30: interval 5000 ms since 30 is under 60, miss limit 30/5-1=5,
     * timeout limit 30/5-3=3, kick 30000 ms. For 12: integer division gives 2, so both limits end
     * at 1. A timer already scheduled keeps its old period.
     */
    public final void applyOfflineKickTime(int offlineKickTime) {
        pingIntervalMillis = 10 * 1000;
        if (offlineKickTime == -1) {
            pingMissLimit = 10 + 1;
            pingTimeoutLimit = 10 - 1;
            offlineKickMillis = 60 * 1000;
        } else {
            if (offlineKickTime < 60) {
                pingIntervalMillis = 5 * 1000;
            }
            pingMissLimit = Math.max(offlineKickTime / 5 - 1, 1);
            pingTimeoutLimit = Math.max(offlineKickTime / 5 - 3, 1);
            offlineKickMillis = offlineKickTime * 1000;
        }
    }

    /**
     * Always replaces the entry, so calling it for a known room clears its error code and miss
     * count.
     */
    public void addRoom(String roomId) {
        roomPingInfos.put(roomId, new PingInfo(0, 0));
    }

    /**
     * checkInitialized runs first. Current users are read once up front, so every comparison below
     * uses the membership from before any notification changes it.
     */
    public void handleUserChange(final RoomImpl room, final List<RTCUser> newUserLists) {
        RtcEngineImpl.getInstance().checkInitialized();
        List<rtc.engine.api.RemoteUser> currentUsers = room.getRemoteUsers();
        int newUserNum = RtcUtils.isEmptyCollection(newUserLists) ? 0 : newUserLists.size();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (rtc.engine.api.RemoteUser user : currentUsers) {
            stringBuilder.append(user.getUserId()).append(",");
        }
        stringBuilder.append("]");
        String currentUsersLog = stringBuilder.toString();
        stringBuilder.setLength(0);
        stringBuilder.append("[");
        if (newUserLists != null) {
            for (RTCUser user : newUserLists) {
                stringBuilder.append(user.getUid()).append(",");
            }
        }
        stringBuilder.append("]");
        String newUsersLog = stringBuilder.toString();
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.DIFFDATA, "roomId|currentUserId|oldUsers|newUsers", room.getRoomId(), RongCoreClient.getInstance()
                .getCurrentUserId(), currentUsersLog, newUsersLog);
        // A null or empty new list means every current user has left.
        if (newUserNum == 0) {
            notifyUserLeft(room, currentUsers);
            return;
        }
        // Users are matched by uid against userId in nested loops. Current users missing from the
        // new list have left. New users missing from the current list have joined and are built
        // from their uris data, or from null.
        List<rtc.engine.api.RemoteUser> leftList = new ArrayList<>();
        for (rtc.engine.api.RemoteUser user : currentUsers) {
            boolean isLeft = true;
            for (RTCUser newRemoteUser : newUserLists) {
                if (newRemoteUser.getUid().equals(user.getUserId())) {
                    isLeft = false;
                    break;
                }
            }
            if (isLeft) {
                leftList.add(user);
            }
        }
        List<rtc.engine.api.RemoteUser> joinedList = new ArrayList<>();
        for (RTCUser newUser : newUserLists) {
            boolean isJoined = true;
            for (rtc.engine.api.RemoteUser oldUser : currentUsers) {
                if (newUser.getUid().equals(oldUser.getUserId())) {
                    isJoined = false;
                    break;
                }
            }
            if (isJoined) {
                joinedList.add(RemoteUserImpl.fromJson(newUser.getUid(), newUser.getData() == null ? null : newUser.getData().get("uris")));
            }
        }
        ArrayList<rtc.engine.api.RemoteUser> publishList = new ArrayList<>();
        String userId = room.getStreamManager().getUserId();
        // Users without data are skipped. A user already in the room has its tracks diffed; any
        // other user except the local one is queued for a publish event. So a newly joined user
        // with data gets both a join event and a publish event.
        for (RTCUser newRemoteUser : newUserLists) {
            if (newRemoteUser.getData() == null) {
                continue;
            }
            RemoteUserImpl newUser = RemoteUserImpl.fromJson(newRemoteUser.getUid(), newRemoteUser.getData().get("uris"));
            rtc.engine.api.RemoteUser currentRemoteUser = room.getRemoteUser(newRemoteUser.getUid());
            if (currentRemoteUser != null) {
                handleResourceChange((RemoteUserImpl) currentRemoteUser, newUser.getRemoteTracks(), currentRemoteUser.getRemoteTracks(), room.getEventDispatcher());
            } else {
                if (!TextUtils.equals(newRemoteUser.getUid(), userId)) {
                    publishList.add(newUser);
                }
            }
        }
        // Leaves are handled first, then joins, then publishes, and each step updates the room
        // before it dispatches.
        notifyUserLeft(room, leftList);
        notifyUserJoined(room, joinedList);
        notifyResourcePublished(room, publishList);
    }

    /**
     * There are three cases. With no new streams, an unpublish carrying the old list fires before
     * those streams are cleared. With no old streams, all new ones are added and one publish
     * fires. Otherwise each new stream is matched to an old one by tag and media type.
     */
    public final void handleResourceChange(RemoteUserImpl remoteUser, List<RCRTCInputStream> newPublishList, List<RCRTCInputStream> oldPublishList, RoomEventListener eventDispatcher) {
        int newPublishSize = RtcUtils.isEmptyCollection(newPublishList) ? 0 : newPublishList.size();
        int oldPublishSize = RtcUtils.isEmptyCollection(oldPublishList) ? 0 : oldPublishList.size();
        if (RtcUtils.isEmptyCollection(newPublishList)) {
            if (eventDispatcher != null) {
                eventDispatcher.onRemoteUserUnpublishResource(remoteUser, oldPublishList);
            }
            remoteUser.clearStreams();
        } else if (RtcUtils.isEmptyCollection(oldPublishList)) {
            for (RCRTCInputStream resource : newPublishList) {
                remoteUser.addStream(resource);
            }
            if (eventDispatcher != null) {
                eventDispatcher.onRemoteUserPublishResource(remoteUser, newPublishList);
            }
        } else {
            List<RCRTCInputStream> changeList = new ArrayList<>();
            for (RCRTCInputStream resource : newPublishList) {
                RemoteStreamImpl temp = null;
                for (RCRTCStream oldPublish : oldPublishList) {
                    if (TextUtils.equals(oldPublish.getTag(), resource.getTag())) {
                        if (oldPublish.getMediaType() == resource.getMediaType()) {
                            temp = (RemoteStreamImpl) oldPublish;
                            break;
                        }
                    }
                }
                // Unmatched streams are added and collected, so a single publish event covers
                // them.
                if (null == temp) {
                    remoteUser.addStream(resource);
                    changeList.add(resource);
                } else {
                    // A state change updates the old stream and fires a mute event, where muted
                    // means any state other than NORMAL; media types other than audio and video
                    // fire nothing.
                    if (resource.getResourceState() != temp.getState()) {
                        temp.setState(resource.getResourceState());
                        if (eventDispatcher != null) {
                            if (temp.getMediaType().equals(RCRTCMediaType.AUDIO)) {
                                eventDispatcher.onRemoteUserMuteAudio(remoteUser, temp, !temp.getState().equals(RCRTCResourceState.NORMAL));
                            } else if (temp.getMediaType().equals(RCRTCMediaType.VIDEO)) {
                                eventDispatcher.onRemoteUserMuteVideo(remoteUser, temp, !temp.getState().equals(RCRTCResourceState.NORMAL));
                            }
                        }
                    }
                    // The URI is copied onto the existing stream object, so the user keeps the
                    // same instance.
                    if (!TextUtils.equals(((RemoteStreamImpl) resource).getUri(), temp.getUri())) {
                        temp.setUri(((RemoteStreamImpl) resource).getUri());
                    }
                }
            }
            if (!RtcUtils.isEmptyCollection(changeList)) {
                if (eventDispatcher != null) {
                    eventDispatcher.onRemoteUserPublishResource(remoteUser, changeList);
                }
            }
        }
    }

    /**
     * getDeclaredMethod finds only methods declared by the client's runtime class itself, not
     * inherited ones. The connect callback ignores every result and reflection errors are only
     * printed, so the caller never learns the outcome.
     */
    public void forceReconnectRtc() {
        // forceReconnect is not public, so it is called through reflection
        Class userClass = RongCoreClient.getInstance().getClass();
        Method method = null;
        try {
            method = userClass.getDeclaredMethod("forceReconnect", RongIMClient.ConnectCallback.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(RongCoreClient.getInstance(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus result) {
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode result) {
                    }

                    @Override
                    public void onSuccess(String token) {
                    }
                });
                Logging.d("RTCPingManager", "forceReconnect");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * An unknown room reports 0, the same as a room with no recorded error.
     */
    public int getPingErrorCode(String roomId) {
        PingInfo info = roomPingInfos.get(roomId);
        return info != null ? info.getErrorCode() : 0;
    }

    public int getPingMissCount(String roomId) {
        PingInfo info = roomPingInfos.get(roomId);
        return info != null ? info.getMissCount() : 0;
    }

    /**
     * Each user is added to the room before its publish event, which carries all of that user's
     * tracks.
     */
    public final void notifyResourcePublished(RoomImpl room, ArrayList<rtc.engine.api.RemoteUser> publishList) {
        if (RtcUtils.isEmptyCollection(publishList)) {
            return;
        }
        for (rtc.engine.api.RemoteUser remoteUser : publishList) {
            room.addRemoteUser(remoteUser);
            if (room.getEventDispatcher() != null) {
                room.getEventDispatcher().onRemoteUserPublishResource(remoteUser, remoteUser.getRemoteTracks());
            }
        }
    }

    public final void notifyUserJoined(RoomImpl room, List<rtc.engine.api.RemoteUser> joinedList) {
        if (RtcUtils.isEmptyCollection(joinedList)) {
            return;
        }
        for (rtc.engine.api.RemoteUser remoteUser : joinedList) {
            room.addRemoteUser(remoteUser);
            if (room.getEventDispatcher() != null) {
                room.getEventDispatcher().onUserJoined(remoteUser);
            }
        }
    }

    /**
     * Each user is removed by user id and the departure is logged before onUserLeft fires.
     */
    public final void notifyUserLeft(RoomImpl room, List<rtc.engine.api.RemoteUser> leftList) {
        if (RtcUtils.isEmptyCollection(leftList)) {
            return;
        }
        for (rtc.engine.api.RemoteUser remoteUser : leftList) {
            room.removeRemoteUser(remoteUser.getUserId());
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERLEFT, "uid", remoteUser.getUserId());
            if (room.getEventDispatcher() != null) {
                room.getEventDispatcher().onUserLeft(remoteUser);
            }
        }
    }


    /**
     * Rejoins the main room, passing true and the stored offlineKickTime. On success the user list
     * and attributes go to the engine as message 8102; on failure the engine is told
     * RECONNECT_ERROR and the code is logged.
     */
    public void rejoinRoom(RCRTCRoomType roomType, Map<String, String> extra, RCRTCJoinType joinType) {
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.REJOINROOM, "roomId|uid|roomType|joinType", roomId, RongCoreClient
                .getInstance().getCurrentUserId(), roomType.getRoomType(), joinType);
        SignalManager.getInstance().joinRoom(roomId, roomType, true, extra, joinType, offlineKickTime, new RtcUserListCallback<Map<String, Object>>() {
            @Override
            public void onUsersLoaded(List<RTCUser> rtcUsers, Map<String, Object> attr) {
                RtcLogger.listenerResult(RtcLogger.RtcLogTag.REJOINROOM, "roomId|code", roomId, 0);
                RtcEngineImpl.getInstance().sendMessage(8102, rtcUsers, attr);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                RtcEngineImpl.getInstance().notifyError(RTCErrorCode.RECONNECT_ERROR);
                RtcLogger.listenerCodeLogError(RtcLogger.RtcLogTag.REJOINROOM, 2, "roomId|code|desc", roomId, errorCode.getValue(), errorCode.getMessage());
            }
        });
    }


    /**
     * A cancelled Timer cannot schedule again, so any existing timer is replaced. Every call also
     * makes a new HeartbeatManager with its own listener. The task runs at once and then every
     * pingIntervalMillis, using the value read at this call.
     */
    public final void schedulePing() {
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = new Timer();
        }
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PINGRTCSTART, "maxTime", offlineKickMillis);

        heartbeat = new HeartbeatManager(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The room keys are snapshotted on each tick, so rooms added or removed between
                // ticks are picked up by the next send. With no rooms, only a verbose log is
                // written.
                roomIds = roomPingInfos.keySet().toArray(new String[roomPingInfos.keySet().size()]);
                roomCount = roomIds.length;
                if (roomIds != null && roomCount != 0) {
                    roomIdsBuffer.setLength(0);
                    roomIdsBuffer.append("[");
                    for (int i = 0; i < roomCount; i++) {
                        roomIdsBuffer.append(roomIds[i]);
                        if (i != roomCount - 1) {
                            roomIdsBuffer.append(", ");
                        }
                    }
                    roomIdsBuffer.append(']');
                    // One request covers all rooms; the bracketed list in roomIdsBuffer is built
                    // but not passed.
                    IMLibRTCClient.getInstance().SendRTCHeartbeat(roomIds, 30);
                } else {
                    RtcLog.logVerbose("RTCPingManager", "Room number is empty.");
                }
            }
        }, 0, pingIntervalMillis);
    }

    /**
     * Can be called again: the timer is set to null after cancelling, and release only sets the
     * heartbeat's flag, after which its callbacks ignore events.
     */
    public void stopPing() {
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            timer = null;
        }

        if (heartbeat != null) {
            heartbeat.release();
        }
    }

    /**
     * For a known room, this sets the code and adds one miss, so (0, 0) becomes (code, 1). An
     * unknown room is added with the code and a miss count of 0.
     */
    public void recordPingError(String roomId, int errorCode) {
        PingInfo info = roomPingInfos.get(roomId);
        if (info != null) {
            info.setErrorCode(errorCode);
            info.setMissCount(info.getMissCount() + 1);
        } else {
            roomPingInfos.put(roomId, new PingInfo(errorCode, 0));
        }
    }
}
