/*
 * Search result entry holding a Broadcast org: it passes null data and the keyword start to
 * SearchModel, sets priority to 1, and keeps a display name and short name that are set
 * afterwards.
 */
package app.search.broadcast;

import broadcast2.Broadcast;

import com.qualatec.im.search.model.SearchModel;

public class OrgSearchModel extends SearchModel<Object> {

    public Broadcast org;
    public String displayName;
    public String orgShortName;

    public OrgSearchModel(Broadcast org, int keywordStart) {
        super(null, keywordStart);
        super.priority = 1;
        this.org = org;
    }

    public Broadcast getOrg() {
        return org;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }
}
