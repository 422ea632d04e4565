/*
 * Holds an org's member list with a version string; each ContactMemberEntity keeps its role as a
 * raw integer and converts it to and from OrgMemberRoleType. The JSON keys "ver" and "crtTime"
 * fill the version and createTime fields.
 */
package com.qualatec.imkit.model;

import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgContactData {

    /**
     * The list version is a String, while each member's version is a long.
     */
    @SerializedName("ver")
    private String version;

    private List<ContactMemberEntity> members;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ContactMemberEntity> getMembers() {
        return members;
    }

    public void setMembers(List<ContactMemberEntity> members) {
        this.members = members;
    }

    public static class ContactMemberEntity {

        @SerializedName("crtTime")
        private long createTime;
        private String logo;
        private String uid;
        private String name;
        private int role;
        private int status;
        @SerializedName("ver")
        private long version;

        /**
         * Maps 30 to owner and 20 to admin; 10 and every other value, for example 0 or 25, fall to
         * normal.
         */
        public OrgMemberRoleType getRoleType() {
            switch (role) {
                case 30:
                    return OrgMemberRoleType.TYPE_OWNER;
                case 20:
                    return OrgMemberRoleType.TYPE_ADMIN;
                case 10:
                default:
                    return OrgMemberRoleType.TYPE_NORMAL;
            }
        }

        /**
         * Works as the inverse of getRoleType: owner gives 30, admin 20 and normal 10. Passing
         * null throws NullPointerException, since a switch on a null enum does so.
         */
        public void setRole(OrgMemberRoleType roleType) {
            switch (roleType) {
                case TYPE_OWNER:
                    this.role = 30;
                    break;
                case TYPE_ADMIN:
                    this.role = 20;
                    break;
                case TYPE_NORMAL:
                default:
                    this.role = 10;
                    break;
            }
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored integer, which may be a value getRoleType treats as normal, such as
         * 25; there is no int setter, so only deserialization or setRole fill it.
         */
        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int state) {
            this.status = state;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }
}
