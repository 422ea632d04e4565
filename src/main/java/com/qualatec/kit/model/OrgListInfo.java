/*
 * Gson-mapped holder for an organisation list and its version number, which is read from the JSON
 * key "ver".
 */
package com.qualatec.kit.model;

import com.qualatec.imkit.model.OrgCacheInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgListInfo {
    /**
     * Stays null when the parsed JSON has no orgs field.
     */
    private List<OrgCacheInfo> orgs = null;
    @SerializedName("ver")
    private long version;

    public List<OrgCacheInfo> getOrgs() {
        return orgs;
    }

    public long getVersion() {
        return version;
    }

    public void setOrgs(List<OrgCacheInfo> orgs) {
        this.orgs = orgs;
    }

    public void setVersion(long version) {
        this.version = version;
    }

}
