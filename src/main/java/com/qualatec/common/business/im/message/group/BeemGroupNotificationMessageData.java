/*
 * Turns a JSON string describing a group event into a plain bean. The bean holds the operator, the
 * affected users, a change of creator, the group name, type and announcement, the entry channel
 * and a timestamp. jsonToBean is the only way to build it from data: it reads each key named by
 * the string constants only when that key is present, so absent keys leave Java defaults (null, 0
 * or an empty list). Everything else is getters and setters, and the two list getters hand out the
 * bean's own lists, which jsonToBean itself fills through them.
 */
package com.qualatec.common.business.im.message.group;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
public class BeemGroupNotificationMessageData {
    /**
     * Keys that jsonToBean looks up in the incoming JSON; each must match the sender's field name
     * exactly, or the value is silently left at its default.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String CHANNEL = "channel";
    public static final String OPERATOR_USERID = "operatorUserId";
    public static final String OPERATOR_NICKNAME = "operatorNickname";
    public static final String TARGET_USER_IDS = "targetUserIds";
    public static final String TARGET_USER_DISPLAY_NAMES = "targetUserDisplayNames";
    public static final String OLD_CREATOR_ID = "oldCreatorId";
    public static final String OLD_CREATOR_NAME = "oldCreatorName";
    public static final String NEW_CREATOR_ID = "newCreatorId";
    public static final String NEW_CREATOR_NAME = "newCreatorName";
    public static final String TARGET_GROUP_NAME = "targetGroupName";//群组名称
    public static final String GROUP_TYPE = "groupType";//群组类型
    public static final String ANNOUNCEMENT = "announcement";//群公告

    /**
     * Values expected in the channel field; jsonToBean stores whatever integer arrives without
     * checking it against these two.
     */
    public static final int CHANNEL_NORMAL = 0;//普通
    public static final int CHANNEL_SCAN_QRCODE = 1;//扫码进群

    // Indicates the method by which the user enters the group
    private int channel;
    // The UserId of the Operator
    private String operatorUserId;
    // The Nickname of the Operator
    private String operatorNickname;
    // The UserId list of target users
    private List<String> targetUserIds = new ArrayList<>();
    // The Nickname list of target users
    private List<String> targetUserDisplayNames = new ArrayList<>();
    // The UserId of old creator
    private String oldCreatorId;
    // The Nickname of old creator
    private String oldCreatorName;
    // The UserId of new creator
    private String newCreatorId;
    // The Nickname of new creator
    private String newCreatorName;
    // The target group name
    private String targetGroupName;
    // The group type
    private int groupType;
    // The group announcement
    private String announcement;
    // The timestamp
    private long timestamp;

    /**
     * Builds a new bean from jData and does not throw. Keys are read one after another in the
     * fixed order below, and the first value that cannot be read as the expected type ends
     * parsing. The fields read before it stay set and all later ones keep their defaults. For
     * example {"operatorUserId":"u1","timestamp":"abc","groupType":2} gives operatorUserId "u1",
     * timestamp 0 and groupType 0, because the failed timestamp read skips the groupType step.
     * Null or non-object input returns a bean with every field at its default.
     */
    public static BeemGroupNotificationMessageData jsonToBean(String jData) {
        BeemGroupNotificationMessageData data = new BeemGroupNotificationMessageData();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            if (jsonObject.has(OPERATOR_USERID)) {
                data.setOperatorUserId(jsonObject.getString(OPERATOR_USERID));
            }
            if (jsonObject.has(OPERATOR_NICKNAME)) {
                data.setOperatorNickname(jsonObject.getString(OPERATOR_NICKNAME));
            }
            if (jsonObject.has(TARGET_GROUP_NAME)) {
                data.setTargetGroupName(jsonObject.getString(TARGET_GROUP_NAME));
            }
            if (jsonObject.has(TIMESTAMP)) {
                data.setTimestamp(jsonObject.getLong(TIMESTAMP));
            }
            // Elements are appended in array order to the list the bean already holds, so on this
            // fresh instance the list ends up with exactly the JSON entries. A failing element
            // read stops the rest of parsing, as described above.
            if (jsonObject.has(TARGET_USER_IDS)) {
                JSONArray list = jsonObject.getJSONArray(TARGET_USER_IDS);
                for (int i = 0; i < list.length(); i++) {
                    data.getTargetUserIds().add(list.getString(i));
                }
            }
            // This list is filled independently of targetUserIds, so the two lists end up with
            // different lengths if the JSON arrays differ in size.
            if (jsonObject.has(TARGET_USER_DISPLAY_NAMES)) {
                JSONArray list = jsonObject.getJSONArray(TARGET_USER_DISPLAY_NAMES);
                for (int i = 0; i < list.length(); i++) {
                    data.getTargetUserDisplayNames().add(list.getString(i));
                }
            }
            if (jsonObject.has(OLD_CREATOR_ID)) {
                data.setOldCreatorId(jsonObject.getString(OLD_CREATOR_ID));
            }
            if (jsonObject.has(OLD_CREATOR_NAME)) {
                data.setOldCreatorName(jsonObject.getString(OLD_CREATOR_NAME));
            }
            if (jsonObject.has(NEW_CREATOR_ID)) {
                data.setNewCreatorId(jsonObject.getString(NEW_CREATOR_ID));
            }
            if (jsonObject.has(NEW_CREATOR_NAME)) {
                data.setNewCreatorName(jsonObject.getString(NEW_CREATOR_NAME));
            }
            if (jsonObject.has(GROUP_TYPE)) {
                data.setGroupType(jsonObject.getInt(GROUP_TYPE));
            }
            if(jsonObject.has(CHANNEL)){
                data.setChannel(jsonObject.getInt(CHANNEL));
            }

            if(jsonObject.has(ANNOUNCEMENT)){
                data.setAnnouncement(jsonObject.getString(ANNOUNCEMENT));
            }

        } catch (Exception e) {

        }
        // Reached both after full success and after a caught failure; a caller can only tell them
        // apart by which fields are still at their defaults.
        return data;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getChannel() {
        return channel;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getNewCreatorId() {
        return newCreatorId;
    }

    public String getNewCreatorName() {
        return newCreatorName;
    }

    public String getOldCreatorId() {
        return oldCreatorId;
    }

    public String getOldCreatorName() {
        return oldCreatorName;
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }

    /**
     * Returns the internal list itself, not a copy, so changes a caller makes are seen by the
     * bean; getTargetUserIds behaves the same way.
     */
    public List<String> getTargetUserDisplayNames() {
        return targetUserDisplayNames;
    }

    public List<String> getTargetUserIds() {
        return targetUserIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setNewCreatorId(String newCreatorId) {
        this.newCreatorId = newCreatorId;
    }

    public void setNewCreatorName(String newCreatorName) {
        this.newCreatorName = newCreatorName;
    }

    public void setOldCreatorId(String oldCreatorId) {
        this.oldCreatorId = oldCreatorId;
    }

    public void setOldCreatorName(String oldCreatorName) {
        this.oldCreatorName = oldCreatorName;
    }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setTargetGroupName(String targetGroupName) {
        this.targetGroupName = targetGroupName;
    }

    /**
     * Stores the given reference as is, like setTargetUserIds; passing null makes the matching
     * getter return null instead of an empty list.
     */
    public void setTargetUserDisplayNames(List<String> targetUserDisplayNames) {
        this.targetUserDisplayNames = targetUserDisplayNames;
    }

    public void setTargetUserIds(List<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
