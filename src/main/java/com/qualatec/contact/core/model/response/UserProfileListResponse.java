/*
 * Wraps the JSON "users" array as ProfileInfo objects; if the key is absent, Gson leaves the array
 * null rather than empty.
 */
package com.qualatec.contact.core.model.response;

import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

public class UserProfileListResponse {
    @SerializedName(value = "users")
    private ProfileInfo[] userInfoList;

    public ProfileInfo[] getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(ProfileInfo[] userInfoList) {
        this.userInfoList = userInfoList;
    }

}
