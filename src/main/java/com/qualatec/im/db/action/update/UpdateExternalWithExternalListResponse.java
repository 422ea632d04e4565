/*
 * Holds only the four identifying columns of an external-contact row: org code, external org id,
 * external user id and inviting user id. All four are @NonNull with no defaults, so each must be
 * set through its setter before the object is used.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * 指定记录的部分字段
 */
public class UpdateExternalWithExternalListResponse {

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @NonNull
    @ColumnInfo(name = "external_org_id")
    private String externalOrgId;

    /**
     * Bound to the column external_contact_user_id; SQL and Room mappings refer to that name, not
     * to the field name externalUserId.
     */
    @NonNull
    @ColumnInfo(name = "external_contact_user_id")
    private String externalUserId;

    @NonNull
    @ColumnInfo(name = "invite_user_id")
    private String inviteUserId;

    /**
     * Lists all four ids for logging.
     */
    @Override
    public String toString() {
        return "UpdateExternalContactPartInfoEntity{" +
                "orgCode='" + orgCode + '\'' +
                ", externalOrgId='" + externalOrgId + '\'' +
                ", externalUserId='" + externalUserId + '\'' +
                ", inviteUserId='" + inviteUserId + '\'' +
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
}
