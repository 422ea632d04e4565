/*
 * Picker item for a member of an organisation, built from a department member record or from a
 * contact search response. The member constructor keeps the record and copies id, logo, names,
 * role and busy status. The search constructor copies id, avatar, names, org code, first
 * department, role and org short name. Role and busy status are parcelled after the base fields.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.qualatec.protocol.userinfo.interf.DepartmentMemberIml;
import com.qualatec.protocol.userinfo.responose.DeptPathResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import app.contacts2.ContactListItemType;

import java.util.List;

import util2.DisplayNameUtils;

/**
 * 组织用户
 *
 */
public class TeamContactInfo extends BaseSelectContactInfo {

    public DepartmentMemberIml memberInfo;

    public int busyStatus;
    /**
     * 角色
     */
    public int role;

    public TeamContactInfo() {
        contactType = ContactListItemType.TeamContact;
    }

    public int getBusyStatus() {
        return busyStatus;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @NonNull
    @Override
    public String toString() {
        return "TeamContactInfo{" +
                "userInfo=" + memberInfo +
                ", orgCode='" + orgCode + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", contactType=" + contactType +
                '}';
    }

    /**
     * orgCode and departmentId are not set here and keep their empty defaults.
     */
    public TeamContactInfo(DepartmentMemberIml user) {
        memberInfo = user;

        userId = memberInfo.getUserId();
        portraitUri = memberInfo.getUserLogo();
        displayName = memberInfo.getDisplayName();
        userName = memberInfo.getUserName();
        role = memberInfo.getRole();

        contactType = ContactListItemType.TeamContact;

        busyStatus = memberInfo.getBusyStatus();
    }

    public TeamContactInfo(SearchContactsResponse user) {
        userId = user.getCommonUserId();
        portraitUri = user.getAvatarUrl();
        displayName = DisplayNameUtils.getDisplayName(user);
        userName = user.getName();
        orgCode = user.getOrgCode();
        List<DeptPathResponse> departments = user.getDepartments();
        // Only the first department is used, and only when the list is non-empty and that entry is
        // non-null; otherwise departmentId stays empty.
        if (departments != null && departments.size() > 0 && departments.get(0) != null) {
            departmentId = departments.get(0).getDepartmentId();
        }

        role = user.getOrgRole();
        shortName = user.getOrgShortName();

        contactType = ContactListItemType.TeamContact;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type ordinal goes first for CREATOR, then the base fields, then role and busy status
        // in the order the Parcel constructor reads them.
        dest.writeInt(ContactListItemType.TeamContact.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeInt(this.role);
        dest.writeInt(this.busyStatus);
    }

    public TeamContactInfo(Parcel in) {
        super(in);
        this.role = in.readInt();
        this.busyStatus = in.readInt();
    }

}
