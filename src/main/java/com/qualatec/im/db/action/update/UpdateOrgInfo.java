package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial row for @Update: only the columns below are written, matched by the key.
 */
public class UpdateOrgInfo {
    @ColumnInfo(name = "version")
    private long version;

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode = "";

    @ColumnInfo(name = "org_name")
    private String name;

    @ColumnInfo(name = "logo_url")
    private String logo;

    @ColumnInfo(name = "qrcode_uri")
    private String qrCodeuri;

    @ColumnInfo(name = "qrcode_uri_expiration_time")
    private String qrCodeuriExpirationTtime;

    @ColumnInfo(name = "org_approve")
    private String isNeedApprove;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrCodeuri() {
        return qrCodeuri;
    }

    public void setQrCodeuri(String qrCodeuri) {
        this.qrCodeuri = qrCodeuri;
    }

    public String getQrCodeuriExpirationTtime() {
        return qrCodeuriExpirationTtime;
    }

    public void setQrCodeuriExpirationTtime(String qrCodeuriExpirationTtime) {
        this.qrCodeuriExpirationTtime = qrCodeuriExpirationTtime;
    }

    public String getIsNeedApprove() {
        return isNeedApprove;
    }

    public void setIsNeedApprove(String isNeedApprove) {
        this.isNeedApprove = isNeedApprove;
    }
}
