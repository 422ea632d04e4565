/*
 * Holds one team entry from a team-list response, filled by Gson from JSON and read back through
 * plain getters and setters that have no logic of their own. Fields annotated with SerializedName
 * take their value from the quoted JSON key, so renaming the Java field is harmless but changing
 * the quoted string breaks parsing. Fields without the annotation bind by their own field name.
 */
package com.qualatec.contact.core.model.response;

import com.google.gson.annotations.SerializedName;

public class TeamListResponseEntity {

    /**
     * The team identifier arrives under the JSON key oid, not orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    @SerializedName("name")
    private String orgName;
    /**
     * shortName, logo and description have no annotation, so Gson expects these exact field names
     * in the JSON, and renaming them changes the expected keys.
     */
    private String shortName;
    private String logo;
    private String description;
    /**
     * Primitive int fields stay at 0 when the key is missing from the JSON, so a 0 here cannot be
     * told apart from an absent value.
     */
    @SerializedName("orderNum")
    private int orderNumber;
    @SerializedName("status")
    private int status;
    @SerializedName("role")
    private String role;
    @SerializedName("crtTime")
    private String createTime;
    @SerializedName("joinTime")
    private String joinTime;
    /**
     * Bound by its own name isNeedApprove and kept as a long; no meaning is given to its values
     * here.
     */
    private long isNeedApprove;


    /**
     * Read from the key ver and, like the other primitives, left at 0 when that key is absent.
     */
    @SerializedName("ver")
    private long version;

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public long getIsNeedApprove() {
        return isNeedApprove;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLogo() {
        return logo;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRole() {
        return role;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public long getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsNeedApprove(long isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
