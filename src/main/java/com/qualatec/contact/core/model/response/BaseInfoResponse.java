/*
 * Plain holder for one user's basic profile: avatar, default name, nickname, mobile, region,
 * registration time, three status codes and uid. Each field has a getter and a setter, and no
 * other logic.
 */
package com.qualatec.contact.core.model.response;

public class BaseInfoResponse {
    
    String avatarUrl;
    int busyStatus;
    /**
     * defName and nickName are kept separately, and the class does not choose between them.
     */
    String defName;
    String mobile;
    String nickName;
    String region;
    /**
     * Stored as a long. The class fixes no unit for it.
     */
    long registerTime;
    /**
     * status, busyStatus and userStatus are three independent int codes whose meanings are not
     * defined here. Each defaults to 0.
     */
    int status;
    String uid;
    int userStatus;
    
    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    public int getBusyStatus() {
        return busyStatus;
    }
    
    public String getDefName() {
        return defName;
    }
    
    public String getMobile() {
        return mobile;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public String getRegion() {
        return region;
    }
    
    public long getRegisterTime() {
        return registerTime;
    }
    
    public int getStatus() {
        return status;
    }
    
    public String getUid() {
        return uid;
    }
    
    public int getUserStatus() {
        return userStatus;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    public void setBusyStatus(int busyStatus) {
        this.busyStatus = busyStatus;
    }
    
    public void setDefName(String defName) {
        this.defName = defName;
    }
    
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setRegion(String region) {
        this.region = region;
    }
    
    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setUid(String uid) {
        this.uid = uid;
    }
    
    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
