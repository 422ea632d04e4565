/*
 * Status message content for one user's starred-message records: a uid, a timestamp, an operator
 * string and a list of StarredInfo. encode writes UTF-8 JSON with the list serialised by Gson, and
 * the byte[] constructor parses it back element by element through Gson. The Parcel form writes
 * and reads the four fields positionally through ParcelUtils. StarredInfo parcels its own seven
 * fields in a fixed order. For JSON it is mapped by Gson through its field names.
 */
package com.qualatec.common.business.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.google.gson.Gson;

import app.util5.AppInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.STATUS,value = "BW:StarFavorite")
public class VeldaTor extends MessageContent {
    /**
     * These are the two operator values offered. setOperator accepts any string.
     */
    public static final String OPERATION_ADD = "ADD";
    public static final String OPERATION_REMOVE = "REMOVE";
    private String uid;
    /**
     * The timestamp is boxed, so it can be null. getTs maps null to 0.
     */
    private Long ts;
    private String operator;
    private List<StarredInfo> data;

    private VeldaTor() {}

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        byte[] result;

        try {
            object.put("uid", uid);
            object.put("ts", ts);
            object.put("operator", operator);
            // Gson turns the list into text, which is re-parsed as a JSONArray of objects keyed by
            // StarredInfo field names. A null value removes the key, so null uid, ts or data is
            // omitted from the JSON.
            object.put("data", data == null ? null : new JSONArray(new Gson().toJson(data)));
            result = object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName() , " PokeMessage encode error:" + e.toString());
            // If JSON building fails, encode returns null instead of bytes.
            result = null;
        }
        return result;
    }


    public long getTs() {
        return ts == null ? 0 : ts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uid, ts, operator, data must match VeldaTor(Parcel).
        ParcelUtils.writeToParcel(dest, uid);
        ParcelUtils.writeToParcel(dest, ts);
        ParcelUtils.writeToParcel(dest, operator);
        ParcelUtils.writeToParcel(dest, data);
    }

    public static final Parcelable.Creator<VeldaTor> CREATOR = new Parcelable.Creator<VeldaTor>() {

        @Override
        public VeldaTor createFromParcel(Parcel source) {
            return new VeldaTor(source);
        }

        @Override
        public VeldaTor[] newArray(int size) {
            return new VeldaTor[size];
        }
    };

    public VeldaTor(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.uid = jsonObject.getString("uid");
            // Every getter throws when its key is missing. The broad catch logs the error, and
            // fields assigned before it keep their values. For example, JSON without "data" still
            // sets uid, ts and operator but leaves data null.
            this.ts = jsonObject.getLong("ts");
            this.operator = jsonObject.getString("operator");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            // In a new instance data is always null, so a fresh list is created here.
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            for (int i =0 ;i<jsonArray.length();i++) {
                // getString returns each array element's JSON text, which Gson then maps back to
                // StarredInfo by field name.
                StarredInfo starredInfo = gson.fromJson(jsonArray.getString(i), StarredInfo.class);
                this.data.add(starredInfo);
            }
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName() , " PokeMessage parse error:" + e.toString());
        }
    }

    public VeldaTor(Parcel source) {
        uid = ParcelUtils.readFromParcel(source);
        // The timestamp is read back as a Long through ParcelUtils, to match how it was written.
        ts = ParcelUtils.readLongFromParcel(source);
        operator = ParcelUtils.readFromParcel(source);
        data = ParcelUtils.readListFromParcel(source, StarredInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<StarredInfo> getData() {
        return data;
    }

    public String getOperator() {
        return operator;
    }

    public String getUid() {
        return uid;
    }

    public void setData(List<StarredInfo> data) {
        this.data = data;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * One starred-message reference. All fields are nullable, and the boxed Integer and Long are
     * written with writeValue so that null survives the Parcel.
     */
    public static class StarredInfo implements Parcelable {

        private String channelId;
        private String messageUid;
        private Long dateTime;
        private String fromUserId;
        private String targetId;
        private String objectName;
        private Integer conversationType;

        public StarredInfo() {

        }

        /**
         * Refills an existing instance, using the same order as writeToParcel and the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel in) {
            this.fromUserId = in.readString();
            this.targetId = in.readString();
            this.messageUid = in.readString();
            this.objectName = in.readString();
            this.conversationType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.dateTime = (Long) in.readValue(Long.class.getClassLoader());
            this.channelId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel order is fromUserId, targetId, messageUid, objectName, conversationType,
            // dateTime, channelId. It differs from the field declaration order, and both readers
            // depend on it.
            dest.writeString(this.fromUserId);
            dest.writeString(this.targetId);
            dest.writeString(this.messageUid);
            dest.writeString(this.objectName);
            dest.writeValue(this.conversationType);
            dest.writeValue(this.dateTime);
            dest.writeString(this.channelId);
        }

        public static final Parcelable.Creator<StarredInfo> CREATOR = new Parcelable.Creator<StarredInfo>() {

            @Override
            public StarredInfo createFromParcel(Parcel source) {
                return new StarredInfo(source);
            }

            @Override
            public StarredInfo[] newArray(int size) {
                return new StarredInfo[size];
            }
        };


        public String getChannelId() {
            return channelId;
        }

        public Integer getConversationType() {
            return conversationType;
        }

        public Long getDateTime() {
            return dateTime;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getMessageUid() {
            return messageUid;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setConversationType(Integer conversationType) {
            this.conversationType = conversationType;
        }

        public void setDateTime(Long dateTime) {
            this.dateTime = dateTime;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setMessageUid(String messageUid) {
            this.messageUid = messageUid;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        /**
         * Reads the seven values in the order writeToParcel writes them.
         */
        public StarredInfo(Parcel source) {
            this.fromUserId = source.readString();
            this.targetId = source.readString();
            this.messageUid = source.readString();
            this.objectName = source.readString();
            this.conversationType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.dateTime = (Long) source.readValue(Long.class.getClassLoader());
            this.channelId = source.readString();
        }
    }
}
