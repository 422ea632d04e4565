/*
 * Holds the group list reply that Gson fills by reflection. The outer object carries the
 * organization groups under "grps" and a version string under "ver", and each nested
 * OrgGroupEntity carries one group. Gson writes the fields directly, so the JSON keys come from
 * the @SerializedName values or, where there is no annotation, from the field names. Setter names
 * play no part in parsing. The only logic is the two-way mapping between the raw integer type and
 * OrgGroupType.
 */
package com.qualatec.contacts2b.net.response;

import com.qualatec.im.db.model.type.OrgGroupType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupListResponseEntity {

    /**
     * Null rather than empty when the reply has no "grps" key, so callers need a null check before
     * iterating.
     */
    @SerializedName("grps")
    private List<OrgGroupEntity> groupList;

    /**
     * Kept as a String here, while each group's own "ver" is parsed as a long.
     */
    @SerializedName("ver")
    private String                 version;

    public List<OrgGroupEntity> getGroupList() {
        return this.groupList;
    }

    public String getVersion() {
        return this.version;
    }

    public void setGroupList(final List<OrgGroupEntity> groupList) {
        this.groupList = groupList;
    }

    /**
     * Named after the JSON key rather than the field, but Gson sets the field directly, so
     * renaming this method does not change parsing.
     */
    public void setVer(final String version) {
        this.version = version;
    }

    /**
     * One group's fields. Keys missing from the reply leave these fields at 0 or null.
     */
    public static class OrgGroupEntity {

        private int                count;

        @SerializedName("crtTime")
        private long               createTime;

        @SerializedName("crtId")
        private String             createUserId;

        @SerializedName("gid")
        private String             groupId;

        @SerializedName("isDel")
        private int                isDelete;

        @SerializedName("kickOutMsgDelay")
        private int                kickOutMessageDelay;

        private String             logo;

        private String             name;

        /**
         * The capital letter has no effect on the wire because the key is fixed to "ocode".
         */
        @SerializedName("ocode")
        private String             OrgCode;

        private int                role;

        private int                status;

        /**
         * Raw wire value, where 1 means an organization group. The OrgGroupType setter writes 2
         * for every other type.
         */
        private int                type;

        @SerializedName("ver")
        private long               version;

        /**
         * Only the value 1 maps to TYPE_ORG. A 2, an unset 0 or any other number such as 3 all
         * read as TYPE_NORMAL.
         */
        public OrgGroupType getOrgType() {
            if (this.type == 1) {
                return OrgGroupType.TYPE_ORG;
            }
            return OrgGroupType.TYPE_NORMAL;
        }

        /**
         * Stores the number unchanged with no range check, so getType can return values other than
         * 1 and 2.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * TYPE_ORG becomes 1, and anything else, null included, becomes 2. So setType(TYPE_NORMAL)
         * followed by getOrgType returns TYPE_NORMAL.
         */
        public void setType(OrgGroupType type) {
            if (OrgGroupType.TYPE_ORG == type) {
                this.type = 1;
            } else {
                this.type = 2;
            }
        }

        public int getCount() {
            return this.count;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public String getCreateUserId() {
            return this.createUserId;
        }

        public String getGroupId() {
            return this.groupId;
        }

        public int getIsDelete() {
            return this.isDelete;
        }

        public int getKickOutMessageDelay() {
            return this.kickOutMessageDelay;
        }

        public String getLogo() {
            return this.logo;
        }

        public String getName() {
            return this.name;
        }

        public String getOrgCode() {
            return this.OrgCode;
        }

        public int getRole() {
            return this.role;
        }

        public int getStatus() {
            return this.status;
        }

        public int getType() {
            return this.type;
        }

        public long getVersion() {
            return this.version;
        }

        public void setCount(final int count) {
            this.count = count;
        }

        public void setCreateTime(final long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(final String createUserId) {
            this.createUserId = createUserId;
        }

        public void setGroupId(final String groupId) {
            this.groupId = groupId;
        }

        public void setIsDelete(final int isDelete) {
            this.isDelete = isDelete;
        }

        public void setKickOutMessageDelay(final int kickOutMessageDelay) {
            this.kickOutMessageDelay = kickOutMessageDelay;
        }

        public void setLogo(final String logo) {
            this.logo = logo;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public void setOrgCode(final String orgCode) {
            this.OrgCode = orgCode;
        }

        public void setRole(final int role) {
            this.role = role;
        }

        public void setStatus(final int status) {
            this.status = status;
        }

        public void setVersion(final long version) {
            this.version = version;
        }

    }

}
