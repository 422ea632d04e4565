/*
 * Holds an inviter's user id, nickname, organisation code, role title in that organisation and
 * avatar URL. There are no @SerializedName annotations, so any name-based JSON mapping must use
 * keys that match these field names exactly. The fields are also public, so the getters and
 * setters sit beside direct field access.
 */
package com.qualatec.contact.core.model.response;

public class InviterInfoResponse {

    /**
     * 用户id
     */
    public String uid;

    /**
     * 用户昵称
     */
    public String nickName;

    /**
     * 组织编号
     */
    public String oid;

    /**
     * 在本组织的身份
     */
    public String fieldName;


    /**
     * 用户头像
     */
    public String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOid() {
        return oid;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
