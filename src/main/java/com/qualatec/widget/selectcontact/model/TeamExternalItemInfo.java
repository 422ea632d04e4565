/*
 * Builds the fixed "external contacts" entry shown under one organisation in the picker. Its
 * display name comes from a string resource read through the application context, and it supplies
 * its own normal and selected icons.
 */
package com.qualatec.widget.selectcontact.model;

import com.qualatec.widget.R;

import app.contacts2.ContactListItemType;

import app.util5.AppContext;

public class TeamExternalItemInfo extends BaseSelectContactInfo {
    public TeamExternalItemInfo(String orgCode) {
        super();
        this.orgCode = orgCode;

        String name = AppContext.getInstance().getApplication().getResources().getString(R.string.beem_contact_contact_external_contacts);

        this.displayName = name;
        this.contactType = ContactListItemType.TeamExternalItem;
    }

    @Override
    public String getKey() {
        // Suffixing the org code keeps the key distinct per organisation: orgCode "A1" gives
        // "A1external_item_code", and a null orgCode gives "nullexternal_item_code".
        return getOrgCode() + "external_item_code";
    }

    @Override
    public int getIconRes() {
        return R.drawable.beem_contact_kit_ic_item_external;
    }

    @Override
    public int getSelectedIconRes() {
        return R.drawable.ic_beem_contact_contact_select_external_item_selected;
    }

}
