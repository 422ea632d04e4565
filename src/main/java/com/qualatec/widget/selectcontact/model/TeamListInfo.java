/*
 * Turns an OrgInfoEntity into a team row of the picker, taking its name and org code and choosing
 * the avatar drawable by matching the org code against fixed literals.
 */
package com.qualatec.widget.selectcontact.model;

import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.widget.R;

import app.contacts2.ContactListItemType;

public class TeamListInfo extends BaseSelectContactInfo {
    /**
     * Holds -1 only before the constructor runs, because each branch below assigns a drawable.
     */
    public int iconRes = -1;



    public TeamListInfo(OrgInfoEntity orgInfoEntity) {
        super();
        setDisplayName(orgInfoEntity.getOrgName());
        setOrgCode(orgInfoEntity.getOrgCode());
        this.setContactType(ContactListItemType.TeamList);
        // The matches are exact and case-sensitive. The first literal gets the private-contact
        // avatar and the two group codes share the groups avatar. Any other code, null included,
        // falls through to the team avatar.
        if("RAUC9MVR".equals(orgInfoEntity.getOrgCode())){
            //私有联系人
            this.setIconRes(R.drawable.ic_beem_contact_avatar_private_contact);
        }else if("my_groups_code".equals(orgInfoEntity.getOrgCode())
            || "new_group_call_code".equals(orgInfoEntity.getOrgCode())){
            this.setIconRes(R.drawable.ic_beem_contact_avatar_groups);
        }
        else{
            this.setIconRes(R.drawable.ic_beem_contact_avatar_team);
        }
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

}
