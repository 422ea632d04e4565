/*
 * Maps one team-member reply through Gson. The outer object holds the member list under "members",
 * a hasNext flag and a long list version under "ver". Each nested MemberResponseEntity holds one
 * member with its own "ver". Gson sets the private fields directly, so JSON keys come from
 * @SerializedName or the field names, and the setters are not involved in parsing. Role, status,
 * activeStatus and joinType stay raw integers. Keys missing from the reply leave null, false or 0.
 */
package com.qualatec.contacts2b.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamMemberResponseEntity {

    /**
     * Null when the reply lacks "members", so callers must check before iterating.
     */
    @SerializedName("members")
    private List<MemberResponseEntity> memberResponseEntities;

    /**
     * Read from the key "hasNext". If the key is absent, the value is false.
     */
    private boolean                    hasNext;

    /**
     * The list-level version, which is separate from the per-member version in the nested entity.
     */
    @SerializedName("ver")
    private long                       version;

    public List<MemberResponseEntity> getMemberResponseEntities() {
        return this.memberResponseEntities;
    }

    public long getVersion() {
        return this.version;
    }

    public boolean isHasNext() {
        return this.hasNext;
    }

    public void setHasNext(final boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setMemberResponseEntities(final List<MemberResponseEntity> memberResponseEntities) {
        this.memberResponseEntities = memberResponseEntities;
    }

    public void setVersion(final long version) {
        this.version = version;
    }

    /**
     * Each member carries both id and memberId, read from keys of the same names, plus userId read
     * from "uid".
     */
    public static class MemberResponseEntity {

        /**
         * The activeStatus and status fields are separate raw integers read from keys of the same
         * names; nothing here relates them.
         */
        private int    activeStatus;

        private String id;

        /**
         * The annotation matches the field name, so it only pins the key in case the field is
         * renamed.
         */
        @SerializedName("joinTime")
        private long   joinTime;

        private int    joinType;

        private String logo;

        private String memberId;

        private String mobile;

        private String name;

        /**
         * Stored as orgCode although the JSON key is "oid", the same as in the external contact
         * entity.
         */
        @SerializedName("oid")
        private String orgCode;

        private String region;

        private long   registerTime;

        private int    role;

        private int    status;

        @SerializedName("uid")
        private String userId;

        /**
         * Per-member version parsed as a long. A member without "ver" reads 0.
         */
        @SerializedName("ver")
        private long   version;

        public int getActiveStatus() {
            return this.activeStatus;
        }

        public String getId() {
            return this.id;
        }

        public long getJoinTime() {
            return this.joinTime;
        }

        public int getJoinType() {
            return this.joinType;
        }

        public String getLogo() {
            return this.logo;
        }

        public String getMemberId() {
            return this.memberId;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getName() {
            return this.name;
        }

        public String getOrgCode() {
            return this.orgCode;
        }

        public String getRegion() {
            return this.region;
        }

        public long getRegisterTime() {
            return this.registerTime;
        }

        public int getRole() {
            return this.role;
        }

        public int getStatus() {
            return this.status;
        }

        public String getUserId() {
            return this.userId;
        }

        public long getVersion() {
            return this.version;
        }

        public void setActiveStatus(final int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setJoinTime(final long joinTime) {
            this.joinTime = joinTime;
        }

        public void setJoinType(final int joinType) {
            this.joinType = joinType;
        }

        public void setLogo(final String logo) {
            this.logo = logo;
        }

        public void setMemberId(final String memberId) {
            this.memberId = memberId;
        }

        public void setMobile(final String mobile) {
            this.mobile = mobile;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setOrgCode(final String orgCode) {
            this.orgCode = orgCode;
        }

        public void setRegion(final String region) {
            this.region = region;
        }

        public void setRegisterTime(final long registerTime) {
            this.registerTime = registerTime;
        }

        public void setRole(final int role) {
            this.role = role;
        }

        public void setStatus(final int status) {
            this.status = status;
        }

        public void setUserId(final String userId) {
            this.userId = userId;
        }

        public void setVersion(final long version) {
            this.version = version;
        }

    }

}
