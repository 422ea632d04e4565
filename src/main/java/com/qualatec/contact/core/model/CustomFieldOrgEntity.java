/*
 * Gson-mapped organization record carrying an id, logo, name and short name, with no logic beyond
 * accessors.
 */
package com.qualatec.contact.core.model;

import com.google.gson.annotations.SerializedName;

public class CustomFieldOrgEntity {
    
    /**
     * The JSON keys oid, logo and name map to orgId, orgLogo and orgName. shortName has no
     * annotation and binds by its own field name.
     */
    @SerializedName("oid")
    String orgId;
    @SerializedName("logo")
    String orgLogo;
    @SerializedName("name")
    String orgName;
    String shortName;
    
    public String getOrgId() {
        return orgId;
    }
    
    public String getOrgLogo() {
        return orgLogo;
    }
    
    public String getOrgName() {
        return orgName;
    }
    
    public String getShortName() {
        return shortName;
    }
    
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    
    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }
    
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
    
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
