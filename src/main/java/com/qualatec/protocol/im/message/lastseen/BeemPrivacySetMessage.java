/*
 * Carries a settings-change notice holding a version number and a device type code. The byte[]
 * constructor parses them from UTF-8 JSON, and encode writes them back under the keys version and
 * deviceType. writeToParcel pairs with the Parcel constructor, readFromParcel and CREATOR, and
 * toString prints both values. The private no-argument constructor means other code builds
 * instances only from bytes or a Parcel.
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
 * 权限设置 ntf
 */
@MessageTag(value = "BC:UserSettingNtf", flag = MessageTag.STATUS)
public class BeemPrivacySetMessage extends MessageContent {
    private static final String TAG = BeemPrivacySetMessage.class.getSimpleName();

    private static final String VERSION = "version";
    private static final String DEVICE_TYPE = "deviceType";


    /**
     * version is a long on every path: JSON optLong and put(long), and Parcel readLong and
     * writeLong.
     */
    private long version; // 版本号
    private int deviceType; //设备类型


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(VERSION, version);
            jsonObj.put(DEVICE_TYPE, deviceType);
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

    /**
     * Refills an existing object from a Parcel in the order writeToParcel uses: the long version
     * first, then the int deviceType.
     */
    public void readFromParcel(Parcel in) {
        version = in.readLong();
        deviceType = in.readInt();
    }


    @Override
    public String toString() {
        return "BeemPrivacySetMessage{" +
                "version=" + version +
                ", deviceType=" + deviceType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with readFromParcel and the Parcel constructor; swapping it on
        // one side would misread both values.
        dest.writeLong(version);
        dest.writeInt(deviceType);

    }

    private BeemPrivacySetMessage() {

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
     * Decodes a payload such as {"version":7,"deviceType":1}; a null array, failed decode or
     * malformed JSON is logged and leaves version 0 and deviceType 0.
     */
    public BeemPrivacySetMessage(byte[] data) {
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
            // Unlike the other failures this one is logged at debug level; it is reached only when
            // the UTF-8 decode threw.
            Logger.get().d(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A missing key keeps the default, so {"deviceType":1} gives version 0.
            if (jsonObj.has(VERSION)) {
                setVersion(jsonObj.optLong(VERSION));
            }

            if (jsonObj.has(DEVICE_TYPE)) {
                setDeviceType(jsonObj.optInt(DEVICE_TYPE));
            }
        } catch (JSONException e) {
            Logger2.debug(TAG, "JSONException " + e.getMessage());
        }
    }


    public BeemPrivacySetMessage(Parcel in) {
        version = in.readLong();
        deviceType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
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
}
