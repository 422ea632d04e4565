package com.qualatec.contact.core.model.response;

import com.qualatec.protocol.userinfo.interf.DepartmentMemberIml;
import com.google.gson.annotations.SerializedName;

/**
 * The type Sorted user response.
 *
 */

public class SortedUserResponse implements DepartmentMemberIml {

    /**
     * The Avatar url.
     */
    String avatarUrl;
    /**
     * The Busy status.
     */
    int busyStatus;
    /**
     * The Nick name.
     */
    String nickName;
    /**
     * The Real name.
     */
    String realName;
    /**
     * Role role.
     */
    int role;
    /**
     * The Sort id.
     */
    int sortId;
    /**
     * The User id.
     */
    @SerializedName("uid")
    String userId;


    /**
     * sortId is an int but is printed inside quotes. role is printed and busyStatus is not.
     */
    @Override
    public String toString() {
        return "SortedUserResponse{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", sortId='" + sortId + '\'' +
                ", role=" + role +
                '}';
    }

    /**
     * Gets avatar url.
     *
     * @return the avatar url
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int getBusyStatus() {
        return busyStatus;
    }

    /**
     * getDisplayName, getLocalName and getUserName all return nickName. realName is reachable only
     * through getRealName.
     */
    @Override
    public String getDisplayName() {
        return nickName;
    }

    @Override
    public String getLocalName() {
        return nickName;
    }

    /**
     * Gets nick name.
     *
     * @return the nick name
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * Gets real name.
     *
     * @return the real name
     */
    public String getRealName() {
        return realName;
    }

    @Override
    public int getRole() {
        return role;
    }

    /**
     * Gets sort id.
     *
     * @return the sort id
     */
    public int getSortId() {
        // This is 0 when the key is absent, so a missing value sorts like a real 0.
        return sortId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserLogo() {
        // This returns the same avatarUrl as getAvatarUrl.
        return avatarUrl;
    }

    @Override
    public String getUserName() {
        return nickName;
    }

    /**
     * Sets avatar url.
     *
     * @param avatarUrl the avatar url
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Sets busy status.
     *
     * @param busyStatus the busy status
     */
    public void setBusyStatus(int busyStatus) {
        this.busyStatus = busyStatus;
    }

    /**
     * Sets nick name.
     *
     * @param nickName the nick name
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Sets real name.
     *
     * @param realName the real name
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Sets role.
     *
     * @param role Role the role
     */
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Sets sort id.
     *
     * @param sortId the sort id
     */
    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
