/*
 * Holds a user row for contact lists, filled either by Room from query columns or by Gson from
 * JSON. For name and alias, Gson accepts two JSON keys each. showName, letterName and photoUri
 * carry @Ignore, so Room never fills them. They stay null until a caller sets them or Gson finds a
 * JSON key with the same name. Through CommonUser the class exposes userId, name and localName, so
 * code that works on CommonUser can treat it like the group member types.
 */
package com.qualatec.im.db.action.query;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.interf.CommonUser;
import com.google.gson.annotations.SerializedName;

public class ContactUserInfo implements CommonUser {

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * Gson reads this from either "name" or "realName" but always writes "name"; Room reads the
     * column "name".
     */
    @ColumnInfo(name ="name")
    @SerializedName(value = "name", alternate = {"realName"})
    private String name;

    @ColumnInfo(name = "local_name")
    private String localName;

    /**
     * Gson reads this from either "alias" or "nickName" and writes "alias". The same value is
     * stored in the "alias" column.
     */
    @SerializedName(value = "alias", alternate = {"nickName"})
    @ColumnInfo(name ="alias")
    private String alias;

    /**
     * An integer status code; its values are not interpreted anywhere in this class.
     */
    @ColumnInfo(name = "friend_status")
    private int friendStatus;

    @ColumnInfo(name = "gender")
    private String gender;

    /**
     * Kept as a String, not a number, both in the column and in JSON.
     */
    @ColumnInfo(name = "version")
    private String version;

    @ColumnInfo(name = "org_name")
    private String orgName;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @Ignore
    private String showName;

    /**
     * Like showName, it is not read from the database.
     */
    @Ignore
    private String letterName;

    /**
     * Unlike letterName, firstChar is a real column and is filled by queries.
     */
    @ColumnInfo(name = "first_char")
    private String firstChar;

    /**
     * Separate from portraitUri; it is not filled by Room.
     */
    @Ignore
    private String photoUri;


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

    public String getLocalName() {
        return localName;
    }

    public String getAlias() {
        return alias;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getVersion() {
        return version;
    }

    public String getOrgName() {
        return orgName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getShowName() {
        return showName;
    }

    public String getLetterName() {
        return letterName;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getPhotoUri() {
        return photoUri;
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

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    /**
     * Prints every field, including the ignored ones, which are null unless set.
     */
    @Override
    public String toString() {
        return "ContactUserInfo{" +
                "userId='" + userId + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", portraitUri='" + portraitUri + '\'' +
                ", name='" + name + '\'' +
                ", localName='" + localName + '\'' +
                ", alias='" + alias + '\'' +
                ", friendStatus=" + friendStatus +
                ", gender='" + gender + '\'' +
                ", version='" + version + '\'' +
                ", orgName='" + orgName + '\'' +
                ", createTime=" + createTime +
                ", showName='" + showName + '\'' +
                ", letterName='" + letterName + '\'' +
                ", firstChar='" + firstChar + '\'' +
                ", photoUri='" + photoUri + '\'' +
                '}';
    }

    /**
     * Returns userId; the alias plays no part in the CommonUser view.
     */
    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserName() {
        // Returns name, never alias.
        return name;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }
}
