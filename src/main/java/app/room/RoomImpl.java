/*
 * Holds the local state of one joined room: its id, session, type, uuid, config, remote users
 * keyed by user id, other room ids, CDN info, a virtual live user and a ping manager. Remote-user
 * map access is guarded by lock, and getRemoteUsers hands out an insertion-ordered copy. Events go
 * through a RoomListenerProxy made in the constructor, which setRoomListener fills and leave
 * empties. The constructor and reinitialize load state, autoSubscribeAudio asks the engine to
 * subscribe audio tracks, and getAllSubscribedStreams gathers subscribed streams.
 * releaseResources, clearResources and destroy tear state down, with destroy going furthest.
 */
package app.room;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import callback.RoomEventListener;

import android.os.Handler;
import android.text.TextUtils;

import app.heartbeat.PingManager;
import app.rtc.camera.MicOutputStream;
import app.rtc.camera.RemoteStreamImpl;
import app.rtc.conn.StreamInfo;
import app.user.CdnStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;

import cn.rongcloud.rtc.base.SubscribeState;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.proxy.message.messagebeans.CDNResourceInfo;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomParams;
import rtc.engine.api.StreamPublisher;
import rtc.engine.api.UserIdentity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RTC Room实现
 */
public class RoomImpl implements LocalRoom {

    public String roomId;
    public StreamPublisher session;
    /**
     * Keyed by user id. This is a plain LinkedHashMap, so the add, remove, read and clear paths
     * take lock. Re-putting an existing id keeps that user's original position.
     */
    public Map<String, RemoteUser> remoteUsers = new LinkedHashMap<>();
    public String sessionId;
    public RCRTCRoomType roomType;
    public String roomUuid;
    public String extraInfo;
    /**
     * Stopped and then nulled by each of the three teardown methods.
     */
    public PingManager mediaManager;
    public RoomParams roomConfig;

    /**
     * Built once in the constructor and kept by reinitialize. destroy releases and nulls it, after
     * which setRoomListener and leave do nothing.
     */
    public RoomListenerProxy eventDispatcher;
    public CDNResourceInfo cdnResourceInfo;
    /**
     * Used as a concurrent set: each id is stored as both key and value, so duplicates collapse to
     * one entry.
     */
    public Map<String, String> otherRoomIds;
    public long joinTimestamp = 0;
    /**
     * Cast to RemoteUserImpl in getRoomStatus, getAllSubscribedStreams and destroy, so any value
     * set here must be of that type.
     */
    public RemoteUser virtualLiveUser;
    public long timestamp;
    public int flag = 0;
    public int mode = 0;
    public Object lock = new Object();

    public void setCdnResourceInfo(CDNResourceInfo cdnResourceInfo) {
        this.cdnResourceInfo = cdnResourceInfo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSessionId(String session_id) {
        this.sessionId = session_id;
    }

    public RoomImpl(String roomId,
                    RoomParams conf,
                    StreamPublisher session,
                    Map<String, RemoteUser> remoteUserMap,
                    String session_id,
                    String uuid,
                    String extraInfo,
                    PingManager ping,
                    Handler mHandler,
                    ArrayList<String> otherRoomIds,
                    long joinTimestamp, long timestamp) {
        // Remote users are loaded first so that autoSubscribeAudio, called at the end, sees them.
        if (remoteUserMap != null) {
            synchronized (lock) {
                this.remoteUsers.putAll(remoteUserMap);
            }
        }
        this.roomId = roomId;
        this.session = session;

        this.sessionId = session_id;
        // conf must be non-null; it is dereferenced here and again when the dispatcher is built.
        this.roomType = conf.getRoomType();
        this.roomUuid = uuid;
        this.extraInfo = extraInfo;
        this.mediaManager = ping;
        this.roomConfig = conf;
        eventDispatcher = new RoomListenerProxy(roomId, conf.isAutoSubscribeAudio(), mHandler);
        // A fresh concurrent map is always made, so otherRoomIds is non-null after construction
        // even when the list argument is null or empty.
        this.otherRoomIds = new ConcurrentHashMap<>();
        if (otherRoomIds != null && otherRoomIds.size() > 0) {
            for (String id : otherRoomIds) {
                this.otherRoomIds.put(id, id);
            }
        }
        this.joinTimestamp = joinTimestamp;
        this.timestamp = timestamp;
        // Runs last because autoSubscribeAudio reads roomConfig, which is assigned just above.
        autoSubscribeAudio(this.remoteUsers.values());
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void leave() {

        // Only detaches the application listener. Users, session and ping are kept until a
        // teardown method runs.
        if (eventDispatcher != null) {
            eventDispatcher.setListener(null);
        }

    }

    @Override
    public void setMuted(boolean mute) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.MUTEALLREMOTEAUDIO, "mute", mute);
        // mute is passed on to setAudioRouting of the session's mic stream. Nothing happens when
        // the session or its mic stream is null, and the cast requires the stream to be a
        // MicOutputStream.
        if (session != null) {
            if (session.getMicOutputStream() != null) {
                ((MicOutputStream) session.getMicOutputStream()).setAudioRouting(mute);
            }
        }
    }

    /**
     * Returns null when no virtual live user is set. Otherwise it returns that user's CDN stream,
     * which can itself be null after destroy clears it.
     */
    @Override
    public CdnStream getRoomStatus() {
        //返回virtualLiveUser的cdnStream
        return virtualLiveUser != null ? ((RemoteUserImpl) virtualLiveUser).getCdnStream() : null;
    }

    public void addOtherRoomId(String otherRoomId) {
        // Null or empty ids are logged and ignored. This also keeps a null key away from
        // ConcurrentHashMap, which rejects null keys.
        if (TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logVerbose("RCRoomImpl", "addOtherRoomId.error .otherRoomId is empty.");
        } else {
            otherRoomIds.put(otherRoomId, otherRoomId);
        }
    }

    public void removeOtherRoomId(String otherRoomId) {
        // Skips when the map is null or empty or the id is empty. Removing an id that is not
        // present simply leaves the map unchanged.
        if (otherRoomIds == null || otherRoomIds.size() <= 0 || TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logVerbose("RCRoomImpl", "removeOtherRoomId.error . empty");
        } else {
            RtcLog.logInfo("RCRoomImpl", "removeOtherRoomId. otherRoomId : " + otherRoomId);
            otherRoomIds.remove(otherRoomId);
        }
    }

    /**
     * The engine must be initialized, since checkInitialized runs first. The user is removed under
     * lock but reset outside it, and null is returned for an unknown id. The stored value must be
     * a RemoteUserImpl because of the cast.
     */
    public RemoteUser removeRemoteUser(String userId) {
        RtcEngineImpl.getInstance().checkInitialized();
        RemoteUserImpl user = null;
        synchronized (lock) {
            user = (RemoteUserImpl) remoteUsers.remove(userId);
        }
        if (user != null) {
            user.reset();
        }
        return user;
    }

    @Override
    public List<RemoteUser> getRemoteUsers() {
        // The values are copied under lock, so callers may iterate or modify the result without
        // holding lock. The copy follows insertion order.
        List<RemoteUser> users = new ArrayList<>();
        synchronized (lock) {
            users.addAll(remoteUsers.values());
        }
        return users;
    }


    @Override
    public RemoteUser getRemoteUser(String userId) {
        synchronized (lock) {
            return remoteUsers.get(userId);
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Passing null drops the reference. The engine check runs after logging and before the
     * assignment.
     */
    public void setVirtualLiveUser(RemoteUser mcuUser) {
        if (mcuUser == null) {
            RtcLog.logInfo("RCRoomImpl", "release VirtualLiveUser");
        } else {
            RtcLog.logInfo("RCRoomImpl", "setVirtualLiveUser: UserId=" + mcuUser.getUserId());
        }
        RtcEngineImpl.getInstance().checkInitialized();
        virtualLiveUser = mcuUser;
    }

    @Override
    public RCRTCRoomType getRoomType() {
        return roomType;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 删除引用对象
     */
    public void releaseResources() {
        // Resets each remote user (each must be a RemoteUserImpl) and then clears the map, stops
        // pinging and empties otherRoomIds. Session, dispatcher, virtual live user, CDN info and
        // config are left untouched.
        synchronized (lock) {
            for (RemoteUser remoteUser : remoteUsers.values()) {
                RemoteUserImpl user = (RemoteUserImpl) remoteUser;
                user.reset();
            }
            remoteUsers.clear();
        }
        if (mediaManager != null) {
            mediaManager.stopPing();
        }
        mediaManager = null;
        if (otherRoomIds != null) {
            otherRoomIds.clear();
        }
    }

    /**
     * Performs the same steps as releaseResources, in the same order.
     */
    public void clearResources() {
        synchronized (lock) {
            for (RemoteUser remoteUser : remoteUsers.values()) {
                RemoteUserImpl user = (RemoteUserImpl) remoteUser;
                user.reset();
            }

            remoteUsers.clear();
        }
        if (mediaManager != null) {
            mediaManager.stopPing();
        }

        mediaManager = null;
        if (otherRoomIds != null) {
            otherRoomIds.clear();
        }
    }


    /**
     * 添加远端用户
     *
     * @param user
     */
    public void addRemoteUser(RemoteUser user) {

        // When the session's user id matches, the call returns without adding, so addRemoteUser
        // never registers the local user as remote. With no session, or an empty local id, every
        // user is added. user must be non-null.
        RtcEngineImpl.getInstance().checkInitialized();
        UserIdentity temp = getStreamManager();
        if (temp != null) {
            String userId = temp.getUserId();
            if (!TextUtils.isEmpty(userId) && userId.equals(user.getUserId())) {
                return;
            }
        }
        synchronized (lock) {
            remoteUsers.put(user.getUserId(), user);
        }

    }

    public void updateCdnResourceInfo(String event, String data) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PLAYER_STATE, "roomId|updateCDNResourceInfo : ", event, data);
        // On the first call, CDN info is created from data; after that the existing object is
        // updated in place with data. event is only logged.
        if (getCdnResourceInfo() != null) {
            getCdnResourceInfo().update(data);
        } else {
            setCdnResourceInfo(new CDNResourceInfo(data));
        }
    }

    @Override
    public StreamPublisher getStreamManager() {
        return session;
    }

    /**
     * 设置房间事件监听器
     *
     * @param listener
     */
    @Override
    public void setRoomListener(RoomEventListener listener) {
        if (eventDispatcher != null) {
            eventDispatcher.setListener(listener);
        }
    }

    public final void autoSubscribeAudio(Collection<RemoteUser> userList) {
        // Returns early when auto subscribe is off or no audio track is found. Example: two users,
        // each with one audio and one video track, produce one request for the two audio streams,
        // and the log text reads like "a1, a2, " with a trailing separator.
        if (!roomConfig.isAutoSubscribeAudio()) {
            return;
        }
        List srcStreams = new ArrayList<>();
        String logIds = "";
        for (RemoteUser user : userList) {
            for (RCRTCInputStream s : user.getRemoteTracks()) {
                RCRTCStream track = s;
                if (track.getMediaType() == RCRTCMediaType.AUDIO) {
                    srcStreams.add(track);
                    logIds += track.getStreamId() + ", ";
                }
            }
        }
        if (srcStreams.size() == 0) {
            return;
        }
        final String finalIds = logIds;
        // The result is only logged. Failure is neither retried nor reported to the room listener.
        IRCRTCResultCallback cb = new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RtcLog.logVerbose("RCRoomImpl", "audio auto subscribed has error, streams: " + finalIds);
            }

            @Override
            public void onSuccess() {
                RtcLog.logDebug("RCRoomImpl", "audio auto subscribed, streams: " + finalIds);
            }
        };
        RtcEngineImpl mcu = RtcEngineImpl.getInstance();
        // All collected audio streams go to the engine in a single subscribe call.
        mcu.subscribeStreams(srcStreams, cb);
    }

    public List<StreamInfo> getAllSubscribedStreams() {
        // Works on a copy from getRemoteUsers, so lock is not held while tracks are walked. Every
        // track must be a RemoteStreamImpl because of the casts below.
        List<RemoteUser> remoteUserList = getRemoteUsers();
        ArrayList subscribedList = new ArrayList<>();
        for (RemoteUser remoteUser : remoteUserList) {
            List<RCRTCInputStream> remoteUserTracks = remoteUser.getRemoteTracks();
            addSubscribedStreams(subscribedList, remoteUserTracks);
            // The track list is read a second time; this pass only decides whether any track is
            // subscribed, which gates the share stream.
            List<RCRTCInputStream> remoteUserStreams = remoteUser.getRemoteTracks();
            boolean hasSubscribe = false;
            for (RCRTCInputStream stream : remoteUserStreams) {
                RemoteStreamImpl remoteStream = (RemoteStreamImpl) stream;
                if (remoteStream.getSubscribeState() == SubscribeState.SUBSCRIBED) {

                    hasSubscribe = true;
                    break;
                }
            }
            if (hasSubscribe) {
                // A user's share stream is added only when at least one of their tracks is
                // subscribed. Example: audio SUBSCRIBED and video not gives the audio stream and
                // then the share stream, if it is non-null.
                RCRTCInputStream seiStream = ((RemoteUserImpl) remoteUser).getShareStream();

                if (seiStream != null) {
                    new StringBuilder().append("- getAllSubscribedStreams: add seiStream userId:").append(remoteUser.getUserId());

                    subscribedList.add(seiStream);
                }
            }
        }

        // The virtual live user adds its subscribed tracks, then its CDN stream if that is
        // subscribed, then its live streams when any of its tracks is subscribed.
        if (virtualLiveUser != null) {
            List<RCRTCInputStream> tracks = virtualLiveUser.getRemoteTracks();
            addSubscribedStreams(subscribedList, tracks);
            CdnStream cdnStream = getRoomStatus();
            if (cdnStream != null && ((RemoteStreamImpl) cdnStream).getSubscribeState() == SubscribeState.SUBSCRIBED) {
                subscribedList.add(cdnStream);
            }


            boolean hasLiveUser = false;
            for (RCRTCInputStream stream : virtualLiveUser.getRemoteTracks()) {
                RemoteStreamImpl remoteStream = (RemoteStreamImpl) stream;
                if (remoteStream.getSubscribeState() == SubscribeState.SUBSCRIBED) {

                    hasLiveUser = true;
                    break;

                }
            }
            if (hasLiveUser) {
                List<RCRTCInputStream> liveStreams = ((RemoteUserImpl) virtualLiveUser).getLiveStreams();


                if (liveStreams != null && liveStreams.size() > 0) {
                    subscribedList.addAll(liveStreams);
                }

                new StringBuilder().append("- getAllSubscribedStreams: add MCU_SEI Streams userId:").append(virtualLiveUser.getUserId());
            }


        }
        return subscribedList;
    }

    /**
     * Appends only tracks in the SUBSCRIBED state, and skips a null or empty list. Each track must
     * be a RemoteStreamImpl because of the cast.
     */
    public final void addSubscribedStreams(ArrayList<StreamInfo> subscribedList, List<RCRTCInputStream> remoteUserTracks) {
        if (RtcUtils.isEmptyCollection(remoteUserTracks)) {
            return;
        }
        for (RCRTCInputStream stream : remoteUserTracks) {
            RemoteStreamImpl remoteStream = (RemoteStreamImpl) stream;
            if (remoteStream.getSubscribeState() == SubscribeState.SUBSCRIBED) {
                subscribedList.add(remoteStream);
            }
        }
    }

    public CDNResourceInfo getCdnResourceInfo() {
        return cdnResourceInfo;
    }

    public String getRoomUuid() {
        return roomUuid;
    }

    public RoomEventListener getEventDispatcher() {
        return eventDispatcher;
    }

    public int getMode() {
        return mode;
    }

    public PingManager getMediaManager() {
        return mediaManager;
    }

    public RoomParams getRoomConfig() {
        return roomConfig;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Falls back to 30 when no config is set, as after destroy nulls roomConfig; otherwise it
     * returns the config's max users value unchanged.
     */
    public int getMaxStreamCount() {
        int count = 30;

        if (roomConfig != null) {
            count = roomConfig.getMaxUsers();
        }
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public RemoteUser getVirtualLiveUser() {
        return virtualLiveUser;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Reloads state for a new join. Unlike the constructor, it generates its own uuid and runs no
     * auto audio subscription. It keeps session, eventDispatcher, virtualLiveUser, CDN info,
     * timestamp, flag and mode as they were.
     */
    public void reinitialize(String roomId,
                             RoomParams conf,
                             Map<String, RemoteUser> remoteUserMap,
                             String session_id,

                             String extraInfo,
                             PingManager mediaManager,
                             ArrayList<String> otherRoomIds, long joinTimestamp) {

        if (remoteUserMap != null) {
            synchronized (lock) {
                // A null map leaves the previous users in place. A non-null map replaces them all
                // without calling reset on the old users.
                this.remoteUsers.clear();
                this.remoteUsers.putAll(remoteUserMap);
            }

        }
        this.roomId = roomId;

        this.sessionId = session_id;
        this.roomType = conf.getRoomType();
        this.roomUuid = UUID.randomUUID().toString();
        this.extraInfo = extraInfo;
        this.mediaManager = mediaManager;
        this.roomConfig = conf;
        // The previous map object is replaced rather than cleared, so any reference held elsewhere
        // to the old map stops seeing updates.
        this.otherRoomIds = new ConcurrentHashMap<>();
        if (otherRoomIds != null && otherRoomIds.size() > 0) {
            for (String id : otherRoomIds) {
                this.otherRoomIds.put(id, id);
            }
        }
        this.joinTimestamp = joinTimestamp;

    }

    public void destroy() {
        // When the session has a mic output stream, its PCM listener is cleared before the
        // session is dropped. Unlike releaseResources, this also releases the
        // dispatcher, virtual live user, CDN info and config.
        synchronized (lock) {
            // Users are reset before the map is cleared, under lock, as in the other teardown
            // methods.
            for (RemoteUser remoteUser : remoteUsers.values()) {
                RemoteUserImpl user = (RemoteUserImpl) remoteUser;
                user.reset();
            }
            remoteUsers.clear();
        }

        if (session != null && session.getMicOutputStream() != null) {
            ((MicOutputStream) session.getMicOutputStream()).setRemoteAudioPCMBufferListener(null);
        }
        session = null;
        if (mediaManager != null) {
            mediaManager.stopPing();
        }

        mediaManager = null;

        if (eventDispatcher != null) {

            // The dispatcher is released before it is nulled, so it can let go of its own listener
            // and handler first.
            eventDispatcher.release();

        }
        eventDispatcher = null;
        if (otherRoomIds != null) {
            otherRoomIds.clear();
        }

        // The virtual live user is reset and its CDN stream cleared before the reference is
        // dropped. setVirtualLiveUser calls checkInitialized, so the engine must still be
        // initialized here.
        if (getVirtualLiveUser() != null) {
            ((RemoteUserImpl) getVirtualLiveUser()).reset();
            ((RemoteUserImpl) getVirtualLiveUser()).setCdnStream(null);
            setVirtualLiveUser(null);
        }

        cdnResourceInfo = null;
        roomConfig = null;
        // After this, getMaxStreamCount returns 30 and getRoomStatus returns null.
        joinTimestamp = 0;

    }
}
