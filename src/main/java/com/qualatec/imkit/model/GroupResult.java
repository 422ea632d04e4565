/*
 * Holds a group returned after inviting users: grpId, name, logo, a kick-out message delay, a
 * version and the member list, whose entries reuse GroupMemberInfoResult.MembersBean.
 */
package com.qualatec.imkit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 邀请用户入群Bean类
 */
public class GroupResult {
    /**
     * The explicit key pins the JSON name, so renaming the field does not change what is read.
     */
    @SerializedName("grpId")
    private String grpId;

    @SerializedName("members")
    private List<GroupMemberInfoResult.MembersBean> members;
    private String name;

    private String logo;

    /**
     * Primitive int, so it is 0 when the reply omits it; no unit is defined here.
     */
    private int kickOutMessageDelay;

    @SerializedName("ver")
    private long ver;

    public int getKickOutMessageDelay() {
        return kickOutMessageDelay;
    }

    public void setKickOutMessageDelay(int kickOutMessageDelay) {
        this.kickOutMessageDelay = kickOutMessageDelay;
    }

    public String getGrpId() {
        return grpId;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public List<GroupMemberInfoResult.MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberInfoResult.MembersBean> members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
