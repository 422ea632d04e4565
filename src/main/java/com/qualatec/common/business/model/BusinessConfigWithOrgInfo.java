/*
 * Holds one organisation's business configuration as Gson maps it from JSON, together with an
 * OrgInfoEntity that is usually attached through its setter. equals and hashCode cover the same
 * six fields, so equal objects always hash alike.
 */
package com.qualatec.common.business.model;

import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.qualatec.common.business.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BusinessConfigWithOrgInfo {
    /**
     * Gson reads and writes orgCode under the JSON key oid, not under the Java field name.
     */
    @SerializedName(value = "oid")
    private String orgCode;
    private int saleType;
    private int status;
    private long startTime;
    private long endTime;
    /**
     * Maps keys to view settings; equals compares this map by content through ArrayMap's equality,
     * which in turn relies on ViewsDTO's own equals.
     */
    private ArrayMap<String, BusinessConfigResponse.ViewsDTO> views;

    /**
     * Not part of equality, hashing or toString; null unless it is set or present in the parsed
     * JSON.
     */
    private OrgInfoEntity orgInfoEntity;


    /**
     * Equality ignores orgInfoEntity, so entries differing only in attached org info are equal.
     * getOrgCode() and getViews() may be null on either object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BusinessConfigWithOrgInfo)) return false;
        BusinessConfigWithOrgInfo that = (BusinessConfigWithOrgInfo) o;
        return getStatus() == that.getStatus() &&
                getSaleType() == that.getSaleType() &&
                getStartTime() == that.getStartTime() &&
                getEndTime() == that.getEndTime() &&
                Objects.equals(getOrgCode(), that.getOrgCode()) &&
                Objects.equals(getViews(), that.getViews());
    }

    @Override
    public int hashCode() {
        // Any change to the fields compared in equals must be mirrored here, or equal objects
        // could hash differently.
        return Objects.hash(getOrgCode(), getStatus(), getSaleType(), getStartTime(), getEndTime(), getViews());
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    @Nullable
    public OrgInfoEntity getOrgInfoEntity() {
        return orgInfoEntity;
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

    public void setOrgInfoEntity(OrgInfoEntity orgInfoEntity) {
        this.orgInfoEntity = orgInfoEntity;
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

    public void setViews(ArrayMap<String, BusinessConfigResponse.ViewsDTO> views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // The label reads OrgBusinessConfigInfo rather than the class name, and org info is left
        // out.
        return "OrgBusinessConfigInfo{" +
                "orgCode='" + orgCode + '\'' +
                ", saleType=" + saleType +
                ", status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", views=" + views +
                '}';
    }
}
