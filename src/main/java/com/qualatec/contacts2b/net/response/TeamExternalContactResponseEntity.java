/*
 * Maps one external-contact reply through Gson. The outer object holds the contact list under
 * "contacts", a hasNext flag and a long version under "ver", and each nested
 * ExternalContactResponseEntity holds one contact. Gson fills the private fields straight from the
 * JSON keys; the accessors serve only the code that reads the result. Integer status and type
 * values pass through raw, with no mapping to named constants. Absent keys leave fields null,
 * false or 0.
 */
package com.qualatec.contacts2b.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamExternalContactResponseEntity {

    /**
     * Read and written through getMemberResponseEntities and setMemberResponseEntities, even
     * though it holds external contacts. It is null when "contacts" is missing.
     */
    @SerializedName("contacts")
    private List<ExternalContactResponseEntity> externalContactResponseEntities;

    /**
     * No annotation, so the JSON key is the field name "hasNext". A missing key reads as false.
     */
    private boolean                             hasNext;

    /**
     * A long here, unlike the String version of the group list reply.
     */
    @SerializedName("ver")
    private long                                version;

    public List<ExternalContactResponseEntity> getMemberResponseEntities() {
        return this.externalContactResponseEntities;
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

    public void setMemberResponseEntities(final List<ExternalContactResponseEntity> externalContactResponseEntities) {
        this.externalContactResponseEntities = externalContactResponseEntities;
    }

    public void setVersion(final long version) {
        this.version = version;
    }

    /**
     * One contact's fields. Unlike the group and member entities, it has no version field of its
     * own.
     */
    public static class ExternalContactResponseEntity {

        @SerializedName("crtTime")
        private long   createTime;

        /**
         * The annotations on externalOid, externalUid and inviteUid repeat the field names. They
         * keep the wire keys fixed if a field is renamed.
         */
        @SerializedName("externalOid")
        private String externalOid;

        @SerializedName("externalUid")
        private String externalUid;

        private String id;

        @SerializedName("inviteUid")
        private String inviteUid;

        private String logo;

        private String mobile;

        private String name;

        /**
         * The wire key is "oid", so the same value appears as orgCode in code.
         */
        @SerializedName("oid")
        private String orgCode;

        private String region;

        /**
         * Unannotated, so it is read from "registerTime". The createTime and updateTime fields use
         * the short keys "crtTime" and "uptTime" instead.
         */
        private long   registerTime;

        private int    status;

        private int    type;

        @SerializedName("uptTime")
        private long   updateTime;

        /**
         * Filled from "uid". The externalUid and id fields come from separate keys, and nothing
         * here links them.
         */
        @SerializedName("uid")
        private String userId;

        public long getCreateTime() {
            return this.createTime;
        }

        public String getExternalOid() {
            return this.externalOid;
        }

        public String getExternalUid() {
            return this.externalUid;
        }

        public String getId() {
            return this.id;
        }

        public String getInviteUid() {
            return this.inviteUid;
        }

        public String getLogo() {
            return this.logo;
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

        public int getStatus() {
            return this.status;
        }

        public int getType() {
            return this.type;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        public String getUserId() {
            return this.userId;
        }

        public void setCreateTime(final long createTime) {
            this.createTime = createTime;
        }

        public void setExternalOid(final String externalOid) {
            this.externalOid = externalOid;
        }

        public void setExternalUid(final String externalUid) {
            this.externalUid = externalUid;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setInviteUid(final String inviteUid) {
            this.inviteUid = inviteUid;
        }

        public void setLogo(final String logo) {
            this.logo = logo;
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

        public void setStatus(final int status) {
            this.status = status;
        }

        public void setType(final int type) {
            this.type = type;
        }

        public void setUpdateTime(final long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(final String userId) {
            this.userId = userId;
        }
    }
}
