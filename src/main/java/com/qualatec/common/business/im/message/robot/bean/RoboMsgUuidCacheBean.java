/*
 * Caches, for each robot message uuid, a list of message ids in a HashMap. The map is created
 * lazily, and it can be replaced by the setter or by reading from a Parcel.
 */
package com.qualatec.common.business.im.message.robot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缓存机器人消息uuid与对应消息uid列表的映射
 *
 */
public class RoboMsgUuidCacheBean implements Parcelable {
    /**
     * String 机器人消息uuid  data为消息id
     */
    private HashMap<String, ArrayList<String>> cacheUuidMessageUids;

    public RoboMsgUuidCacheBean() {
    }

    /**
     * 返回机器人消息uuid到消息id列表的映射，为空时先创建
     */
    public HashMap<String, ArrayList<String>> getCacheUuidMessageUids() {
        // Creates the map on first access, so callers can add entries without a null check, even
        // after setCacheUuidMessageUids(null).
        if (cacheUuidMessageUids == null)
            cacheUuidMessageUids = new HashMap<>();

        return cacheUuidMessageUids;

    }

    /**
     * Discards any existing map and fills a fresh one from the parcel.
     */
    public void readFromParcel(Parcel dest) {
        cacheUuidMessageUids = new HashMap<>();
        // Reads the map with the class loader of String.
        dest.readMap(cacheUuidMessageUids, String.class.getClassLoader());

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

    public RoboMsgUuidCacheBean(Parcel in) {
        cacheUuidMessageUids = new HashMap<>();
        in.readMap(cacheUuidMessageUids, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the current field as is; getCacheUuidMessageUids is not called here.
        dest.writeMap(cacheUuidMessageUids);
    }

    public void setCacheUuidMessageUids(HashMap<String, ArrayList<String>> cacheUuidMessageUids) {
        this.cacheUuidMessageUids = cacheUuidMessageUids;
    }

    @Override
    public String toString() {
        return "RoboMsgUuidCacheBean{" +
                "cacheUuidMessageUids=" + cacheUuidMessageUids +
                '}';
    }
}
