/*
 * Holds six columns of an organization row: its code, owner, short name, status, logo address and
 * name. Each @ColumnInfo name binds a field to its column, so Room can read or write just these
 * columns through the getters and setters. teamLogo and teamName map to the columns logo_url and
 * org_name, and SQL must use those column names.
 */
package com.qualatec.im.db.action.update;

import androidx.room.ColumnInfo;

public class OrgUpdatePartInfoWithExternalOrg {

    @ColumnInfo(name = "org_code")
    private String orgCode;

    /**
     * Primitive int, so an owner value that was never set reads as 0 rather than null.
     */
    @ColumnInfo(name = "org_owner")
    private int orgOwner;

    @ColumnInfo(name = "short_name")
    private String shortName;

    /**
     * Also a primitive int that defaults to 0 until setStatus is called.
     */
    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "logo_url")
    private String teamLogo;

    @ColumnInfo(name = "org_name")
    private String teamName;

    public String getOrgCode() {
        return orgCode;
    }

    public int getOrgOwner() {
        return orgOwner;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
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

    public void setOrgOwner(int orgOwner) {
        this.orgOwner = orgOwner;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
