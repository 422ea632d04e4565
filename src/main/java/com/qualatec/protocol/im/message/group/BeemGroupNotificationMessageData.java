/*
 * Holds the details of a group notification and fills them from a JSON object string. jsonToBean
 * builds a fresh instance, then checks each known key with has() and copies its value through the
 * matching setter. The two string lists are filled by appending through their getters. Any field
 * whose key is absent keeps its Java default (null or 0), and each list stays empty. The accessors
 * do no validation, so values come back exactly as stored.
 */
package com.qualatec.protocol.im.message.group;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeemGroupNotificationMessageData {
    /**
     * Keys that jsonToBean looks up in the JSON text. The constant name and the key text can
     * differ: TYPE reads the key "inviteType".
     */
    public static final String OPERATOR_USERID = "operatorUserId";
    public static final String OPERATOR_NICKNAME = "operatorNickname";
    public static final String TIMESTAMP = "timestamp";
    public static final String TARGET_GROUP_NAME = "targetGroupName";
    public static final String TARGET_USER_IDS = "targetUserIds";
    public static final String TARGET_USER_DISPLAY_NAMES = "targetUserDisplayNames";
    public static final String TYPE = "inviteType";
    public static final String OLD_CREATOR_ID = "oldCreatorId";
    public static final String OLD_CREATOR_NAME = "oldCreatorName";
    public static final String NEW_CREATOR_ID = "newCreatorId";
    public static final String NEW_CREATOR_NAME = "newCreatorName";
    public static final String GROUP_TYPE = "groupType";
    public static final String CHANNEL = "channel";
    public static final String ANNOUNCEMENT = "announcement";

    public static final int INVITE_TYPE_LINK = 1;


    /**
     * These two kick-out keys are read the same way as the keys above, despite their different
     * naming prefix.
     */
    public static final String FIELD_KICK_OUT_MESSAGE_DELAY = "kickOutMessageDelay";
    public static final String FIELD_KICK_OUT_MESSAGE_TYPE = "kickOutMessageType";

    public static final int CHANNEL_NORMAL = 0;
    public static final int CHANNEL_SCAN_QRCODE = 1;



    private String operatorUserId;
    private String operatorNickname;

    private long timestamp;

    private String targetGroupName;
    /**
     * Both lists start empty rather than null. This lets jsonToBean append to them through the
     * getters, and a caller gets an empty list when the key is missing.
     */
    private List<String> targetUserIds = new ArrayList<String>();
    private List<String> targetUserDisplayNames = new ArrayList<String>();

    private int type;

    private String oldCreatorId;
    private String oldCreatorName;
    private String newCreatorId;
    private String newCreatorName;

    private int groupType;
    private int channel;
    private String announcement;


    private int kickOutMessageDelay;
    private int kickOutMessageType;

    /**
     * Returns a new instance on every call and never throws. The result reflects only the keys
     * present, and every check uses has() before get(). For example,
     * {"timestamp":123,"targetUserIds":["a","b"],"channel":1} gives timestamp 123, ids [a, b],
     * channel 1, a null operatorNickname and groupType 0.
     */
    public static BeemGroupNotificationMessageData jsonToBean(String jsonStr) {

        BeemGroupNotificationMessageData beemGroupNotificationMessageData = new BeemGroupNotificationMessageData();

        try {
            // Text that is not a JSON object makes this throw. The catch below absorbs it, so the
            // caller gets an instance with every field at its default.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(OPERATOR_NICKNAME)) {
                beemGroupNotificationMessageData.setOperatorNickname(jsonObject.getString(OPERATOR_NICKNAME));
            }

            if (jsonObject.has(TARGET_GROUP_NAME)) {
                beemGroupNotificationMessageData.setTargetGroupName(jsonObject.getString(TARGET_GROUP_NAME));
            }
            // The timestamp is read as a long, while every other numeric key here is read with
            // getInt.
            if (jsonObject.has(TIMESTAMP)) {
                beemGroupNotificationMessageData.setTimestamp(jsonObject.getLong(TIMESTAMP));
            }
            if (jsonObject.has(TYPE)) {
                beemGroupNotificationMessageData.setType(jsonObject.getInt(TYPE));
            }
            if (jsonObject.has(TARGET_USER_IDS)) {
                // Elements are appended in array order to whatever the list already holds. On the
                // fresh instance built above that list is empty, so the result matches the array.
                JSONArray pailArr = jsonObject.getJSONArray(TARGET_USER_IDS);
                for (int i = 0; i < pailArr.length(); i++) {
                    beemGroupNotificationMessageData.getTargetUserIds().add(pailArr.getString(i));
                }
            }
            // The display names are filled independently of the ids. Nothing checks that the two
            // lists have the same length or line up index by index.
            if (jsonObject.has(TARGET_USER_DISPLAY_NAMES)) {
                JSONArray pailArr = jsonObject.getJSONArray(TARGET_USER_DISPLAY_NAMES);
                for (int i = 0; i < pailArr.length(); i++) {
                    beemGroupNotificationMessageData.getTargetUserDisplayNames().add(pailArr.getString(i));
                }
            }

            if (jsonObject.has(OLD_CREATOR_ID)) {
                beemGroupNotificationMessageData.setOldCreatorId(jsonObject.getString(OLD_CREATOR_ID));
            }
            if (jsonObject.has(OLD_CREATOR_NAME)) {
                beemGroupNotificationMessageData.setOldCreatorName(jsonObject.getString(OLD_CREATOR_NAME));
            }
            if (jsonObject.has(NEW_CREATOR_ID)) {
                beemGroupNotificationMessageData.setNewCreatorId(jsonObject.getString(NEW_CREATOR_ID));
            }
            if (jsonObject.has(NEW_CREATOR_NAME)) {
                beemGroupNotificationMessageData.setNewCreatorName(jsonObject.getString(NEW_CREATOR_NAME));
            }

            if (jsonObject.has(GROUP_TYPE)) {
                beemGroupNotificationMessageData.setGroupType(jsonObject.getInt(GROUP_TYPE));
            }
            if (jsonObject.has(CHANNEL)) {
                beemGroupNotificationMessageData.setChannel(jsonObject.getInt(CHANNEL));
            }

            if (jsonObject.has(ANNOUNCEMENT)) {
                beemGroupNotificationMessageData.setAnnouncement(jsonObject.getString(ANNOUNCEMENT));
            }

            // Any exception from a get call ends parsing at that key. Fields set before it keep
            // their values and later ones stay at their defaults. For example,
            // {"groupType":2,"channel":"x","announcement":"hi"} leaves groupType 2, channel 0 and
            // a null announcement, because getInt fails on "x".
            if (jsonObject.has(FIELD_KICK_OUT_MESSAGE_DELAY)) {
                beemGroupNotificationMessageData.setKickOutMessageDelay(jsonObject.getInt(FIELD_KICK_OUT_MESSAGE_DELAY));
            }
            if (jsonObject.has(FIELD_KICK_OUT_MESSAGE_TYPE)) {
                beemGroupNotificationMessageData.setKickOutMessageType(jsonObject.getInt(FIELD_KICK_OUT_MESSAGE_TYPE));
            }
        } catch (Exception e) {
        }
        return beemGroupNotificationMessageData;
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

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
    }

    public int getKickOutMessageType() {
        return kickOutMessageType;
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

    public List<String> getTargetUserDisplayNames() {
        return targetUserDisplayNames;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's add or remove changes this object.
     */
    public List<String> getTargetUserIds() {
        return targetUserIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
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

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
    }

    public void setKickOutMessageType(int kickOutMessageType) {
        this.kickOutMessageType = kickOutMessageType;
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

    public void setTargetUserDisplayNames(List<String> targetUserDisplayNames) {
        this.targetUserDisplayNames = targetUserDisplayNames;
    }

    /**
     * Replaces the list reference outright. The getter then returns exactly this object, including
     * null if null is passed.
     */
    public void setTargetUserIds(List<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
