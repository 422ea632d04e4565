/*
 * Holds one organization's business configuration: org code, sale type, status, start and end
 * times and a map of views, plus an optional OrgInfoEntity set through its setter. Equality and
 * hashing cover the configuration fields but leave out the entity, so two instances compare and
 * hash by configuration alone, for example as set members or map keys.
 */
package com.qualatec.protocol.model;

import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BusinessConfigWithOrgInfo {

    /**
     * Gson maps the JSON key oid to this field, while the other fields use their own names as
     * keys.
     */
    @SerializedName("oid")
    private String orgCode; // 组织code
    private int saleType; // 售卖类型
    private int status; // 状态
    private long startTime; // 开始时间
    private long endTime; // 结束时间
    /**
     * Equality on views uses ArrayMap.equals, which compares entry by entry, so ViewsDTO's own
     * equals decides whether two configs with the same keys match.
     */
    private ArrayMap<String, BusinessConfigResponse.ViewsDTO> views; // 视图数据
    private OrgInfoEntity orgInfoEntity;

    /**
     * orgInfoEntity is left out, so two configs that differ only in org info are equal. orgCode
     * and views may be null on either object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BusinessConfigWithOrgInfo)) return false;
        BusinessConfigWithOrgInfo other = (BusinessConfigWithOrgInfo) o;

        return getStatus() == other.getStatus()
                && getSaleType() == other.getSaleType()
                && getStartTime() == other.getStartTime()
                && getEndTime() == other.getEndTime()
                && Objects.equals(getOrgCode(), other.getOrgCode())
                && Objects.equals(getViews(), other.getViews());
    }

    /**
     * Hashes the same six fields that equals compares, so configs that are equal also share a hash
     * even when their orgInfoEntity differs.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getOrgCode(), getStatus(), getSaleType(), getStartTime(), getEndTime(), getViews());
    }

    @Override
    public String toString() {
        // Labels the output OrgBusinessConfigInfo and leaves out orgInfoEntity, and views print
        // through ArrayMap's toString.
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

    /**
     * Stays null until setOrgInfoEntity is called.
     */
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
}
