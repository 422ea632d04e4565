package com.qualatec.im.model;

/**
 * Answer of a password reset: the app token that replaces the signed-in user's login token.
 */
public class ModifyPasswordResult {
    private String appToken;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    @Override
    public String toString() {
        return "ModifyPasswordResult{" +
                "appToken='" + appToken + '\'' +
                '}';
    }
}
