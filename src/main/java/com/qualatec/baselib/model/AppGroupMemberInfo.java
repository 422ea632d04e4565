/*
 * Holds the details of one group member as plain mutable fields. Each getter returns the stored
 * value, and each setter overwrites it with no check or conversion. Until they are set, the string
 * fields are null and joinTime and role are 0. Nothing ties the fields together, so a caller can
 * fill any subset in any order.
 */
package com.qualatec.baselib.model;

public class AppGroupMemberInfo {
    private String groupId;
    private String groupNickName;
    private String groupNickNameSpelling;
    /**
     * Starts at 0 and takes any long. The class fixes no time unit, so the unit is whatever the
     * caller passes to setJoinTime.
     */
    private long joinTime;
    private String localName;
    private String name;
    private String nameSpelling;
    private String orgName;
    private String portraitUri;
    /**
     * A raw int with no range check. It reads as 0 until setRole is called.
     */
    private int role;
    private String userId;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getGroupNickNameSpelling() {
        return groupNickNameSpelling;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public int getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setGroupNickNameSpelling(String groupNickNameSpelling) {
        this.groupNickNameSpelling = groupNickNameSpelling;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
