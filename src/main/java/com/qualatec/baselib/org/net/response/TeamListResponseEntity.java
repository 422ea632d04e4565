/*
 * Gson model for one entry in the user's team list. It holds creation and join times as strings,
 * the descriptive fields, the sort order, the role, the status and the version. Several keys are
 * renamed: crtTime to createTime, orderNum to orderNumber, oid to orgCode, name to orgName and ver
 * to version. Unannotated fields are matched by field name. Every field has a plain getter and
 * setter.
 */
package com.qualatec.baselib.org.net.response;

import com.google.gson.annotations.SerializedName;

public class TeamListResponseEntity {

    /**
     * The crtTime key is kept as an unparsed string.
     */
    @SerializedName("crtTime")
    private String createTime;
    private String description;
    /**
     * Unannotated, so it is read from isNeedApprove, and it is held as a long rather than a
     * boolean.
     */
    private long isNeedApprove;
    @SerializedName("joinTime")
    private String joinTime;
    private String logo;
    /**
     * The orderNum key maps to orderNumber.
     */
    @SerializedName("orderNum")
    private int orderNumber;
    /**
     * The oid key is exposed as orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    /**
     * The name key maps to orgName.
     */
    @SerializedName("name")
    private String orgName;
    /**
     * Here the role is a String, while TeamOtherDetailListResponseEntity and TeamAdminInfo hold
     * role as an int.
     */
    @SerializedName("role")
    private String role;
    private String shortName;
    /**
     * The status key is read as an int; it is 0 when absent.
     */
    @SerializedName("status")
    private int status;
    /**
     * The ver key is read as a long.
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
