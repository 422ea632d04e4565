/*
 * Holds the main room and any other joined rooms in an insertion-ordered map keyed by room id,
 * with the main room put first by the constructor. Lookups return a room by id, the subscribed
 * streams of the other rooms, the room a user belongs to, a room's session id and the ids of the
 * other rooms. putOtherRoom and removeRoom pass the current key array to the listener after each
 * change, while releaseOtherRoom removes without notifying. The map is a plain LinkedHashMap with
 * no locking.
 */
package app.room2;

import android.text.TextUtils;

import app.rtc.camera.RemoteStreamImpl;
import app.rtc.handler.ArrayListener;
import app.room.OtherRoom;
import app.room.RemoteUserImpl;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import app.util3.RtcLog;

import cn.rongcloud.rtc.base.SubscribeState;

import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class RoomElement extends BaseElement {
    /**
     * Receives the room id array from notifyRoomsChanged; clear sets it to null, after which
     * changes notify nobody.
     */
    public ArrayListener listener;
    //Map<roomId,RoomContext>
    public Map<String, RoomContext> rooms;
    public RoomContext mainRoom;
    public String mainRoomId = "";

    public RoomElement(RoomContext roomContext, ArrayListener listener) {
        // Insertion order matters, because getRoomByUserId walks it backwards to prefer the most
        // recently added room.
        rooms = new LinkedHashMap<>();
        mainRoomId = roomContext.getRoomId();
        RtcLog.logInfo("BaseRoomElement", "MainRoomId : " + mainRoomId);
        this.mainRoom = roomContext;
        // The main room is also an entry in rooms, so the loops below must skip it by id.
        rooms.put(mainRoomId, roomContext);
        this.listener = listener;
    }

    @Override
    public void clear() {
        super.clear();
        if (rooms != null) {
            rooms.clear();
        }
        if (listener != null) {
            listener = null;
        }
        // mainRoomId keeps its value after clear, so getRoomByUserId still passes its first check
        // and then finds no room.
        mainRoom = null;
    }


    /**
     * 根据MultiRoomId 获取RoomContext
     *
     * @param multiRoomId 房间id
     */
    public RoomContext getOtherRoom(String multiRoomId) {
        if (TextUtils.isEmpty(multiRoomId)) {
            RtcLog.logWarn("BaseRoomElement", "otherRoomRelease.get.RoomId is empty.");
            return null;
        }
        RtcLog.logInfo("BaseRoomElement", "getRoom :" + multiRoomId + " , size :" + rooms.size());
        // Works for the main room id too, and getRoomByUserId uses it that way.
        return rooms.get(multiRoomId);
    }

    public RoomContext getMainRoom() {
        return mainRoom;
    }

    public String getMainRoomId() {
        return mainRoomId;
    }

    /**
     * 返回其他房间里的订阅stream
     */
    public List<RCRTCInputStream> getOtherRoomStreams() {
        List<RCRTCInputStream> allStreams = new ArrayList<>();
        if (rooms == null || rooms.size() == 0) {
            return allStreams;
        }
        for (RoomContext otherRoom : rooms.values()) {

            // The main room is recognised by the context's own getRoomId, not by the map key.
            if (TextUtils.equals(otherRoom.getRoomId(), mainRoomId)) {
                continue;
            }
            List<RemoteUser> otherRoomRemoteUser = otherRoom.getRemoteUsers();
            for (RemoteUser remoteUser : otherRoomRemoteUser) {
                List<RCRTCInputStream> remoteTracks = remoteUser.getRemoteTracks();
                for (RCRTCInputStream st : remoteTracks) {
                    // Every remote track is cast to RemoteStreamImpl, so any other stream type
                    // throws ClassCastException.
                    RemoteStreamImpl remoteTrack = (RemoteStreamImpl) st;
                    if (remoteTrack.getSubscribeState() == SubscribeState.SUBSCRIBED) {
                        allStreams.add(remoteTrack);
                        // A user's share stream is added only after one of that user's tracks is
                        // found subscribed, and at most once across the whole list, matched by
                        // stream id. Example: a user with two subscribed tracks adds track one and
                        // the share stream, then adds track two and skips the share stream.
                        RCRTCInputStream shareStream = ((RemoteUserImpl) remoteUser).getShareStream();
                        //将Roomsharemutistream 添加到Stream
                        if (shareStream != null) {
                            boolean hasContain = false;
                            for (RCRTCInputStream stream : allStreams) {
                                if (TextUtils.equals(stream.getStreamId(), shareStream.getStreamId())) {
                                    hasContain = true;
                                    break;
                                }
                            }
                            if (!hasContain) {
                                allStreams.add(shareStream);
                            }
                        }
                    }
                }
            }
        }
        return allStreams;
    }

    /**
     * 根据userId，获取userId 所在的房间
     *
     * @param userId 用户id
     */
    public RoomContext getRoomByUserId(String userId) {
        if (TextUtils.isEmpty(mainRoomId) || TextUtils.isEmpty(userId)) {
            RtcLog.logWarn("BaseRoomElement", "getRoomByUserId. userid is empty.");
            return null;
        }
        RtcLog.logInfo("BaseRoomElement", "getRoomByUserId . userId :" + userId);
        RoomContext findRoom = null;
        RoomContext mainRoom = getOtherRoom(mainRoomId);
        // The main room is searched first through getRemoteUser, so a user present there and in
        // another room resolves to the main room.
        RemoteUser remoteUser = mainRoom != null ? mainRoom.getRemoteUser(userId) : null;
        if (remoteUser != null) {
            RtcLog.logInfo("BaseRoomElement", "getRoomByUserId . mainRoom :" + mainRoom.getRoomId() + " , userid :" + userId);
            findRoom = mainRoom;
        } else {
            //倒序遍历其他房间，查找该用户所在的房间
            List<Map.Entry<String, RoomContext>> ent = new ArrayList<>(rooms.entrySet());
            // listIterator(size) starts past the last entry, so previous() visits rooms newest
            // first. Example: rooms put as main, B, C with the user in both B and C returns C.
            ListIterator<Map.Entry<String, RoomContext>> i = ent.listIterator(rooms.size());
            while (i.hasPrevious()) {
                Map.Entry<String, RoomContext> entry = i.previous();
                RoomContext room = rooms.get(entry.getKey());
                String key = room.getRoomId();
                RtcLog.logInfo("BaseRoomElement", "getRoomByUserId . key :" + key);
                if (!TextUtils.equals(mainRoomId, key)) {
                    List<RemoteUser> otherRoom = room.getRemoteUsers();
                    for (RemoteUser otherRemoteUser : otherRoom) {
                        String otherUserId = otherRemoteUser.getUserId();
                        if (TextUtils.equals(otherUserId, userId)) {
                            RtcLog.logInfo("BaseRoomElement", "getRoomByUserId . otherRoomId :" + key + " , mMainRoomId : " + mainRoomId);
                            findRoom = room;
                            break;
                        }
                    }
                }
                // Stops the outer walk once the inner loop has found the user.
                if (findRoom != null) {
                    break;
                }
            }
        }
        return findRoom;
    }

    /**
     * 根据房间id 获取房间的SessionId
     *
     * @param roomId 房间id
     */
    public String getRoomSessionId(String roomId) {
        String sessionId = "";
        if (rooms != null && rooms.size() > 0) {
            for (RoomContext room : rooms.values()) {
                // Matches on the context's getRoomId rather than the map key, and leaves an empty
                // string when no room matches; getAutoMixJson reads empty as not joined.
                if (TextUtils.equals(room.getRoomId(), roomId)) {
                    sessionId = room.getSessionId();
                    break;
                }
            }
        }
        RtcLog.logInfo("BaseRoomElement", "getRoomSessionId->roomid :" + roomId + " , SessionId :" + sessionId + " thread :" + Thread.currentThread().getName());
        return sessionId;
    }

    /**
     * 返回除Main 外的所有Room
     */
    public List<String> getOtherRoomIds() {
        //除主房间外所有房间的id
        List<String> otherRoomIds = new ArrayList<>(rooms.values().size());
        for (String roomId : rooms.keySet()) {
            if (!TextUtils.equals(roomId, mainRoomId)) {
                otherRoomIds.add(roomId);
            }
        }
        RtcLog.logInfo("BaseRoomElement", "leaveAllOtherRoom :" + otherRoomIds.size());
        return otherRoomIds;
    }

    public final void notifyRoomsChanged() {
        if (listener != null) {
            // The array is a fresh copy of the keys at this moment and includes the main room id.
            listener.onValuesReceived(rooms.keySet().toArray(new String[rooms.keySet().size()]));
        }
    }

    public void putOtherRoom(String roomId, RoomContext roomContext) {
        if (!TextUtils.isEmpty(roomId) && roomContext != null) {
            // Putting an id that is already present replaces the context but keeps its original
            // place in the order, as LinkedHashMap does.
            rooms.put(roomId, roomContext);
            RtcLog.logInfo("BaseRoomElement", "put :" + roomId + " thread :" + Thread.currentThread().getName());
            notifyRoomsChanged();
        }
    }

    public RoomContext removeRoom(String multiRoomId) {
        if (TextUtils.isEmpty(multiRoomId)) return null;
        RtcLog.logInfo("BaseRoomElement", "remove :" + multiRoomId);
        RoomContext room = rooms.remove(multiRoomId);
        // The listener is notified even when no room had that id.
        notifyRoomsChanged();
        return room;
    }

    /**
     * The entry is removed whatever its type, but only an OtherRoom gets release(). No
     * change notification is sent.
     */
    public void releaseOtherRoom(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            RtcLog.logWarn("BaseRoomElement", "otherRoomRelease.otherRoomId is empty.");
            return;
        }
        RoomContext otherRoom = rooms.remove(otherRoomId);
        // An absent id gives null and takes the else branch, logging the same warning as an entry
        // that is not an OtherRoom.
        if (otherRoom != null && otherRoom instanceof OtherRoom) {
            ((OtherRoom) otherRoom).release();
        } else {
            RtcLog.logWarn("BaseRoomElement", "otherRoomRelease.It's not other room.");
        }
    }
}
