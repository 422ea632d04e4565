/*
 * Keeps a ConcurrentHashMap from a record key to an RRAndSRSResendBean and carries the whole map
 * across a Parcel. setRecordMap adds or replaces one entry, and getRecordMap recreates the map if
 * it is missing, so callers never get null from it.
 */
package com.qualatec.imkit.resend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 如果需要增加参数,需要在{@link #writeToParcel(Parcel, int)}中进行修改序列化。
 */
public class PrivateRRAndSRSMaxRecordBean implements Parcelable {
    private ConcurrentHashMap<String, RRAndSRSResendBean> mRecordMap;

    public static final Creator<PrivateRRAndSRSMaxRecordBean> CREATOR = new Creator<PrivateRRAndSRSMaxRecordBean>() {
        @Override
        public PrivateRRAndSRSMaxRecordBean createFromParcel(Parcel source) {
            return new PrivateRRAndSRSMaxRecordBean(source);
        }

        @Override
        public PrivateRRAndSRSMaxRecordBean[] newArray(int i) {
            return new PrivateRRAndSRSMaxRecordBean[i];
        }
    };

    public PrivateRRAndSRSMaxRecordBean() {
        // The field has no initializer and is always null here, so each new instance starts with
        // its own empty map.
        if (mRecordMap == null) {
            mRecordMap = new ConcurrentHashMap<String, RRAndSRSResendBean>();
        }
    }

    public ConcurrentHashMap<String, RRAndSRSResendBean> getRecordMap() {
        if (mRecordMap == null) {
            mRecordMap = new ConcurrentHashMap<String, RRAndSRSResendBean>();
        }
        return mRecordMap;
    }

    public void setRecordMap(String recordKey, RRAndSRSResendBean recordBean) {
        // An entry with the same key is replaced. ConcurrentHashMap throws NullPointerException
        // for a null key or value.
        getRecordMap().put(recordKey, recordBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeMap stores each value in its Parcelable form, so RRAndSRSResendBean must stay
        // Parcelable for this to round-trip.
        dest.writeMap(mRecordMap);
    }

    public PrivateRRAndSRSMaxRecordBean(Parcel source) {
        if (mRecordMap == null) {
            mRecordMap = new ConcurrentHashMap<String, RRAndSRSResendBean>();
        }
        // Fills the map created above in place. The class loader is needed to find
        // RRAndSRSResendBean's CREATOR while reading the values.
        source.readMap(mRecordMap, RRAndSRSResendBean.class.getClassLoader());
    }
}
