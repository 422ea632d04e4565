/*
 * Represents a privacy-setting change notification carrying a long version and an int device type.
 * encode serialises both into UTF-8 JSON under the version and deviceType keys, and the byte[]
 * constructor reads them back. writeToParcel writes version then deviceType, and the Parcel
 * constructor (used by CREATOR) and readFromParcel read them back in the same order. toString
 * prints both fields.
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

/**
 * 隐私设置变更
 */
@MessageTag(value = "BC:UserSettingNtf", flag = MessageTag.STATUS)
public class BeemPrivacySetMessage extends MessageContent {

    private static final String VERSION = "version";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String TAG = BeemPrivacySetMessage.class.getSimpleName();

    private long version;
    private int deviceType;

    /**
     * Keeps version and deviceType at 0 when data is null, cannot be turned into a UTF-8 string,
     * or is not valid JSON; a missing jsonStr is logged at debug level rather than as an error.
     */
    public BeemPrivacySetMessage(byte[] data) {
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
            Logger.get().d(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is applied only when present, so an absent version stays 0 rather than
            // being cleared.
            if (jsonObj.has(VERSION)) setVersion(jsonObj.optLong(VERSION));
            if (jsonObj.has(DEVICE_TYPE))
                setDeviceType(jsonObj.optInt(DEVICE_TYPE));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Both values are primitives, so both keys always appear in the output, for example
            // {"version":0,"deviceType":0} for an unset message.
            jsonObj.put(VERSION, version);
            jsonObj.put(DEVICE_TYPE, deviceType);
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

    /**
     * Mirrors the Parcel constructor but refills an existing instance; both must read in the order
     * writeToParcel writes, a long followed by an int.
     */
    public void readFromParcel(Parcel in) {
        version = in.readLong();
        this.deviceType =  in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(version);
        dest.writeInt(this.deviceType);
    }

    public static final Parcelable.Creator<BeemPrivacySetMessage> CREATOR = new Parcelable.Creator<BeemPrivacySetMessage>() {
        @Override
        public BeemPrivacySetMessage createFromParcel(Parcel source) {
            return new BeemPrivacySetMessage(source);
        }

        @Override
        public BeemPrivacySetMessage[] newArray(int size) {
            return new BeemPrivacySetMessage[size];
        }
    };


    /**
     * Private and empty; instances are otherwise created only from bytes or a Parcel.
     */
    private BeemPrivacySetMessage() {
    }

    public BeemPrivacySetMessage(Parcel source) {
        version = source.readLong();
        this.deviceType =  source.readInt();

    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getVersion() {
        return version;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "BeemPrivacySetMessage{" +
                "version=" + version +
                ", deviceType=" + deviceType +
                '}';
    }
}
