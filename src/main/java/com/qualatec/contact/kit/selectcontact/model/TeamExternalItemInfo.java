/*
 * Stands for the external-contacts entry of one organization, labelled from a string resource and
 * drawn with fixed external-item drawables.
 */
package com.qualatec.contact.kit.selectcontact.model;

import com.qualatec.contact.kit.R;
import app.contacts2.ContactListItemType;

import app.AppContextHolder;

public class TeamExternalItemInfo extends BaseSelectContactInfo {
   public TeamExternalItemInfo(String orgCode) {
       this.orgCode = orgCode;
       // Reads the label through AppContextHolder, so its context must be available when this
       // constructor runs.
       this.showName = AppContextHolder.getContext().getResources().getString(R.string.beem_contact_contact_external_contacts);
       this.contactType = ContactListItemType.TeamExternalItem;
   }
    @Override
    public int getAvatarResId() {
        return R.drawable.beem_contact_kit_ic_item_external;
    }

    @Override
    public int getSelectedAvatarResId() {
        return R.drawable.ic_beem_contact_contact_select_external_item_selected;
    }

    @Override
    public String getCacheKey() {
        // Appends a fixed suffix to the org code, e.g. "A1" gives "A1external_item_code"; a null
        // org code gives "nullexternal_item_code".
        return getOrgCode() + "external_item_code";
    }
}
