/*
 * Routes incoming real-time room signaling messages to handlers that keep the cached remote users
 * and their streams in step with what the server reports, and that raise listener callbacks. Each
 * entry point (handleRtcMessage, onRoomUserStates, onRtcUsers) first calls selectRoom, which sets
 * the shared fields room, eventsListener and fallbackListener for the addressed room; the handlers
 * read those fields, so a selection must come before them. Resource messages are compared with the
 * user's cached tracks to decide which streams to unpublish, resubscribe or subscribe. New streams
 * are subscribed through subscribeResources, which ends in publishResources notifying the
 * listener; full snapshots first pass through subscribeSeiStream. User state messages add or
 * remove remote users, and invite messages update the invite caches reached through roomManager
 * before notifying the main room's listener.
 */
package app.rtc.handler;

import android.text.TextUtils;

import app.invite.InviteCache;
import app.listener.FallbackListener;
import app.listener.OperationCallback;
import callback.RoomEventListener;
import app.room.EventListenerWrapper;
import app.room.OtherRoom;
import app.room.RemoteUserImpl;
import app.room.RoomImpl;
import app.rtc.camera.AudioStream;
import app.rtc.camera.RemoteStreamImpl;
import app.rtc.camera.VideoInputStreamImpl;
import app.user.Stream;
import app.util.Logger2;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;
import app.util3.StatisticsUtils;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.a0_2;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.i_2;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.engine.f_2;
import cn.rongcloud.rtc.proxy.message.CancelInviteMessage;
import cn.rongcloud.rtc.proxy.message.EndInviteMessage;
import cn.rongcloud.rtc.proxy.message.InviteAnswerMessage;
import cn.rongcloud.rtc.proxy.message.InviteMessage;
import cn.rongcloud.rtc.proxy.message.InviteTimeoutMessage;
import cn.rongcloud.rtc.proxy.message.KickMessage;
import cn.rongcloud.rtc.proxy.message.ModifyResourceMessage;
import cn.rongcloud.rtc.proxy.message.PublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.RoomUserStateMessage;
import cn.rongcloud.rtc.proxy.message.TotalContentResources;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.CDNResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.InviteInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.KickMessageUserInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.PKInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomContext;
import rtc.engine.api.RoomSnapshot;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-message state in its public fields; each entry point re-targets them through
 * selectRoom, so a handler works on whichever room the latest selection chose.
 */
public class RtcMessageHandler {

    /**
     * Engine given at construction; roomManager comes from its d(), and its other members are
     * called for unsubscribe, user removal and kick handling.
     */
    public f_2 engine;

    /**
     * Room chosen by the last selectRoom call; null when the id matched no room, and in that case
     * every entry point returns before any handler runs.
     */
    public RoomContext room;

    /**
     * Captured once in the constructor; compared with message target ids so that invite answers
     * are accepted only for the main room, and used to pick the other party out of end-invite
     * payloads.
     */
    public String mainRoomId;

    /**
     * Source of the channel (room lookup by id or by user) and of the invite caches (reporter,
     * processor, stats collector).
     */
    public RtcComponents roomManager;

    /**
     * Set by selectRoom only when the selected room is a LocalRoom; wherever both listeners are
     * checked, this one is preferred.
     */
    public RoomEventListener eventsListener;

    /**
     * Set by selectRoom only when the selected room is a RoomSnapshot; used only when
     * eventsListener is null.
     */
    public FallbackListener fallbackListener;

    /**
     * The main room id is read here once and not re-read per message, so it stays fixed for the
     * lifetime of this handler.
     */
    public RtcMessageHandler(f_2 engine) {
        this.engine = engine;
        this.roomManager = engine.d();
        this.mainRoomId = engine.d().getChannel().getMainRoomId();
    }

    /**
     * Reports the message latency, then asks the engine singleton to run operation 4043 with the
     * user and streams. In both outcomes the same streams go on to subscribeResources, so a
     * failure of that first request does not stop the normal subscribe and notify path.
     */
    public final void subscribeSeiStream(final String userId, final List<Stream> streams, final RemoteUserImpl remoteUser, final long sentTime) {

        // Measured before the asynchronous request, so the figure reflects when the message
        // arrived, not when subscription finished.
        reportElapsedTime(sentTime, userId);

        OperationCallback callback = new OperationCallback() {

            @Override
            public void onSuccess() {
                subscribeResources(streams, remoteUser);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                "".concat("- subscribeSEIStream onFailed: code:").concat(String.valueOf(errorCode));
                // A failure takes the same path as success; the streams are still subscribed and
                // reported.
                subscribeResources(streams, remoteUser);
            }
        };
        cn.rongcloud.rtc.engine.i_2.S().u(4043, remoteUser, streams, callback);
    }

    /**
     * Builds a statistics record of how long a publish message took to arrive (now minus
     * sentTime), tags it with the ids of the engine's current room and the local user, and uploads
     * it. With sentTime 0, which onRtcUsers passes when no send time is known, the duration equals
     * the whole current epoch millisecond value.
     */
    public final void reportElapsedTime(long sentTime, String publisherUid) {
        RoomImpl currentRoom = (RoomImpl) cn.rongcloud.rtc.engine.i_2.S().getRoom();
        // Without a current room the room, call session and session ids all fall back to empty
        // strings instead of throwing.
        String roomId = currentRoom != null ? currentRoom.getRoomId() : "";
        String callSessionId = currentRoom != null ? currentRoom.getRoomUuid() : "";
        String sessionId = currentRoom != null ? currentRoom.getSessionId() : "";

        StatisticsUtils.RecvPubMessage recvPubMessage =
                StatisticsUtils.getInstance().obtain(StatisticsUtils.RecvPubMessage.class);

        long currentTimeMillis = System.currentTimeMillis();
        // Example: sent at 1000 ms and received at 1250 ms gives latency 250; the value is a plain
        // subtraction of two clocks, so it can also come out negative.
        long latency = currentTimeMillis - sentTime;
        recvPubMessage.publisherId = publisherUid;

        recvPubMessage.duration = latency;
        recvPubMessage.setRoomId(roomId);
        recvPubMessage.setCallSessionId(callSessionId);
        recvPubMessage.setSessionId(sessionId);
        recvPubMessage.setUserId(cn.rongcloud.rtc.engine.i_2.S().a0());
        recvPubMessage.setTimestamp(currentTimeMillis);

        StatisticsUtils.getInstance().upload(recvPubMessage);
    }

    /**
     * Reports streams that disappeared to the listener, then, if either list is non-empty, calls
     * engine.K().g(4, null, null). Neither list is passed to that call.
     */
    public final void resubscribeStreams(RemoteUser remoteUser, List<Stream> needUnsubList, List<Stream> needResubList) {

        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HANDLE_RTC_MSG,
                "method|needUnsubList|needResubList",
                "resubscribeAVStream", RtcLogger.resourceListToString(needUnsubList), RtcLogger.resourceListToString(needResubList));

        if (!RtcUtils.isEmptyCollection(needUnsubList)) {
            if (eventsListener != null) {
                // 仅当开头的流带有 uri 时通知
                boolean isPub = true;
                for (Stream stream : needUnsubList) {
                    if (!TextUtils.isEmpty(stream.getUri())) {
                        break;
                    }
                    isPub = false;
                }
                if (isPub) {
                    eventsListener.onRemoteUserUnpublishResource(remoteUser, needUnsubList);
                }
            } else if (fallbackListener != null) {
                fallbackListener.notifyUnpublish((RoomSnapshot) room, remoteUser, needUnsubList);
            }
        }
        if (!RtcUtils.isEmptyCollection(needUnsubList) || !RtcUtils.isEmptyCollection(needResubList)) {
            // This call is the only effect a non-empty needResubList has in this method; it runs
            // even when needUnsubList is empty.
            engine.K().g(4, null, null);
        }
    }


    /**
     * Applies each user state entry to the selected room: JOIN either resets an existing user's
     * subscribed flag (rejoin) or creates and announces a new user, LEFT and OFFLINE go to
     * handleUserLeftOrOffline, and other states are ignored. A null or empty list returns at once.
     */
    public final void handleUserStates(List<UserState> userStateList) {
        if (RtcUtils.isEmptyCollection(userStateList)) return;

        for (UserState userState : userStateList) {
            UserState.State state = userState.getState();
            // A non-null liveRole turns the join or leave into a role-switch callback instead of a
            // plain join or leave.
            i_2 liveRole = userState.a();
            String sourceRoomId = userState.getSourceRoomId();
            String userId = userState.getUserId();
            RtcLog.logDebug("HandleRTCMsgTools", "state :" + userState.getState() + " ,userId = " + userId + " , SourceRoomId : " + sourceRoomId + " , liveRole : " + (liveRole == null ? "" : liveRole.name()));
            switch (state) {
                case JOIN:
                    // The lookup decides rejoin versus new join; a rejoin raises no listener
                    // callback, only the subscribed flag is cleared and a log is sent.
                    RemoteUser remoteUser = room.getRemoteUser(userId);
                    // 用户重入房间
                    if (remoteUser != null) {
                        ((RemoteUserImpl) remoteUser).setSubscribed(false);
                        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.USERREJOINROOM, "uid|roomId", remoteUser.getUserId(), room.getRoomId());
                    } else {
                        // 新用户进房
                        RtcLog.logDebug("HandleRTCMsgTools", "TargetRoomId :" + room.getRoomId() + " , MainRoomId :" + mainRoomId);
                        // In an OtherRoom only users without a source room are handled; JOIN
                        // entries that carry a sourceRoomId are dropped there.
                        if (room instanceof OtherRoom) {
                            if (TextUtils.isEmpty(sourceRoomId)) {
                                // remoteUser is null on this branch, so getOrCreateRemoteUser
                                // creates a fresh user and adds it to the selected room.
                                RemoteUser user = getOrCreateRemoteUser(remoteUser, userState, liveRole);

                                if (fallbackListener != null) {
                                    if (liveRole != null) { // 角色发生变化
                                        fallbackListener.notifySwitchRole(user
                                                .getUserId(), liveRole);
                                    } else {
                                       fallbackListener.notifyUserJoined((RoomSnapshot) room,
                                                user);
                                    }
                                }
                            }
                        } else if (room instanceof RoomImpl) {
                                // In the main room an empty sourceRoomId means the user belongs to
                                // this room; otherwise the user came from another room and is
                                // passed to onOtherRoomUserJoined without creating a local user.
                                if (TextUtils.isEmpty(sourceRoomId)) {
                                //自己主房间的用户
                                RemoteUser user = getOrCreateRemoteUser(remoteUser, userState, liveRole);
                                if (eventsListener != null) {
                                    if (liveRole != null) {// 角色发生变化
                                        eventsListener.onSwitchRole(user.getUserId(), liveRole);
                                    } else {
                                        eventsListener.onUserJoined(user);
                                    }
                                }
                            } else {
                                // 其他房间的用户加入主房间
                                onOtherRoomUserJoined(sourceRoomId, userId);
                            }
                        }
                    }
                    break;
                case LEFT:
                case OFFLINE:
                    handleUserLeftOrOffline(userId, state, liveRole);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Removes a leaving user and notifies. In a RoomImpl the user is looked up in the selected
     * room first and, if absent there, in whichever channel room holds the user, so leaves of
     * users known only to a joined other room are reported through that room's fallback listener.
     * Each removal ends with engine.d1(userId); when no room holds the user, nothing is removed.
     */
    public final void handleUserLeftOrOffline(String userId, UserState.State state, i_2 liveRole) {
        if (room instanceof RoomImpl) {
            RtcLog.logDebug("HandleRTCMsgTools", "TargetRoomId :" + room.getRoomId() + " , userId :" + userId + " , MainRoomId :" + mainRoomId);
            RemoteUser remoteUser = room.getRemoteUser(userId);
            boolean isSwitchRole = false;
            // A role switch is inferred only from liveRole being present.
            if (liveRole != null) {
                isSwitchRole = true;
            }
            if (remoteUser != null) {
                // The user is removed before the listener runs, so the callback sees a room that
                // no longer contains that user.
                removeRemoteUser(room, remoteUser.getUserId());
                if (eventsListener != null) {
                    // In the main room only LEFT can become a role switch; OFFLINE ignores
                    // liveRole.
                    if (state == UserState.State.LEFT) {
                        if (isSwitchRole) {
                            eventsListener.onSwitchRole(remoteUser.getUserId(), liveRole);
                        } else {
                            eventsListener.onUserLeft(remoteUser);
                        }
                    } else if (state == UserState.State.OFFLINE) {
                        eventsListener.onUserOffline(remoteUser);
                    }
                }
                engine.d1(userId);
            } else {
                // Search across every room of the channel, used when the main room does not hold
                // this user.
                RoomContext _cur = roomManager.getChannel().findRoomOfUser(userId);
                if (_cur != null) {
                    RemoteUser _u = _cur.getRemoteUser(userId);
                    if (_u != null) {
                        this.removeRemoteUser(_cur, _u.getUserId());
                        boolean isOtherRoom = _cur instanceof OtherRoom;
                        RtcLog.logInfo("HandleRTCMsgTools", "isOtherRoom : " + isOtherRoom
                                + ", roomId : " + _cur.getRoomId()
                                + " , userId : " + userId
                                + " , isOtherRoom : " + isOtherRoom);
                        if (isOtherRoom) {
                            OtherRoom room = (OtherRoom) _cur;
                            // Only an OtherRoom result is notified; any other room type found here
                            // just has the user removed and engine.d1 called.
                            boolean hasListener = room.getFallbackListener() != null;
                            if (isOtherRoom && hasListener) {
                                if (state == UserState.State.LEFT) {
                                    if (isSwitchRole) {
                                        room
                                                .getFallbackListener()
                                                .notifySwitchRole(_u
                                                        .getUserId(), liveRole);
                                    } else {
                                        room.getFallbackListener().notifyUserLeft(room, _u);
                                    }
                                } else if (state == UserState.State.OFFLINE) {
                                    room.getFallbackListener().notifyUserOffline(room, _u);
                                }
                            }
                        }
                        engine.d1(userId);
                    } else {
                        String tipInfo = "User not found. uid :" + userId + " , RID： " + _cur.getRoomId();
                        RtcLog.logWarn("HandleRTCMsgTools",tipInfo);
                    }
                } else {
                    RtcLog.logWarn("HandleRTCMsgTools", "rcrtcBaseRoom is empty.");
                }
            }
        } else {
            // For a selected room that is not the main room there is no cross-room search and no
            // role-switch reporting; a LEFT with a liveRole is still reported as a plain leave.
            RemoteUser remoteUser = room.getRemoteUser(userId);
            if (remoteUser != null) {
                removeRemoteUser(room, remoteUser.getUserId());
                if (fallbackListener != null) {
                    if (state == UserState.State.LEFT) {
                        fallbackListener.notifyUserLeft((RoomSnapshot) room, remoteUser);
                    } else if (state == UserState.State.OFFLINE) {
                        fallbackListener.notifyUserOffline((RoomSnapshot) room, remoteUser);
                    }
                }
                engine.d1(userId);
            }
        }
    }

    /**
     * Looks the room up by id and clears both listeners before deriving them again, so a listener
     * from a previously selected room is never carried into this selection. Returns false, with
     * room left null, when the id is unknown.
     */
    public final boolean selectRoom(String roomId) {
        room = roomManager.getChannel().findRoom(roomId);
        eventsListener = null;
        fallbackListener = null;
        if (room != null) {
            // Precondition: a LocalRoom must be a RoomImpl and a RoomSnapshot must be an
            // OtherRoom, since each is cast after only the interface check.
            if (room instanceof LocalRoom) {
                eventsListener = ((RoomImpl) room).getEventDispatcher();
            } else if (room instanceof RoomSnapshot) {
                fallbackListener = ((OtherRoom) room).getFallbackListener();
            }
            return true;
        }
        return false;
    }

    /**
     * Handles an incremental publish notice from the sender. Ignored messages and null resource
     * lists stop early. For a known user with subscribed tracks that the notice also lists, the
     * user's tracks are first unsubscribed and, on success, the cache is merged with the notice
     * and the listener is told directly; otherwise new streams are created and sent through
     * subscribeResources. An unknown sender is added to the room with every announced stream.
     */
    public final void onPublishResource(Message message, PublishResourceMessage rcPushResourceMsg) {
        RtcLog.logInfo("HandleRTCMsgTools", "handlePublishResourceMessage ");
        String uid = message.getSenderUserId();
        // The cast assumes every remote user in the room is a RemoteUserImpl; null here means the
        // sender is new to this room.
        final RemoteUserImpl user = (RemoteUserImpl) room.getRemoteUser(uid);
        if (rcPushResourceMsg.isIgnore()) {
            RtcLog.logInfo("HandleRTCMsgTools", "pub->ignore. uid :" + message.getUId());
            return;
        }
        final List<MediaResourceInfo> publishResourceList = rcPushResourceMsg.getPublishResource();
        // NPE
        if (publishResourceList == null) {
            RtcLog.logVerbose("HandleRTCMsgTools", "publishResourceList is null !");
            return;
        }
        RtcLog.logDebug("HandleRTCMsgTools", "remote publish resource info: " + publishResourceList);
        if (user != null) {
            // Tracks that are already SUBSCRIBED and also appear in the notice by media type and
            // tag.
            List<Stream> exceptionalStreams = filterSubscribed(user.getRemoteTracks(), publishResourceList);
            if (!RtcUtils.isEmptyCollection(exceptionalStreams)) {
                RtcLog.logDebug("HandleRTCMsgTools", "PublishResourceMessage have exceptionalStreams,first need unSubscribe");
                OperationCallback callback = new OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // Example: cache [audio/tagA, video/tagB] and notice [audio/tagA,
                        // video/tagC] give publishes [audio/tagA updated in place with the
                        // notice's label, uri and state, new video/tagC], and the loop further
                        // down removes video/tagB.
                        final ArrayList<Stream> publishes = new ArrayList<>();
                        List<Stream> tracks = user.getRemoteTracks();
                        for (MediaResourceInfo info : publishResourceList) {
                            boolean isNewAdd = true;
                            for (Stream track : tracks) {
                                Stream notifyStream = null;
                                if (track.getMediaType() == info.getMediaType()) {
                                    // info.getTag() must not be null here, since equals is called
                                    // on it.
                                    if (info.getTag().equals(track.getTag())) {
                                        isNewAdd = false;
                                        notifyStream = track;
                                        ((RemoteStreamImpl) notifyStream).setLabel(info.getMslabel());
                                        ((RemoteStreamImpl) notifyStream).setUri(info.getUri());
                                        ((RemoteStreamImpl) notifyStream).setState(info.getState());
                                        publishes.add(notifyStream);
                                    }
                                }
                            }

                            if (isNewAdd) {
                                Stream stream = createMediaResource(user.getUserId(), info);
                                publishes.add(stream);
                                user.addStream(stream);
                                RtcLog.logDebug("HandleRTCMsgTools", "remote-user-" + user.getUserId() + " publish: " + info);
                            }
                        }
                        // Second pass drops cached tracks whose media type and tag pair is no
                        // longer in the notice; these removals are not reported to any listener.
                        Iterator<Stream> iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            final Stream stream = iterator.next();
                            boolean contain = false;
                            for (MediaResourceInfo info : publishResourceList) {
                                if (stream.getMediaType() == info.getMediaType() && TextUtils.equals(stream.getTag(), info.getTag())) {
                                    contain = true;
                                    break;
                                }
                            }
                            if (!contain) {
                                // 移除不在列表里的流
                                user.removeStream(stream.getStreamId(), stream.getMediaType());
                            }

                        }
                        // Only a LocalRoom with an event dispatcher receives the merged publish
                        // list from this path.
                        if (room != null) {
                            if (room instanceof LocalRoom) {
                                RoomEventListener listener = ((RoomImpl) room).getEventDispatcher();
                                if (listener != null) {
                                    listener.onRemoteUserPublishResource(user, publishes);
                                }
                            } else if (room instanceof RoomSnapshot) {
                                ((OtherRoom) room).getFallbackListener();
                            }
                        }
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        // On failure the notice is dropped: nothing is merged and no listener is
                        // called.
                        RtcLog.logVerbose("HandleRTCMsgTools", "PublishResourceMessage unsubscribeAVStream failed");
                    }
                };
                // Every current track of the user is passed, not just the subscribed ones that
                // matched.
                engine.K().j(5, user.getRemoteTracks(), false, callback);
            } else {
                // With no subscribed track to clash with, the notice is acted on only when some
                // announced type and tag pair is missing from the cache.
                boolean needNotifyPublishResource = needResubscribe(user.getRemoteTracks(), publishResourceList);
                if (needNotifyPublishResource) {
                    final List<Stream> publishes = new ArrayList<>();
                    // Each announced resource gets a fresh stream object, including ones already
                    // cached, and each is added to the user before subscription.
                    for (MediaResourceInfo info : publishResourceList) {
                        Stream stream = createMediaResource(user.getUserId(), info);
                        publishes.add(stream);
                        user.addStream(stream);
                    }
                    //订阅
                    subscribeResources(publishes, user);
                } else {
                    Logger2.debug("HandleRTCMsgTools", "PublishResourceMessage no need notifyPublishResource");
                }
            }
        } else {
            // Unknown sender: the user is created, added to the selected room and subscribed to
            // every announced resource; no join callback is raised here.
            final RemoteUserImpl newUser = new RemoteUserImpl(uid, "");
            addRemoteUser(room, newUser);
            final List<Stream> publishes = new ArrayList<>();
            for (MediaResourceInfo info : publishResourceList) {
                Stream stream = createMediaResource(uid, info);
                newUser.addStream(stream);
                publishes.add(stream);
            }
            subscribeResources(publishes, newUser);
        }
    }

    /**
     * VIDEO yields a VideoInputStreamImpl; any other media type, not only AUDIO, yields an
     * AudioStream.
     */
    public final Stream createMediaResource(String uid, MediaResourceInfo info) {
        return info.getMediaType() == RCRTCMediaType.VIDEO ? new VideoInputStreamImpl(uid, info) : new AudioStream(uid, info);
    }

    /**
     * Returns true when at least one announced resource has no cached track with the same media
     * type and tag. An empty notice gives false; an empty cache with a non-empty notice gives
     * true. Example: cache [audio/a] and notice [audio/a, video/b] return true at video/b.
     */
    public final boolean needResubscribe(List<Stream> remoteTracks, List<MediaResourceInfo> publishResourceList) {
        if (RtcUtils.isEmptyCollection(publishResourceList)) return false;
        if (RtcUtils.isEmptyCollection(remoteTracks)) return true;

        for (MediaResourceInfo info : publishResourceList) {
            boolean exist = false;
            for (Stream tmpNew : remoteTracks) {

                if (info.getMediaType().equals(tmpNew.getMediaType()) && info.getTag().equals(tmpNew.getTag())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reconciles a full resource snapshot of one user with the cached tracks. It stores the first
     * CDN entry, merges SEI resources into the media list, then either unpublishes everything,
     * subscribes everything, or diffs: unpublished tracks by stream id, state changes, uri drift
     * and new resources, applied through resubscribeStreams and subscribeSeiStream. sentTime only
     * feeds the latency report.
     */
    public final void onTotalContentResources(String userId, TotalContentResources contentResources, long sentTime) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HANDLE_RTC_MSG,
                "method|userId",
                "startHandleMsg", userId);

        // Snapshots for users not present in the selected room are dropped; this path never
        // creates users.
        RemoteUser user = room.getRemoteUser(userId);
        if (user == null) {
            RtcLog.logVerbose("ResourceTools", "TotalContentResources.remoteUser == null !");
            return;
        }
        final RemoteUserImpl remoteUser = (RemoteUserImpl) user;

        //CDN
        List<CDNResourceInfo> targetCDNUris = contentResources.getCDN_Uris();
        if (targetCDNUris != null && targetCDNUris.size() > 0 ) {
            // Only the first CDN entry is used; any further entries are ignored.
            CDNResourceInfo mixStatus = targetCDNUris.get(0);
            if (mixStatus != null) {
                // The CDN info is stored on a RoomImpl: the selected one, or for an OtherRoom the
                // engine's current room, keyed in both cases by the selected room's id.
                if (room instanceof RoomImpl) {
                    ((RoomImpl) room).updateCdnResourceInfo(room.getRoomId(), mixStatus.toJson().toString());
                } else if (room instanceof OtherRoom) {
                    if (RCRTCEngine.getInstance().getRoom() != null) {
                        ((RoomImpl) RCRTCEngine.getInstance().getRoom()).updateCdnResourceInfo(room.getRoomId(), mixStatus.toJson().toString());
                    }

                }
            }
        } else {
            RtcLog.logInfo("ResourceTools", "cdn_uris is empty.");
        }

        // SEI entries are appended in place into this list, so SEI resources are diffed like any
        // other, and the list returned here must accept addAll.
        List<MediaResourceInfo> targetUris = contentResources.getMediaResourceInfo();
        //获取sei资源数据
        targetUris.addAll(contentResources.getSeiMediaResourceInfo());

        List<Stream> curUris = remoteUser.getRemoteTracks();
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HANDLE_RTC_MSG,
                "method|oldRes|newRes",
                "compare", RtcLogger.resourceListToString(curUris), RtcLogger.mediaResourceListToString(targetUris));
        //新资源为空：取消发布全部资源
        if (RtcUtils.isEmptyCollection(targetUris) && !RtcUtils.isEmptyCollection(curUris)) {
            //存在没有 uri 的流时，只更新该流状态后返回
            for (Stream stream : curUris) {
                // The first uri-less track found is unmuted and the whole unpublish is abandoned,
                // leaving every cached track in place.
                if (TextUtils.isEmpty(stream.getUri())) {
                    stream.setMuted(false);
                    return;
                }
            }

            //追加共享流
            if (remoteUser.getShareStream() != null) {
                // The share stream is added so that it is reported as unpublished together with
                // the tracks.
                curUris.add(remoteUser.getShareStream());
            }
            remoteUser.clearUris();
            //通知开发者。
            RtcLog.logDebug("HandleRTCMsgTools", "Unpublish all. size :" + curUris.size());
            // needResubList is null, so only the removal notification and the engine.K().g(4, ...)
            // call follow.
            resubscribeStreams(remoteUser, curUris, null);
            return;
        }

        //之前没有缓存资源，则本次是增量的需要全订阅
        if (RtcUtils.isEmptyCollection(curUris) && !RtcUtils.isEmptyCollection(targetUris)) {
            // No cache yet: every target resource is created, stored and subscribed; nothing is
            // reported as unpublished.
            final List<Stream> newUris = new ArrayList<>();//执行订阅
            for (MediaResourceInfo uri : targetUris) {
                final Stream stream = createMediaResource(remoteUser.getUserId(), uri);
                newUris.add(stream);
                remoteUser.addStream(stream);
            }

            subscribeSeiStream(userId, newUris, remoteUser, sentTime);
            return;
        }

        List<Stream> unPublished = new ArrayList<>();
        //1.查找出被对端取消发布的资源
        for (Stream item : curUris) {

            // Example: a cached video whose stream id is s1 against targets [video with mslabel
            // s2] is marked unpublished; it is removed from the user here and reported later
            // through resubscribeStreams.
            boolean needUnPub = true;
            for (MediaResourceInfo target : targetUris) {
                // Unpublish detection matches by media type plus stream id against getMslabel(). The update
                // pass below looks tracks up by getTag() and getMediaType() instead.
                if (item.getMediaType() == target.getMediaType() && item.getStreamId().equals(target.getMslabel())) {
                    needUnPub = false;
                }
            }

            if (needUnPub) {
                // The contains check keeps the same track from being listed or removed twice.
                if (!unPublished.contains(item)) {
                    RtcLog.logDebug("HandleRTCMsgTools", "needUnpub. MediaId : " + item.getStreamId() + " , RCRTCMediaType : " + item.getMediaType());
                    unPublished.add(item);
                    remoteUser.removeStream(item.getStreamId(), item.getMediaType());
                }
            }
        }


        List<Stream> needResubscribe = null;
        List<Stream> needSubscribe = null;
        for (MediaResourceInfo uri : targetUris) {
            Stream stream = remoteUser.getRemoteTrackByType(uri.getTag(), uri.getMediaType());
            // A null lookup sends the target to the subscribe list as a newly created stream; for
            // a found stream, states are compared by numeric value and a change updates the cache
            // and raises a mute callback.
            if (stream != null) {
                //2.取消发布后着重检查媒体状态的改变
                if (stream.getState().getValue() != uri.getState().getValue()) {
                    //更新模型的数据
                    ((RemoteStreamImpl) stream).setState(uri.getState());
                    RtcLog.logDebug("HandleRTCMsgTools", "modifyResource. MediaId :" + stream.getStreamId() + ", RCRTCMediaType :" + stream.getMediaType());
                    notifyMuteChanged(remoteUser, stream);
                }
                //3.对比资源漂移
                if (!stream.getUri().equals(uri.getUri())) {
                    // The cached stream's uri must not be null here, since equals is called on it.
                    RtcLog.logDebug("HandleRTCMsgTools", "drift : " + stream.getUri() + " --> " + uri.getUri());
                    RtcLogger.logLocalSend(RtcLogger.RtcLogTag.HANDLE_RTC_MSG,
                            "method|streamId",
                            "drift", stream.getStreamId());
                    // A subscribed stream with a drifted uri gets the new uri and ssrc and is
                    // queued for resubscription; an unsubscribed one has all its cached fields
                    // refreshed instead and is not queued.
                    RemoteStreamImpl model = ((RemoteStreamImpl) stream);
                    if (model.getSubscribeState() == a0_2.SUBSCRIBED) {
                        if (needResubscribe == null) {
                            needResubscribe = new ArrayList<>();
                        }
                        model.setUri(uri.getUri());
                        model.setSsrc(uri.getSsrc());
                        needResubscribe.add(stream);
                    } else {
                        //剩下的就是未订阅的刷新cache
                        model.setUri(uri.getUri());
                        model.setSsrc(uri.getSsrc());
                        model.setState(uri.getState());
                        model.setLabel(uri.getMslabel());
                        model.setMediaType(uri.getMediaType());
                        model.setTag(uri.getTag());
                        RtcLog.logDebug("HandleRTCMsgTools", "refresh cache. MediaId :" + stream.getStreamId() + ", RCRTCMediaType :" + stream.getMediaType());
                    }

                }
            } else {
                if (needSubscribe == null) {
                    needSubscribe = new ArrayList<>();
                }
                Stream tmp = createMediaResource(remoteUser.getUserId(), uri);
                remoteUser.addStream(tmp);
                needSubscribe.add(tmp);
            }
        }
        //4.增量订阅：执行处理完成后进行增量订阅处理
        resubscribeStreams(remoteUser, unPublished, needResubscribe);
        // Runs only when at least one target had no cached track; unpublished and drifted streams
        // were handled by the call just above.
        if (!RtcUtils.isEmptyCollection(needSubscribe)) {

            int count = 0;
            if (needSubscribe != null && !needSubscribe.isEmpty()) {
                count = needSubscribe.size();
            }
            final String finalCount = String.valueOf(count);
            //通知开发者
            RtcLog.logDebug("HandleRTCMsgTools", remoteUser.getUserId() + " , Number of resources published : " + finalCount + " , mEventsListener :" + (eventsListener == null));
            // New resources take the same latency report and operation 4043 then 4044 chain as a
            // first snapshot.
            subscribeSeiStream(userId, needSubscribe, remoteUser, sentTime);
        }
    }

    /**
     * Asks the engine singleton to run operation 4044 with the streams and user, then hands the
     * same streams to publishResources in both outcomes, so listeners hear of the publish even if
     * that request fails.
     */
    public final void subscribeResources(final List<Stream> streams, final RemoteUserImpl remoteUser) {
        cn.rongcloud.rtc.engine.i_2.S().u(4044, streams, remoteUser, new OperationCallback() {
            @Override
            public void onSuccess() {
                publishResources(remoteUser, streams);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                publishResources(remoteUser, streams);
            }
        });
    }

    /**
     * Final step of the subscribe chain: reports the streams as published through eventsListener,
     * or through fallbackListener when there is none, and reports nothing for an empty list. The
     * listener fields are read when this runs, which after the asynchronous callbacks can be after
     * later selectRoom calls.
     */
    public final void publishResources(RemoteUserImpl remoteUser, List<Stream> publishes) {
        if (publishes.isEmpty()) {

            "".concat("- deleteSEIStreamFromCallback: publishes.size:").concat(String.valueOf(publishes.size()));

            return;
        }
        if (eventsListener != null) {
            eventsListener.onRemoteUserPublishResource(remoteUser, publishes);
        } else if (fallbackListener != null) {
            RtcLog.logInfo("HandleRTCMsgTools", "Publish all resources. size :" + publishes.size() + " , Room : " + room.getRoomId());
            fallbackListener.notifyPublish((RoomSnapshot) room, remoteUser, publishes);
        }
    }

    /**
     * Any state other than NORMAL counts as muted. Only AUDIO and VIDEO streams raise a callback;
     * other media types produce only the log line.
     */
    public final void notifyMuteChanged(RemoteUser remoteUser, Stream stream) {
        RtcLog.logInfo("HandleRTCMsgTools", "remoteUser : " + remoteUser.getUserId() + " , MediaTyp : " + stream.getMediaType().getDescription() + " , ResourceState :" + stream.getState());
        if (stream.getMediaType().equals(RCRTCMediaType.AUDIO)) {
            if (eventsListener != null) {
                boolean mute = !stream.getState().equals(RCRTCResourceState.NORMAL);
                eventsListener.onRemoteUserMuteAudio(remoteUser, stream, mute);
            } else {
                if (fallbackListener != null) {
                    fallbackListener.notifyAudioMuted((RoomSnapshot) room, remoteUser, stream, !stream.getState().equals(RCRTCResourceState.NORMAL));
                }
            }
        } else if (stream.getMediaType().equals(RCRTCMediaType.VIDEO)) {

            if (eventsListener != null) {
                eventsListener.onRemoteUserMuteVideo(remoteUser, stream, !stream.getState().equals(RCRTCResourceState.NORMAL));
            } else {
                if (fallbackListener != null) {
                    fallbackListener.notifyVideoMuted((RoomSnapshot) room, remoteUser, stream, !stream.getState().equals(RCRTCResourceState.NORMAL));
                }
            }
        }
    }

    /**
     * Collects cached tracks that match an announced resource by media type and tag and are
     * currently SUBSCRIBED. A track can appear more than once when several announcements match it.
     * Empty or missing inputs give an empty list, never null.
     */
    public final List<Stream> filterSubscribed(List<Stream> remoteTracks, List<MediaResourceInfo> publishResourceList) {
        List<Stream> result = new ArrayList<>();
        if (RtcUtils.isEmptyCollection(remoteTracks) || RtcUtils.isEmptyCollection(publishResourceList)) {
            return result;
        }
        for (MediaResourceInfo info : publishResourceList) {
            for (Stream tmpNew : remoteTracks) {
                if (info.getMediaType().equals(tmpNew.getMediaType()) && info.getTag().equals(tmpNew.getTag())) {
                    if (((RemoteStreamImpl) tmpNew).getSubscribeState() == a0_2.SUBSCRIBED) {
                        result.add(tmpNew);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 资源状态修改消息
     */
    public final void onModifyResource(Message message, ModifyResourceMessage rcModifyResMsg) {
        // Updates the state of each modified resource that has a uri and a matching cached track,
        // then raises a mute callback for it. Here the sender lookup comes before the ignore
        // check, so an unknown sender returns first.
        RemoteUser remoteUser = room.getRemoteUser(message.getSenderUserId());
        if (remoteUser == null) {
            RtcLog.logVerbose("HandleRTCMsgTools", "handleModifyResourceMessage Failed remoteUser is Null, uid+" + message.getSenderUserId());
            return;
        }
        if (rcModifyResMsg.isIgnore()) {
            RtcLog.logInfo("ReConnectTool", "handleModifyResourceMessage->ignore. uid :" + message.getUId());
            return;
        }

        if (rcModifyResMsg.getModifyResource() != null) {
            for (MediaResourceInfo info : rcModifyResMsg.getModifyResource()) {
                // Entries without a uri are skipped, even when a track with the same tag and type
                // is cached.
                if (!TextUtils.isEmpty(info.getUri())) {
                    final RemoteStreamImpl stream = (RemoteStreamImpl) remoteUser.getRemoteTrackByType(info.getTag(), info.getMediaType());
                    if (stream != null) {
                        stream.setState(info.getState());
                        notifyMuteChanged(remoteUser, stream);
                    }
                }
            }
        }
    }

    /**
     * 取消发布资源消息
     */
    public final void onUnpublishResource(Message message, UnPublishResourceMessage rcUnPushResourceMsg) {
        // Removes each listed resource matched by tag and type, reports the removed ones, then
        // asks engine.K().j(5, ...) to unsubscribe only those. Resources with no cached track are
        // skipped; if none match, nothing is reported or unsubscribed.
        RtcLog.logDebug("HandleRTCMsgTools", "handleUnPublishResourceMessage ");
        RemoteUserImpl remoteUser = (RemoteUserImpl) room.getRemoteUser(message.getSenderUserId());
        if (remoteUser == null) {
            RtcLog.logVerbose("HandleRTCMsgTools", "handleUnPublishResourceMessage Failed remoteUser is Null, uid+" + message.getSenderUserId());
            return;
        }
        if (rcUnPushResourceMsg.isIgnore()) {
            RtcLog.logInfo("HandleRTCMsgTools", "handleUnPublishResourceMessage->ignore. uid :" + message.getUId());
            return;
        }

        final List<Stream> unPubList = new ArrayList<>();
        if (rcUnPushResourceMsg.getUnPublishResource() != null) {
            for (MediaResourceInfo info : rcUnPushResourceMsg.getUnPublishResource()) {
                final Stream stream = remoteUser.getRemoteTrackByType(info.getTag(), info.getMediaType());
                if (stream != null) {
                    unPubList.add(stream);
                    remoteUser.removeStream(stream.getStreamId(), stream.getMediaType());
                }
            }
        }

        if (!unPubList.isEmpty()) {
            // The listener is told before the unsubscribe request is made, and that request's
            // outcome is only logged.
            if (eventsListener != null) {
                eventsListener.onRemoteUserUnpublishResource(remoteUser, unPubList);
            } else if (fallbackListener != null) {
                fallbackListener.notifyUnpublish((RoomSnapshot) room, remoteUser, unPubList);
            }
            //取消订阅
            OperationCallback callback = new OperationCallback() {
                @Override
                public void onSuccess() {
                    RtcLog.logInfoLegacy("HandleRTCMsgTools", "unSubscribeResouce onUiSuccess()");
                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    RtcLog.logVerbose("HandleRTCMsgTools", "unSubscribeResouce onUiFailed() errorCode: " + errorCode);
                }
            };
            engine.K().j(5, unPubList, false, callback);
        } else {
            RtcLog.logDebug("HandleRTCMsgTools", "unPublishResource size is 0,no need notify.");
        }
    }

    /**
     * Returns temporary when it is not null; otherwise creates a user from the state entry's id
     * and adds it to the selected room. The liveRole argument is not read.
     */
    public final RemoteUser getOrCreateRemoteUser(RemoteUser temporary, final UserState node, i_2 liveRole) {
        RemoteUser remoteUser;
        if (temporary == null) {
            //新用户则缓存
            remoteUser = new RemoteUserImpl(node.getUserId(), "");
            addRemoteUser(room, remoteUser);
        } else {
            remoteUser = temporary;
        }
        return remoteUser;
    }

    /**
     * Adds only to a RoomImpl or an OtherRoom; a null room or any other RoomContext type leaves
     * nothing changed.
     */
    public final void addRemoteUser(RoomContext room, RemoteUser remoteUser) {
        if(room!=null)
        if (room instanceof RoomImpl) {
            ((RoomImpl) room).addRemoteUser(remoteUser);
        } else if (room instanceof OtherRoom) {
            ((OtherRoom) room).addRemoteUser(remoteUser);
        }
    }

    /**
     * Mirrors addRemoteUser: a null room or any other room type leaves nothing changed.
     */
    public final void removeRemoteUser(RoomContext room, String userId) {
        if (room != null) {
            if (room instanceof RoomImpl) {
                ((RoomImpl) room).removeRemoteUser(userId);
            } else if (room instanceof OtherRoom) {
                ((OtherRoom) room).removeRemoteUser(userId);
            }
        }
    }

    /**
     * Records sourceRoomId on the main room; then, if this client has also joined that source
     * room, passes that room and the user (a new one when the room does not know the user) to the
     * engine singleton as operation 5077. If the source room is not joined, only a listener-event
     * log is written. The selected room must be a RoomImpl, as handleUserStates ensures before
     * calling.
     */
    public final void onOtherRoomUserJoined(String sourceRoomId, String userId) {
        ((RoomImpl) room).addOtherRoomId(sourceRoomId);
        String desc = "People from other rooms joined my main room";
        if (roomManager != null && roomManager.getChannel() != null) {
            RoomContext sourceRoom = roomManager.getChannel().findRoom(sourceRoomId);
            if (sourceRoom != null) {
                RemoteUser remoteUser = sourceRoom.getRemoteUser(userId);
                if (remoteUser == null) {
                    remoteUser = new RemoteUserImpl(userId, "");
                }
                RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERJOINED, "uid|sourceRoomId|desc", userId, sourceRoomId, desc);
                cn.rongcloud.rtc.engine.i_2.S().u(5077, sourceRoom, remoteUser);
                return;
            }
        }
        desc = "People from other rooms joined my main room, but I did not join other rooms";
        RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.ONREMOTEUSERJOINED, "uid|sourceRoomId|desc", userId, sourceRoomId, desc);
    }

    /**
     * 邀请通知
     */
    public final void onInvite(InviteMessage message) {
        // A null message only logs. The invite is stored in the reporter, keyed by inviter user
        // id, and forwarded to the event listener only when inviter room and user ids are both
        // present; the fallback listener never receives invites.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.INVITE, "InviteMessage", message != null ? message.toString() : "null");
        if (message == null) {
            RtcLog.logVerbose("HandleRTCMsgTools", "inviteNotify . InviteAnswerMessage is empty .");
            return;
        }
        InviteInfo inviteInfo = message.getInviteInfo();

        if (inviteInfo != null && !TextUtils.isEmpty(inviteInfo.getInviterRoomId()) && !TextUtils.isEmpty(inviteInfo.getInviterUserId())) {
            roomManager.getReporter().putInvitee(inviteInfo.getInviterUserId(), message);

            if (eventsListener != null) {
                eventsListener.onRequestJoinOtherRoom(inviteInfo.getInviterRoomId(), inviteInfo.getInviterUserId(), message.getExtra());
            }

        } else {
            RtcLog.logVerbose("HandleRTCMsgTools", "InviteInfo is empty.");
        }
    }


    /**
     * 远端发送邀请应答
     */
    public final void onInviteAnswer(InviteAnswerMessage message) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ANSWER_INVITE, "InviteAnswerMessage", message != null ? message.toString() : "null");
        if (message == null) {
            RtcLog.logVerbose("HandleRTCMsgTools", "inviteAnswerNotify . InviteAnswerMessage is empty .");
            return;
        }
        String targetRoomId = "";
        String targetUserId = "";
        String srcRoomId = "";
        String srcUserId = "";
        String extra = "";

        int answerCode = message.getAnswerCode();
        String applyCache = message.getInviteContent();
        PKInfo pkInfo = message.getPKInfo();

        if (pkInfo != null) {
            //被邀请方同意，则保存PK信息
            if (answerCode == 1) {
                roomManager.getStatsCollector().savePk(pkInfo);
            }
            // PKInfo supplies inviter ids as the target and invitee ids as the source; the JSON
            // content below replaces the target with the invitee ids when those keys are present.
            targetRoomId = pkInfo.getInviterRoomId();
            targetUserId = pkInfo.getInviterUserId();
            srcRoomId = pkInfo.getInviteeRoomId();
            srcUserId = pkInfo.getInviteeUserId();
        } else {
            RtcLog.logVerbose("HandleRTCMsgTools", "inviteAnswerNotify.KV is empty." + "inviteContent: " + applyCache);
        }

        if (!TextUtils.isEmpty(applyCache)) {
            try {
                JSONObject jsonObject = new JSONObject(applyCache);
                if (jsonObject.has("extra")) {
                    extra = jsonObject.getString("extra");
                }
                if (jsonObject.has("inviteeUserId")) {
                    targetUserId = jsonObject.getString("inviteeUserId");
                }
                if (jsonObject.has("inviteeRoomId")) {
                    targetRoomId = jsonObject.getString("inviteeRoomId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The answer is dropped unless both target ids were found; only then is the pending invite
        // removed from the processor and the listener told, with acceptance meaning answerCode ==
        // 1.
        if (TextUtils.isEmpty(targetRoomId) || TextUtils.isEmpty(targetUserId)) return;

        //清除待应答数据
        roomManager.getProcessor().removeInvitee(targetUserId);

        if (eventsListener != null) {
            eventsListener.onResponseJoinOtherRoom(srcRoomId, srcUserId, targetRoomId, targetUserId, answerCode == 1, extra);
        }

    }

    /**
     * Picks the counterpart room as whichever of inviterRoomId and inviteeRoomId differs from
     * mainRoomId, checking the inviter first. Example: inviterRoomId R1 with inviteeRoomId equal
     * to the main room gives target R1; if both equal mainRoomId the target stays empty. On a
     * RoomImpl, the other-room id is removed from the room and the stats collector before the
     * empty check, even when it is empty.
     */
    public final void onEndInvite(EndInviteMessage message) {

        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.END_INVITE, "EndInviteMessage", message != null ? message.toString() : "null");
        String applyCache = message != null ? message.getInviteInfo() : "";
        if (!TextUtils.isEmpty(applyCache)) {
            String targetRoomId = "";
            String targetUserId = "";
            try {
                JSONObject jsonObject = new JSONObject(applyCache);
                // optString returns an empty string for a missing key instead of throwing, so the
                // catch only covers a payload that is not valid JSON.
                if (!mainRoomId.equals(jsonObject.optString("inviterRoomId"))) {
                    targetRoomId = jsonObject.optString("inviterRoomId");
                    targetUserId = jsonObject.optString("userId");
                } else if (!mainRoomId.equals(jsonObject.optString("inviteeRoomId"))) {
                    targetRoomId = jsonObject.optString("inviteeRoomId");
                    targetUserId = jsonObject.optString("userId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This cleanup runs whether or not a listener is set and whether or not the ids were
            // found.
            if (room instanceof RoomImpl) {
                ((RoomImpl) room).removeOtherRoomId(targetRoomId);
                roomManager.getStatsCollector().removeOtherRoom(targetRoomId);
            }
            if (TextUtils.isEmpty(targetRoomId) || TextUtils.isEmpty(targetUserId)) return;
            if (eventsListener != null) {
                eventsListener.onFinishOtherRoom(targetRoomId, targetUserId);
            }
        }

    }

    /**
     * 取消邀请
     */
    public final void onCancelInvite(CancelInviteMessage message) {
        // The reporter's pending invite for the inviter is cleared as soon as inviterUserId is
        // parsed, even if the listener is later skipped for a missing room id. The listener hears
        // of a cancel only when both inviter ids are present.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.CANCEL_INVITE, "CancelInviteMessage", message != null ? message.toString() : "null");
        String inviteInfo = message != null ? message.getInviteInfo() : "";
        if (TextUtils.isEmpty(inviteInfo)) return;

        String inviterRoomId = "";
        String inviterUserId = "";
        String extra = "";

        try {
            JSONObject json = new JSONObject(inviteInfo);
            if (json.has("inviterRoomId")) {
                inviterRoomId = json.getString("inviterRoomId");
            }
            if (json.has("inviterUserId")) {
                inviterUserId = json.getString("inviterUserId");
                roomManager.getReporter().removeInvitee(inviterUserId);
            }
            if (json.has("extra")) {
                extra = json.getString("extra");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(inviterRoomId) && !TextUtils.isEmpty(inviterUserId)) {
            if (eventsListener != null) {
                eventsListener.onCancelRequestOtherRoom(inviterRoomId, inviterUserId, extra);
            }
        }
    }


    /**
     * 邀请超时通知
     */
    public final void onInviteTimeout(InviteTimeoutMessage message) {
        // Removes the timed-out invite from both caches: the reporter entry keyed by inviter user
        // and the processor entry keyed by invitee user; the message must not be null, since it is
        // read before any check. When the processor had an entry, the time since it was stored is
        // logged.
        message.getInviteSessionId();
        String inviteInfo = message.getInviteInfo();
        if (TextUtils.isEmpty(inviteInfo)) return;

        try {
            JSONObject json = new JSONObject(inviteInfo);
            if (json.has("inviterRoomId")) {
                json.getString("inviterRoomId");
            }
            String inviterUserId = "";
            if (json.has("inviterUserId")) {
                inviterUserId = json.getString("inviterUserId");
                roomManager.getReporter().removeInvitee(inviterUserId);
            }
            String inviteeUserId = "";
            if (json.has("inviteeUserId")) {
                inviteeUserId = json.getString("inviteeUserId");
                final InviteCache.InviteEntry entry = this.roomManager.getProcessor().removeInvitee(inviteeUserId);
                if (entry != null) {
                    long now = System.currentTimeMillis();
                    // Example: an entry stored at 10000 ms and a timeout handled at 40000 ms give
                    // inviteCost 30000.
                    long inviteCost = now - entry.getTimestamp();
                    RtcLogger.logRoomTrace(RtcLogger.RtcLogTag.INVITETIMEOUT, RtcUtils.joinPipe("inviteeRoomId", "inviteeUserId", "endInviteTime", "timeout"),
                            "", inviteeUserId, now, inviteCost);
                }

            }
            if (json.has("inviteeRoomId")) {
                json.getString("inviteeRoomId");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to handleUserStates, which returns at once for a null list; the room was already
     * selected by handleRtcMessage.
     */
    public final void onRoomUserState(RoomUserStateMessage rcUserStateMessage) {
        List<UserState> userStateList = rcUserStateMessage.getUserStates();
        RtcLog.logInfo("HandleRTCMsgTools", "RoomUserStateMessage userStateList.size() = " + (userStateList == null ? 0 : userStateList.size()));
        handleUserStates(userStateList);
    }

    /**
     * 被踢出房间通知
     */
    public final void onKicked2(KickMessage rcKickedMsg) {
        // Maps the first kick entry's type to a reason (2 gives OTHER_JOINED_ROOM, anything else
        // leaves SERVER), notifies the engine-level listener wrapper through both its two-argument
        // and three-argument onKicked, then calls engine.E0(null, false) when the selected room
        // has an event listener, or engine.S(roomId) otherwise.
        String tipInfo = "";
        String roomId = this.room.getRoomId();
        EventListenerWrapper rcEngineEventListenerWrapper = cn.rongcloud.rtc.engine.i_2.S().R();
        if (rcEngineEventListenerWrapper != null) {
            RCRTCParamsType.RCRTCKickedReason reason = RCRTCParamsType.RCRTCKickedReason.SERVER;
            String extra = "";
            // With no user info entry the reason stays SERVER and extra stays empty.
            if (rcKickedMsg.getUserInfoArrayList().size() > 0) {
                int type = ((KickMessageUserInfo) rcKickedMsg.getUserInfoArrayList().get(0)).d();
                extra = ((KickMessageUserInfo) rcKickedMsg.getUserInfoArrayList().get(0)).b();
                RtcLogger.logLocalSend(RtcLogger.RtcLogTag.KICKEDFROMSERVER, "type|kickExtra", type, extra);
                if (type == 1) {
                    reason = RCRTCParamsType.RCRTCKickedReason.SERVER;
                } else if (type == 2) {
                    reason = RCRTCParamsType.RCRTCKickedReason.OTHER_JOINED_ROOM;
                }
            }

            rcEngineEventListenerWrapper.onKicked(roomId, reason);
            cn.rongcloud.rtc.engine.i_2.S().R().onKicked(roomId, reason, extra);
        } else {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.KICKEDFROMSERVER, "desc", "RCEngineEventListenerWrapper is empty");
        }
        // eventsListener is set only for a LocalRoom, so its presence serves as the main-room test
        // here.
        if (eventsListener != null) {
            tipInfo = "kicked from server.MainRoom";
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.KICKEDFROMSERVER, "desc", tipInfo);
            engine.E0(null, false);
        } else {
            tipInfo = "kicked from server.otherRoomId : " + roomId;
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.KICKEDFROMSERVER, "desc", tipInfo);
            engine.S(roomId);
        }
    }

    /**
     * Entry point for state lists that arrive outside a message; unknown room ids are dropped.
     */
    public void onRoomUserStates(String rid, List<UserState> userStates) {
        if (!selectRoom(rid)) return;
        handleUserStates(userStates);
    }

    /**
     * Rebuilds a TotalContentResources snapshot for each user from the data map fields "uris",
     * "sei_uris" and "cdn_uris", each a JSON array, and passes it to onTotalContentResources with
     * that user's send time, or 0 when unknown. A parse failure for one user skips only that user.
     */
    public void onRtcUsers(String rid, List<RTCUser> infos, HashMap<String, Long> sendTimes) {
        if (infos == null) return;
        if (!selectRoom(rid)) return;
        for (RTCUser userInfo : infos) {
            HashMap<String, String> protos = userInfo.getData();
            // Users without a data map are skipped.
            if (protos == null) continue;
            try {

                String userId = userInfo.getUid();
                String uris = protos.get("uris");
                String sei_uris = protos.get("sei_uris");
                String cdn_uris = protos.get("cdn_uris");

                TotalContentResources contentResources;
                //资源数据
                List<MediaResourceInfo> publishResourceInfo = null;
                JSONArray publish_resources = null;
                // A missing or empty field, or an empty JSON array, leaves the list null rather
                // than empty.
                if (!TextUtils.isEmpty(uris)) {
                    publish_resources = new JSONArray(uris);
                    if (publish_resources.length() > 0) {
                        publishResourceInfo = new ArrayList<>();
                        MediaResourceInfo resourceInfo;
                        for (int i = 0; i < publish_resources.length(); i++) {
                            // Each element is cast to JSONObject, so a non-object element throws
                            // and the catch below skips this user.
                            resourceInfo = new MediaResourceInfo((JSONObject) publish_resources.get(i), "");
                            publishResourceInfo.add(resourceInfo);
                        }
                    }
                }
                //SEI消息资源
                List<MediaResourceInfo> seiResourceInfo = null;
                JSONArray sei_uris_array = null;
                if (!TextUtils.isEmpty(sei_uris)) {
                    sei_uris_array = new JSONArray(sei_uris);
                    if (sei_uris_array.length() > 0) {
                        seiResourceInfo = new ArrayList<>();
                        MediaResourceInfo resourceInfo;
                        for (int i = 0; i < sei_uris_array.length(); i++) {
                            resourceInfo = new MediaResourceInfo((JSONObject) sei_uris_array.get(i), "");
                            seiResourceInfo.add(resourceInfo);
                        }
                    }
                }
                //cdn数据
                List<CDNResourceInfo> cdnResourceInfo = null;
                JSONArray cdn_uris_array = null;
                if (!TextUtils.isEmpty(cdn_uris)) {
                    cdn_uris_array = new JSONArray(cdn_uris);
                    if (cdn_uris_array.length() > 0) {
                        cdnResourceInfo = new ArrayList<>();
                        CDNResourceInfo info;
                        for (int i = 0; i < cdn_uris_array.length(); i++) {
                            info = new CDNResourceInfo((JSONObject) cdn_uris_array.get(i));
                            cdnResourceInfo.add(info);
                        }
                    }
                }

                contentResources = new TotalContentResources(publishResourceInfo, seiResourceInfo, cdnResourceInfo);
                if (sendTimes == null) {
                    // Without a send-time map the latency report gets 0.
                    onTotalContentResources(userId, contentResources, 0);
                } else {
                    Long sentTime = sendTimes.get(userId);
                    onTotalContentResources(userId, contentResources, sentTime != null ? sentTime : 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Main dispatcher: selects the room by the message's target id, drops messages for rooms not
     * found, then routes by content class. Invite answers are handled only when the target is the
     * main room. Unrecognized content is forwarded to the selected room's listener as a raw
     * message.
     */
    public void handleRtcMessage(Message rcuMessage) {
        MessageContent content = rcuMessage.getContent();
        String senderId = rcuMessage.getSenderUserId();
        String targetId = rcuMessage.getTargetId();
        // content.encode() runs for the log on every message, so the content must not be null.
        RtcLog.logInfo("HandleRTCMsgTools", "[handleRTCMessage]  senderId : " + senderId + " , targetId :" + targetId + "  , mMainRoomId :" + mainRoomId + " , objectName :" + rcuMessage.getObjectName()+", MessageContent: "+ new String(content.encode()));
        if (!selectRoom(targetId)) {
            RtcLog.logVerbose("HandleRTCMsgTools", "Room not joined. [handleRTCMessage]  senderId : " + senderId + " , RoomId :" + targetId + " , ObjectName : " + rcuMessage.getObjectName()+", MessageContent: "+ new String(content.encode()));
            return;
        }
        if (content instanceof PublishResourceMessage) {
            onPublishResource(rcuMessage, (PublishResourceMessage) content);
        } else if (content instanceof RoomUserStateMessage) {
            onRoomUserState((RoomUserStateMessage) content);
        } else if (content instanceof ModifyResourceMessage) {
            onModifyResource(rcuMessage, (ModifyResourceMessage) content);
        } else if (content instanceof UnPublishResourceMessage) {
            onUnpublishResource(rcuMessage, (UnPublishResourceMessage) content);
        } else if (content instanceof KickMessage) {
            onKicked2((KickMessage) content);
        } else if (content instanceof TotalContentResources) {
            onTotalContentResources(senderId, (TotalContentResources) content, rcuMessage.getSentTime());
        } else if (content instanceof InviteMessage) {
            onInvite((InviteMessage) content);
        } else if (content instanceof InviteTimeoutMessage) {
            onInviteTimeout((InviteTimeoutMessage) content);
        } else if (content instanceof InviteAnswerMessage) {
            // Answers addressed to any room other than the main room are logged and dropped.
            if (TextUtils.equals(targetId, mainRoomId)) {
                onInviteAnswer((InviteAnswerMessage) content);
            } else {
                RtcLog.logInfo("HandleRTCMsgTools", "InviteAnswer->ignore. rid :" + targetId);
            }
        } else if (content instanceof CancelInviteMessage) {
            onCancelInvite((CancelInviteMessage) content);
        } else if (content instanceof EndInviteMessage) {
            onEndInvite((EndInviteMessage) content);
        } else {
            RtcLog.logDebug("HandleRTCMsgTools", "handleRTCMessage()->unKnownMessage " + rcuMessage);

            // The event listener takes precedence; for a room with neither listener the message is
            // only logged.
            if (eventsListener != null) {
                eventsListener.onReceiveMessage(rcuMessage);
            } else if (fallbackListener != null) {
                fallbackListener.notifyUnknownMessage((RoomSnapshot) room, rcuMessage);
            }

        }
    }
}
