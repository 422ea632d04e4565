/*
 * A Gson-mapped holder for the login response, carrying the user id, the last organization, the
 * app and IM tokens, the joined ids and account-state numbers. lastOrgCode is read from the JSON
 * key "lastOcode", and every other field is bound by its own name. blockHours, remainHours and
 * lastDeleteAccountTime have getters but no setters, so only deserialization fills them.
 */
package com.qualatec.im.login.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class LoginResult {
    @Override
    public String toString() {
        // Prints both tokens in full but leaves out defaultPassword, blockHours, remainHours and
        // lastDeleteAccountTime.
        return "LoginResult{" +
                "lastOrgCode='" + lastOrgCode + '\'' +
                ", uid='" + uid + '\'' +
                ", lastOrgName='" + lastOrgName + '\'' +
                ", firstLogin=" + firstLogin +
                ", appToken='" + appToken + '\'' +
                ", imToken='" + imToken + '\'' +
                ", joinedOids=" + Arrays.toString(joinedOids) +
                '}';
    }

    /**
     * Gson maps the JSON key "lastOcode" to this field, so renaming the field does not change
     * which key it reads.
     */
    @SerializedName("lastOcode")
    private String lastOrgCode;
    private String uid;
    private String lastOrgName;
    private boolean firstLogin;
    private boolean defaultPassword;
    private String appToken;
    private String imToken;
    private String[] joinedOids;
    private int blockHours;
    private int remainHours;
    private long lastDeleteAccountTime;

    public String getAppToken() {
        return appToken;
    }

    public int getBlockHours() {
        return blockHours;
    }

    public String getImToken() {
        return imToken;
    }

    /**
     * Returns the stored array itself, so changes made by the caller also alter this object.
     */
    public String[] getJoinedOids() {
        return joinedOids;
    }

    public long getLastDeleteAccountTime() {
        return lastDeleteAccountTime;
    }

    public String getLastOrgCode() {
        return lastOrgCode;
    }

    public String getLastOrgName() {
        return lastOrgName;
    }

    public int getRemainHours() {
        return remainHours;
    }

    public String getUid() {
        return uid;
    }

    public boolean isDefaultPassword() {
        return defaultPassword;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setDefaultPassword(boolean defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public void setJoinedOids(String[] joinedOids) {
        this.joinedOids = joinedOids;
    }

    public void setLastOrgCode(String lastOrgCode) {
        this.lastOrgCode = lastOrgCode;
    }

    public void setLastOrgName(String lastOrgName) {
        this.lastOrgName = lastOrgName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
