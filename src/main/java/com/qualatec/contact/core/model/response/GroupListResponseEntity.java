/*
 * Holds a group list as decoded with Gson: the JSON keys "grps" and "ver" fill a list of nested
 * group entries and a String version. Each OrgGroupEntity carries one group's fields, several
 * under shortened keys such as "gid", "crtTime", "isDel" and "ocode". The nested class also turns
 * its raw int type into an OrgGroupType and back, with 1 standing for an organization group.
 */
package com.qualatec.contact.core.model.response;

import com.qualatec.im.db.model.type.OrgGroupType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type Group list response.
 *
 */

public class GroupListResponseEntity {
    /**
     * The list stays null when the "grps" key is absent, so callers of getGroupList must allow for
     * that.
     */
    @SerializedName("grps")
    private List<OrgGroupEntity> groupList;
    /**
     * This list-level version is a String, while each entry's own "ver" is held as a long.
     */
    @SerializedName("ver")
    private String version;

    public List<OrgGroupEntity> getGroupList() {
        return groupList;
    }

    public String getVersion() {
        return version;
    }

    public void setGroupList(List<OrgGroupEntity> groupList) {
        this.groupList = groupList;
    }

    /**
     * Writes the same field that getVersion reads; the setter name follows the JSON key rather
     * than the field name.
     */
    public void setVer(String version) {
        this.version = version;
    }

    /**
     * The type Org group.
     */
    public static class OrgGroupEntity {
        private int count;
        @SerializedName("crtTime")
        private long createTime;
        @SerializedName("crtId")
        private String createUserId;
        @SerializedName("gid")
        private String groupId;
        @SerializedName("isDel")
        private int isDelete;
        private int kickOutMessageDelay;
        private String logo;
        private String name;
        @SerializedName("ocode")
        private String orgCode;
        private int role;
        private int status;
        /**
         * 1 organization group, any other value a normal group.
         */
        private int type;
        /**
         * Serialized as "ver" like the outer version, but kept per group as a long.
         */
        @SerializedName("ver")
        private long version;


        /**
         * Any type other than 1, including the default 0 of an entry whose type was never set,
         * reads as TYPE_NORMAL.
         */
        public OrgGroupType getOrgType() {
            if (type == 1) {
                return OrgGroupType.TYPE_ORG;
            } else {
                return OrgGroupType.TYPE_NORMAL;
            }
        }
        /**
         * Stores the raw code unchecked, so a value such as 3 is kept as is and still maps to
         * TYPE_NORMAL in getOrgType.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * TYPE_ORG becomes 1 and every other argument, null included, becomes 2, so getOrgType
         * gives back TYPE_ORG or TYPE_NORMAL and getType then returns 1 or 2.
         */
        public void setType(OrgGroupType type) {
            if (type == OrgGroupType.TYPE_ORG) {
                this.type = 1;
            } else {
                this.type = 2;
            }


        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getKickOutMessageDelay() {
            return kickOutMessageDelay;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the raw code, not the enum; use getOrgType where only organization versus normal
         * matters.
         */
        public int getType() {
            return type;
        }

        public long getVersion() {
            return version;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setKickOutMessageDelay(int kickOutMessageDelay) {
            this.kickOutMessageDelay = kickOutMessageDelay;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public void setVersion(long version) {
            this.version = version;
        }
    }

}
