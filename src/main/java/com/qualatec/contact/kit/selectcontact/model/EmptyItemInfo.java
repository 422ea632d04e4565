/*
 * Placeholder row whose getters report no name, org, department or avatar (null) and an empty user
 * id. It always reports EmptyItem as its type, whatever the contactType field holds, and it
 * ignores setShowName.
 */
package com.qualatec.contact.kit.selectcontact.model;

import app.contacts2.ContactListItemType;

/**
 * 空Item数据联系人
 */
public class EmptyItemInfo extends BaseSelectContactInfo {

    @Override
    public void setShowName(String showName) {}

    @Override
    public String getShowName() {
        return null;
    }

    @Override
    public String getOrgCode() {
        return null;
    }

    @Override
    public String getDepartmentId() {
        return null;
    }

    @Override
    public String getUserAvatar() {
        return null;
    }

    @Override
    public String getUserId() {
        // Returns "" rather than null, so the inherited getCacheKey also yields "".
        return "";
    }

    @Override
    public ContactListItemType getDataType() {
        return ContactListItemType.EmptyItem;
    }
}
