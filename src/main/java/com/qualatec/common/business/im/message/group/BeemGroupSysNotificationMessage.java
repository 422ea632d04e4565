/*
 * Defines a RongCloud custom message content for group system notifications. It carries the
 * operator's user id, an operation string, an ocode string, a free-form data string and the
 * sender's user info inherited from MessageContent. Instances are built with obtain for sending,
 * turned into UTF-8 JSON bytes by encode, and rebuilt from those bytes by the byte-array
 * constructor. The Parcel constructor and writeToParcel move the same five values in one fixed
 * order. The nested GroupSysNotificationData is a separate Parcelable holder of group event
 * details that the outer message does not reference here.
 */
package com.qualatec.common.business.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type on the wire and must match on sender and receiver;
 * flag NONE sets neither the persisted nor the counted bit.
 */
@MessageTag(value = "BW:GrpSysNtf", flag = MessageTag.NONE)
@SuppressWarnings("all")
public class BeemGroupSysNotificationMessage extends MessageContent {
    private static final String TAG = "BeemGroupSysNotificationMessage";
    public static final String GROUP_OPERATION_RENAME_ALIAS = "RenameAlias";//重命名群名称
    public static final String GROUP_DELETE_ANNOUNCEMENT = "DeleteAnnouncement";//删除群公告

    private String operatorUserId;

    private String ocode;

    private String operation;

    private String data;

    /**
     * Kept private so outside code creates outgoing messages through obtain, while the SDK uses
     * the public byte-array and Parcel constructors.
     */
    private BeemGroupSysNotificationMessage() {

    }

    public static BeemGroupSysNotificationMessage obtain(String operatorUserId, String operation, String ocode, String data) {
        BeemGroupSysNotificationMessage model = new BeemGroupSysNotificationMessage();
        model.operatorUserId = operatorUserId;
        model.operation = operation;
        model.ocode = ocode;
        model.data = data;
        return model;
    }

    /**
     * Writes operatorUserId, operation and ocode under keys of the same names; org.json drops a
     * key whose value is null, so null fields are absent from the output. data is added only when
     * non-empty, and user only when user info is set. A JSONException is logged and the entries
     * written so far are still encoded; null is returned only if UTF-8 is unavailable.
     */
    public byte[] encode() {
        JSONObject object = new JSONObject();

        try {
            object.put("operatorUserId", operatorUserId);
            object.put("operation", operation);
            object.put("ocode", ocode);
            if (!TextUtils.isEmpty(data))
                object.putOpt("data", data);
            if (getJSONUserInfo() != null)
                object.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }


    /**
     * The field order here is the contract with the Parcel constructor: operatorUserId, operation,
     * ocode, data, then user info. Changing one side without the other assigns every later value
     * to the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.operatorUserId);
        ParcelUtils.writeToParcel(dest, this.operation);
        ParcelUtils.writeToParcel(dest, this.ocode);
        ParcelUtils.writeToParcel(dest, this.data);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public BeemGroupSysNotificationMessage(Parcel in) {
        this.operatorUserId = ParcelUtils.readFromParcel(in);
        this.operation = ParcelUtils.readFromParcel(in);
        this.ocode = ParcelUtils.readFromParcel(in);
        this.data = ParcelUtils.readFromParcel(in);
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Reverses encode. optString yields an empty string for a missing key, so fields that were
     * null or empty when sent come back as "" rather than null; for example, obtain("u1",
     * "RenameAlias", null, null) decodes with ocode "" and data "". User info is set only when a
     * user object is present. If the bytes are not a JSON object, the error is logged and all
     * fields stay null.
     */
    public BeemGroupSysNotificationMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }


        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            this.setOperatorUserId(jsonObj.optString("operatorUserId"));
            this.setOperation(jsonObj.optString("operation"));
            this.setOcode(jsonObj.optString("ocode"));
            this.setData(jsonObj.optString("data"));

            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<BeemGroupSysNotificationMessage> CREATOR = new Creator<BeemGroupSysNotificationMessage>() {

        public BeemGroupSysNotificationMessage createFromParcel(Parcel source) {
            return new BeemGroupSysNotificationMessage(source);
        }

        public BeemGroupSysNotificationMessage[] newArray(int size) {
            return new BeemGroupSysNotificationMessage[size];
        }
    };

    public String getData() {
        return data;
    }

    public String getOcode() {
        return ocode;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOcode(String ocode) {
        this.ocode = ocode;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    /**
     * Leaves out the user info, so two messages from different senders can print the same.
     */
    @Override
    public String toString() {
        return "BeemGroupSysNotificationMessage{" +
                "operatorUserId='" + operatorUserId + '\'' +
                ", ocode='" + ocode + '\'' +
                ", operation='" + operation + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Parcelable holder for group event details. Its only constructor reads from a Parcel, so an
     * instance exists only after unparceling, and the setters change it afterwards. Unlike
     * BeemGroupNotificationMessageData, it keeps timestamp as a String.
     */
    public static class GroupSysNotificationData implements Parcelable {
        private String operatorNickname;
        private int groupType;
        private ArrayList<String> targetUserIds;
        private ArrayList<String> targetUserDisplayNames;
        private String targetGroupName;
        private String timestamp;

        public GroupSysNotificationData(Parcel in) {
            this.operatorNickname = in.readString();
            this.groupType = in.readInt();
            this.targetUserIds = in.createStringArrayList();
            this.targetUserDisplayNames = in.createStringArrayList();
            this.targetGroupName = in.readString();
            this.timestamp = in.readString();
        }

        /**
         * Writes in the same order the constructor reads. A null list written by writeStringList
         * is read back by createStringArrayList as null, not as an empty list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(operatorNickname);
            dest.writeInt(groupType);
            dest.writeStringList(targetUserIds);
            dest.writeStringList(targetUserDisplayNames);
            dest.writeString(targetGroupName);
            dest.writeString(timestamp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GroupSysNotificationData> CREATOR = new Creator<GroupSysNotificationData>() {
            @Override
            public GroupSysNotificationData createFromParcel(Parcel in) {
                return new GroupSysNotificationData(in);
            }

            @Override
            public GroupSysNotificationData[] newArray(int size) {
                return new GroupSysNotificationData[size];
            }
        };
        public int getGroupType() {
            return groupType;
        }

        public String getOperatorNickname() {
            return operatorNickname;
        }

        public String getTargetGroupName() {
            return targetGroupName;
        }

        public ArrayList<String> getTargetUserDisplayNames() {
            return targetUserDisplayNames;
        }

        public ArrayList<String> getTargetUserIds() {
            return targetUserIds;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setOperatorNickname(String operatorNickname) {
            this.operatorNickname = operatorNickname;
        }

        public void setTargetGroupName(String targetGroupName) {
            this.targetGroupName = targetGroupName;
        }

        public void setTargetUserDisplayNames(ArrayList<String> targetUserDisplayNames) {
            this.targetUserDisplayNames = targetUserDisplayNames;
        }

        public void setTargetUserIds(ArrayList<String> targetUserIds) {
            this.targetUserIds = targetUserIds;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
