/*
 * Holds the version strings for ios, android and pc that are attached to a robot message, and
 * converts them to and from JSON and a Parcel. obtainFromJson copies only the keys that are
 * present, and encodeJson writes only non-empty values. As a result, an empty string does not
 * survive a JSON round trip: it is not written, so it comes back as null. The Parcel write, the
 * constructor and readFromParcel all use the order ios, android, pc.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.RLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息的可用版本号
 */
public class AvailableVersion implements Parcelable {

    private static final String TAG = "AvailableVersion";

    /**
     * Key names shared by obtainFromJson and encodeJson.
     */
    private static final String sIOS = "ios";
    private static final String sANDROID = "android";
    private static final String sPC = "pc";

    private String ios;
    private String android;
    private String pc;

    public AvailableVersion() {
    }

    public static AvailableVersion obtainFromJson(JSONObject jsonObject) {
        AvailableVersion bean = new AvailableVersion();
        // optString turns a non-string value into text; for example, a number 5 becomes "5".
        if (jsonObject.has(sIOS)) {
            bean.setIos(jsonObject.optString(sIOS));
        }
        if (jsonObject.has(sANDROID)) {
            bean.setAndroid(jsonObject.optString(sANDROID));
        }
        if (jsonObject.has(sPC)) {
            bean.setPc(jsonObject.optString(sPC));
        }
        return bean;
    }

    /**
     * Fills the object passed in and returns that same object, so the caller can nest it. On a
     * JSONException it logs and returns the keys written so far.
     */
    public JSONObject encodeJson(JSONObject jsonObject) {
        try {
            if (!TextUtils.isEmpty(getIos())) {
                jsonObject.put(sIOS, getIos());
            }
            if (!TextUtils.isEmpty(getAndroid())) {
                jsonObject.put(sANDROID, getAndroid());
            }
            if (!TextUtils.isEmpty(getPc())) {
                jsonObject.put(sPC, getPc());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Overwrites all three fields in write order. This is the same logic as the Parcel
     * constructor, applied to an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.ios = source.readString();
        this.android = source.readString();
        this.pc = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ios);
        dest.writeString(android);
        dest.writeString(pc);
    }

    /**
     * Reads in the order writeToParcel wrote: ios, then android, then pc.
     */
    public AvailableVersion(Parcel in) {
        this.ios = in.readString();
        this.android = in.readString();
        this.pc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator. It builds each instance through the Parcel constructor.
     */
    public static final Creator<AvailableVersion> CREATOR = new Creator<AvailableVersion>() {
        @Override
        public AvailableVersion createFromParcel(Parcel source) {
            return new AvailableVersion(source);
        }

        @Override
        public AvailableVersion[] newArray(int size) {
            return new AvailableVersion[size];
        }
    };

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }

    public String getPc() {
        return pc;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }
}
