/*
 * Mutable holder for a login token, a user id and an org code, set together by the constructor and
 * individually through getters and setters.
 */
package com.qualatec.baselib.net.netBean;

public class NetWorkHeaderInfo {


    /**
     * These fields have package access, so classes in this package can read or write them without
     * the accessors.
     */
    String loginToken;
    String userId;
    String orgCode;

    public NetWorkHeaderInfo(String loginToken, String userId, String orgCode) {
        this.loginToken = loginToken;
        this.userId = userId;
        this.orgCode = orgCode;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
