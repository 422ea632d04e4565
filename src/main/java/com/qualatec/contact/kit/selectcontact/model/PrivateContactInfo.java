/*
 * Wraps a personal address-book contact as a selectable list item, filling the shared base fields
 * from either a ContactBookUserInfo or a ContactAndOrgUserInfo and tagging it with the
 * PrivateContact type. Every constructor assigns the same fixed code string to both orgCode and
 * departmentId, the same literal that TeamListInfo checks. The parcel form is the type ordinal,
 * then the base fields, then the held ContactBookUserInfo, and both read paths restore the last
 * two in that order.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import app.contacts2.ContactListItemType;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;

import imutils.EmoticonBoard;

public class PrivateContactInfo extends BaseSelectContactInfo {
    /**
     * Set only by the ContactBookUserInfo constructor or a parcel read; the ContactAndOrgUserInfo
     * constructor leaves it null, and a null is written and read back as null.
     */
    private ContactBookUserInfo userInfo;

    public PrivateContactInfo() {
        this.contactType = ContactListItemType.PrivateContact;
        this.orgCode = "RAUC9MVR";
        this.departmentId = "RAUC9MVR";
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        userInfo = in.readParcelable(ContactBookUserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal goes ahead of the base fields and nothing in this class reads it back, so it
        // must already be consumed when readFromParcel or the Parcel constructor starts;
        // reordering the enum constants changes the written number.
        dest.writeInt(ContactListItemType.PrivateContact.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userInfo, flags);
    }


    public PrivateContactInfo(ContactBookUserInfo contactBookUserInfo) {
        this.userInfo = contactBookUserInfo;
        this.avatar = contactBookUserInfo.getPortraitUri();
        this.uid = contactBookUserInfo.getUserId();
        this.showName = EmoticonBoard.buildShowName(contactBookUserInfo);
        this.firstChar = contactBookUserInfo.getFirstChar();
        this.orgCode = "RAUC9MVR";
        this.departmentId = "RAUC9MVR";
        this.contactType = ContactListItemType.PrivateContact;
    }

    public PrivateContactInfo(ContactAndOrgUserInfo contactAndOrgUserInfo) {
        this.showName = EmoticonBoard.buildShowName(contactAndOrgUserInfo);
        this.avatar = contactAndOrgUserInfo.getPortraitUri();
        this.uid = contactAndOrgUserInfo.getUserId();
        // Only this constructor fills shortName; the ContactBookUserInfo path leaves it at its
        // inherited value.
        this.shortName = contactAndOrgUserInfo.getShortName();
        this.firstChar = contactAndOrgUserInfo.getFirstChar();
        this.orgCode = "RAUC9MVR";
        this.departmentId = "RAUC9MVR";
        this.contactType = ContactListItemType.PrivateContact;
    }


    public PrivateContactInfo(Parcel in) {
        super(in);
        userInfo = in.readParcelable(ContactBookUserInfo.class.getClassLoader());
    }

    @Override
    public String getCacheKey() {
        // Keyed by user id, so items for the same user built from either source share one cache
        // entry.
        return getUserId();
    }


    @Override
    public String toString() {
        return "PrivateContactInfo{" +
                "userInfo=" + userInfo +
                '}';
    }
}
