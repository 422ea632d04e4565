/*
 * Wraps an external contact as one selectable row of the contact picker, copying avatar, display
 * name, user id and organisation codes into the BaseSelectContactInfo fields from one of three
 * data sources. Every constructor sets contactType to TeamExternalContact, stores the organisation
 * code as departmentId too, and puts the external organisation code or id into extraInfo. Only the
 * PrivateExternalContactEntity constructor and the Parcel constructor keep a source entity in
 * externalContactInfo. writeToParcel writes the type ordinal, then the base fields, then that
 * entity, and the Parcel constructor reads the entity back after super(in).
 */
package com.qualatec.widget.selectcontact.model;

import android.os.Parcel;

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import app.contacts2.ContactListItemType;

import util2.DisplayNameUtils;

public class TeamExternalContactInfo extends BaseSelectContactInfo {
    /**
     * Stays null for instances built from SearchContactsResponse or ExternalContactInfoEntity, and
     * writeToParcel then writes a null parcelable.
     */
    public PrivateExternalContactEntity externalContactInfo;

    public TeamExternalContactInfo(PrivateExternalContactEntity externalContactInfo) {
        super();
        this.externalContactInfo = externalContactInfo;

        this.portraitUri = externalContactInfo.getAvatarUrl();
        this.displayName = DisplayNameUtils.getDisplayName(externalContactInfo);
        this.userName = externalContactInfo.getNickName();
        this.userId = externalContactInfo.getExternalUserId();
        this.orgCode  = externalContactInfo.getOrgCode();
        this.extraInfo =externalContactInfo.getExternalOrgCode();
        this.departmentId =  externalContactInfo.getOrgCode();

        this.contactType = ContactListItemType.TeamExternalContact;
    }

    public TeamExternalContactInfo(SearchContactsResponse contact) {
        super();
        this.portraitUri = contact.getAvatarUrl();
        this.displayName = DisplayNameUtils.getDisplayName(contact);
        this.userName = contact.getName();
        this.userId = contact.getCommonUserId();
        this.orgCode  = contact.getOrgCode();
        this.departmentId =  contact.getOrgCode();
        this.extraInfo =  contact.getExternalOrgCode();
        this.contactType = ContactListItemType.TeamExternalContact;
    }

    public TeamExternalContactInfo(ExternalContactInfoEntity contact) {
        super();
        this.portraitUri = contact.getPortraitUri();
        // Unlike the other two constructors, this one takes the raw name instead of a
        // DisplayNameUtils result and never assigns userName.
        this.displayName = contact.getName();
        this.userId = contact.getExternalUserId();
        this.orgCode  = contact.getOrgCode();
        this.departmentId = contact.getOrgCode();
        this.extraInfo = contact.getExternalOrgId();
        this.contactType = ContactListItemType.TeamExternalContact;
    }

    public TeamExternalContactInfo(Parcel in) {
        super(in);
        this.externalContactInfo = in.readParcelable(PrivateExternalContactEntity.class.getClassLoader());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TeamExternalContactInfo{");
        sb.append("externalContactInfo=").append(externalContactInfo);
        sb.append(", contactType=").append(contactType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads no type ordinal itself, so the int written here has to be
        // taken off before or inside super(in) for the later fields to line up.
        dest.writeInt(ContactListItemType.TeamExternalContact.ordinal());
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.externalContactInfo, flags);
    }
}
