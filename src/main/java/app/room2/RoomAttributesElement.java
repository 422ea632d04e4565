/*
 * Keeps PK info records in a concurrent map keyed by the room on the far side from the main room,
 * and turns them into an autoMix JSON array. Each record names an inviter room and an invitee
 * room, and both putPKInfo and getAutoMixJson pick whichever side is not the main room.
 * getAutoMixJson also looks up that room's session id in the shared RoomElement and leaves out
 * rooms that have no session yet.
 */
package app.room2;

import android.text.TextUtils;

import app.util3.RtcLog;

import cn.rongcloud.rtc.proxy.message.messagebeans.PKInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 房间属性
 */
public class RoomAttributesElement extends BaseElement {
    /**
     * Copied once from roomElement in the constructor and not refreshed afterwards.
     */
    public String mainRoomId = "";
    public RoomElement roomElement;

    //房间属性
    //Map<otherRoomId,PKInfo>
    public Map<String, PKInfo> pkInfos;

    public RoomAttributesElement(RoomElement roomElement) {
        // roomElement must be non-null, since it is dereferenced before being stored.
        mainRoomId = roomElement.getMainRoomId();
        pkInfos = new ConcurrentHashMap<>(16);
        this.roomElement = roomElement;
    }

    @Override
    public void clear() {
        super.clear();
        if (pkInfos != null) {
            pkInfos.clear();
        }
    }

    /**
     * 获取 PKInfo
     *
     * @param otherRoomId 其他房间id
     */
    public PKInfo getPKInfo(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            return null;
        }
        RtcLog.logInfo("RoomAttributesElement", "get. otherRoomId : " + otherRoomId);
        return pkInfos.get(otherRoomId);
    }

    /**
     * 获取autoMix数据
     *
     * @param otherRoomIgnored 需要忽略的房间id
     */
    public String getAutoMixJson(String otherRoomIgnored) {
        String autoMixJSON = "";
        // With no records the result is an empty string, not "[]"; the same empty string is
        // returned if building the array throws.
        if (pkInfos == null || pkInfos.size() == 0) {
            RtcLog.logWarn("RoomAttributesElement", "autoMix.Info is empty.");
            return autoMixJSON;
        }
        JSONArray array = new JSONArray();
        try {
            for (PKInfo pkInfo : pkInfos.values()) {
                JSONObject autoMix = new JSONObject();
                String roomId;
                boolean autoMixValue;
                //应该只处理另外一个房间的autoMix
                if (!TextUtils.equals(mainRoomId, pkInfo.getInviteeRoomId())) {
                    // The invitee side is tried first. Example: main "A", inviter "A", invitee "B"
                    // gives roomId "B" with the invitee's autoMix flag; if both sides are "A",
                    // roomId stays empty and the record is skipped below.
                    roomId = pkInfo.getInviteeRoomId();
                    autoMixValue = pkInfo.isInviteeAutoMix();
                } else if (!TextUtils.equals(mainRoomId, pkInfo.getInviterRoomId())) {
                    roomId = pkInfo.getInviterRoomId();
                    autoMixValue = pkInfo.isInviterAutoMix();
                } else {
                    //两个房间都是主房间，此时就别处理
                    roomId = "";
                    autoMixValue = false;
                }
                if (TextUtils.isEmpty(roomId) || roomElement == null || TextUtils.equals(roomId, otherRoomIgnored)) {
                    RtcLog.logWarn("RoomAttributesElement", "autoMix.room is empty. roomId : " + roomId + " , otherRoomIgnored :" + otherRoomIgnored);
                    continue;
                }
                String sessionId = roomElement.getRoomSessionId(roomId);
                // getRoomSessionId returns an empty string for a room that roomElement does not
                // hold, so rooms not joined yet are left out.
                if (TextUtils.isEmpty(sessionId)) {
                    RtcLog.logWarn("RoomAttributesElement", "autoMix.Need to join other rooms first. roomId ： " + roomId + " , sessionId : " + sessionId + ", otherRoomIgnored :" + otherRoomIgnored);
                    continue;
                }
                autoMix.putOpt("roomId", roomId);
                autoMix.putOpt("autoMix", autoMixValue);
                autoMix.putOpt("sessionId", sessionId);
                array.put(autoMix);
            }
            // If every record was skipped, the result is "[]".
            autoMixJSON = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RtcLog.logInfo("RoomAttributesElement", "autoMixJSON :" + autoMixJSON);
        return autoMixJSON;
    }

    public void putPKInfo(PKInfo info) {
        if (info == null || TextUtils.isEmpty(info.getMultiRoomKey())) {
            RtcLog.logInfo("RoomAttributesElement", "putPKInfo->key is empty.");
            return;
        }
        String otherRoomId = "";
        // The inviter side is tried first here, the reverse of getAutoMixJson, and both pick the
        // same room whenever exactly one side is the main room. If both sides equal mainRoomId,
        // the key stays "", which getPKInfo and removePKInfo never look up because they return
        // early on empty ids.
        if (!TextUtils.equals(info.getInviterRoomId(), mainRoomId)) {
            otherRoomId = info.getInviterRoomId();
        } else if (!TextUtils.equals(info.getInviteeRoomId(), mainRoomId)) {
            otherRoomId = info.getInviteeRoomId();
        }
        RtcLog.logInfo("RoomAttributesElement", "putPKInfo->MultiRoomKey :" + info.getMultiRoomKey() + " , key :" + otherRoomId);
        // An existing record for the same other room is replaced.
        pkInfos.put(otherRoomId, info);
    }

    public void removePKInfo(String otherRoomId) {
        if (TextUtils.isEmpty(otherRoomId)) {
            return;
        }
        RtcLog.logInfo("RoomAttributesElement", "remove :" + otherRoomId);
        pkInfos.remove(otherRoomId);
    }

}
