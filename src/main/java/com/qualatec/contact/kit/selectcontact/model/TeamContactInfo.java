/*
 * Represents an organization member as a selectable TeamContact item, built from either a
 * DepartmentMemberIml or a SearchContactsResponse search result. Both constructors copy id,
 * avatar, display name and role into the base fields; only the search constructor also sets
 * orgCode, departmentId and shortName. The parcel form adds just the role after the type ordinal
 * and base fields, so userInfo is not carried across a parcel.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import contactutils.ContactNameUtils;

import com.qualatec.contact.core.model.iml.DepartmentMemberIml;
import com.qualatec.contact.core.model.response.DeptPathResponse;
import com.qualatec.contact.core.model.response.SearchContactsResponse;
import app.contacts2.ContactListItemType;

import java.util.List;

public class TeamContactInfo extends BaseSelectContactInfo {
    /**
     * Public and set only by the DepartmentMemberIml constructor; it is null on items built from a
     * search result or read from a parcel.
     */
    public DepartmentMemberIml userInfo;
    private int role;

    public TeamContactInfo() {
        this.contactType = ContactListItemType.TeamContact;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        role = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written before the base fields and not read back by this class; readFromParcel and the
        // Parcel constructor expect the stream to start at the base fields, followed by the role
        // int.
        dest.writeInt(ContactListItemType.TeamContact.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeInt(role);
    }


    public TeamContactInfo(DepartmentMemberIml departmentMemberIml) {
        this.userInfo = departmentMemberIml;
        this.uid = departmentMemberIml.getUserId();
        this.avatar = departmentMemberIml.getUserLogo();
        this.showName = departmentMemberIml.getDisplayName();
        this.role = departmentMemberIml.getRole();
        this.contactType = ContactListItemType.TeamContact;
    }

    public TeamContactInfo(SearchContactsResponse contactsResponse) {
        this.uid = contactsResponse.getCommonUserId();
        this.avatar = contactsResponse.getAvatarUrl();
        this.showName = ContactNameUtils.buildShowName(contactsResponse);
        this.orgCode = contactsResponse.getOrgCode();
        List<DeptPathResponse> deptPathResponses = contactsResponse.getDepartments();
        // Only the first department is used, and only when the list is non-null, non-empty and its
        // first entry non-null; for departments [A, B] the id of A is taken, otherwise
        // departmentId keeps its inherited value.
        if (deptPathResponses != null && deptPathResponses.size() > 0 && deptPathResponses.get(0) != null) {
            this.departmentId = deptPathResponses.get(0).getDepartmentId();
        }
        this.role = contactsResponse.getOrgRole();
        this.shortName = contactsResponse.getOrgShortName();
        this.contactType = ContactListItemType.TeamContact;
    }

    public TeamContactInfo(Parcel in) {
        super(in);
        role = in.readInt();
    }

    @Override
    public String getCacheKey() {
        // Keyed by user id, so the same member reached through the member list or through search
        // maps to one cache entry.
        return getUserId();
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "TeamContactInfo{" +
                "userInfo=" + userInfo +
                ", orgCode='" + orgCode + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", contactType=" + contactType +
                '}';
    }
}
