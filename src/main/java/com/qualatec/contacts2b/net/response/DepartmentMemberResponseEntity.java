/*
 * Gson-mapped response body for one fetch of department members: a version number, a flag read
 * from "hasNext", and a list of member records held in the nested MemberResponseEntity. The
 * @SerializedName annotations bind short JSON keys to longer field names, and unannotated fields
 * bind to keys spelled exactly like the field. Java fields can be renamed freely, but the
 * annotation strings must match the keys the server sends.
 */
package com.qualatec.contacts2b.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartmentMemberResponseEntity {

    /**
     * Bound to the JSON key "hasNext" by field name, so renaming this field changes which key is
     * read; it stays false when the key is absent.
     */
    private boolean hasNext;
    @SerializedName("ver")
    private long version;
    @SerializedName("members")
    private List<MemberResponseEntity> memberResponseEntities;

    public List<MemberResponseEntity> getMemberResponseEntities() {
        return memberResponseEntities;
    }

    public long getVersion() {
        return version;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setMemberResponseEntities(List<MemberResponseEntity> memberResponseEntities) {
        this.memberResponseEntities = memberResponseEntities;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * One member record; its own "ver" is separate from the list-level version, joinTime is filled
     * from "crtTime" and orgCode from "oid".
     */
    public static class MemberResponseEntity {
        private String id;
        @SerializedName("uid")
        private String userId;
        @SerializedName("deptId")
        private String departmentId;
        @SerializedName("ver")
        private long version;
        @SerializedName("oid")
        private String orgCode;
        @SerializedName("crtTime")
        private long joinTime;
        /**
         * Stays 0 when the key is missing; the meaning of each status number is not defined in
         * this class.
         */
        private int status;

        public String getDepartmentId() {
            return departmentId;
        }

        public String getId() {
            return id;
        }

        public long getJoinTime() {
            return joinTime;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public long getVersion() {
            return version;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoinTime(long joinTime) {
            this.joinTime = joinTime;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(long version) {
            this.version = version;
        }

    }
}
