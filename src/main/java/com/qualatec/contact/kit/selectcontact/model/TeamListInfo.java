/*
 * Turns an organization record into a TeamList row, copying its name and code and choosing the
 * avatar drawable from the code. The fixed code shared with PrivateContactInfo gets the
 * private-contact avatar, two group codes get the groups avatar, and any other code gets the team
 * avatar.
 */
package com.qualatec.contact.kit.selectcontact.model;

import com.qualatec.contact.kit.R;
import app.contacts2.ContactListItemType;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

public class TeamListInfo extends BaseSelectContactInfo {
    /**
     * Starts at -1, but the constructor always replaces it with one of three drawables.
     */
    public int avatarId = -1;

    public TeamListInfo(OrgInfoEntity infoEntity) {
        setShowName(infoEntity.getOrgName());
        setOrgCode(infoEntity.getOrgCode());
        setContactType(ContactListItemType.TeamList);
        // Comparing on the literal keeps a null org code safe and sends it to the team avatar
        // branch.
        if ("RAUC9MVR".equals(infoEntity.getOrgCode())) {
            setAvatarId(R.drawable.ic_beem_contact_avatar_private_contact);
        } else if ("my_groups_code".equals(infoEntity.getOrgCode()) || "new_group_call_code".equals(infoEntity.getOrgCode())) {
            setAvatarId(R.drawable.ic_beem_contact_avatar_groups);
        } else {
            setAvatarId(R.drawable.ic_beem_contact_avatar_team);
        }
    }

    @Override
    public int getAvatarResId() {
        return avatarId;
    }

    public void setAvatarId(int id) {
        this.avatarId = id;
    }
}
