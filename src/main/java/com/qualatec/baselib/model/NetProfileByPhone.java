/*
 * Holds a user id and a phone hash. Room maps them to the columns user_id and hash_code, so
 * results read by those column names fill this class. toString prints both values.
 */
package com.qualatec.baselib.model;

import androidx.room.ColumnInfo;

public class NetProfileByPhone {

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

    public void setPhoneHash(String hash) {
        phoneHash = hash;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
