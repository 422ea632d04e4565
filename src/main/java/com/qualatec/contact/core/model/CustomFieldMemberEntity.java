/*
 * Gson-mapped member record holding an avatar, nickname, organization id, user id and a click
 * flag, each with a plain getter and setter.
 */
package com.qualatec.contact.core.model;

import com.google.gson.annotations.SerializedName;

public class CustomFieldMemberEntity {
    
    String avatarUrl;
    /**
     * Defaults to false. It has no serialized-name annotation, so Gson binds it under the key
     * click.
     */
    boolean click;
    String nickName;
    /**
     * Gson reads the JSON keys oid and uid into orgId and userId. The other fields use their own
     * names as keys.
     */
    @SerializedName("oid")
    String orgId;
    @SerializedName("uid")
    String userId;
    
    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public String getOrgId() {
        return orgId;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public boolean isClick() {
        return click;
    }
    
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    
    public void setClick(boolean click) {
        this.click = click;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
