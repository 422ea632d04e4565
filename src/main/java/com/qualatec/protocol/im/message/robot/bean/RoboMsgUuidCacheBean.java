/*
 * Keeps a map from a string key to a list of message id strings, which can be passed through a
 * Parcel.
 */
package com.qualatec.protocol.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 客服消息uuid缓存
 */
public class RoboMsgUuidCacheBean implements Parcelable {

    /**
     * May be null until the getter, a Parcel constructor, readFromParcel or the setter fills it.
     */
    private HashMap<String, ArrayList<String>> cacheUuidMessageUids;

    public RoboMsgUuidCacheBean() {
    }

    /**
     * Creates the map on first use and stores it. Callers can add entries to the returned map, and
     * the bean keeps those changes.
     */
    public HashMap<String, ArrayList<String>> getCacheUuidMessageUids() {
        if (cacheUuidMessageUids == null) {
            cacheUuidMessageUids = new HashMap<>();
        }
        return cacheUuidMessageUids;
    }

    public static final Creator<RoboMsgUuidCacheBean> CREATOR = new Creator<RoboMsgUuidCacheBean>() {
        @Override
        public RoboMsgUuidCacheBean createFromParcel(Parcel in) {
            return new RoboMsgUuidCacheBean(in);
        }

        @Override
        public RoboMsgUuidCacheBean[] newArray(int size) {
            return new RoboMsgUuidCacheBean[size];
        }
    };

    /**
     * Replaces any current map with a new one filled from the parcel. Entries held before the call
     * are dropped.
     */
    public void readFromParcel(Parcel parcel) {
        cacheUuidMessageUids = new HashMap<>();
        parcel.readMap(cacheUuidMessageUids, String.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "RoboMsgUuidCacheBean{" +
                "cacheUuidMessageUids=" + cacheUuidMessageUids +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeMap(cacheUuidMessageUids);
    }

    /**
     * Reads the map with the String class loader, since both keys and list items are strings.
     */
    public RoboMsgUuidCacheBean(Parcel in) {
        cacheUuidMessageUids = new HashMap<>();
        in.readMap(cacheUuidMessageUids, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCacheUuidMessageUids(HashMap<String, ArrayList<String>> cacheUuidMessageUids) {
        this.cacheUuidMessageUids = cacheUuidMessageUids;
    }
}
