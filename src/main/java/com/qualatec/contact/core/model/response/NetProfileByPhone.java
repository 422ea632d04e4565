/*
 * Pairs a user id with a phone hash, and its Room ColumnInfo names let Room fill it from rows with
 * the columns hash_code and user_id.
 */
package com.qualatec.contact.core.model.response;

import androidx.room.ColumnInfo;

/**
 * The type Net profile by phone.
 *
 */

public class NetProfileByPhone {
    /**
     * The field name differs from its column, so queries must select hash_code, not phoneHash.
     */
    @ColumnInfo(name = "hash_code")
    private String phoneHash;
    @ColumnInfo(name = "user_id")
    private String uid;


    @Override
    public String toString() {
        return "NetProfileByPhone{" +
                "uid='" + uid + '\'' +
                ", phoneHash='" + phoneHash + '\'' +
                '}';
    }

    public String getPhoneHash() {
        return phoneHash;
    }

    public String getUid() {
        return uid;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
