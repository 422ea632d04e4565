/*
 * Business configuration for one organization: sale type, status, a start and end time, and a map
 * from string keys to view entries, with @SerializedName binding the JSON key oid to orgCode.
 * Equality and hashing both cover the same six fields, so two instances match only when every
 * field matches, the views map included.
 */
package com.qualatec.protocol.model;

import android.util.ArrayMap;

import com.qualatec.im.db.model.BusinessConfigResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OrgBusinessConfigInfo {
    private long endTime;
    @SerializedName("oid")
    private String orgCode;
    private int saleType;
    private long startTime;
    private int status;
    private ArrayMap<String, BusinessConfigResponse.ViewsDTO> views;

    /**
     * Compares the primitives first, then orgCode and views through Objects.equals, which treats
     * two nulls as equal. The instanceof check lets a subclass instance compare equal to this
     * type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrgBusinessConfigInfo)) return false;
        OrgBusinessConfigInfo that = (OrgBusinessConfigInfo) o;
        return getStatus() == that.getStatus() && getSaleType() == that.getSaleType() &&
                getStartTime() == that.getStartTime() && getEndTime() == that.getEndTime() &&
                Objects.equals(getOrgCode(), that.getOrgCode()) && Objects.equals(getViews(), that.getViews());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash code. Calling a
        // setter, or changing the views map, after the object is stored as a hash key or set
        // member changes its hash.
        return Objects.hash(getOrgCode(), getStatus(), getSaleType(), getStartTime(), getEndTime(), getViews());
    }

    @Override
    public String toString() {
        return "OrgBusinessConfigInfo{" +
                "orgCode='" + orgCode + '\'' +
                ", saleType=" + saleType +
                ", status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", views=" + views +
                '}';
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public int getSaleType() {
        return saleType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public ArrayMap<String, BusinessConfigResponse.ViewsDTO> getViews() {
        return views;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The map is stored by reference, so later changes to it show up in equals, hashCode and
     * toString.
     */
    public void setViews(ArrayMap<String, BusinessConfigResponse.ViewsDTO> views) {
        this.views = views;
    }
}
