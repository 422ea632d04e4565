/*
 * Holds one row of a Room query that joins organization columns with a member's user id, role and
 * create time. Several columns are renamed on the way in: short_name becomes orgShortName,
 * logo_url becomes orgLogo, user_id becomes orgMemberUid, role becomes orgMemberRole and
 * create_time becomes memberJoinTime. Callers read the values through the getters, and no field is
 * checked or derived.
 */
package com.qualatec.im.db.action.query;

import androidx.room.ColumnInfo;

public class OrgMemberJoinUserEntity {
    @ColumnInfo(name = "org_code")
    String orgCode;

    @ColumnInfo(name = "org_name")
    String orgName;

    @ColumnInfo(name = "short_name")
    String orgShortName;

    /**
     * orgLogo is private while the other fields are package-private. Every field, orgLogo
     * included, also has a public setter.
     */
    @ColumnInfo(name = "logo_url")
    private String orgLogo;

    @ColumnInfo(name = "user_id")
    String orgMemberUid;

    @ColumnInfo(name = "role")
    int orgMemberRole;

    /**
     * memberJoinTime is whatever the create_time column holds in the query result. When the query
     * joins tables that each have create_time, the column the query selects under that name
     * decides the value here.
     */
    @ColumnInfo(name = "create_time")
    long memberJoinTime;

    /**
     * Prints all seven fields for logging, using the Java field names rather than the column
     * names.
     */
    @Override
    public String toString() {
        return "OrgMemberJoinuserEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", orgName='" + orgName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", orgLogo='" + orgLogo + '\'' +
                ", orgMemberUid='" + orgMemberUid + '\'' +
                ", orgMemberRole=" + orgMemberRole +
                ", memberJoinTime=" + memberJoinTime +
                '}';
    }

    public long getMemberJoinTime() {
        return memberJoinTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public int getOrgMemberRole() {
        return orgMemberRole;
    }

    public String getOrgMemberUid() {
        return orgMemberUid;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setMemberJoinTime(long memberJoinTime) {
        this.memberJoinTime = memberJoinTime;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public void setOrgMemberRole(int orgMemberRole) {
        this.orgMemberRole = orgMemberRole;
    }

    public void setOrgMemberUid(String orgMemberUid) {
        this.orgMemberUid = orgMemberUid;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }
}
