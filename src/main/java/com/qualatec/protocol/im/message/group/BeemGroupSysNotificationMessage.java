/*
 * Defines an instant-messaging content type for a group system notification. It carries an
 * operator id, an operation name, a code and an opaque data string. Outgoing content is built with
 * obtain and serialised by encode into UTF-8 JSON, and the byte[] constructor reads the same keys
 * back. writeToParcel and the Parcel constructor copy the same four strings plus the user info in
 * a fixed order, for transfer between Android components. Two nested Parcelable holders,
 * FileAuthSyncData (with its DataBean) and GroupSysNotificationData, are built only from a Parcel
 * here and are moved only through Parcel.
 */
package com.qualatec.protocol.im.message.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name written to the wire, and the byte[] constructor is what turns a
 * payload of this type back into an object. MessageTag.NONE registers the type without the store
 * or count flags.
 */
@MessageTag(value = "BW:GrpSysNtf", flag = MessageTag.NONE)
public class BeemGroupSysNotificationMessage extends MessageContent {
    private static final String TAG = "BeemGroupSysNotificationMessage";

    public static final String GROUP_DELETE_ANNOUNCEMENT = "DeleteAnnouncement";
    public static final String GROUP_OPERATION_RENAME_ALIAS = "RenameAlias";
    public static final String GROUP_FILE_AUTH = "FileAuth";

    private String operatorUserId;
    private String operation;
    private String ocode;
    /**
     * Carried as a single string. encode writes it as a JSON string value, not a nested object, so
     * any structure inside it is left to the reader.
     */
    private String data;

    /**
     * Kept private, so outside this class an instance comes only from obtain, the byte[]
     * constructor or the Parcel constructor.
     */
    private BeemGroupSysNotificationMessage() {
    }

    /**
     * Stores the four values as given without checking them. The user info is left unset here and
     * is taken from the base class when encode runs.
     */
    public static BeemGroupSysNotificationMessage obtain(String operatorUserId, String operation, String ocode, String data) {
        BeemGroupSysNotificationMessage model = new BeemGroupSysNotificationMessage();
        model.operatorUserId = operatorUserId;
        model.operation = operation;
        model.ocode = ocode;
        model.data = data;
        return model;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // With Android's org.json, a null value passed to put removes the key instead of
            // writing a JSON null. The decoder's optString then yields "" for it.
            jsonObj.put("operatorUserId", operatorUserId);
            jsonObj.put("operation", operation);
            jsonObj.put("ocode", ocode);
            // Both null and empty data are left out of the payload. Either way the byte[]
            // constructor reads it back as "".
            if (!TextUtils.isEmpty(data)) {
                jsonObj.putOpt("data", data);
            }
            // The user info comes from the base class and is added only when it converts to a
            // non-null JSON object.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return below serves
            // only to satisfy the compiler.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    /**
     * Reverse of encode. Because optString returns "" for a missing key, a message encoded with
     * null fields decodes with "" in those fields, not null.
     */
    public BeemGroupSysNotificationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            // If the bytes are not a JSON object, the exception is logged and all four fields stay
            // null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            setOperatorUserId(jsonObj.optString("operatorUserId"));
            setOperation(jsonObj.optString("operation"));
            setOcode(jsonObj.optString("ocode"));
            setData(jsonObj.optString("data"));
            // The user info is set only when the key is present, so a payload without "user"
            // leaves the base class's value unset.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the four string fields are printed; the user info is not included.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, operatorUserId);
        ParcelUtils.writeString(dest, operation);
        ParcelUtils.writeString(dest, ocode);
        ParcelUtils.writeString(dest, data);
        ParcelUtils.writeParcelable(dest, getUserInfo());
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them. CREATOR calls this
     * constructor.
     */
    public BeemGroupSysNotificationMessage(Parcel in) {
        setOperatorUserId(ParcelUtils.readString(in));
        setOperation(ParcelUtils.readString(in));
        setOcode(ParcelUtils.readString(in));
        setData(ParcelUtils.readString(in));
        setUserInfo(ParcelUtils.readParcelable(in, UserInfo.class));
    }

    /**
     * The Android Parcelable contract looks up this static field to rebuild instances of this type
     * from a Parcel.
     */
    public static final Creator<BeemGroupSysNotificationMessage> CREATOR = new Creator<BeemGroupSysNotificationMessage>() {

        @Override
        public BeemGroupSysNotificationMessage createFromParcel(Parcel source) {
            return new BeemGroupSysNotificationMessage(source);
        }

        @Override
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
     * Pairs a list of message uids with one DataBean. Apart from the public fields, the Parcel
     * constructor is its only way to be created.
     */
    public static class FileAuthSyncData implements Parcelable {

        /**
         * Public and mutable. The Parcel constructor replaces this initial empty list with
         * whatever list ParcelUtils returns.
         */
        public List<String> messageUids = new ArrayList<>();

        public DataBean data;



        @Override
        public String toString() {
            return "FileAuthSyncData{" +
                    "messageUids=" + messageUids +
                    ", data=" + data +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written list first, then the DataBean, which is the order the Parcel constructor
            // reads them in.
            ParcelUtils.writeTypedList(dest, messageUids);
            ParcelUtils.writeParcelable(dest, data);
        }

        public FileAuthSyncData(Parcel in) {
            this.messageUids = ParcelUtils.readArrayList(in, String.class);
            this.data = ParcelUtils.readParcelable(in, DataBean.class);
        }

        public static final Creator<FileAuthSyncData> CREATOR = new Creator<FileAuthSyncData>() {
            @Override
            public FileAuthSyncData createFromParcel(Parcel source) {
                return new FileAuthSyncData(source);
            }

            @Override
            public FileAuthSyncData[] newArray(int size) {
                return new FileAuthSyncData[size];
            }
        };

        /**
         * Holds a url, a role, a timestamp and a target type and id. It moves through Parcel with
         * plain Parcel calls in the fixed order originUrl, role, ts, targetType, targetId.
         */
        public static class DataBean implements Parcelable {

            private String originUrl;
            private int role;
            private long ts;
            private int targetType;
            private String targetId;

            public DataBean() {
            }

            /**
             * Refills an existing instance using the same read order as the Parcel constructor
             * below. Both must stay in step with writeToParcel.
             */
            public void readFromParcel(Parcel in) {
                originUrl = in.readString();
                role = in.readInt();
                ts = in.readLong();
                targetType = in.readInt();
                targetId = in.readString();
            }

            public DataBean(Parcel in) {
                originUrl = in.readString();
                role = in.readInt();
                ts = in.readLong();
                targetType = in.readInt();
                targetId = in.readString();
            }

            @Override
            public String toString() {
                // The ts value is printed inside quotes, even though it is a long.
                return "DataBean{" +
                        "originUrl='" + originUrl + '\'' +
                        ", role=" + role +
                        ", ts='" + ts + '\'' +
                        ", targetType=" + targetType +
                        ", targetId='" + targetId + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Field order here defines the Parcel layout read back by both readFromParcel and
                // the Parcel constructor.
                dest.writeString(originUrl);
                dest.writeInt(role);
                dest.writeLong(ts);
                dest.writeInt(targetType);
                dest.writeString(targetId);
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public String getOriginUrl() {
                return originUrl;
            }

            public void setOriginUrl(String originUrl) {
                this.originUrl = originUrl;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public long getTs() {
                return ts;
            }

            public void setTs(long ts) {
                this.ts = ts;
            }

            public int getTargetType() {
                return targetType;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            public String getTargetId() {
                return targetId;
            }

            public void setTargetId(String targetId) {
                this.targetId = targetId;
            }
        }
    }

    /**
     * Group notification details that move only through Parcel. Unlike the JSON-filled
     * notification data class, it stores the timestamp as a String and uses ArrayList fields that
     * start as null.
     */
    public static class GroupSysNotificationData implements Parcelable {

        private ArrayList<String> targetUserDisplayNames;
        private String targetGroupName;
        private ArrayList<String> targetUserIds;
        private String timestamp;
        private String operatorNickname;
        private int groupType;

        /**
         * Read order is nickname, group type, ids, display names, group name, timestamp. It must
         * match writeToParcel below.
         */
        public GroupSysNotificationData(Parcel in) {
            this.operatorNickname = in.readString();
            this.groupType = in.readInt();
            // createStringArrayList returns null when a null list was written, so after
            // unparcelling either list may be null.
            this.targetUserIds = in.createStringArrayList();
            this.targetUserDisplayNames = in.createStringArrayList();
            this.targetGroupName = in.readString();
            this.timestamp = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.operatorNickname);
            dest.writeInt(this.groupType);
            dest.writeStringList(this.targetUserIds);
            dest.writeStringList(this.targetUserDisplayNames);
            dest.writeString(this.targetGroupName);
            dest.writeString(this.timestamp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GroupSysNotificationData> CREATOR = new Creator<GroupSysNotificationData>() {
            @Override
            public GroupSysNotificationData createFromParcel(Parcel source) {
                return new GroupSysNotificationData(source);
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
