/*
 * Applies chat room key-value updates to the current room: the anchor list (RC_ANCHOR_LIST), the
 * session id, each user's published resources (RC_RES_<userId>), the live streams listed under
 * mcu_uris, and the CDN stream under RC_CDN. handleRoomKvUpdate is the entry point and runs these
 * steps in order: onHandleAnchorListChange, then onHandleAnchorResourceChange and
 * subscribeSeiFromJson for each user, then updateLiveStreams, then updateCdnStream. The static
 * helpers turn JSON arrays into stream objects on RemoteUserImpl instances. Most steps return
 * whether an already subscribed stream was changed or removed, and these results are combined so
 * engine.P() is called at most once per batch. Shared state across calls is userResources, the
 * room's virtual live user and the static ResourceTools.liveStreams map, and handleRoomKvUpdate
 * ignores every update after release.
 */
package app.rtc.handler;

import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.rtc.base.a0_2;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import rtc.engine.api.RemoteUser;

import callback.OperationCallback;

import callback.RoomEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.user.CdnStream;
import app.user.Stream;

import app.room.RemoteUserImpl;
import app.room.RoomImpl;

import app.util3.ResourceTools;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RTCUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rtc.camera.AudioStream;
import app.rtc.camera.CdnInputStream;
import app.rtc.camera.RemoteStreamImpl;
import app.rtc.camera.VideoInputStreamImpl;

public class HandleChatRoomKVTools {
    /**
     * Set to null by release, after which handleRoomKvUpdate only logs and returns.
     */
    public RoomImpl room;
    public cn.rongcloud.rtc.engine.c engine;
    /**
     * Taken from the room's event dispatcher at construction and set to null by release; several
     * callbacks below check it before use.
     */
    public RoomEventListener listener;
    /**
     * The last successfully parsed RC_RES_ JSON for each userId. Entries are added in
     * handleRoomKvUpdate and removed when a user drops out of the anchor list. The whole map
     * decides whether the live user is torn down.
     */
    public Map<String, JSONObject> userResources;

    public HandleChatRoomKVTools(RoomImpl room, cn.rongcloud.rtc.engine.c engine) {
        this.room = room;
        this.engine = engine;
        this.listener = room.getEventDispatcher();
        this.userResources = new HashMap<>();
    }

    public void release() {
        room = null;
        listener = null;
    }

    /**
     * Mutates valueMap: the anchor list, session id and CDN keys are removed from it once used, so
     * the caller must pass a modifiable map or remove throws UnsupportedOperationException.
     */
    public void handleRoomKvUpdate(String roomId, Map<String, String> valueMap) {
        String mcuUris = null;
        // Becomes true when any step reports that a subscribed stream was changed or removed.
        // engine.P() is then called once near the end.
        boolean previousStreamList = false;
        // An empty batch returns before the room check, so nothing is logged for it.
        if (valueMap.isEmpty()) {
            return;
        }
        // Updates for another room, or any update after release, are only logged.
        if (room != null && TextUtils.equals(roomId, room.getRoomId())) {
            // The anchor list is handled first because it creates users that are new. RC_RES_
            // entries for those users in the same batch then pass the getRemoteUser check below
            // instead of being skipped.
            if (valueMap.containsKey("RC_ANCHOR_LIST")) {
                previousStreamList = onHandleAnchorListChange(valueMap.get("RC_ANCHOR_LIST"));
                valueMap.remove("RC_ANCHOR_LIST");
            }

            // The session id is stored on the room, and the key is removed so the resource loop
            // below never sees it.
            if (valueMap.containsKey("RC_RTC_SESSIONID")) {
                room.setSessionId(valueMap.get("RC_RTC_SESSIONID"));
                valueMap.remove("RC_RTC_SESSIONID");
            }

            // Only keys with the RC_RES_ prefix are processed here. Other keys, including RC_CDN,
            // are ignored by this loop; RC_CDN is handled after it.
            for (Map.Entry<String, String> stringEntry : valueMap.entrySet()) {
                if (stringEntry.getKey().startsWith("RC_RES_")) {
                    RtcLog.v("HandleChatRoomKVTools", "KV :: remote publish" + stringEntry.getValue());
                    // 去掉 "RC_RES_" 前缀得到 userId
                    String userId = stringEntry.getKey().substring(7);
                    // For example, "RC_RES_u1" gives userId "u1". A user not in the room is
                    // skipped entirely: nothing is stored in userResources and no SEI subscription
                    // is attempted.
                    RemoteUser remoteUser = room.getRemoteUser(userId);
                    if (remoteUser == null) {
                        continue;
                    }

                    // The cast requires the room to return a RemoteUserImpl. A true result only
                    // raises previousStreamList and never lowers it.
                    if (onHandleAnchorResourceChange(roomId, (RemoteUserImpl) remoteUser, stringEntry.getValue())) {
                        previousStreamList = true;
                    }
                    String jsonStr = stringEntry.getValue();
                    try {
                        // After the loop, mcuUris holds the raw value of the first parsed RC_RES_
                        // entry visited that has "mcu_uris". Which entry is first depends on the
                        // iteration order of the caller's map.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // Replaces any earlier entry for this user, even when the new value has no
                        // uris. A value that fails to parse leaves the previous entry in place.
                        userResources.put(userId, jsonObject);
                        if (TextUtils.isEmpty(mcuUris) && jsonObject.has("mcu_uris")) {
                            mcuUris = jsonStr;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The SEI step parses the same value again in its own try block, so a failure
                    // in one step does not stop the other.
                    try {
                        subscribeSeiFromJson(stringEntry.getValue(),remoteUser);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Live streams are rebuilt from the one chosen value. Its Boolean is only ORed in, so
            // a true from an earlier step is kept.
            if (!TextUtils.isEmpty(mcuUris)) {
                try {
                    Pair<RemoteUser, Boolean> pair ;
                    pair = updateLiveStreams(room,mcuUris, room.getRoomId(), room.getRoomType(), listener);
                    if (!previousStreamList) {
                        previousStreamList = pair.second;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Teardown is chosen when no user has real uris: the map is empty, or every stored
            // entry has missing, empty or "[]" uris. The loop stops at the first user with a
            // non-empty list. For example, u1 with "[]" and u2 with "[{...}]" gives false.
            boolean shouldLeaveRoom = false;
            if (userResources.isEmpty()) {
                shouldLeaveRoom = true;
            } else {
                for (JSONObject jsonObject : userResources.values()) {
                    String data = jsonObject.optString("uris");
                    if (TextUtils.isEmpty(data) || TextUtils.equals("[]", data)) {
                        shouldLeaveRoom = true;
                    } else {
                        shouldLeaveRoom = false;
                        break;
                    }
                }
            }
            // Teardown only acts if the live user still has tracks. It calls engine.P() itself and
            // clears previousStreamList so P is not called again below. The CDN step then gets
            // null from getVirtualLiveUser.
            if (shouldLeaveRoom) {
                RemoteUser remoteUser = room.getVirtualLiveUser();
                if (null != remoteUser
                        && !RTCUtils.isEmptyCollection(remoteUser.getRemoteTracks())) {
                    room.setVirtualLiveUser(null);
                    if (listener != null) {
                        listener.onUnpublishLiveStreams(remoteUser.getRemoteTracks());
                    }
                    engine.P();
                    previousStreamList = false;
                }
            }
            if (previousStreamList) {
                engine.P();
            }

            // CDN is handled last, against whatever live user remains after the steps above. This
            // lets an MCU update in the same batch create the live user first.
            if (valueMap.containsKey("RC_CDN")) {
                RemoteUser remoteUser = room.getVirtualLiveUser();
                String cdnUris = valueMap.remove("RC_CDN");
                updateCdnStream(room, remoteUser, cdnUris, room.getRoomId(), room.getRoomType(), listener);
            }
            return;
        } else {
            RtcLog.d("HandleChatRoomKVTools", "ChatRoomKVUpdate: RTCRoom is null || roomId not equals current RTCRoomId");
            return;
        }
    }

    /**
     * Parses the value as a JSON array of userIds and makes the room's remote users match it.
     * Returns whether any removed user, or the dropped live user, had a subscribed stream. An
     * empty value, or one that is not a JSON array, returns false without changes.
     */
    public final boolean onHandleAnchorListChange(String value) {
        RtcLog.i("HandleChatRoomKVTools", "onHandleAnchorListChange: " + value);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        boolean foundSubscribed = false;
        try {
            JSONArray jsonArray = new JSONArray(value);
            List<RemoteUser> anchors = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Ids not yet in the room are created by addRemoteUser, which also fires
                // onUserJoined. An empty id makes addRemoteUser return null, and that null is
                // added to anchors.
                RemoteUser remoteUser = room.getRemoteUser(jsonArray.getString(i));
                if (remoteUser == null) {
                    remoteUser = addRemoteUser(jsonArray.optString(i));
                }
                anchors.add(remoteUser);
            }

            // Whatever remains after removing the anchors is the set of users no longer listed.
            // For example, room users {a, b, c} with the list ["a", "d"]: d is added and joins,
            // while b and c are removed, reported with onUserLeft and dropped from userResources.
            List<RemoteUser> leftUsers = room.getRemoteUsers();
            leftUsers.removeAll(anchors);
            for (RemoteUser user : leftUsers) {
                // Once one subscribed stream is found, later users are not checked, but each of
                // them is still removed.
                if (!foundSubscribed) {
                    foundSubscribed = hasSubscribedStream(user.getRemoteTracks());
                }
                room.removeRemoteUser(user.getUserId());
                listener.onUserLeft(user);
                userResources.remove(user.getUserId());
            }

            // With no remote users left, the virtual live user is dropped too, and its tracks are
            // reported unpublished if it has any.
            if (room.getRemoteUsers().isEmpty()) {
                RemoteUser remoteUser = room.getVirtualLiveUser();
                if (null != remoteUser) {
                    room.setVirtualLiveUser(null);
                    List<Stream> streams = remoteUser.getRemoteTracks();
                    if (!foundSubscribed) {
                        foundSubscribed = hasSubscribedStream(streams);
                    }
                    if (!streams.isEmpty()) {
                        listener.onUnpublishLiveStreams(streams);
                    }
                }
            }
            return foundSubscribed;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true at the first stream whose state is a0_2.SUBSCRIBED, and false for an empty
     * list. Each element must be a RemoteStreamImpl, or the cast throws ClassCastException.
     */
    public static boolean hasSubscribedStream(List<Stream> streams) {
        for (Stream stream : streams) {
            if (((RemoteStreamImpl) stream).getSubscribeState() == a0_2.SUBSCRIBED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理 RC_RES value 修改信息
     *
     * @param roomId  rtc roomId
     * @param user    远端用户信息
     * @param uriJson remoteUris  json string
     * @return 是否有已订阅的流被更新或移除
     */
    public final boolean onHandleAnchorResourceChange(String roomId, RemoteUserImpl user, String uriJson) {
        RtcLog.i("HandleChatRoomKVTools", "onHandleAnchorResourceChange: userId=" + user.getUserId() + " , value=" + uriJson);
        // Empty uriJson means the user published nothing. The callback fires only if the user had
        // tracks, and the result is true if any of those tracks was subscribed.
        if (TextUtils.isEmpty(uriJson)) {
            boolean subscribed = false;
            if (!RTCUtils.isEmptyCollection(user.getRemoteTracks())) {
                subscribed = hasSubscribedStream(user.getRemoteTracks());
                if (listener != null) {
                    listener.onRemoteUserUnpublishResource(user, user.getRemoteTracks());
                }
                user.clearStreams();
            }
            return subscribed;
        }

        try {
            // A JSON error is caught and reported as false. If the error comes from a later array
            // entry, earlier entries may already have changed the user's tracks.
            boolean cdnStream = updateRemoteUserResources(user, uriJson, listener);
            return cdnStream;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates a user with the given id and an empty second argument, registers it with the room,
     * and fires onUserJoined before returning it. An empty id returns null without touching the
     * room.
     */
    public final RemoteUser addRemoteUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            RtcLog.d("HandleChatRoomKVTools", "addRemoteUser: userId is Null");
            return null;
        }
        RemoteUserImpl remoteUser = new RemoteUserImpl(userId, "");
        room.addRemoteUser(remoteUser);
        listener.onUserJoined(remoteUser);
        return remoteUser;
    }

    /**
     * 更新远端用户所有流信息
     *
     * @param jsonArrayStr json String, 其中 uris 为媒体流资源 json array
     * @return 是否有已订阅的流被更新或移除
     */
    public static boolean updateRemoteUserResources(RemoteUserImpl remoteUser,
                                                     String jsonArrayStr, RoomEventListener listener) throws JSONException {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return false;
        }
        // Throws JSONException for a value that is not a JSON object; the instance-level caller
        // catches it.
        JSONObject jsonObject = new JSONObject(jsonArrayStr);
        String uriStr = jsonObject.optString("uris");
        boolean hasSubscribed = false;
        // A missing or empty "uris" clears all tracks and returns whether any was subscribed. "[]"
        // is not empty here: it falls through and removes every track below.
        if (TextUtils.isEmpty(uriStr)) {
            RtcLog.d("HandleChatRoomKVTools", "updateRemoteUserRes uris is null");
            if (!RTCUtils.isEmptyCollection(remoteUser.getRemoteTracks())) {
                hasSubscribed = hasSubscribedStream(remoteUser.getRemoteTracks());
                if (listener != null) {
                    listener.onRemoteUserUnpublishResource(remoteUser, remoteUser.getRemoteTracks());
                }
                remoteUser.clearStreams();
            }
            return hasSubscribed;
        }
        // Each entry is looked up among the user's tracks by its tag and media type. A miss
        // creates and adds a track; a hit updates that track in place.
        JSONArray uris = new JSONArray(uriStr);
        List<Stream> remoteStreams = new ArrayList<>();
        List<Stream> addedStreams = new ArrayList<>();
        for (int i = 0; i < uris.length(); i++) {
            MediaResourceInfo info = new MediaResourceInfo(uris.getJSONObject(i), remoteUser.getUserId());
            Stream stream = remoteUser.getRemoteTrackByType(info.getTag(), info.getMediaType());
            if (stream == null) {
                // Audio entries become AudioStream objects, and every other media type becomes a
                // VideoInputStreamImpl.
                if (info.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                    stream = new AudioStream(remoteUser.getUserId(), info);
                } else {
                    stream = new VideoInputStreamImpl(remoteUser.getUserId(), info);
                }
                addedStreams.add(stream);
                remoteUser.addStream(stream);
            } else {
                // A changed uri on a subscribed track sets the result to true, and once true it
                // stays true for the rest of the call.
                if (!TextUtils.equals(stream.getUri(), info.getUri())) {
                    if (!hasSubscribed) {
                        hasSubscribed = ((RemoteStreamImpl) stream).getSubscribeState() == a0_2.SUBSCRIBED ? true : false;
                    }
                    ((RemoteStreamImpl) stream).setUri(info.getUri());
                }

                // The mute callbacks fire only for streams tagged "RongCloudRTC". A state of
                // RCRTCResourceState.DISABLED reports muted.
                if (stream.getState() != info.getState()) {
                    ((RemoteStreamImpl) stream).setState(info.getState());
                    if (TextUtils.equals("RongCloudRTC", stream.getTag()) && listener != null) {
                        if (info.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                            listener.onRemoteUserMuteAudio(remoteUser, stream, info.getState() == RCRTCResourceState.DISABLED);
                        } else {
                            listener.onRemoteUserMuteVideo(remoteUser, stream, info.getState() == RCRTCResourceState.DISABLED);
                        }
                    }
                }
            }
            // Collects every track named in this update, whether new or kept, for the delete step
            // below.
            remoteStreams.add(stream);
        }

        // New tracks are reported in one callback after the loop, not one callback per track.
        if (listener != null && !addedStreams.isEmpty()) {
            listener.onRemoteUserPublishResource(remoteUser, addedStreams);
        }

        // Tracks of the user that are not named in this update are removed. For example, a user
        // with an audio and a video track under tag T, receiving only the audio entry, loses the
        // video track, which is then reported unpublished. Removing a subscribed track sets the
        // result to true.
        List<Stream> deleteStreams = remoteUser.getRemoteTracks();
        deleteStreams.removeAll(remoteStreams);
        if (listener != null && !deleteStreams.isEmpty()) {
            for (Stream deleteStream : deleteStreams) {
                if (!hasSubscribed) {
                    hasSubscribed = ((RemoteStreamImpl) deleteStream).getSubscribeState() == a0_2.SUBSCRIBED ? true : false;
                }
                remoteUser.removeStream(deleteStream.getStreamId(), deleteStream.getMediaType());
            }
            listener.onRemoteUserUnpublishResource(remoteUser, deleteStreams);
        }
        return hasSubscribed;
    }

    /**
     * 更新直播流, 处理 mcuUris
     *
     * @param remoteUris 非json array string
     */
    public static Pair<RemoteUser, Boolean> updateLiveStreams(RoomImpl room,
                                                               String remoteUris,
                                                               String roomId,
                                                               RCRTCRoomType roomType,
                                                               RoomEventListener listener) throws JSONException {
        // room may be null. In that case a live user is still built from the first entry but is
        // not stored anywhere.
        RemoteUser liveUser = room != null ? room.getVirtualLiveUser() : null;
        boolean hasSubscribed = false;
        if (TextUtils.isEmpty(remoteUris)) {
            return Pair.create(liveUser, hasSubscribed);
        }

        // remoteUris arrives as a whole RC_RES_ value. Only its mcu_uris field is used here, and
        // its mcu_sei_uris field further down.
        JSONObject jsonObject = new JSONObject(remoteUris);
        remoteUris = jsonObject.optString("mcu_uris");
        if (TextUtils.isEmpty(remoteUris)) {
            return Pair.create(liveUser, hasSubscribed);
        }

        JSONArray jsonArray = new JSONArray(remoteUris);
        List<Stream> remoteStreams = new ArrayList<>();
        List<Stream> addedStreams = new ArrayList<>();
        // When no live user exists, one is created from the first entry, with its id derived by
        // createUserFromInfo, and stored on the room before the track lookup.
        for (int i = 0; i < jsonArray.length(); i++) {
            MediaResourceInfo info = new MediaResourceInfo(jsonArray.getJSONObject(i), "");
            if (liveUser == null) {
                liveUser = createUserFromInfo(info);
                if (room != null) {
                    room.setVirtualLiveUser(liveUser);
                }
            }
            // New audio tracks use the AudioStream constructor with the extra true argument,
            // unlike updateRemoteUserResources. New video tracks get RCRTCStreamType.NORMAL.
            Stream remoteStream = liveUser.getRemoteTrackByType(info.getTag(), info.getMediaType());
            if (remoteStream == null) {
                if (info.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO) {
                    remoteStream = new AudioStream(liveUser.getUserId(), true, info);
                } else {
                    remoteStream = new VideoInputStreamImpl(liveUser.getUserId(), info);
                    ((VideoInputStreamImpl) remoteStream).setCapturerObserver(RCRTCStreamType.NORMAL);
                }
                addedStreams.add(remoteStream);
                ((RemoteUserImpl) liveUser).addStream(remoteStream);
            } else if (!TextUtils.equals(remoteStream.getUri(), info.getUri())) {
                if (!hasSubscribed) {
                    hasSubscribed = ((RemoteStreamImpl) remoteStream).getSubscribeState() == a0_2.SUBSCRIBED ? true : false;
                }
                RtcLog.d("HandleChatRoomKVTools", "updateLiveStreams: oldUri=" + remoteStream.getUri()
                        + " , newUri=" + info.getUri());
                ((RemoteStreamImpl) remoteStream).setUri(info.getUri());
            }
            remoteStreams.add(remoteStream);
            // Every track seen is recorded in ResourceTools.liveStreams by stream id with its tag.
            // The map is cleared only below, when no track is left.
            ResourceTools.liveStreams.put(remoteStream.getStreamId(), remoteStream.getTag());
        }


        //订阅 MCU SEI 流
        remoteUris = jsonObject.optString("mcu_sei_uris");
        // liveUser is still null here only when mcu_uris was an empty array and the room had no
        // live user.
        if (liveUser != null) {
            subscribeMcuSei(liveUser, remoteUris);
        }


        // An mcu_uris array with no entries drops the live user. The result is true whenever one
        // existed, and the shared liveStreams map is cleared. Because remoteStreams is empty, all
        // of that user's tracks are then reported unpublished below.
        if (RTCUtils.isEmptyCollection(remoteStreams) && room != null) {
            liveUser = room.getVirtualLiveUser();
            hasSubscribed =liveUser != null ? true:hasSubscribed;
            room.setVirtualLiveUser(null);
            ResourceTools.liveStreams.clear();
        }
        //直播资源回调
        if (listener != null) {
            if (!addedStreams.isEmpty()) {
                listener.onPublishLiveStreams(addedStreams);
            }
            if (liveUser != null) {
                // Tracks of the live user that are not listed in this update are reported through
                // onUnpublishLiveStreams.
                List<Stream> deleteStreams = liveUser.getRemoteTracks();
                deleteStreams.removeAll(remoteStreams);
                if (!deleteStreams.isEmpty()) {
                    listener.onUnpublishLiveStreams(deleteStreams);
                }
            }
        }
        // The pair holds the live user, which may be null, and whether a subscribed track changed;
        // handleRoomKvUpdate uses only the Boolean.
        return Pair.create(liveUser, hasSubscribed);
    }

    /**
     * The id comes from info.getMslabel() with its last "_" suffix removed, e.g. "user1_main" gives
     * "user1". A leading "_" or no "_" leaves the id unchanged.
     */
    public static RemoteUser createUserFromInfo(MediaResourceInfo info) {
        String userId = info.getMslabel();
        if (!TextUtils.isEmpty(userId)) {
            int index = userId.lastIndexOf('_');
            if (index > 0 && index < userId.length()) {
                userId = userId.substring(0, index);
            }
        }
        return new RemoteUserImpl(userId, "");
    }

    /**
     * Reads cdn_uris from the RC_CDN value. It then publishes, updates or unpublishes the live
     * user's CDN stream by comparing the url of the first entry with the server of the stream the
     * live user already holds. Any JSON error, including an empty array at getJSONObject(0), is
     * only logged.
     */
    public static void updateCdnStream(RoomImpl room,
                                        RemoteUser liveUser,
                                        String remoteUris,
                                        String roomId,
                                        RCRTCRoomType roomType,
                                        RoomEventListener listener) {

        try {
            JSONObject jsonObject = new JSONObject(remoteUris);
            remoteUris = jsonObject.optString("cdn_uris");
            String localCDNUri = "";
            RtcLog.i("HandleChatRoomKVTools", "cdnUris : " + remoteUris);
            if (!TextUtils.isEmpty(remoteUris)) {
                boolean stopped = false;
                // localCDNUri stays "" when there is no live user or it holds no CDN stream, so ""
                // means nothing was held before.
                if (liveUser != null && ((RemoteUserImpl) liveUser).getCdnStream() != null) {
                    localCDNUri = ((CdnInputStream) ((RemoteUserImpl) liveUser).getCdnStream()).getCdnServer();
                }

                RtcLog.i("HandleChatRoomKVTools", "cdnUris->localCDNUri : " + localCDNUri);

                JSONArray jsonArray = new JSONArray(remoteUris);
                // Only the first array entry is read, and any further entries are ignored.
                JSONObject uriJson = jsonArray.getJSONObject(0);
                CdnStream cdnStream = null;

                // Each field keeps its default ("", 0 or false) when its key is absent from the
                // entry.
                String uri = "";
                int w = 0;
                int h = 0;
                int fps = 0;
                boolean safePul = false;

                if (uriJson.has("url")) {
                    uri = uriJson.optString("url");
                }

                if (uriJson.has("w")) {
                    w = uriJson.optInt("w");
                }

                if (uriJson.has("h")) {
                    h = uriJson.optInt("h");
                }

                if (uriJson.has("fps")) {
                    fps = uriJson.optInt("fps");
                }

                if (uriJson.has("pull_safe")) {
                    safePul = uriJson.optBoolean("pull_safe");
                }

                // The shorter side is passed first, so 1280x720 and 720x1280 both look up (720,
                // 1280).
                RCRTCParamsType.RCRTCVideoResolution resolution = RCRTCParamsType.RCRTCVideoResolution
                        .parseVideoResolution(w > h ? h : w, w > h ? w : h);

                RCRTCParamsType.RCRTCVideoFps fpsType = RCRTCParamsType.RCRTCVideoFps.parseVideoFps(fps);
                // A non-null room overrides the roomId and roomType passed in.
                if (room != null) {
                    roomId = room.getRoomId();
                    roomType = room.getRoomType();
                }

                // Four outcomes. An empty url with nothing held sets stopped. An empty url with a
                // held stream releases it and unpublishes. A non-empty url with a live user
                // updates or creates the stream. A non-empty url without a live user either
                // unpublishes or sets stopped.
                if (TextUtils.isEmpty(uri)) {
                    if (TextUtils.isEmpty(localCDNUri)) {
                        stopped = true;
                    } else {
                        if (null != liveUser) {
                            RtcLog.i("HandleChatRoomKVTools", "cdnUris->removeCDNStream");
                            ((RemoteUserImpl) liveUser).releaseCdnStream();
                        }

                        cn.rongcloud.rtc.engine.i_2.S().u(5046);
                        RtcLog.i("HandleChatRoomKVTools", "cdnUris->need Unpublish");
                        if (null != listener) {
                            // The unpublish callback receives a new CdnInputStream built for the
                            // old server url, not the released object.
                            cdnStream = new CdnInputStream(localCDNUri, roomType, roomId,
                                    resolution, fpsType, safePul, w, h);
                            listener.onUnpublishCDNStream(cdnStream);
                        }
                    }
                } else if (liveUser != null) {
                    // An existing stream is reused: encode params from the room's CDN config,
                    // original size, fps and resolution are refreshed on it.
                    if (((RemoteUserImpl) liveUser).getCdnStream() != null) {
                        cdnStream = ((RemoteUserImpl) liveUser).getCdnStream();
                        if (room != null && room.getCdnConfig() != null) {
                            ((CdnInputStream) cdnStream).setEncodeParams(
                                    room.getCdnConfig().getFirstEncodeParam(),
                                    room.getCdnConfig().getSecondEncodeParam()
                            );
                        }
                        ((CdnInputStream) cdnStream).setOriginalSize(w, h);
                        ((CdnInputStream) cdnStream).setFps(fpsType);
                        ((CdnInputStream) cdnStream).setResolution(resolution);
                    } else {
                        cdnStream = new CdnInputStream(uri, roomType, roomId, resolution, fpsType, safePul, w, h);
                        ((RemoteUserImpl) liveUser).setCdnStream(cdnStream);
                    }

                    // With nothing held before, the stream is published. The same url sets
                    // stopped, and a different url is passed to the engine together with the
                    // stream.
                    if (TextUtils.isEmpty(localCDNUri)) {
                        RtcLog.i("HandleChatRoomKVTools", "cdnUris->need publish");
                        if (null != listener) {
                            listener.onPublishCDNStream(cdnStream);
                        }
                    } else if (uri.equals(localCDNUri)) {
                        stopped = true;
                    } else {
                        cn.rongcloud.rtc.engine.i_2.S().t(
                                5053, cdnStream);
                    }
                } else {
                    RtcLog.d("HandleChatRoomKVTools", "cdnUris->liveUser is empty.Unable to add CDN stream");
                    // liveUser is already null in this branch, so only the room's user count
                    // decides between unpublishing and setting stopped.
                    if (room.getRemoteUsers().size() == 0 && liveUser == null) {
                        cn.rongcloud.rtc.engine.i_2.S().u(5046);
                        cdnStream = new CdnInputStream(uri, roomType, roomId, resolution, fpsType, safePul, w, h);
                        if (listener != null) {
                            listener.onUnpublishCDNStream(cdnStream);
                        }
                    } else {
                        stopped = true;
                    }
                }

                // CDN 地址未变且已订阅时, 横竖方向变化需更新输出尺寸
                if (stopped && cdnStream != null && (( RemoteStreamImpl)cdnStream).getSubscribeState() == a0_2.SUBSCRIBED) {
                    // Reached only from the same-url case above, the one place where stopped is
                    // set while cdnStream is non-null.
                    int desiredWidth = ((CdnInputStream) cdnStream).getOutputWidth();
                    int desiredHeight = ((CdnInputStream) cdnStream).getOutputHeight();
                    if (desiredWidth > 0 && desiredHeight > 0) {
                        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PLAYER_STATE, "desiredWidth|desiredHeight|highestWidth|highestHeight",
                                desiredWidth, desiredHeight, w, h);
                        // Compares the new landscape flag (w > h) with that of the current output.
                        // For example, new 1280x720 against a desired 360x640 is a mismatch, and
                        // the engine gets (640, 360, fps) with width and height swapped.
                        if ((w > h) != (desiredWidth > desiredHeight)) {
                            // The output fps, when set, replaces the fps read from cdn_uris.
                            RCRTCParamsType.RCRTCVideoFps outputFps = ((CdnInputStream) cdnStream).getOutputFps();
                            if (outputFps != null) {
                                fps = outputFps.getFps();
                            }
                            cn.rongcloud.rtc.engine.i_2.S().u(5058,
                                    desiredHeight, desiredWidth, fps);
                        }
                    }
                }

            } else {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PLAYER_STATE, "updateCDNStream", "cdn_uris is empty");
            }
        } catch (JSONException e) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PLAYER_STATE, "updateCDNStream", "JSONException : " + e);
        }
    }

    /**
     * Parses an RC_RES_ value and passes on its sei_uris field. An empty value returns at once,
     * and a null user skips the subscription. A value that is not a JSON object throws to the
     * caller.
     */
    public static void subscribeSeiFromJson(String uriJson,RemoteUser remoteUser) throws JSONException {
        if(TextUtils.isEmpty(uriJson))return;
        JSONObject jsonObject = new JSONObject(uriJson);
        String seiUris = jsonObject.optString("sei_uris");
        if(remoteUser!=null)
            subscribeSeiStream(remoteUser,seiUris);
    }

    /**
     * Builds a VideoInputStreamImpl for each sei_uris entry but keeps only the last one, and hands
     * that single stream to the engine with the user. An empty string or an empty array sends
     * nothing.
     */
    public static void subscribeSeiStream(RemoteUser remoteUser, String seiUris) throws JSONException {
        new StringBuilder()
                .append("- subscribeSEIStream: seiUris:")
                .append(seiUris);
        if (!TextUtils.isEmpty(seiUris)) {
            JSONArray jsonArray = new JSONArray(seiUris);
            VideoInputStreamImpl seiMediaResourceInfo = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                MediaResourceInfo info = new MediaResourceInfo(jsonArray.getJSONObject(i), "");
                seiMediaResourceInfo = new VideoInputStreamImpl(remoteUser.getUserId(),info);
            }
            new StringBuilder()
                    .append("- subscribeSEIStream: userId:")
                    .append(remoteUser.getUserId())
                    .append(", hasSei:")
                    .append(seiMediaResourceInfo != null)
                    ;
            if (seiMediaResourceInfo != null) {
                cn.rongcloud.rtc.engine.i_2.S().u(
                        4043, remoteUser, seiMediaResourceInfo, new OperationCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailed(RTCErrorCode code) {
                                new StringBuilder()
                                        .append("- subscribeSEIStream onFailed: code:")
                                        .append(code);
                            }
                        });
            }
        }

    }

    /**
     * Every mcu_sei_uris entry becomes a stream, and the whole list is sent in one engine call. An
     * empty array still makes the call, with an empty list.
     */
    public static void subscribeMcuSei(RemoteUser remoteUser, String mcuSeiUris) throws JSONException {
        new StringBuilder()
                .append("- subscribeSEIMcuStream: seiMcuUris:")
                .append(mcuSeiUris);
        if (!TextUtils.isEmpty(mcuSeiUris)) {
            List<Stream> singleStream;
            singleStream = new LinkedList<>();
            JSONArray jsonArray = new JSONArray(mcuSeiUris);
            for (int i = 0; i < jsonArray.length(); i++) {
                MediaResourceInfo info = new MediaResourceInfo(jsonArray.getJSONObject(i), "");
                VideoInputStreamImpl seimcuMediaResourceInfo = new VideoInputStreamImpl(remoteUser.getUserId(),info);
                singleStream.add(seimcuMediaResourceInfo);
            }
            cn.rongcloud.rtc.engine.i_2.S().u(
                    4045, remoteUser, singleStream,
                    new OperationCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailed(RTCErrorCode code) {
                            new StringBuilder()
                                    .append("- subscribeSEIMcuStream onFailed: code:")
                                    .append(code);
                        }
                    });
        }

    }

}
