/*
 * Builds a BeemGroupNotificationMessageData from a group notification's JSON text. jsonToGroupData
 * fills a new object from the operator nickname, group name, timestamp, target id and name arrays
 * and the old and new creator keys. fillGroupData writes into an object the caller passes. It also
 * reads invite type, group type, channel and the two kick-out keys, and it replaces JSON names
 * with non-empty display names found through the user info manager. Each key is read only when
 * present, and list entries are appended after any already held.
 */
package app.notification.convert;

import android.text.TextUtils;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;

import java.util.List;

import app.util.Logger2;
import clientholder.ServiceRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群通知消息转换器
 */
public class GroupNotificationConverter {

    /**
     * Returns the new object in every case: absent keys leave its fields as constructed, and a
     * failure keeps whatever was set before it.
     */
    public static BeemGroupNotificationMessageData jsonToGroupData(String data) {
        BeemGroupNotificationMessageData ret = new BeemGroupNotificationMessageData();
        try {
            // Text that isn't a JSON object throws here, so the object comes back with nothing
            // set.
            JSONObject object = new JSONObject(data);
            if (object.has("operatorNickname")) {
                ret.setOperatorNickname(object.getString("operatorNickname"));
            }
            if (object.has("targetGroupName")) {
                ret.setTargetGroupName(object.getString("targetGroupName"));
            }
            if (object.has("timestamp")) {
                // A timestamp that can't be read as a number throws and skips every key after it.
                ret.setTimestamp(object.getLong("timestamp"));
            }
            if (object.has("targetUserIds")) {
                JSONArray targetUserIds = object.getJSONArray("targetUserIds");
                for (int i = 0; i < targetUserIds.length(); i++) {
                    ret.getTargetUserIds().add(targetUserIds.getString(i));
                }
            }
            if (object.has("targetUserDisplayNames")) {
                JSONArray targetUserDisplayNames = object.getJSONArray("targetUserDisplayNames");
                for (int i = 0; i < targetUserDisplayNames.length(); i++) {
                    ret.getTargetUserDisplayNames().add(targetUserDisplayNames.getString(i));
                }
            }
            if (object.has("oldCreatorId")) {
                ret.setOldCreatorId(object.getString("oldCreatorId"));
            }
            if (object.has("oldCreatorName")) {
                ret.setOldCreatorName(object.getString("oldCreatorName"));
            }
            if (object.has("newCreatorId")) {
                ret.setNewCreatorId(object.getString("newCreatorId"));
            }
            if (object.has("newCreatorName")) {
                ret.setNewCreatorName(object.getString("newCreatorName"));
            }
        } catch (Exception e) {
            Logger2.error("BeemGroupNotificationMessageConvert", "jsonToBean", e);
        }
        return ret;
    }

    /**
     * Modifies notificationData in place and returns it. The operator user id is read from the
     * object, not from the JSON, so it has to be set before the call for the local nickname lookup
     * to run.
     */
    public static BeemGroupNotificationMessageData fillGroupData(String data, BeemGroupNotificationMessageData notificationData) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.has("operatorNickname")) {
                String operatorNickname = object.getString("operatorNickname");
                // The lookup runs only for a non-empty id while a user cache info object exists;
                // otherwise the JSON nickname is stored unchanged.
                String operatorUserId = notificationData.getOperatorUserId();
                // 本地查询,若缓存中存在,修改nickname
                if (!TextUtils.isEmpty(operatorUserId) && UserCacheInfoManager.getInstance().getUserCacheInfo() != null) {
                    User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(operatorUserId, null);
                    if (userInfo != null) {
                        // A cached user whose display name is empty keeps the JSON nickname; e.g.
                        // JSON nickname A with cached display name "" stores A.
                        operatorNickname = !TextUtils.isEmpty(CommonUserInfoUtils.userDisplayName(userInfo)) ? CommonUserInfoUtils.userDisplayName(userInfo) : operatorNickname;
                    }
                }
                notificationData.setOperatorNickname(operatorNickname);
            }
            if (object.has("targetGroupName")) {
                notificationData.setTargetGroupName(object.getString("targetGroupName"));
            }
            if (object.has("timestamp")) {
                notificationData.setTimestamp(object.getLong("timestamp"));
            }
            if (object.has("inviteType")) {
                notificationData.setType(object.getInt("inviteType"));
            }
            // Ids are read before the names, because the name step below walks this id list.
            if (object.has("targetUserIds")) {
                JSONArray targetUserIds = object.getJSONArray("targetUserIds");

                for (int i = 0; i < targetUserIds.length(); i++) {
                    notificationData.getTargetUserIds().add(targetUserIds.getString(i));
                }
            }
            if (object.has("targetUserDisplayNames")) {
                JSONArray targetUserDisplayNames = object.getJSONArray("targetUserDisplayNames");

                // JSON names are read by id position. An id not found locally that has no JSON name
                // at the same index gets an empty name, so the later fields are still read.
                List<String> targetUserIds = notificationData.getTargetUserIds();
                if (targetUserIds != null && targetUserIds.size() > 0) {
                    for (int i = 0; i < targetUserIds.size(); i++) {
                        // e.g. ids [a, b] with JSON names [An, Bn], where only b is found locally
                        // with display name Bx, store [An, Bx].
                        String targetUserId = targetUserIds.get(i);
                        User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(targetUserId, null);
                        //如果能找到userInfo,就覆盖displayName
                        if (userInfo != null && !TextUtils.isEmpty(CommonUserInfoUtils.userDisplayName(userInfo))) {
                            notificationData.getTargetUserDisplayNames().add(CommonUserInfoUtils.userDisplayName(userInfo));
                            continue;
                        }
                        notificationData.getTargetUserDisplayNames().add(targetUserDisplayNames.optString(i));
                    }
                } else {
                    // With no ids to look up, the JSON names are copied in order; this also
                    // happens when the JSON had no targetUserIds key and the object held none.
                    for (int i = 0; i < targetUserDisplayNames.length(); i++) {
                        notificationData.getTargetUserDisplayNames().add(targetUserDisplayNames.getString(i));
                    }
                }

            }
            if (object.has("oldCreatorId")) {
                notificationData.setOldCreatorId(object.getString("oldCreatorId"));
            }
            if (object.has("oldCreatorName")) {
                notificationData.setOldCreatorName(object.getString("oldCreatorName"));
            }
            if (object.has("newCreatorId")) {
                notificationData.setNewCreatorId(object.getString("newCreatorId"));
            }
            if (object.has("newCreatorName")) {
                notificationData.setNewCreatorName(object.getString("newCreatorName"));
            }
            // The keys from here on are read only by this method; a value getInt can't read as a
            // number throws and leaves the rest unset.
            if (object.has("groupType")) {
                notificationData.setGroupType(object.getInt("groupType"));
            }
            if (object.has("channel")) {
                notificationData.setChannel(object.getInt("channel"));
            }
            if (object.has("kickOutMessageDelay")) {
                notificationData.setKickOutMessageDelay(object.getInt("kickOutMessageDelay"));
            }
            if (object.has("kickOutMessageType")) {
                notificationData.setKickOutMessageType(object.getInt("kickOutMessageType"));
            }

        } catch (Exception e) {
            // Reading stops at the first failing key; fields already written to the caller's
            // object stay, and the object is still returned.
            Logger2.error("BeemGroupNotificationMessageConvert", "jsonToBean", e);
        }
        return notificationData;
    }
}
