/*
 * Holds the inviter's logo, the inviter's name and an org name as three strings, each with a
 * getter and a setter; all stay null until set.
 */
package com.qualatec.imkit.model;

/**
 * 邀请人信息列表Bean类
 */
public class InviterInfoResult {

    private String inviterLogo;
    private String inviterName;
    private String orgName;

    public String getInviterLogo() {
        return inviterLogo;
    }

    public void setInviterLogo(String inviterLogo) {
        this.inviterLogo = inviterLogo;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
