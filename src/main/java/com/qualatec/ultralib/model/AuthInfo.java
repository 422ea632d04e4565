/*
 * Immutable holder for a session's user id, token, org code and domain, set once in the
 * constructor and exposed only through getters.
 */
package com.qualatec.ultralib.model;

public class AuthInfo {

    private String token;
    private String userId;

    private String orgCode;
    private String domain;

    /**
     * Argument order is userId then token, the reverse of the field declarations, so swapping two
     * strings here compiles silently.
     */
    public AuthInfo(String userId, String token, String orgCode, String domain) {
        this.userId = userId;
        this.token = token;
        this.orgCode = orgCode;
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
