/*
 * Picker item for a personal contact, built from a ContactBookUserInfo or a ContactAndOrgUserInfo.
 * Both constructors copy identity and name fields into the base class. They give orgCode and
 * departmentId the same fixed code as the no-argument constructor. Only a ContactBookUserInfo
 * source is kept in userInfo and parcelled with the item.
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;

import app.contacts2.ContactListItemType;

import util2.DisplayNameUtils;

/**
 * 私企用户
 *
 */
public class PrivateContactInfo extends BaseSelectContactInfo {

    public ContactBookUserInfo userInfo;

    public String orgName;

    public String alias;

    public PrivateContactInfo() {
        contactType = ContactListItemType.PrivateContact;
        orgCode = "RAUC9MVR";
        departmentId = "RAUC9MVR";
    }

    public String getOrgName() {
        return orgName;
    }

    public String getAlias() {
        return alias;
    }

    public ContactBookUserInfo getUserInfo() {
        return userInfo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @NonNull
    @Override
    public String toString() {
        return "PrivateContactInfo{" +
                "userInfo=" + userInfo +
                '}';
    }

    public PrivateContactInfo(ContactBookUserInfo userInfo) {
        this.userInfo = userInfo;

        portraitUri = userInfo.getPortraitUri();
        userId = userInfo.getUserId();
        // The display name comes from DisplayNameUtils, while the raw name goes to userName.
        displayName = DisplayNameUtils.getDisplayName(userInfo);
        userName = userInfo.getName();
        firstChar = userInfo.getFirstChar();
        orgCode = "RAUC9MVR";
        departmentId = "RAUC9MVR";
        contactType = ContactListItemType.PrivateContact;
    }

    /**
     * This source also supplies shortName, but it is not stored in userInfo, so userInfo stays
     * null for items built here.
     */
    public PrivateContactInfo(ContactAndOrgUserInfo userInfo) {
        displayName = DisplayNameUtils.getDisplayName(userInfo);
        portraitUri = userInfo.getPortraitUri();
        userId = userInfo.getUserId();
        shortName = userInfo.getShortName();

        userName = userInfo.getName();
        firstChar = userInfo.getFirstChar();
        orgCode = "RAUC9MVR";
        departmentId = "RAUC9MVR";
        contactType = ContactListItemType.PrivateContact;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ContactListItemType.PrivateContact.ordinal());
        super.writeToParcel(dest, flags);
        // Written after the PrivateContact ordinal and the base fields, and read back with the
        // ContactBookUserInfo class loader.
        dest.writeParcelable(this.userInfo, flags);
    }

    public PrivateContactInfo(Parcel in) {
        super(in);
        this.userInfo = in.readParcelable(ContactBookUserInfo.class.getClassLoader());
    }

}
