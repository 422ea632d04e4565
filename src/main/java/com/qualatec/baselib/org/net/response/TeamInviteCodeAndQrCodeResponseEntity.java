/*
 * Gson model for a team's invite code and QR code link, along with the expiry and the organisation
 * code. Each field maps to an explicitly named JSON key and has a getter and setter. toString
 * prints all four values for logging.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeamInviteCodeAndQrCodeResponseEntity {

    /**
     * The expiry is kept as the raw string from expireTime.
     */
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("inviteCode")
    private String inviteCode;
    /**
     * The oid key is exposed as orgCode.
     */
    @SerializedName("oid")
    private String orgCode;
    /**
     * The url key is stored as qrCodeUrl.
     */
    @SerializedName("url")
    private String qrCodeUrl;

    /**
     * Prints orgCode, inviteCode, qrCodeUrl and expireTime, in that order.
     */
    @Override
    public String toString() {
        return "TeamInviteCodeAndQrCodeResponseEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", expireTime='" + expireTime + '\'' +
                '}';
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
