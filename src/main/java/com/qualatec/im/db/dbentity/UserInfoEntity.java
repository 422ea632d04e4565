/*
 * Room entity holding a cached profile of another user, keyed by user_id. It holds the real name
 * and nickname with their spellings and initials, phone and region, gender, account, friend and
 * relation status, a stranger flag and a version counter. The @SerializedName annotations let Gson
 * read the same class from JSON where the names arrive as "name" or "realName" and "alias" or
 * "nickName". Code can build an entity empty, for Room and the setters, or from a ProfileInfo,
 * which fills only the identity and contact fields.
 */
package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.qualatec.im.db.model.ProfileInfo;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user_info_entity")
public class UserInfoEntity {

    //他人的userId,昵称，姓名，头像，手机号
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId;//userid

    /**
     * The ProfileInfo constructor fills this from getUserLogo().
     */
    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    /**
     * 真实姓名
     */
    @SerializedName(value = "name", alternate = {"realName"})
    @ColumnInfo(name = "name")
    private String name;

    /**
     * 真实姓名拼音
     */
    @ColumnInfo(name = "name_spelling")
    private String nameSpelling;

    /**
     * 真实姓名拼音首字母
     */
    @ColumnInfo(name = "name_spelling_initial")
    private String nameSpellingInitial;
    /**
     * 昵称
     */
    @SerializedName(value = "alias", alternate = {"nickName"})
    @ColumnInfo(name = "alias")
    private String alias;

    /**
     * 昵称拼音
     */
    @ColumnInfo(name = "alias_spelling")
    private String aliasSpelling;

    /**
     * 昵称拼音首字母
     */
    @ColumnInfo(name = "alias_spelling_initial")
    private String aliasSpellingInitial;

    @ColumnInfo(name = "region")
    private String region;// 电话区域号码

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;// 电话号码

    /**
     * The initial value of 0 applies only to entities built in code. Rows loaded by Room take the
     * stored value.
     */
    @ColumnInfo(name = "friend_status")
    /*
     * 好友状态
     **/
    private int friendStatus = 0;

    /**
     * 拼音
     */
    @ColumnInfo(name = "order_spelling")
    private String orderSpelling;

    /**
     * st账号
     */
    @ColumnInfo(name = "st_account")
    private String stAccount;

    /**
     * 性别
     */
    @ColumnInfo(name = "gender")
    private String gender;

    /**
     * Starts at 0 and changes only through setVersion. Nothing in this class compares versions.
     */
    @ColumnInfo(name = "version")
    private long version = 0L;

    /**
     * Left at 0 by both constructors until a caller sets it.
     */
    @ColumnInfo(name = "create_time")
    private long createTime = 0L; //创建好友关系时间

    @ColumnInfo(name = "status")
    private int status = 0; //好友关系状态

    @ColumnInfo(name = "user_status")
    private int userStatus = 0; //用户状态

    /**
     * Defaults to 1, so a newly built entity counts as a stranger under getStrangerType until
     * setStranger changes it. The ProfileInfo constructor does not touch this field, so a
     * converted profile also starts as a stranger.
     */
    @ColumnInfo(name = "stranger")
    private int stranger = 1;//陌生人标记

    /**
     * Dumps every column in declaration order for logging and quotes the string fields. String
     * concatenation prints unset strings as null.
     */
    @Override public String toString() {
        return "UserInfoEntity{"
            + "userId='"
            + userId
            + '\''
            + ", portraitUri='"
            + portraitUri
            + '\''
            + ", name='"
            + name
            + '\''
            + ", nameSpelling='"
            + nameSpelling
            + '\''
            + ", nameSpellingInitial='"
            + nameSpellingInitial
            + '\''
            + ", alias='"
            + alias
            + '\''
            + ", aliasSpelling='"
            + aliasSpelling
            + '\''
            + ", aliasSpellingInitial='"
            + aliasSpellingInitial
            + '\''
            + ", region='"
            + region
            + '\''
            + ", phoneNumber='"
            + phoneNumber
            + '\''
            + ", friendStatus="
            + friendStatus
            + ", orderSpelling='"
            + orderSpelling
            + '\''
            + ", stAccount='"
            + stAccount
            + '\''
            + ", gender='"
            + gender
            + '\''
            + ", version="
            + version
            + ", createTime="
            + createTime
            + ", status="
            + status
            + ", userStatus="
            + userStatus
            + ", stranger="
            + stranger
            + '}';
    }

    /**
     * Empty constructor that Room can use to create rows before it fills them through the setters.
     * The ProfileInfo constructor's parameter matches no column.
     */
    public UserInfoEntity() {

    }

    /**
     * Copies only the user id, the name from getUserName, the portrait from getUserLogo, the
     * region, the phone number, the alias and the user status. The spellings, gender, account,
     * friend and relation fields keep their defaults, for example stranger 1 and version 0. It
     * assigns through the setters, so any logic later added to a setter also applies here.
     */
    public UserInfoEntity(ProfileInfo profileInfo) {
        this.setUserId(profileInfo.getUserId());
        this.setName(profileInfo.getUserName());
        this.setPortraitUri(profileInfo.getUserLogo());
        this.setRegion(profileInfo.getRegion());
        this.setPhoneNumber(profileInfo.getPhoneNumber());
        this.setAlias(profileInfo.getAlias());
        this.setUserStatus(profileInfo.getUserStatus());
    }

    public String getAlias() {
        return alias;
    }

    public String getAliasSpelling() {
        return aliasSpelling;
    }

    public String getAliasSpellingInitial() {
        return aliasSpellingInitial;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getNameSpellingInitial() {
        return nameSpellingInitial;
    }

    public String getOrderSpelling() {
        return orderSpelling;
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

    public String getStAccount() {
        return stAccount;
    }

    public int getStatus() {
        return status;
    }

    public int getStranger() {
        return stranger;
    }

    /**
     * True only when stranger is exactly 1. A value of 0, or any other value such as 2, gives
     * false.
     */
    public boolean getStrangerType() {
        return stranger == 1;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public long getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasSpelling(String aliasSpelling) {
        this.aliasSpelling = aliasSpelling;
    }

    public void setAliasSpellingInitial(String aliasSpellingInitial) {
        this.aliasSpellingInitial = aliasSpellingInitial;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public void setNameSpellingInitial(String nameSpellingInitial) {
        this.nameSpellingInitial = nameSpellingInitial;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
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

    public void setStAccount(String stAccount) {
        this.stAccount = stAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
