/*
 * A list row of type ItemWithContent with an optional display text and a flag for whether
 * selecting it may select everything.
 */
package com.qualatec.contact.kit.selectcontact.model;

import app.contacts2.ContactListItemType;

public class WithContentInfo extends BaseSelectContactInfo {
    /**
     * Defaults to false until setCanSelectAll is called; neither constructor sets it.
     */
    private boolean canSelectAll;

    public WithContentInfo() {
        setContactType(ContactListItemType.ItemWithContent);
    }

    public WithContentInfo(String allString) {
        setContactType(ContactListItemType.ItemWithContent);
        setShowName(allString);
    }

    public boolean canSelectAll() {
        return canSelectAll;
    }

    public void setCanSelectAll(boolean canSelectAll) {
        this.canSelectAll = canSelectAll;
    }
}
