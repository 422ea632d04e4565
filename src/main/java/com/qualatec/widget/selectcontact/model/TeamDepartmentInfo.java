/*
 * Picker item for an organisation department, keyed by department id, with its own normal and
 * selected icons and its member total as sortOrder.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.widget.R;

import app.contacts2.ContactListItemType;

/**
 * 组织部门
 *
 */
public class TeamDepartmentInfo extends BaseSelectContactInfo {


    public DepartmentResponse departmentInfo;

    public String orgCode2 = "";

    public TeamDepartmentInfo(DepartmentResponse department) {
        departmentInfo = department;

        // A null department gives an empty name and id and a sortOrder of 0.
        displayName = department != null ? department.getDepartmentName() : "";
        contactType = ContactListItemType.TeamDepartment;

        departmentId = department != null ? department.getDepartmentId() : "";

        setSortOrder(department != null ? department.getUserTotalNumber() : 0);
    }

    @DrawableRes
    @Override
    public int getIconRes() {
        return R.drawable.beem_contact_kit_ic_item_department;
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.ic_beem_contact_contact_select_department_selected;
    }

    @NonNull
    @Override
    public String toString() {
        return "TeamDepartmentInfo{" +
                "departmentInfo=" + departmentInfo +
                ", orgCode='" + orgCode2 + '\'' +
                '}';
    }

    @Override
    public String getKey() {
        // orgCode is not part of the key, so two departments with the same id share a key.
        return getDepartmentId2();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ContactListItemType.TeamDepartment.ordinal());
        super.writeToParcel(dest, flags);
        // Written after the TeamDepartment ordinal and the base fields, and read back with the
        // DepartmentResponse class loader.
        dest.writeParcelable(this.departmentInfo, flags);
    }

    public TeamDepartmentInfo(Parcel in) {
        super(in);
        this.departmentInfo = in.readParcelable(DepartmentResponse.class.getClassLoader());
    }

}
