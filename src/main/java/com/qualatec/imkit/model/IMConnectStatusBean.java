/*
 * Carries an integer code and a long time through an Android Parcel; both are set once by a
 * constructor and have no setters.
 */
package com.qualatec.imkit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IMConnectStatusBean implements Parcelable {

    private int code;
    private long time;

    public IMConnectStatusBean(int code, long time) {
        this.code = code;
        this.time = time;
    }

    /**
     * Writes code, then time; the Parcel constructor must read them in this same order, or the
     * values come back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeLong(time);
    }

    public IMConnectStatusBean(Parcel in) {
        this.code = in.readInt();
        this.time = in.readLong();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IMConnectStatusBean> CREATOR = new Parcelable.Creator<IMConnectStatusBean>() {

        @Override
        public IMConnectStatusBean createFromParcel(Parcel source) {
            return new IMConnectStatusBean(source);
        }

        @Override
        public IMConnectStatusBean[] newArray(int size) {
            return new IMConnectStatusBean[size];
        }
    };
}
