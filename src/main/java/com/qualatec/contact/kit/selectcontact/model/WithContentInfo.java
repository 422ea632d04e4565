package com.qualatec.contact.kit.selectcontact.model;

import com.qualatec.contact.kit.selectcontact.params.ContactType;

/**
 * Row that carries text content instead of a contact.
 */
public class WithContentInfo extends BaseSelectContactInfo {
    /**
     * Defaults to false until setCanSelectAll is called.
     */
    private boolean canSelectAll;

    /**
     * showName stays unset here.
     */
    public WithContentInfo() {
        setContactType(ContactType.ItemWithContent);
    }

    public WithContentInfo(String allString) {
        setContactType(ContactType.ItemWithContent);
        setShowName(allString);
    }

    public boolean canSelectAll() {
        return canSelectAll;
    }

    public void setCanSelectAll(boolean canSelectAll) {
        this.canSelectAll = canSelectAll;
    }
}
