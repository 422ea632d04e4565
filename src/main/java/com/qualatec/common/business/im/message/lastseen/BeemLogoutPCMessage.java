/*
 * Decodes and encodes a notification that a session was kicked, holding a kick type, a device id
 * and a device type. The byte[] constructor parses UTF-8 JSON using the three JSON_FIELD keys, and
 * encode writes the same keys back. writeToParcel and the Parcel constructor, reached through
 * CREATOR, carry the fields in the fixed order kickType, deviceId, deviceType. isResetPasswordKick
 * is the only member that interprets a field, comparing kickType against a single known code.
 */
package com.qualatec.common.business.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.baselib.common.log.Logger;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "BC:UserKickNtf", flag = MessageTag.NONE)
public class BeemLogoutPCMessage extends MessageContent {

    private static final String JSON_FIELD_KICK_TYPE = "kickType";
    private static final String JSON_FIELD_DEVICE_ID = "deviceId";
    private static final String JSON_FIELD_DEVICE_TYPE = "deviceType";

    /**
     * The kickType value that isResetPasswordKick treats as a password-reset kick; any other
     * value, including the default 0 of a payload without kickType, yields false.
     */
    private static final int KICK_TYPE_RESET_PASSWORD = 2;
    private static final String TAG = BeemLogoutPCMessage.class.getSimpleName();

    private int kickType;
    private String deviceId;
    private int deviceType;

    /**
     * 通过json串重新构建的消息
     */
    public BeemLogoutPCMessage(byte[] data) {
        // A null payload, a UTF-8 failure or unparsable JSON returns early or is only logged,
        // leaving kickType and deviceType at 0 and deviceId null.
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            RLog.e(TAG, "UnsupportedEncodingException ", e1);
        }
        if (jsonStr == null) {
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is copied only when present, so missing keys keep their defaults instead of
            // being overwritten.
            if (jsonObj.has(JSON_FIELD_KICK_TYPE)) {
                setKickType(jsonObj.optInt(JSON_FIELD_KICK_TYPE));
            }
            if (jsonObj.has(JSON_FIELD_DEVICE_ID)) {
                setDeviceId(jsonObj.optString(JSON_FIELD_DEVICE_ID));
            }
            if (jsonObj.has(JSON_FIELD_DEVICE_TYPE)) {
                setDeviceType(jsonObj.optInt(JSON_FIELD_DEVICE_TYPE));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 通过Parcel信息重新构建的消息
     */
    public BeemLogoutPCMessage(Parcel in) {
        kickType = in.readInt();
        deviceId = in.readString();
        deviceType = in.readInt();
    }

    /**
     * Private and empty, so outside code builds instances only from bytes or a Parcel.
     */
    private BeemLogoutPCMessage() {
    }

    /**
     * 返回json编码
     *
     * @return 包含了消息所有内容的json包
     */
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // Reads go through the getters rather than the fields; a null deviceId makes org.json
            // omit that key.
            jsonObj.put(JSON_FIELD_KICK_TYPE, getKickType());
            jsonObj.put(JSON_FIELD_DEVICE_ID, getDeviceId());
            jsonObj.put(JSON_FIELD_DEVICE_TYPE, getDeviceType());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the Parcel constructor exactly, since the reads are
        // positional.
        parcel.writeInt(kickType);
        parcel.writeString(deviceId);
        parcel.writeInt(deviceType);
    }

    public static final Parcelable.Creator<BeemLogoutPCMessage> CREATOR = new Parcelable.Creator<BeemLogoutPCMessage>() {

        public BeemLogoutPCMessage createFromParcel(Parcel source) {
            return new BeemLogoutPCMessage(source);
        }

        public BeemLogoutPCMessage[] newArray(int size) {
            return new BeemLogoutPCMessage[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getKickType() {
        return kickType;
    }

    public boolean isResetPasswordKick() {
        return kickType == KICK_TYPE_RESET_PASSWORD;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setKickType(int kickType) {
        this.kickType = kickType;
    }
}
