/*
 * Gson model for a short organisation profile: name, short name, logo, description and oid. Most
 * fields have getters and setters, but oid has only a getter, so only deserialization fills it.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SimpleOrgInfoResponseEntity {

    @SerializedName("description")
    private String description;
    @SerializedName("logo")
    private String logo;
    /**
     * Unannotated, so it is read from the oid key. No setter exists.
     */
    private String oid;
    @SerializedName("name")
    private String orgName;
    @SerializedName("shortName")
    private String shortName;

    /**
     * Lists orgName, shortName, logo and description. oid is left out of the output.
     */
    @Override
    public String toString() {
        return "SimpleOrgInfoResponseEntity{" +
                "orgName='" + orgName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", logo='" + logo + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getOid() {
        return oid;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
