/*
 * Holds a contact user's columns for Room to read or write, each mapped through the snake_case
 * name in its annotation. The class provides only field access and a debug string.
 */
package com.qualatec.protocol.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateContactUserInfoEntity {
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    @NonNull
    @ColumnInfo(name = "local_phone_number")
    private String localPhoneNumber;
    @ColumnInfo(name = "region")
    private String region;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    /**
     * A String column unrelated to Object.hashCode(). getHashCode returns this field, while the
     * class keeps Object's own hashCode and equals.
     */
    @ColumnInfo(name = "hash_code")
    private String hashCode;
    /**
     * Starts at 0L, so an object whose version was never set reads 0.
     */
    @ColumnInfo(name = "version")
    private long version = 0L;

    /**
     * Labeled ContactUserInfoEntity, and it leaves out hashCode.
     */
    @Override
    public String toString() {
        return "ContactUserInfoEntity{" +
                "userId='" + userId + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                ", localPhoneNumber='" + localPhoneNumber + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", version=" + version +
                '}';
    }

    public String getHashCode() {
        return hashCode;
    }

    @NonNull
    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRegion() {
        return region;
    }

    public String getUserId() {
        return userId;
    }

    public long getVersion() {
        return version;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setLocalPhoneNumber(@NonNull String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
