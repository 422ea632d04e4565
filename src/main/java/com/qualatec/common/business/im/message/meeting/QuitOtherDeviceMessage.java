/*
 * Carries a meeting notice holding a meeting id and a device type through the RongCloud IM SDK in
 * two forms. The first is a UTF-8 JSON body, built by encode and read back by the byte[]
 * constructor. The second is an Android Parcel, written by writeToParcel and read by the Parcel
 * constructor through CREATOR. The JSON body holds only meetingUid and deviceType, while the
 * Parcel also carries the sender's user info. Each writer and its reader must change together, or
 * values land in the wrong fields.
 */
package com.qualatec.common.business.im.message.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the SDK uses to register this content and to pick it for incoming
 * messages.
 */
@MessageTag(value = "BC:MetSysNtf", flag = MessageTag.NONE)
public class QuitOtherDeviceMessage extends MessageContent{

    private static final String TAG = QuitOtherDeviceMessage.class.getName();
    private String meetingUid; // 会议唯一ID
    /**
     * Stays 0 when the JSON has no deviceType key, and optInt also gives 0 for a value that is not
     * a number.
     */
    private int deviceType; // 设备类型

    /**
     * Reads in exactly the order writeToParcel writes: meeting id string, device type int, then
     * user info. Reordering either side shifts every later value.
     */
    public QuitOtherDeviceMessage(Parcel in) {
        meetingUid = in.readString();
        deviceType = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 消息序列化方法。
     *
     * @return 序列化数据。
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key that is put with a null value, so a null meetingUid is left out
            // of the body. deviceType is always written, as 0 if it was never set.
            jsonObject.put("meetingUid", meetingUid);
            jsonObject.put("deviceType", deviceType);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Reached only if UTF-8 encoding fails, and Java requires every platform to support UTF-8.
        return null;

    }

    /**
     * 将类信息封装到 Parcel 中
     *
     * @param out 写入的 Parcel。
     * @param flags 写入的方式。
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(meetingUid);
        out.writeInt(deviceType);
        ParcelUtils.writeToParcel(out, getUserInfo());
    }

    public static final Parcelable.Creator<QuitOtherDeviceMessage> CREATOR = new Parcelable.Creator<QuitOtherDeviceMessage>() {

        @Override
        public QuitOtherDeviceMessage createFromParcel(Parcel source) {
            return new QuitOtherDeviceMessage(source);
        }

        @Override
        public QuitOtherDeviceMessage[] newArray(int size) {
            return new QuitOtherDeviceMessage[size];
        }
    };

    /**
     * 给消息赋值。
     *
     * @param data messageContent 传入的json串
     */
    public QuitOtherDeviceMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key leaves its field at the default, null or 0, instead of failing the
            // decode.
            if (jsonObject.has("meetingUid")) {
                setMeetingUid(jsonObject.optString("meetingUid"));
            }
            if (jsonObject.has("deviceType")) {
                setDeviceType(jsonObject.optInt("deviceType"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public int describeContents() {
        return 0;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getMeetingUid() {
        return meetingUid;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMeetingUid(String meetingUid) {
        this.meetingUid = meetingUid;
    }
}
