/*
 * Holds a partial organization row for Room, with five columns mapped by @ColumnInfo onto private
 * fields that have getter and setter pairs, so a query that selects only those columns can fill
 * it.
 */
package com.qualatec.im.db.model;

import androidx.room.ColumnInfo;

public class OrgDetailUpdateOrgPartInfo {

    @ColumnInfo(name = "org_code")
    private String orgCode;

    /**
     * Room matches result columns by the annotated names, so org_name fills teamName and logo_url
     * fills teamLogo even though the field names differ.
     */
    @ColumnInfo(name = "org_name")
    private String teamName;

    @ColumnInfo(name = "short_name")
    private String shortName;

    /**
     * A primitive int, so it stays 0 unless a value is assigned.
     */
    @ColumnInfo(name = "org_owner")
    private int orgOwner;

    @ColumnInfo(name = "logo_url")
    private String teamLogo;

    public String getOrgCode() {
        return orgCode;
    }

    public int getOrgOwner() {
        return orgOwner;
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

    public void setOrgOwner(int orgOwner) {
        this.orgOwner = orgOwner;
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
