/*
 * Carries one department member row for search results: Room copies the named columns into the
 * fields, and an extra in-memory selection flag travels with them. No key is declared, and no
 * method does more than read or write a single field.
 */
package com.qualatec.protocol.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class SearchDepartmentMemberListInfoEntity {

    @ColumnInfo(name = "local_name")
    private String localName;
    /**
     * This field and userId are null on a new instance until they are set; the annotation only
     * marks the contract and does not fill a value.
     */
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    /**
     * Column names differ from field names here: "name" fills userName and "portrait_uri" fills
     * userLogo.
     */
    @ColumnInfo(name = "name")
    private String userName;
    @ColumnInfo(name = "portrait_uri")
    private String userLogo;
    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @Ignore
    private boolean isSelected;

    @ColumnInfo(name = "create_time")
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getLocalName() {
        return localName;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRole() {
        return role;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
