/*
 * Carries an external-contact notice made of uid, oid and a timestamp, registered with Rong IM
 * under the tag BC:OuterContact. encode builds a UTF-8 JSON object by hand with the keys uid, oid
 * and ts, and the byte-array constructor reads the same keys back, so renaming a key on one side
 * breaks the other. writeToParcel and the Parcel constructor, reached through CREATOR, carry the
 * same three fields across Android parcels in a fixed order.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

import app.util.ParcelUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppInfo;

/**
 * @description: 外部联系人
 */
@MessageTag(value = "BC:OuterContact", flag = MessageTag.STATUS)
public class ExternalContactsMessage extends MessageContent {

    public static final Creator<ExternalContactsMessage> CREATOR = new Creator<ExternalContactsMessage>() {
        @Override
        public ExternalContactsMessage createFromParcel(Parcel source) {
            return new ExternalContactsMessage(source);
        }

        @Override
        public ExternalContactsMessage[] newArray(int size) {
            return new ExternalContactsMessage[size];
        }
    };
    private String uid;
    private String oid;
    private Long ts;

    /**
     * Private, so outside code gets instances only from a parcel or from encoded bytes.
     */
    private ExternalContactsMessage() {
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入
     * 为了能够实现模板参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例
     *
     * @param parcel
     */
    public ExternalContactsMessage(Parcel parcel) {
        // The order uid, oid, ts must match writeToParcel exactly.
        this.uid = ParcelUtils.readString(parcel);
        this.oid = ParcelUtils.readString(parcel);
        this.ts = ParcelUtils.readLong(parcel);
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();

        try {
            // On Android's JSONObject, putting a null value removes the key, so null fields are
            // left out of the output. For example, a message with ts null encodes without a ts
            // key, decodes with ts still null, and getTs then reports 0.
            object.put("uid", uid);
            object.put("oid", oid);
            object.put("ts", ts);

            return object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " ExternalContactsMessage encode error:" + e.toString());
        }
        // Reached only when building the JSON throws, in which case callers get null rather than
        // bytes.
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

    /**
     * 将类的数据写入外部提供的Parcel中。入参 dest—对象被写入的 Parcel。
     * int flags-对象如何被写入的附加标志。可能为 0 或者 PARCELABLE_WRITE_RETURN_VALUE。
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them.
        ParcelUtils.writeString(dest, this.uid);
        ParcelUtils.writeString(dest, this.oid);
        ParcelUtils.writeLong(dest, this.ts);
    }

    /**
     * 从JSON字符串构建ExternalContactsMessage对象
     *
     * @param jsonStr JSON字符串
     */
    public ExternalContactsMessage(byte[] jsonStr) {
        try {
            // Bytes are read as UTF-8, the same charset encode uses.
            String json = new String(jsonStr, StandardCharsets.UTF_8);
            JSONObject object = new JSONObject(json);
            // A missing uid or oid key leaves that field null. getLong throws when ts is missing,
            // so parsing stops there; uid and oid keep the values already read and ts stays null.
            this.uid = object.optString("uid", null);
            this.oid = object.optString("oid", null);
            this.ts = object.getLong("ts");
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " ExternalContactsMessage parse error:" + e.toString());
        }

    }

    /**
     * 获取uid
     *
     * @return
     */
    public String getUid() {
        return this.uid;
    }

    /**
     * 获取外部联系人id
     *
     * @return
     */
    public String getOid() {
        return this.oid;
    }

    /**
     * 获取时间戳
     *
     * @return 返回时间戳,为空时返回0
     */
    public long getTs() {
        // Unboxing a null ts would throw, so this check is what makes a missing timestamp come
        // back as 0.
        if (this.ts == null) {
            return 0;
        }
        return ts;
    }

    /**
     * 设置uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 设置外部联系人id
     */
    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * 设置时间戳
     */
    public void setTs(Long ts) {
        this.ts = ts;
    }
}
