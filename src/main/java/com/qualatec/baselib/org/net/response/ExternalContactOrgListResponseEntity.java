/*
 * Gson model for one organisation in an external-contact list. The oid, logo and name keys are
 * renamed to orgCode, teamLogo and teamName. orgStatus and shortName carry no annotation, so Gson
 * matches them by field name.
 */
package com.qualatec.baselib.org.net.response;

import com.google.gson.annotations.SerializedName;

public class ExternalContactOrgListResponseEntity {
    /**
     * The oid key is exposed as orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    /**
     * No annotation, so it is read from the orgStatus key; it is 0 when absent.
     */
    private int orgStatus;
    private String shortName;
    /**
     * The logo key is stored as teamLogo.
     */
    @SerializedName("logo")
    private String teamLogo;
    /**
     * The name key is stored as teamName.
     */
    @SerializedName("name")
    private String teamName;


    public String getOrgCode() {
        return orgCode;
    }

    public int getOrgStatus() {
        return orgStatus;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }


    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgStatus(int orgStatus) {
        this.orgStatus = orgStatus;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
