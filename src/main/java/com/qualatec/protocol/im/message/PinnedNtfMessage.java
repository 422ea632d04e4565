/*
 * Carries a group pin notification: who acted, a nested DataBean describing the pinned message and
 * its group, and ocode, silence, type and operation strings. Sending turns the whole object into
 * UTF-8 JSON with Gson, and receiving parses that JSON into a throwaway instance whose fields are
 * then copied onto this one. Parcel transfer writes the six fields in a fixed order that the
 * Parcel constructor and readFromParcel read back in the same order, with the DataBean nested as
 * its own Parcelable. Decode failures are only logged, which leaves every field null.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util.GsonUtils;
import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import app.util5.AppInfo;

/**
 * The value string is this type's identifier in the IM library, and the flag sets how the library
 * stores and counts it.
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "BW:GrpPinNtf")
public class PinnedNtfMessage extends MessageContent {
    /**
     * Rebuilds instances from a Parcel through the Parcel constructor below.
     */
    public static final Creator<PinnedNtfMessage> CREATOR = new Creator<PinnedNtfMessage>() {
        @Override
        public PinnedNtfMessage createFromParcel(Parcel in) {
            return new PinnedNtfMessage(in);
        }

        @Override
        public PinnedNtfMessage[] newArray(int size) {
            return new PinnedNtfMessage[size];
        }
    };
    private String operatorUserId;
    private DataBean data;
    private String ocode;
    private Boolean silence;
    private String type;
    private String operation;

    /**
     * Gives Gson a no-argument constructor for the temporary instance parsed in the byte[]
     * constructor.
     */
    private PinnedNtfMessage() {
    }

    /**
     * Any exception while decoding or parsing is caught and logged, so a bad payload gives an
     * object with all fields null instead of an error.
     */
    public PinnedNtfMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            // Gson fills a separate instance because a constructor cannot replace this with a
            // parsed object, so its fields are copied across one by one.
            PinnedNtfMessage pingPongMessage = GsonUtils.fromJson(jsonStr, PinnedNtfMessage.class);
            this.silence = pingPongMessage.getSilence();
            this.type = pingPongMessage.getType();
            this.operation = pingPongMessage.getOperation();
            this.operatorUserId = pingPongMessage.getOperatorUserId();
            this.ocode = pingPongMessage.getOcode();
            this.data = pingPongMessage.getData();
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " PokeMessage parse error:" + e.toString());
        }
    }


    /**
     * Gson writes every non-static field, including the nested DataBean; on failure this logs and
     * returns an empty array instead of throwing.
     */
    @Override
    public byte[] encode() {
        try {
            String jsonStr = GsonUtils.toJson(this);
            return jsonStr.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " PokeMessage encode error:" + e.toString());
        }
        return new byte[0];
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field shifts.
     */
    public PinnedNtfMessage(Parcel in) {
        this.operatorUserId = ParcelUtils.readString(in);
        this.data = ParcelUtils.readParcelable(in, PinnedNtfMessage.DataBean.class);
        this.ocode = ParcelUtils.readString(in);
        // Silence travels as an int, so a null silence is written as 0 and comes back as false,
        // not null.
        this.silence = ParcelUtils.readInt(in) == 1;
        this.type = ParcelUtils.readString(in);
        this.operation = ParcelUtils.readString(in);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        operatorUserId = ParcelUtils.readString(in);
        data = ParcelUtils.readParcelable(in, DataBean.class);
        ocode = ParcelUtils.readString(in);
        silence = ParcelUtils.readInt(in) == 1;
        type = ParcelUtils.readString(in);
        operation = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeString(dest, operatorUserId);
        ParcelUtils.writeParcelable(dest, data);
        ParcelUtils.writeString(dest, ocode);
        // Boolean.TRUE.equals avoids unboxing, so a null silence is written as 0 instead of
        // throwing.
        ParcelUtils.writeInt(dest, Boolean.TRUE.equals(silence) ? 1 : 0);
        ParcelUtils.writeString(dest, type);
        ParcelUtils.writeString(dest, operation);
    }

    public DataBean getData() {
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

    public Boolean getSilence() {
        return silence;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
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

    public void setSilence(Boolean silence) {
        this.silence = silence;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Holds the operator nickname, message id, object name, target group name, a nullable
     * timestamp and a notify-all flag. It is flattened into a Parcel field by field and becomes a
     * nested JSON object under Gson.
     */
    public static class DataBean implements Parcelable {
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

        private String operatorNickname;
        private String msgId;
        private String objectName;
        private String targetGroupName;
        private Long timestamp;
        private boolean notifyAll;

        /**
         * Boxes the primitive flag, so this never returns null; a bean built without the flag
         * reads as false.
         */
        public Boolean getNotifyAll() {
            return notifyAll;
        }

        /**
         * Uses the same read order as the Parcel constructor and writeToParcel, so all three must
         * change together.
         */
        public void readFromParcel(Parcel in) {
            operatorNickname = in.readString();
            msgId = in.readString();
            objectName = in.readString();
            targetGroupName = in.readString();
            timestamp = (Long) in.readValue(Long.class.getClassLoader());
            notifyAll = in.readInt() == 1;
        }

        /**
         * The argument is unboxed into a primitive, so passing null throws a NullPointerException.
         */
        public void setNotifyAll(Boolean notifyAll) {
            this.notifyAll = notifyAll;
        }

        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.operatorNickname);
            dest.writeString(this.msgId);
            dest.writeString(this.objectName);
            dest.writeString(this.targetGroupName);
            // writeValue records a type tag and keeps null, and readValue in the readers returns
            // the Long or null unchanged.
            dest.writeValue(this.timestamp);
            dest.writeInt(this.notifyAll ? 1 : 0);
        }

        public DataBean(Parcel in) {
            super();
            this.operatorNickname = in.readString();
            this.msgId = in.readString();
            this.objectName = in.readString();
            this.targetGroupName = in.readString();
            this.timestamp = (Long) in.readValue(Long.class.getClassLoader());
            this.notifyAll = in.readInt() == 1;

        }

        public String getMsgId() {
            return msgId;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getOperatorNickname() {
            return operatorNickname;
        }

        public String getTargetGroupName() {
            return targetGroupName;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setOperatorNickname(String operatorNickname) {
            this.operatorNickname = operatorNickname;
        }

        public void setTargetGroupName(String targetGroupName) {
            this.targetGroupName = targetGroupName;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }

    }
}
