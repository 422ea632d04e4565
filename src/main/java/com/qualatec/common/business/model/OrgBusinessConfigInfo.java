/*
 * Value object for a business configuration, with equals and hashCode built on the same six fields
 * so instances can be compared or used as hash keys. Any setter call changes the hash, so an
 * instance should not be mutated while it sits in a hash-based collection.
 */
package com.qualatec.common.business.model;

import android.util.ArrayMap;

import com.qualatec.im.db.model.BusinessConfigResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OrgBusinessConfigInfo {
    /**
     * Gson fills this field from the JSON key "oid"; renaming the Java field does not change that
     * key.
     */
    @SerializedName(value = "oid")
    private String orgCode;

    private int saleType;

    private int status;

    private long startTime;

    private long endTime;

    /**
     * Views keyed by a view-key string. Map equality compares entries, so two instances holding
     * different ArrayMap objects with equal entries compare equal, with each value compared
     * through ViewsDTO's equals.
     */
    private ArrayMap<String/*viewKey*/, BusinessConfigResponse.ViewsDTO/*viewValue*/> views;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OrgBusinessConfigInfo))
            return false;
        OrgBusinessConfigInfo temp = (OrgBusinessConfigInfo) obj;
        // orgCode and views may be null on either side.
        return !(getStatus() != temp.getStatus()
                || getSaleType() != temp.getSaleType()
                || getStartTime() != temp.getStartTime()
                || getEndTime() != temp.getEndTime()
                || !Objects.equals(getOrgCode(), temp.getOrgCode())
                || !Objects.equals(getViews(), temp.getViews())
        );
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

    /**
     * Hashes exactly the fields that equals compares, so equal instances get equal hashes.
     * Objects.hash accepts a null orgCode or views.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getOrgCode(), getStatus(), getSaleType(), getStartTime(), getEndTime(), getViews());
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

    public void setViews(ArrayMap<String, BusinessConfigResponse.ViewsDTO> views) {
        this.views = views;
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
}
