/*
 * Carries a file-authorization sync made of a sender uid, a list of message uids and a nested
 * DataBean. The DataBean holds an origin URL, a role, a timestamp, a target type and a target id,
 * and the message is registered with Rong IM under the tag BW:FileAuthSync. encode and the
 * byte-array constructor convert the whole object to and from UTF-8 JSON through GsonUtils, so the
 * JSON keys follow the field names here. writeToParcel and the Parcel constructor, reached through
 * CREATOR, write uid, then the list, then the DataBean, and the DataBean parcels its own five
 * fields in a fixed order.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.GsonUtils;
import app.util.ParcelUtils;
import app.util.Logger2;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * @description:文件授权同步
 */
@MessageTag(value = "BW:FileAuthSync", flag = MessageTag.STATUS)
public class FileAuthSyncSenderMessage extends MessageContent {

    public static final Creator<FileAuthSyncSenderMessage> CREATOR = new Creator<FileAuthSyncSenderMessage>() {
        @Override
        public FileAuthSyncSenderMessage createFromParcel(Parcel source) {
            return new FileAuthSyncSenderMessage(source);
        }

        @Override
        public FileAuthSyncSenderMessage[] newArray(int size) {
            return new FileAuthSyncSenderMessage[size];
        }
    };
    private final static String TAG = "FileAuthSyncSenderMessage";
    private DataBean data;
    private String uid;
    /**
     * Starts as an empty list, so an instance whose JSON parse fails still holds a list rather
     * than null. A successful parse replaces it with the parsed copy's value.
     */
    private List<String> messageUids = new ArrayList<>();

    /**
     * 从JSON字符串构建FileAuthSyncSenderMessage对象
     *
     * @param data 待解析的数据
     */
    public FileAuthSyncSenderMessage(byte[] data) {
        try {
            // If the parser returns null, reading entity.uid throws and the catch only logs. That
            // leaves uid and data null and messageUids as the empty default.
            FileAuthSyncSenderMessage entity = GsonUtils.fromJson(new String(data, StandardCharsets.UTF_8), FileAuthSyncSenderMessage.class);
            this.setUid(entity.uid);
            this.setData(entity.data);
            this.setMessageUids(entity.messageUids);
        } catch (Exception e) {
            Logger2.debug("FileMessage", "JSONException " + e.getMessage());
        }

    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入
     * 为了能够实现模板参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例
     *
     * @param parcel
     */
    public FileAuthSyncSenderMessage(Parcel parcel) {
        // Reads uid, then the string list, then the DataBean, the same order writeToParcel uses;
        // ParcelUtils is given the element and bean classes it needs to rebuild them.
        this.setUid(ParcelUtils.readString(parcel));
        this.setMessageUids(ParcelUtils.readArrayList(parcel, String.class));
        this.setData(ParcelUtils.readParcelable(parcel, DataBean.class));
    }

    @Override
    public byte[] encode() {
        try {
            return GsonUtils.toJson(this).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when serialisation throws. The stack trace is printed and null is returned,
        // unlike DeviceEraseMessage.encode, which returns an empty array.
        return null;
    }


    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。返回内容标志位
     *
     * @return 一个标志位，表明 Parcelable 对象特殊对象类型集合的排列。
     * 0或者 CONTENTS_FILE_DESCRIPTOR
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String toString() {
        return "FileAuthSyncMessage{" +
                "uid='" + uid + '\'' +
                ", messageUids=" + messageUids +
                ", data=" + data +
                '}';
    }

    /**
     * 将类的数据写入外部提供的Parcel中。入参 dest—对象被写入的 Parcel。
     * int flags-对象如何被写入的附加标志。可能为 0 或者 PARCELABLE_WRITE_RETURN_VALUE。
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Must stay in step with the Parcel constructor: uid first, then the list, then the bean.
        ParcelUtils.writeString(dest, this.getUid());
        ParcelUtils.writeTypedList(dest, this.getMessageUids());
        ParcelUtils.writeParcelable(dest, this.getData());
    }


    public String getUid() {
        return this.uid;
    }

    public List<String> getMessageUids() {
        return this.messageUids;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessageUids(List<String> messageUids) {
        this.messageUids = messageUids;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Nested payload parcelled with plain Parcel calls. Its no-argument constructor lets it be
     * built empty and filled through the setters.
     */
    public static class DataBean implements Parcelable {

        /**
         * Used by Android when a DataBean is read back from a parcel; it hands the work to the
         * Parcel constructor.
         */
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
        private String originUrl;
        private int role;
        private long ts;
        private int targetType;
        private String targetId;

        public DataBean() {
        }

        public DataBean(Parcel in) {
            // The field order originUrl, role, ts, targetType, targetId must match writeToParcel
            // and readFromParcel. A mismatch would read an int where a string or long was written.
            this.originUrl = in.readString();
            this.role = in.readInt();
            this.ts = in.readLong();
            this.targetType = in.readInt();
            this.targetId = in.readString();
        }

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

        @Override
        public String toString() {
            return "DataBean{" +
                    "originUrl='" + originUrl + '\'' +
                    ", role=" + role +
                    ", ts='" + ts + '\'' +
                    ", targetType=" + targetType +
                    ", targetId='" + targetId + '\'' +
                    '}';
        }

        /**
         * Refills an existing instance from a parcel in the same order as the Parcel constructor,
         * so the two must change together.
         */
        public void readFromParcel(Parcel source) {
            this.originUrl = source.readString();
            this.role = source.readInt();
            this.ts = source.readLong();
            this.targetType = source.readInt();
            this.targetId = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order both readers expect.
            dest.writeString(this.originUrl);
            dest.writeInt(this.role);
            dest.writeLong(this.ts);
            dest.writeInt(this.targetType);
            dest.writeString(this.targetId);
        }
    }
}
