/*
 * Represents a contact from outside the organization as a TeamExternalContact item, built from a
 * stored private external-contact entity, a search result or an external-contact entity. Each
 * constructor sets orgCode and departmentId to the same org code and takes originOrgCode from the
 * contact's external org field. Only the first constructor keeps its source object, and that
 * object is what the parcel form carries after the type ordinal and base fields.
 */
package com.qualatec.contact.kit.selectcontact.model;

import android.os.Parcel;

import com.qualatec.contact.core.model.response.SearchContactsResponse;
import app.contacts2.ContactListItemType;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;

import imutils.EmoticonBoard;

public class TeamExternalContactInfo extends BaseSelectContactInfo {
    /**
     * Null for items built from a search result or an ExternalContactInfoEntity; it is then
     * written to and read from the parcel as null.
     */
    private PrivateExternalContactEntity externalContactInfo;

    public TeamExternalContactInfo(PrivateExternalContactEntity info) {
        this.externalContactInfo = info;
        this.avatar = info.getAvatarUrl();
        this.showName = EmoticonBoard.buildShowName(info);
        this.uid = info.getExternalUserId();
        this.orgCode = info.getOrgCode();
        this.originOrgCode = info.getExternalOrgCode();
        // departmentId is given the org code, so external contacts group under the organization
        // itself rather than under a department.
        this.departmentId = info.getOrgCode();
        this.contactType = ContactListItemType.TeamExternalContact;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        externalContactInfo = in.readParcelable(PrivateExternalContactEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written ahead of the base fields and nothing in this class reads it, so
        // it must be consumed before readFromParcel or the Parcel constructor runs.
        dest.writeInt(ContactListItemType.TeamExternalContact.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeParcelable(externalContactInfo, flags);
    }

    public TeamExternalContactInfo(SearchContactsResponse info) {
        this.avatar = info.getAvatarUrl();
        this.showName = EmoticonBoard.buildShowName(info);
        this.uid = info.getCommonUserId();
        this.orgCode = info.getOrgCode();
        this.departmentId = info.getOrgCode();
        this.originOrgCode = info.getExternalOrgCode();
        this.contactType = ContactListItemType.TeamExternalContact;
    }

    public TeamExternalContactInfo(ExternalContactInfoEntity info) {
        this.avatar = info.getPortraitUri();
        // Here the plain name is used as shown name, while the other two constructors pass their
        // source through EmoticonBoard.buildShowName.
        this.showName = info.getName();
        this.uid = info.getExternalUserId();
        this.orgCode = info.getOrgCode();
        this.departmentId = info.getOrgCode();
        this.originOrgCode = info.getExternalOrgId();
        this.contactType = ContactListItemType.TeamExternalContact;
    }

    public TeamExternalContactInfo(Parcel in) {
        super(in);
        externalContactInfo = in.readParcelable(PrivateExternalContactEntity.class.getClassLoader());
    }

    @Override
    public String getCacheKey() {
        // Keyed by user id, so the same external user built from different sources shares one
        // cache entry.
        return getUserId();
    }

    @Override
    public String toString() {
        return "TeamExternalContactInfo{" +
                "externalContactInfo=" + externalContactInfo +
                ", contactType=" + contactType +
                '}';
    }
}
