/*
 * Represents a picker row of type ItemWithContent, optionally named, that carries a withContent
 * flag starting at false and changed only through setWithContent.
 */
package com.qualatec.widget.selectcontact.model;

import app.contacts2.ContactListItemType;

public class WithContentInfo extends BaseSelectContactInfo {
    public boolean withContent;

    public WithContentInfo() {
        super();
        this.setContactType(ContactListItemType.ItemWithContent);
    }

    public WithContentInfo(String displayName) {
        super();
        this.setContactType(ContactListItemType.ItemWithContent);
        this.setDisplayName(displayName);
    }

    public boolean getWithContent() {
        return withContent;
    }

    public void setWithContent(boolean withContent) {
        this.withContent = withContent;
    }
}
