/*
 * Carries the external-contact columns org code, external org id, external user id, inviting user
 * id, type and status, without any time columns. The four id strings are @NonNull with no
 * defaults, so each must be set before use. type and status start at 0.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * 指定记录的部分字段
 */
public class UpdateExternalContactPartInfoWithAdd {

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @NonNull
    @ColumnInfo(name = "external_org_id")
    private String externalOrgId;

    /**
     * Bound to the column external_contact_user_id; queries refer to that name, not to
     * externalUserId.
     */
    @NonNull
    @ColumnInfo(name = "external_contact_user_id")
    private String externalUserId;

    @NonNull
    @ColumnInfo(name = "invite_user_id")
    private String inviteUserId;

    /**
     * type is a long and status an int, matching their getters and setters.
     */
    @ColumnInfo(name = "type")
    private long type;

    @ColumnInfo(name = "status")
    private int status;

    /**
     * Lists all six fields for logging.
     */
    @Override
    public String toString() {
        return "UpdateExternalContactPartInfoEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", externalOrgId='" + externalOrgId + '\'' +
                ", externalUserId='" + externalUserId + '\'' +
                ", inviteUserId='" + inviteUserId + '\'' +
                ", type=" + type +
                ", status=" + status +
                '}';
    }

    @NonNull
    public String getExternalOrgId() {
        return externalOrgId;
    }

    @NonNull
    public String getExternalUserId() {
        return externalUserId;
    }

    @NonNull
    public String getInviteUserId() {
        return inviteUserId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public int getStatus() {
        return status;
    }

    public long getType() {
        return type;
    }

    public void setExternalOrgId(@NonNull String externalOrgId) {
        this.externalOrgId = externalOrgId;
    }

    public void setExternalUserId(@NonNull String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setInviteUserId(@NonNull String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(long type) {
        this.type = type;
    }
}
