/*
 * Holds type, operation, operatorUserId, a silence flag, ocode and a nested DataBean as message
 * content, registered under the same string as MessageType.GRP_PIN_NTF. Gson converts the JSON by
 * reflecting over the instance fields, so the JSON keys are the Java field names themselves. The
 * Parcel form writes and reads these six fields in one fixed order, and DataBean parcels its own
 * contents. The no-argument constructor is private, so code outside the class gets instances only
 * by decoding.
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

@MessageTag(value = "BW:GrpPinNtf", flag = MessageTag.ISCOUNTED)
public class PinnedNtfMessage extends MessageContent {
    /**
     * Boxed, so JSON without a silence key leaves it null rather than false.
     */
    private Boolean silence;
    /**
     * 操作类型
     */
    private String type;
    /**
     * 动作
     */
    private String operation;
    /**
     * 动作执行人
     */
    private String operatorUserId;
    /**
     * 附加内容
     */
    private DataBean data;
    private String ocode;

    public static final Creator<PinnedNtfMessage> CREATOR = new Creator<PinnedNtfMessage>() {
        @Override
        public PinnedNtfMessage createFromParcel(Parcel source) {
            return new PinnedNtfMessage(source);
        }

        @Override
        public PinnedNtfMessage[] newArray(int size) {
            return new PinnedNtfMessage[size];
        }
    };

    /**
     * Nested payload that Gson reads and writes as a JSON object under the key "data", and that
     * parcels itself field by field.
     */
    public static class DataBean implements Parcelable {
        private String operatorNickname;
        private String msgId;
        private String objectName;
        private String targetGroupName;
        /**
         * Boxed, so an absent timestamp stays null; writeValue and readValue carry that null
         * through the Parcel.
         */
        private Long timestamp;
        private boolean notifyAll;

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public DataBean() {

        }

        /**
         * Reads in the same order as the Parcel constructor and writeToParcel: four strings, the
         * nullable timestamp, then notifyAll as 1 or 0.
         */
        public void readFromParcel(Parcel source) {
            this.operatorNickname = source.readString();
            this.msgId = source.readString();
            this.objectName = source.readString();
            this.targetGroupName = source.readString();
            this.timestamp = (Long) source.readValue(Long.class.getClassLoader());
            this.notifyAll = source.readInt() == 1 ? true : false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.operatorNickname);
            dest.writeString(this.msgId);
            dest.writeString(this.objectName);
            dest.writeString(this.targetGroupName);
            dest.writeValue(this.timestamp);
            dest.writeInt(this.notifyAll ? 1 : 0);
        }

        public DataBean(Parcel in) {
            operatorNickname = in.readString();
            msgId = in.readString();
            objectName = in.readString();
            targetGroupName = in.readString();
            timestamp = (Long) in.readValue(Long.class.getClassLoader());
            notifyAll = in.readInt() == 1 ? true : false;
        }

        public String getMsgId() {
            return msgId;
        }

        public Boolean getNotifyAll() {
            return notifyAll;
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

        /**
         * Unboxes into the primitive field, so passing null throws NullPointerException.
         */
        public void setNotifyAll(Boolean notifyAll) {
            this.notifyAll = notifyAll;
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

    private PinnedNtfMessage() {

    }

    /**
     * Serializes this object with Gson, which skips static fields such as CREATOR and by default
     * omits null fields, so a null silence produces no key. Any exception is logged and null is
     * returned.
     */
    public byte[] encode() {
        Gson gson = new Gson();
        try {
            return gson.toJson(this).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc",
                    AppInfo.getAppVersionName(), " PokeMessage encode error:" + e.toString());
        }
        return null;
    }

    /**
     * Mirrors the Parcel constructor. Both must read in the order writeToParcel writes:
     * operatorUserId, data, ocode, silence as an int, type, operation.
     */
    public void readFromParcel(Parcel source) {

        this.operatorUserId = ParcelUtils.readFromParcel(source);
        this.data = ParcelUtils.readFromParcel(source, DataBean.class);
        this.ocode = ParcelUtils.readFromParcel(source);
        this.silence = ParcelUtils.readIntFromParcel(source) == 1 ? true : false;
        this.type = ParcelUtils.readFromParcel(source);
        this.operation = ParcelUtils.readFromParcel(source);

    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.operatorUserId);
        ParcelUtils.writeToParcel(dest, this.data);
        ParcelUtils.writeToParcel(dest, this.ocode);
        // A null silence, as after decoding JSON that lacks it, is written as 0 and reads back as
        // false.
        ParcelUtils.writeToParcel(dest, Boolean.TRUE.equals(this.silence) ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.operation);
    }

    /**
     * Gson builds a temporary instance from the JSON through the private constructor, and its six
     * fields are copied into this one. If the bytes do not parse, the exception is logged and
     * every field stays null.
     */
    public PinnedNtfMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            Gson gson = new Gson();
            PinnedNtfMessage pinnedNtfMessage = gson.fromJson(jsonStr, PinnedNtfMessage.class);
            this.silence = pinnedNtfMessage.getSilence();
            this.type = pinnedNtfMessage.getType();
            this.operation = pinnedNtfMessage.getOperation();
            this.operatorUserId = pinnedNtfMessage.getOperatorUserId();
            this.ocode = pinnedNtfMessage.getOcode();
            this.data = pinnedNtfMessage.getData();
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc",
                    AppInfo.getAppVersionName(), " PokeMessage parse error:" + e.toString());
        }
    }


    /**
     * Performs the same reads as readFromParcel; CREATOR calls this when Android unparcels the
     * message.
     */
    public PinnedNtfMessage(Parcel in) {
        this.operatorUserId = ParcelUtils.readFromParcel(in);
        this.data = ParcelUtils.readFromParcel(in, DataBean.class);
        this.ocode = ParcelUtils.readFromParcel(in);
        this.silence = ParcelUtils.readIntFromParcel(in) == 1 ? true : false;
        this.type = ParcelUtils.readFromParcel(in);
        this.operation = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
