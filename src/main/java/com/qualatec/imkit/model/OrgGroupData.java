/*
 * Holds a versioned list of organization groups whose fields map to short JSON keys through Gson's
 * @SerializedName, such as "grps" for the list and "ver" for the version. Each OrgGroupEntity
 * carries one group's metadata and converts its integer type code to and from OrgGroupType. All
 * other members are plain accessors, with no validation and no copying of the list.
 */
package com.qualatec.imkit.model;

import com.qualatec.im.db.model.type.OrgGroupType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgGroupData {

    public List<OrgGroupEntity> getGroupList() {
        return groupList;
    }

    public long getVersion() {
        return version;
    }

    public void setGroupList(List<OrgGroupEntity> groupList) {
        this.groupList = groupList;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Gson reads and writes this list under the key "grps". It stays null when the key is missing,
     * so callers must check it before iterating.
     */
    @SerializedName("grps")
    private List<OrgGroupEntity> groupList;

    @SerializedName("ver")
    private long version;


    /**
     * One group record. Its JSON keys are abbreviated, for example "gid" for the group id, "crtId"
     * for the creator id and "ocode" for the org code.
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
        private String logo;
        private String name;
        @SerializedName("ocode")
        private String OrgCode;
        private int role;
        private int status;
        /**
         * Only getOrgType interprets this code: 1 becomes TYPE_ORG and any other value becomes
         * TYPE_NORMAL.
         */
        private int type;// 1 组织 2 普通

        @SerializedName("uptTime")
        private long updateTime;
        @SerializedName("ver")
        private long version;

        /**
         * A type field left at 0, because the key was absent from the JSON, also maps to
         * TYPE_NORMAL, the same as the stored value 2.
         */
        public OrgGroupType getOrgType() {
            return type == 1 ? OrgGroupType.TYPE_ORG : OrgGroupType.TYPE_NORMAL;
        }

        /**
         * This is the inverse of getOrgType: TYPE_ORG stores 1, and every other argument,
         * including null, stores 2. getType still returns the raw int.
         */
        public void setType(OrgGroupType orgGroupType) {
            this.type = orgGroupType == OrgGroupType.TYPE_ORG ? 1 : 2;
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

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return OrgCode;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgCode(String orgCode) {
            OrgCode = orgCode;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStatus(int status) {
            this.status = status;
        }



        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }


}
