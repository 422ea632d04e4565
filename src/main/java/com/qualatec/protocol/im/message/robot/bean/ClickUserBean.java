/*
 * Carries a user id, org code, user name, default name, portrait URL and a replaced flag as one
 * mutable value, with no validation, parsing or serialization of its own.
 */
package com.qualatec.protocol.im.message.robot.bean;

public class ClickUserBean {
    private String userId;
    private String orgCode;
    private String userName;
    private String defaultName;
    private String portraitUrl;
    private boolean replaced;

    /**
     * Argument order matters because five parameters are Strings: userId, orgCode, userName,
     * defaultName, portraitUrl; swapping two still compiles.
     */
    public ClickUserBean(String userId,String orgCode,String userName,String defaultName,String portraitUrl,boolean replaced){
        this.userId=userId;
        this.orgCode=orgCode;
        this.userName=userName;
        this.defaultName=defaultName;
        this.portraitUrl=portraitUrl;
        this.replaced=replaced;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public boolean isReplaced() {
        return replaced;
    }

    public void setReplaced(boolean replaced) {
        this.replaced = replaced;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
