/*
 * Holds a user's account status together with the user id, region and phone number, each in its
 * own Room column. The object can only be built through the four-argument constructor, which sets
 * every column at once. The setters can change any field later.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateContactUserAccountStatusEntity {

    @NonNull
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    @NonNull
    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "user_status")
    private int userStatus;

    /**
     * The parameter order is userId, region, phoneNumber, userStatus, which differs from the field
     * order. Swapping two string arguments still compiles: passing the phone number second would
     * store it as the region.
     */
    public UpdateContactUserAccountStatusEntity(String userId, String region, String phoneNumber, int userStatus) {
        this.userId = userId;
        this.region = region;
        this.phoneNumber = phoneNumber;
        this.userStatus = userStatus;
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @NonNull
    public String getRegion() {
        return region;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setPhoneNumber(@NonNull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(@NonNull String region) {
        this.region = region;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
