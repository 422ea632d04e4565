/*
 * Carries a device-erase notice made of a device id, an IM device id and a timestamp, registered
 * with the Rong IM library under the tag BC:DeviceErase. It has two separate wire forms. encode
 * and the byte-array constructor turn the object to and from UTF-8 JSON through GsonUtils.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it across Android
 * parcels, and those two must keep the same field order.
 */
package com.qualatec.protocol.im.message;

import android.os.Parcel;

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
 * @description:注销设备通知
 */
@MessageTag(value = "BC:DeviceErase", flag = MessageTag.STATUS)
public class DeviceEraseMessage extends MessageContent {

    /**
     * Android finds this public static field when it rebuilds an instance from a parcel;
     * createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<DeviceEraseMessage> CREATOR = new Creator<DeviceEraseMessage>() {
        @Override
        public DeviceEraseMessage createFromParcel(Parcel source) {
            return new DeviceEraseMessage(source);
        }

        @Override
        public DeviceEraseMessage[] newArray(int size) {
            return new DeviceEraseMessage[size];
        }
    };
    private String deviceId;
    private String imDeviceId;
    private Long ts;




    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入
     * 为了能够实现模板参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例
     *
     * @param parcel
     */
    public DeviceEraseMessage(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes: deviceId, imDeviceId, then ts.
        // Reordering either side shifts every later value into the wrong field.
        this.deviceId = ParcelUtils.readString(parcel);
        this.imDeviceId = ParcelUtils.readString(parcel);
        this.ts = ParcelUtils.readLong(parcel);
    }

    @Override
    public byte[] encode() {
        try {
            // Serialises this object's fields as JSON. If that throws, the error is logged with
            // the app version and an empty array is returned instead of null.
            return GsonUtils.toJson(this).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc", AppInfo.getAppVersionName(), " DeviceEraseMessage encode error:" + e);
        }
        return new byte[]{};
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
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeString(dest, this.deviceId);
        ParcelUtils.writeString(dest, this.imDeviceId);
        ParcelUtils.writeLong(dest, this.ts);
    }

    /**
     * 从JSON字符串构建DeviceEraseMessage对象
     *
     * @param data 待解析的数据
     */
    public DeviceEraseMessage(byte[] data) {
        // Decodes into a temporary instance and copies its three fields across; when the parser
        // returns null, every field stays null.
        DeviceEraseMessage deviceEraseMessage = GsonUtils.fromJson(new String(data, StandardCharsets.UTF_8), DeviceEraseMessage.class);
        if (deviceEraseMessage != null) {
            this.deviceId = deviceEraseMessage.getDeviceId();
            this.imDeviceId = deviceEraseMessage.getImDeviceId();
            this.ts = deviceEraseMessage.getTs();
        }

    }


    public String getDeviceId() {
        return this.deviceId;
    }

    public String getImDeviceId() {
        return this.imDeviceId;
    }

    public Long getTs() {
        return this.ts;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImDeviceId(String imDeviceId) {
        this.imDeviceId = imDeviceId;
    }

    public void setTs(Long ts) {
        this.ts = ts;
    }


}
