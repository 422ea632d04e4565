/*
 * Describes one private external contact as decoded with Gson: its avatar and nick name, the
 * external user and organization ids under the keys "externalUid" and "externalOid", an inviting
 * user's id, and a second organization code under "oid".
 */
package com.qualatec.contact.core.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The type Private external contact response.
 *
 */

public class PrivateExternalContactResponse {
    private String avatarUrl;
    @SerializedName("externalOid")
    private String externalOrgCode;
    @SerializedName("externalUid")
    private String externalUserId;
    /**
     * Without an annotation, Gson's default naming reads this from the key "inviteUid", unlike the
     * renamed ids around it.
     */
    private String inviteUid;
    private String nickName;
    /**
     * Two organization codes live here, this one from "oid" and externalOrgCode from
     * "externalOid"; keep them apart when mapping.
     */
    @SerializedName("oid")
    private String orgCode;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getExternalOrgCode() {
        return externalOrgCode;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public String getInviteUid() {
        return inviteUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExternalOrgCode(String externalOrgCode) {
        this.externalOrgCode = externalOrgCode;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setInviteUid(String inviteUid) {
        this.inviteUid = inviteUid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
