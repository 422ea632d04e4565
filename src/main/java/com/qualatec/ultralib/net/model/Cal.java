/*
 * Describes one calendar in a subscription list, as held in SubInfo's cal list. Its private fields
 * sit behind plain getters and setters with no checks.
 */
package com.qualatec.ultralib.net.model;

public class Cal {

    private String calId;
    private String color;
    /**
     * Kept as a long, the same type as SubInfo's own lastUpdate.
     */
    private long lastUpdate;
    private String name;
    private String orgCode;

    /**
     * setSubOrgCode takes a parameter named org_code but writes only this field, never orgCode, so
     * the two values stay independent.
     */
    private String subOrgCode;


    /**
     * An int that nothing here checks or interprets.
     */
    private int subStatus;
    private String userId;


    public String getCalId() {
        return this.calId;
    }

    public String getColor() {
        return this.color;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public String getName() {
        return this.name;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getSubOrgCode() {
        return this.subOrgCode;
    }

    public int getSubStatus() {
        return this.subStatus;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setSubOrgCode(String org_code) {
        this.subOrgCode = org_code;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
