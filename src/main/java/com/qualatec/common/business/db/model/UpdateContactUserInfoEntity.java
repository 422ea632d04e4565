/*
 * Holds one contact row's user id, portrait, locally saved phone number, a hash string, region,
 * phone number and version. Each field maps to its column through @ColumnInfo, and the class only
 * stores and returns these values.
 */
package com.qualatec.common.business.db.model;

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
    /**
     * A String field that only shares its name with Object.hashCode(). It does not override
     * hashCode(), and getHashCode returns this stored value.
     */
    @ColumnInfo(name = "hash_code")
    private String hashCode;
    @ColumnInfo(name = "region")
    private String region;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * Starts at 0, so an instance whose version was never set or loaded reports 0.
     */
    @ColumnInfo(name = "version")
    private long version = 0;

    public String getHashCode() {
        return hashCode;
    }

    public @NonNull String getLocalPhoneNumber() {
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

    /**
     * Labelled ContactUserInfoEntity in the output, and leaves out hashCode.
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
}
