/*
 * Holds base information about an org or group read from JSON: its code, admins, owner, logo, name
 * and version, a QR link with its expiry, and an approval flag. Several fields take JSON keys
 * different from their names through SerializedName, such as "ocode" for orgCode and "url" for
 * qrCodeuri.
 */
package com.qualatec.imkit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgBaseInfo {
    // 当前群聊所属的 id
    @SerializedName("ocode")
    private String orgCode;
    // 当前群管理员 id 列表
    private List<String> admin;
    // 当前群主 id
    private String owner;
    // 当前群的 logo 地址
    private String logo;
    // 当前群聊名称
    private String name;
    // 版本号
    @SerializedName("ver")
    private String version;
    // 二维码链接
    @SerializedName("url")
    private String qrCodeuri;
    //二维码链接过期时间
    @SerializedName("expire")
    private String qrCodeuriExpirationTtime;

    /**
     * Kept as a String, not a boolean; no accepted values are defined here, so callers must
     * compare the text.
     */
    private String isNeedApprove;

    public String getIsNeedApprove() {
        return isNeedApprove;
    }

    public void setIsNeedApprove(String isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }

    /**
     * Version and expiry are both Strings here, unlike the long expire in JoinGroupQrEntity, so
     * callers that need numbers must parse them.
     */
    public String getQrCodeuriExpirationTtime() {
        return qrCodeuriExpirationTtime;
    }

    public void setQrCodeuriExpirationTtime(String qrCodeuriExpirationTtime) {
        this.qrCodeuriExpirationTtime = qrCodeuriExpirationTtime;
    }

    public List<String> getAdmin() {
        return admin;
    }

    public void setAdmin(List<String> admin) {
        this.admin = admin;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getQrCodeuri() {
        return qrCodeuri;
    }

    public void setQrCodeuri(String qrCodeuri) {
        this.qrCodeuri = qrCodeuri;
    }
}
