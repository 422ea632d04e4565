/*
 * Gson-mapped holder for one organization's business configuration. It carries a start and end
 * time, a sale type, a status and a map of named view entries. Each ViewsDTO entry holds a count
 * and a visibility code and compares by value. The holder itself has no equality or validation:
 * fields hold whatever the JSON supplied, and absent ones keep Java defaults.
 */
package com.qualatec.im.db.model;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BusinessConfigResponse {
    private long endTime;
    /**
     * Gson reads the JSON key "oid" into this field, so renaming the Java field does not change
     * the wire name.
     */
    @SerializedName(value = "oid")
    private String orgCode;
    private int saleType;
    private long startTime;
    private int status;
    /**
     * Gson leaves this null when the JSON has no views object, so callers must check it before
     * looking up a key.
     */
    private ArrayMap<String, ViewsDTO> views;

    public long getEndTime() {
        return this.endTime;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public int getSaleType() {
        return this.saleType;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public ArrayMap<String, ViewsDTO> getViews() {
        return this.views;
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

    public void setViews(ArrayMap<String, ViewsDTO> map) {
        this.views = map;
    }

    /**
     * One view entry: a count plus an int visibility code that isVisible interprets.
     */
    public static class ViewsDTO {
        private long count;
        private int visibility;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ViewsDTO)) return false;
            ViewsDTO viewsDTO = (ViewsDTO) o;
            // Equality uses only count and visibility, and hashCode hashes the same two values, so
            // entries with equal numbers are interchangeable in sets and maps.
            return getCount() == viewsDTO.getCount() &&
                    getVisibility() == viewsDTO.getVisibility();
        }

        @Override
        public int hashCode() {
            return Objects.hash(getCount(), getVisibility());
        }

        @Override
        public String toString() {
            return "ViewsDTO{" +
                    "count='" + count + '\'' +
                    ", visibility=" + visibility +
                    '}';
        }

        public long getCount() {
            return this.count;
        }

        public int getVisibility() {
            return this.visibility;
        }

        /**
         * Only visibility 1 counts as visible. For example, 0, 2 and -1 all return false.
         */
        public boolean isVisible() {
            return this.visibility == 1;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }
}
