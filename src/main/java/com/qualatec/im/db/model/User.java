/*
 * Represents a user row with an id, name, local name, portrait URL, stranger flag and user status,
 * mapped to Room columns and made Serializable and Cloneable. equals and hashCode use the same six
 * fields, and toCompareString joins those six into one string. isStranger treats only the value 1
 * as a stranger. getDisplayName chooses among the id, name and local name through
 * DisplayNameUtils.
 */
package com.qualatec.im.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.interf.CommonUser;

import java.io.Serializable;
import java.util.Objects;

import util2.DisplayNameUtils;

public class User implements Serializable, Cloneable, CommonUser {

    /**
     * A fixed serialVersionUID lets Java serialization accept previously serialized forms as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 6326085855771778525L;

    /**
     * 用户ID
     */
    @ColumnInfo(name = "user_id")
    @NonNull
    public String userId;

    /**
     * 用户名称
     */
    @ColumnInfo(name = "name")
    public String name;

    /**
     * 本地名字
     */
    @ColumnInfo(name = "local_name")
    public String localName;

    /**
     * 头像地址
     */
    @ColumnInfo(name = "portrait_uri")
    public String portraitUrl;

    /**
     * 是否陌生人 是：1
     */
    @ColumnInfo(name = "stranger")
    public int stranger;


    /**
     * Private, unlike the other fields, and set only by the six-argument constructor or
     * setUserStatus, so the five-argument constructor leaves it at 0.
     */
    @ColumnInfo(name = "user_status")
    private int userStatus;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        // instanceof also returns false for null and lets subclasses compare equal.
        if (!(o instanceof User)) return false;

        User user = (User) o;

        // userId is compared with equals directly because it is @NonNull, while the nullable
        // fields go through Objects.equals. These six fields must stay identical to the list in
        // hashCode, so that equal users also have equal hashes.
        return getStranger() == user.getStranger() &&
                userId.equals(user.userId) &&
                userStatus == user.userStatus &&
                Objects.equals(name, user.name) &&
                Objects.equals(localName, user.localName) &&
                Objects.equals(portraitUrl, user.portraitUrl);
    }

    /**
     * 获取显示名称
     *
     * @return 显示名称
     */
    public String getDisplayName() {
        return DisplayNameUtils.chooseDisplayName(userId, name, localName);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares.
        return Objects.hash(userId, name, localName, portraitUrl, getStranger(), userStatus);
    }

    /**
     * 判断是否是陌生人
     *
     * @return 结果
     */
    public boolean isStranger() {
        // Only exactly 1 counts as a stranger; 0, 2 or any other value does not.
        return getStranger() == 1;
    }

    /**
     * 转变成比较的字符串
     *
     * @return 该实体类中全部属性拼接在一起的字符串
     */
    public String toCompareString() {
        // Joins the six fields in this order with no separators, and a null field appears as the
        // text null. Example: id u1, name Ann, no portrait, status 0, no local name, stranger 1
        // gives u1Annnull0null1.
        return userId + name + portraitUrl + userStatus + localName + stranger;
    }

    @Override
    public String toString() {
        return "User{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", localName='" + localName + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", stranger=" + stranger +
                '}';
    }

    /**
     * The only constructor that Room does not ignore, so Room builds instances through it.
     */
    public User() {
    }

    /**
     * Ignored by Room; userStatus is left at 0.
     */
    @Ignore
    public User(@NonNull String userId, String name, String localName, String portraitUrl, int stranger) {
        this.userId = userId;
        this.name = name;
        this.localName = localName;
        this.portraitUrl = portraitUrl;
        this.stranger = stranger;
    }

    /**
     * clone 每个属性
     *
     * @return 返回clone结果
     */
    @NonNull
    @Override
    public User clone() {
        try {
            // Strings are immutable, so sharing them keeps the copy unchanged when the original's
            // fields are reassigned later.
            User user = (User) super.clone();
            user.userId = userId;
            user.name = name;
            user.localName = localName;
            user.userStatus = userStatus;
            user.portraitUrl = portraitUrl;
            user.stranger = stranger;
            return user;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new AssertionError();
        }
    }


    /**
     * Ignored by Room, and the only constructor that also sets userStatus.
     */
    @Ignore
    public User(@NonNull String userId, String name, String localName, String portraitUrl, int stranger, int userStatus) {
        this.userId = userId;
        this.name = name;
        this.localName = localName;
        this.portraitUrl = portraitUrl;
        this.stranger = stranger;
        this.userStatus = userStatus;
    }

    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }

    /**
     * The common name is the name field, not localName.
     */
    @Override
    public String getCommonUserName() {
        return name;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public int getStranger() {
        return stranger;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
