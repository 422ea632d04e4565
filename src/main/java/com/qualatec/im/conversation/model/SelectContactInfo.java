/*
 * Wraps a contact row with a mutable selection state that reuses GroupMemberContacts.SelectSatus.
 */
package com.qualatec.im.conversation.model;

import com.qualatec.im.db.action.query.ContactUserInfo;

public class SelectContactInfo {

    ContactUserInfo contactUserInfo;
    /**
     * Defaults to TYPE_UN_SELECTED; the field initializer runs before any constructor body, so the
     * two-argument constructor's value replaces it, null included.
     */
    GroupMemberContacts.SelectSatus selectStatus = GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED;;

    /**
     * Keeps the TYPE_UN_SELECTED default.
     */
    public SelectContactInfo(ContactUserInfo contactUserInfo) {
        this.contactUserInfo = contactUserInfo;
    }

    public SelectContactInfo(ContactUserInfo contactUserInfo, GroupMemberContacts.SelectSatus selectStatus) {
        this.selectStatus = selectStatus;
        this.contactUserInfo = contactUserInfo;
    }

    public ContactUserInfo getContactUserInfo() {
        return contactUserInfo;
    }

    public void setContactUserInfo(ContactUserInfo contactUserInfo) {
        this.contactUserInfo = contactUserInfo;
    }

    public GroupMemberContacts.SelectSatus getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(GroupMemberContacts.SelectSatus selectStatus) {
        this.selectStatus = selectStatus;
    }
}
