/*
 * Wraps the "users" array of a response as ProfileInfo elements. The field is null when the key is
 * absent, and the getter returns the stored array itself.
 */
package com.qualatec.protocol.userinfo.responose;

import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

public class UserProfileListResponse {
    @SerializedName(value = "users")
    private ProfileInfo[] userInfoList;

    public ProfileInfo[] getUserInfoList() {
        return this.userInfoList;
    }

    public void setUserInfoList(ProfileInfo[] userInfoList) {
        this.userInfoList = userInfoList;
    }
}
