package com.qualatec.common.business.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

/**
 * One member row of a department's member list. Room matches result columns by name: name and
 * portrait_uri fill userName and userLogo, so queries must return those column names. Travels in
 * parcels inside AlreadySelectedContactInfo.
 */
public class DepartmentMemberListInfoEntity implements Parcelable {

    @ColumnInfo(name = "local_name")
    private String localName;

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode = "";

    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @ColumnInfo(name = "department_id")
    private String departmentId;

    @ColumnInfo(name = "name")
    private String userName;

    @ColumnInfo(name = "portrait_uri")
    private String userLogo;

    @ColumnInfo(name = "role")
    private int role;

    @Ignore
    private boolean isSelected;

    public DepartmentMemberListInfoEntity() {
    }

    protected DepartmentMemberListInfoEntity(Parcel in) {
        localName = in.readString();
        orgCode = in.readString();
        userId = in.readString();
        departmentId = in.readString();
        userName = in.readString();
        userLogo = in.readString();
        role = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<DepartmentMemberListInfoEntity> CREATOR = new Creator<DepartmentMemberListInfoEntity>() {
        @Override
        public DepartmentMemberListInfoEntity createFromParcel(Parcel in) {
            return new DepartmentMemberListInfoEntity(in);
        }

        @Override
        public DepartmentMemberListInfoEntity[] newArray(int size) {
            return new DepartmentMemberListInfoEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localName);
        dest.writeString(orgCode);
        dest.writeString(userId);
        dest.writeString(departmentId);
        dest.writeString(userName);
        dest.writeString(userLogo);
        dest.writeInt(role);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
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
}
