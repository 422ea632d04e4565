/*
 * Holds a user picked as a candidate when creating a group, read from Room columns or from JSON
 * through Gson. The column names user_user_id, user_portrait_uri, user_region and
 * user_phone_number carry a user_ prefix, while org_code and name do not. A query feeding this
 * class must produce columns with exactly these names.
 */
package com.qualatec.im.db.action.query;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class CreateGroupUserInfoEntity {

    @NonNull
    @ColumnInfo(name = "user_user_id")
    private String userId;

    /**
     * Required in the same way as userId; nothing here enforces it at runtime.
     */
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "user_portrait_uri")
    private String portraitUri;

    /**
     * Gson accepts the JSON key "name" or "realName"; the column is "name".
     */
    @SerializedName(value = "name", alternate = {"realName"})
    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "user_region")
    private String region;

    @ColumnInfo(name = "user_phone_number")
    private String phoneNumber;

    public String getUserId() {
        return userId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // The output begins with "UserInfo{", not with this class's name, so log searches must
        // look for that label.
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                ", name='" + name + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
