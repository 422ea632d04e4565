package com.qualatec.contact.core.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.protocol.userinfo.interf.DepartmentMemberIml;
import com.google.gson.annotations.SerializedName;

/**
 * The type Normal user response.
 *
 */

public class NormalUserResponse implements Parcelable, DepartmentMemberIml {


    /**
     * The Avatar url.
     */
    String avatarUrl;
    /**
     * The Busy status.
     */
    int busyStatus;
    /**
     * The First letter nike name.
     */
    @SerializedName("firstLetter1")
    String firstLetterNikeName;
    /**
     * The First letter real name.
     */
    @SerializedName("firstLetter2")
    String firstLetterRealName;
    /**
     * The Nick name.
     */
    String nickName;
    /**
     * The Real name.
     */
    String realName;
    /**
     * The Role.
     */
    int role;
    /**
     * The User id.
     */
    @SerializedName("uid")
    String userId;

    /**
     * Instantiates a new Normal user response.
     */
    public NormalUserResponse() {
    }


    /**
     * Instantiates a new Normal user response.
     *
     * @param in the in
     */
    public NormalUserResponse(Parcel in) {
        // The read order must match writeToParcel exactly: userId, nickName, realName, avatarUrl,
        // both first letters, then busyStatus. role is never written, so it comes back as 0 after
        // a parcel round trip.
        userId = in.readString();
        nickName = in.readString();
        realName = in.readString();
        avatarUrl = in.readString();
        firstLetterNikeName = in.readString();
        firstLetterRealName = in.readString();
        busyStatus = in.readInt();
    }

    /**
     * Creator creator.
     */
    public static final Creator<NormalUserResponse> CREATOR = new Creator<NormalUserResponse>() {
        @Override
        public NormalUserResponse createFromParcel(Parcel in) {
            return new NormalUserResponse(in);
        }

        @Override
        public NormalUserResponse[] newArray(int size) {
            // The returned array holds only nulls until the Creator fills it.
            return new NormalUserResponse[size];
        }
    };

    /**
     * This repeats the constructor's reads. Both must change together with writeToParcel, or
     * fields are read into the wrong slots.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        realName = in.readString();
        avatarUrl = in.readString();
        firstLetterNikeName = in.readString();
        firstLetterRealName = in.readString();
        busyStatus = in.readInt();
    }

    /**
     * This prints role but not busyStatus, which is the reverse of what the parcel carries.
     */
    @Override
    public String toString() {
        return "NormalUserResponse{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", realName='" + realName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", role=" + role +
                ", firstLetterNikeName='" + firstLetterNikeName + '\'' +
                ", firstLetterRealName='" + firstLetterRealName + '\'' +
                '}';
    }

    /**
     * This returns 0 because only strings and an int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in both the constructor and readFromParcel, at the
     * same position in each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(realName);
        dest.writeString(avatarUrl);
        dest.writeString(firstLetterNikeName);
        dest.writeString(firstLetterRealName);
        dest.writeInt(busyStatus);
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

    /**
     * Gets first letter nike name.
     *
     * @return the first letter nike name
     */
    public String getFirstLetterNikeName() {
        return firstLetterNikeName;
    }

    /**
     * Gets first letter real name.
     *
     * @return the first letter real name
     */
    public String getFirstLetterRealName() {
        return firstLetterRealName;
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

    /*** Role */
    @Override
    public int getRole() {
        return role;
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
     * Sets first letter nike name.
     *
     * @param firstLetterNikeName the first letter nike name
     */
    public void setFirstLetterNikeName(String firstLetterNikeName) {
        this.firstLetterNikeName = firstLetterNikeName;
    }

    /**
     * Sets first letter real name.
     *
     * @param firstLetterRealName the first letter real name
     */
    public void setFirstLetterRealName(String firstLetterRealName) {
        this.firstLetterRealName = firstLetterRealName;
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
     * @param role the role
     */
    public void setRole(int role) {
        this.role = role;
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
