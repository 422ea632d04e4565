/*
 * Placeholder item that always reports the EmptyItem type, an empty user id and null display,
 * portrait, org and department values, and ignores setDisplayName.
 */
package com.qualatec.widget.selectcontact.model;

import app.contacts2.ContactListItemType;

/**
 * 空页面注入
 *
 */
public class EmptyItemInfo extends BaseSelectContactInfo {
    @Override
    public ContactListItemType getContactType() {
        return ContactListItemType.EmptyItem;
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getPortraitUri() {
        return null;
    }

    @Override
    public String getOrgCode() {
        return null;
    }

    @Override
    public String getDepartmentId2() {
        return null;
    }

    @Override
    public void setDisplayName(String displayName) {

    }

}
