/*
 * Carries one group's data: member count, group id, logo, kick-out message delay, member list,
 * removed string entries and a version number. MembersDTO describes one member with alias, name,
 * logo, role, status, uid, creation time and version. All members are plain accessors with no
 * validation.
 */
package com.qualatec.imkit.model;

import java.util.List;

public class WorkGroupResponse {

    private int count;
    private String grpId;
    private int kickOutMessageDelay;
    private String logo;
    /**
     * This list is null until it is set, so callers must check it before iterating.
     */
    private List<MembersDTO> members;
    /**
     * These are plain strings kept apart from members. The list is null until it is set.
     */
    private List<String> removed;
    /**
     * The field is a long, but setVer accepts an int, so through the setter it can only hold
     * values within int range. For example, setVer(7) stores 7L.
     */
    private long ver;

    public int getCount() {
        return count;
    }

    public String getGrpId() {
        return grpId;
    }

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
    }

    public String getLogo() {
        return logo;
    }

    public List<MembersDTO> getMembers() {
        return members;
    }

    public List<String> getRemoved() {
        return removed;
    }

    public long getVer() {
        return ver;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMembers(List<MembersDTO> members) {
        this.members = members;
    }

    public void setRemoved(List<String> removed) {
        this.removed = removed;
    }

    /**
     * The int argument is widened to long when it is stored.
     */
    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * One member entry. Its timestamps and version are longs, but their setters take ints.
     */
    public static class MembersDTO {
        private String alias;
        private long crtTime;
        private String logo;
        private String name;
        private int role;
        private int status;
        private String uid;
        private long ver;

        public String getAlias() {
            return alias;
        }

        public long getCrtTime() {
            return crtTime;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public long getVer() {
            return ver;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * The int argument is widened into the long field, so crtTime set this way stays within
         * int range.
         */
        public void setCrtTime(int crtTime) {
            this.crtTime = crtTime;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * The int argument is widened to long, so a version set through this method cannot exceed
         * the int maximum.
         */
        public void setVer(int ver) {
            this.ver = ver;
        }
    }
}
