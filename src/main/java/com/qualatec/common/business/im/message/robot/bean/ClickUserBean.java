/*
 * Holds a user id, an oid, a user name, a default name and a replaced flag. All five are set by
 * the constructor and can be changed through setters, with no logic of their own.
 */
package com.qualatec.common.business.im.message.robot.bean;

public class ClickUserBean {

    private String userId;

    private String oid;

    private String userName;


    private String defaultName;

    /**
     * 是否替换 true  false
     */
    private boolean replaced;

    public ClickUserBean(String userId, String oid, String userName, String defaultName, boolean replaced) {
        this.userId = userId;
        this.oid = oid;
        this.userName = userName;
        this.defaultName = defaultName;
        this.replaced = replaced;
    }

    public String getDefaultName() {
        return defaultName;
    }

    /**
     * getOidId and setOidId read and write the oid field.
     */
    public String getOidId() {
        return oid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isReplaced() {
        return replaced;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setOidId(String oldId) {
        this.oid = oldId;
    }

    public void setReplaced(boolean replaced) {
        this.replaced = replaced;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
