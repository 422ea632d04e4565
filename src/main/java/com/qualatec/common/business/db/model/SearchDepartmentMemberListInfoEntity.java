/*
 * Carries one organization member row for search results. The member's ids, names, phone, role,
 * creation time and portrait come from columns, while a selection flag lives only in memory. The
 * field names userName and userLogo differ from their columns name and portrait_uri, so queries
 * must select those column names.
 */
package com.qualatec.common.business.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

public class SearchDepartmentMemberListInfoEntity {

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "local_name")
    private String localName;

    //部门id
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @ColumnInfo(name = "name")
    private String userName;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "role")
    private int role;

    @Ignore
    private boolean isSelected;  //是否选中  默认没选中

    @ColumnInfo(name = "portrait_uri")
    private String userLogo;

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public @NonNull String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public @NonNull String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

}
