/*
 * Represents a department row in the selector, taking its name, id and member count from a
 * DepartmentResponse and falling back to empty strings and a count of zero when that response is
 * null. It returns fixed drawables for its normal and selected avatars and keys its cache entry by
 * department id rather than by a user id. The parcel form is the type ordinal, the base fields,
 * then the DepartmentResponse, read back in that order.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import com.qualatec.contact.core.model.response.DepartmentResponse;
import com.qualatec.contact.kit.R;
import app.contacts2.ContactListItemType;

public class TeamDepartmentInfo extends BaseSelectContactInfo {
    private DepartmentResponse departmentInfo;
    /**
     * Hides the inherited orgCode, so code in this class, including toString, sees this field,
     * which nothing here changes from empty.
     */
    private String orgCode = "";

    public TeamDepartmentInfo(DepartmentResponse departInfo) {
        this.departmentInfo = departInfo;
        this.showName = departInfo != null ? departInfo.getDepartmentName() : "";
        this.contactType = ContactListItemType.TeamDepartment;
        this.departmentId = departInfo != null ? departInfo.getDepartmentId() : "";
        // A null response yields a member count of zero instead of a call on null.
        this.setDepartmentMembersSize(departInfo != null ? departInfo.getUserTotalNumber() : 0);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        departmentInfo = in.readParcelable(DepartmentResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal precedes the base fields and is not read by this class, so readers must
        // consume it first.
        dest.writeInt(ContactListItemType.TeamDepartment.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeParcelable(departmentInfo, flags);
    }


    public TeamDepartmentInfo(Parcel in) {
        super(in);
        departmentInfo = in.readParcelable(DepartmentResponse.class.getClassLoader());
    }

    @Override
    public int getAvatarResId() {
        return R.drawable.beem_contact_kit_ic_item_department;
    }

    @Override
    public int getSelectedAvatarResId() {
        return R.drawable.ic_beem_contact_contact_select_department_selected;
    }

    @Override
    public String getCacheKey() {
        // Department ids serve as keys, which keeps department rows from colliding with contacts
        // keyed by user id unless the two strings match.
        return getDepartmentId();
    }
    @Override
    public String toString() {
        return "TeamDepartmentInfo{" +
                "departmentInfo=" + departmentInfo +
                ", orgCode='" + orgCode + '\'' +
                '}';
    }
}
