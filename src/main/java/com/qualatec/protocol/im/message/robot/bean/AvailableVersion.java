/*
 * Holds one version string per client platform (iOS, Android, PC) and converts it to and from JSON
 * and Android Parcels. obtainFromJson copies only the keys present in the source object, and
 * encodeJson writes back only the fields that are non-empty, so absent or empty values never
 * appear in the output. The three parcel paths (writeToParcel, the Parcel constructor and
 * readFromParcel) must keep the same field order, ios then android then pc, or values land in the
 * wrong field.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableVersion implements Parcelable {

    private static final String TAG = "AvailableVersion";
    private static final String sIOS = "ios";
    private static final String sANDROID = "android";
    private static final String sPC = "pc";

    private String ios;
    private String android;
    private String pc;

    public AvailableVersion() {
    }

    /**
     * The data argument must be non-null, since has is called on it directly. Keys missing from
     * data leave the field null; for example {"android":"2.1"} gives android "2.1" with ios and pc
     * null.
     */
    public static AvailableVersion obtainFromJson(JSONObject data) {
        AvailableVersion info = new AvailableVersion();
        if (data.has(sIOS)) {
            info.setIos(data.optString(sIOS));
        }
        if (data.has(sANDROID)) {
            info.setAndroid(data.optString(sANDROID));
        }
        if (data.has(sPC)) {
            info.setPc(data.optString(sPC));
        }
        return info;
    }

    /**
     * Fills and returns the caller's own object rather than a new one. Empty or null fields are
     * skipped, so the earlier example encodes back to just {"android":"2.1"}. If put throws, the
     * exception is only logged and the partly filled object is still returned.
     */
    public JSONObject encodeJson(JSONObject data) {
        try {
            if (!TextUtils.isEmpty(getIos())) {
                data.put(sIOS, getIos());
            }
            if (!TextUtils.isEmpty(getAndroid())) {
                data.put(sANDROID, getAndroid());
            }
            if (!TextUtils.isEmpty(getPc())) {
                data.put(sPC, getPc());
            }
        } catch (JSONException jsone) {
            Logger2.debug(TAG, "JSONException " + jsone.getMessage());
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor, overwriting all
     * three fields.
     */
    public void readFromParcel(Parcel in) {
        ios = in.readString();
        android = in.readString();
        pc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ios);
        out.writeString(android);
        out.writeString(pc);
    }

    public static final Parcelable.Creator<AvailableVersion> CREATOR = new Parcelable.Creator<AvailableVersion>() {
        @Override
        public AvailableVersion createFromParcel(
                Parcel in) {
            return new AvailableVersion(in);
        }

        @Override
        public AvailableVersion[] newArray(int size) {
            return new AvailableVersion[size];
        }
    };

    /**
     * The read order must mirror writeToParcel exactly, because parcel strings carry no field
     * names.
     */
    public AvailableVersion(Parcel in) {
        ios = in.readString();
        android = in.readString();
        pc = in.readString();
    }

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
