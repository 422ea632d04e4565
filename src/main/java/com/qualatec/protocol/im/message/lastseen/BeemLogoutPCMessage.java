/*
 * Represents a notice that the user's session was kicked, holding a kick type code, a device ID
 * and a device type code. Instances come from the byte[] constructor, which parses UTF-8 JSON, or
 * from the Parcel constructor through CREATOR; the private no-argument constructor keeps other
 * code from building an empty one. encode and writeToParcel emit the same three fields, and
 * isResetPasswordKick interprets the kick type.
 */
package com.qualatec.protocol.im.message.lastseen;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户被踢下线通知
 */
@MessageTag(value = "BC:UserKickNtf", flag = MessageTag.NONE)
public class BeemLogoutPCMessage extends MessageContent {
    private static final String TAG = BeemLogoutPCMessage.class.getSimpleName();

    private static final String JSON_FIELD_KICK_TYPE = "kickType";
    private static final String JSON_FIELD_DEVICE_ID = "deviceId";
    private static final String JSON_FIELD_DEVICE_TYPE = "deviceType";

    /**
     * The only kick type this class interprets; other codes are stored but given no meaning here.
     */
    private static final int KICK_TYPE_RESET_PASSWORD = 2;

    private int kickType; // 踢出类型
    private String deviceId; // 当前设备ID
    private int deviceType; //设备类型



    private BeemLogoutPCMessage() {

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // Goes through the getters, so a null deviceId drops its key from the JSON while the
            // two ints are always written.
            jsonObj.put(JSON_FIELD_KICK_TYPE, getKickType());
            jsonObj.put(JSON_FIELD_DEVICE_ID, getDeviceId());
            jsonObj.put(JSON_FIELD_DEVICE_TYPE, getDeviceType());
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order kickType, deviceId, deviceType must match the Parcel constructor exactly.
        dest.writeInt(kickType);
        dest.writeString(deviceId);
        dest.writeInt(deviceType);

    }


    public static final Parcelable.Creator<BeemLogoutPCMessage> CREATOR = new Parcelable.Creator<BeemLogoutPCMessage>() {
        @Override
        public BeemLogoutPCMessage createFromParcel(Parcel source) {
            return new BeemLogoutPCMessage(source);
        }

        @Override
        public BeemLogoutPCMessage[] newArray(int size) {
            return new BeemLogoutPCMessage[size];
        }
    };

    /**
     * Failure at any step (null array, failed decode, malformed JSON) is logged and leaves the
     * fields at 0, null and 0.
     */
    public BeemLogoutPCMessage(byte[] data) {
        if (data == null) {
            Logger.get().e("data is null ");
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Logger.get().e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Absent keys are skipped, so {"kickType":2} alone yields kickType 2 with deviceId
            // null and deviceType 0.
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
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }


    public BeemLogoutPCMessage(Parcel in) {
        kickType = in.readInt();
        deviceId = in.readString();
        deviceType = in.readInt();

    }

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
        // True only for kick type 2; a message decoded without a kickType key has 0 and returns
        // false.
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
