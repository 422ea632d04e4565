/*
 * Carries a change to starred messages as an IM status message: a user id, a timestamp, an
 * operation (OPERATION_ADD or OPERATION_REMOVE) and a list of StarredInfo entries, each pointing
 * at one message in a conversation. encode writes these as UTF-8 JSON, with GsonUtils turning the
 * list into a JSON array, and the byte constructor reads them back in the order uid, ts, operator,
 * data. writeToParcel and the Parcel constructor move the same four fields through ParcelUtils in
 * matching order. StarredInfo has its own Parcel layout for use inside that list.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.GsonUtils;
import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppInfo;

@MessageTag(value = "BW:StarFavorite", flag = MessageTag.STATUS)
public class VeldaTor extends MessageContent {


    public static final String OPERATION_ADD = "ADD";
    public static final String OPERATION_REMOVE = "REMOVE";

    private String uid;
    /**
     * Boxed so that it can be absent; getTs maps null to 0.
     */
    private Long ts;
    private String operator;  //ADD 和 REMOVE
    /**
     * Null unless set or decoded; a decode that finds a data array always replaces it with a list,
     * possibly an empty one.
     */
    private List<StarredInfo> data;

    public static final Creator<VeldaTor> CREATOR = new Creator<VeldaTor>() {
        @Override
        public VeldaTor createFromParcel(Parcel source) {
            return new VeldaTor(source);
        }
        @Override
        public VeldaTor[] newArray(int size) {
            return new VeldaTor[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            // org.json removes a key when put is given null, so a null uid, ts, operator or data
            // leaves that key out of the output.
            object.put("uid", uid);
            object.put("ts", ts);
            object.put("operator", operator);
            // The list goes through Gson text and back into a JSONArray, so it nests as a real
            // JSON array rather than as a quoted string.
            object.put("data", data == null ? null : new JSONArray(GsonUtils.toJson(data)));
            return object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E,"ver|desc", AppInfo.getAppVersionName(), " PokeMessage encode error:" + e.toString());
        }
     // Reached only after a JSONException; the caller then gets null.
     return null;
    }


    /**
     * Each entry crosses JSON through GsonUtils in the outer message and a Parcel through the
     * methods below; both Parcel readers must follow the seven-field order of writeToParcel.
     */
    public static class StarredInfo implements Parcelable {

        /**
         * sender
         */
        private String fromUserId;
        /**
         * messageSession
         */
        private String targetId;
        /**
         * starredUid
         */
        private String messageUid;
        /**
         * messageType
         */
        private String objectName;
        /**
         * 会话的类型。
         */
        private Integer conversationType;
        /**
         *  starred time
         */
        private Long dateTime;
        /**
         * Written and read last in the Parcel layout, after the two nullable boxed values.
         */
        private String channelId;

        public StarredInfo(){}


        /**
         * Mirrors the Parcel constructor so that an existing instance can be refilled; its field
         * order must match writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.fromUserId  = source.readString();
            this.targetId  = source.readString();
            this.messageUid  = source.readString();
            this.objectName  = source.readString();
            this.conversationType  = (Integer) source.readValue(Integer.class.getClassLoader());
            this.dateTime  = (Long) source.readValue(Long.class.getClassLoader());
            this.channelId  = source.readString();
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fromUserId);
            dest.writeString(this.targetId);
            dest.writeString(this.messageUid);
            dest.writeString(this.objectName);
            // writeValue records a type marker with the value, so a null conversationType or
            // dateTime comes back as null rather than as zero.
            dest.writeValue(this.conversationType);
            dest.writeValue(this.dateTime);
            dest.writeString(this.channelId);
        }
        public StarredInfo(Parcel in) {
            this.fromUserId = in.readString();
            this.targetId = in.readString();
            this.messageUid = in.readString();
            this.objectName = in.readString();
            this.conversationType= (Integer) in.readValue(Integer.class.getClassLoader());
            this.dateTime = (Long) in.readValue(Long.class.getClassLoader());
            this.channelId = in.readString();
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
        @Override
        public int describeContents() {
            return 0;
        }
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
    }


    /**
     * Returns 0 when no timestamp was set, or when decoding failed before reaching ts.
     */
    public long getTs() {
        if(ts==null){
            return 0L;
        }
        return ts;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(dest, this.uid);
        ParcelUtils.writeLong(dest, this.ts);
        ParcelUtils.writeString(dest, this.operator);
        ParcelUtils.writeTypedList(dest,this.data);
    }


    public VeldaTor(byte[] data) {
        try {
            String jsonstr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonstr);
            // Each key is required: a missing or mistyped one throws, is logged, and leaves that
            // field and every later one unset. For example, a message encoded with null data has
            // no data key, so decoding sets uid, ts and operator but leaves data null.
            this.uid  = jsonObj.getString("uid");
            this.ts = jsonObj.getLong("ts");
            this.operator = jsonObj.getString("operator");
            JSONArray starredInfos = jsonObj.getJSONArray("data");
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            for (int i = 0; i < starredInfos.length(); i++) {
                // Each element is read in its string form and mapped to a StarredInfo by
                // GsonUtils; an element that fails stops the loop, and the entries already added
                // are kept.
                StarredInfo  info = GsonUtils.fromJson(starredInfos.getString(i),StarredInfo.class);
                this.data.add(info);
            }
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E,"ver|desc", AppInfo.getAppVersionName(), " PokeMessage parse error:" + e.toString());
        }
    }

    private VeldaTor() {

    }


    public VeldaTor(Parcel in) {
        this.uid = ParcelUtils.readString(in);
        this.ts = ParcelUtils.readLong(in);
        this.operator = ParcelUtils.readString(in);
        // Reads the list that writeToParcel writes last, so the list must stay the final field in
        // both methods.
        this.data = ParcelUtils.readArrayList(in,StarredInfo.class);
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
}
