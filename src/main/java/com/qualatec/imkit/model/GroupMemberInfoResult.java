/*
 * Describes a member list with its version; each MembersBean entry carries one member's fields and
 * picks the name to show. Both classes are Serializable with fixed serialVersionUID values, so the
 * serialized form stays readable after the class body changes. The JSON key "ver" fills version on
 * the outer class, and "origOid" fills originOrgCode on each member.
 */
package com.qualatec.imkit.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员信息列表
 */
public class GroupMemberInfoResult implements Serializable {

    /**
     * Kept fixed so objects written earlier can still be read after edits to the class; changing
     * this value breaks that.
     */
    private static final long serialVersionUID = 9096712775116189631L;

    /**
     * members : [{"alias":"string","crtTime":0,"inviter":"string","logo":"string","name":"string","origOid":"string","role":0,"status":0,"uid":"string","ver":0}]
     * ver : 0
     */

    private List<MembersBean> members;
    /**
     * Maps the key "ver" to version; the setter still takes a parameter named ver.
     */
    @SerializedName("ver")
    private long version;

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long ver) {
        this.version = ver;
    }

    /**
     * Static nested so each entry deserializes on its own; it must stay Serializable, or
     * serializing the outer object with its member list throws NotSerializableException.
     */
    public static class MembersBean implements Serializable {
        /**
         * alias : string
         * crtTime : 0
         * inviter : string
         * logo : string
         * name : string
         * origOid : string
         * role : 0
         * status : 0
         * uid : string
         * ver : 0
         */

        private static final long serialVersionUID = -6874195201677799768L;
        private String alias;
        private long crtTime;
        private String inviter;
        private String logo;
        private String name;
        /**
         * Pins the key "origOid", so renaming the field keeps the same key.
         */
        @SerializedName("origOid")
        private String originOrgCode;
        /**
         * Role and status are raw integers; no meaning for their values is defined in this class.
         */
        private int role;
        private int status;
        private String uid;
        private long ver;

        // 获取成员名称： 有别名则获取别名，若无别名，再获取用户的昵称
        public String getDisplayName() {
            if (TextUtils.isEmpty(alias)) {
                return name;
            }

            return alias;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public long getCrtTime() {
            return crtTime;
        }

        public void setCrtTime(long crtTime) {
            this.crtTime = crtTime;
        }

        public String getInviter() {
            return inviter;
        }

        public void setInviter(String inviter) {
            this.inviter = inviter;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginOrgCode() {
            return originOrgCode;
        }

        public void setOriginOrgCode(String originOrgCode) {
            this.originOrgCode = originOrgCode;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public long getVer() {
            return ver;
        }

        public void setVer(long ver) {
            this.ver = ver;
        }
    }
}
