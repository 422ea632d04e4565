/*
 * Gson model for one team in a detail list. It adds an integer role to the oid, status, short
 * name, logo and name fields, and renames oid, logo and name to orgCode, teamLogo and teamName.
 */
package com.qualatec.baselib.org.net.response;

import com.google.gson.annotations.SerializedName;

public class TeamOtherDetailListResponseEntity {
    /**
     * The oid key is exposed as orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    /**
     * Unannotated, so it is read from the orgStatus key.
     */
    private int orgStatus;
    /**
     * The role is an int here, while TeamListResponseEntity holds role as a String.
     */
    private int role;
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

    public int getRole() {
        return role;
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

    public void setRole(int role) {
        this.role = role;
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
