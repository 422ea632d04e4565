/*
 * Holds one external-contact row: the organization code, the external organization and user ids,
 * the inviting user id, a type, a status, and the creation and update times, each bound to its
 * column by @ColumnInfo. The four string ids are @NonNull with no defaults, so callers set all of
 * them before using the object; the numeric fields start at 0.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateExternalContactPartInfoEntity {

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode;

    @NonNull
    @ColumnInfo(name = "external_org_id")
    private String externalOrgId;

    /**
     * The column is external_contact_user_id, so SQL must use that name and not the field name
     * externalUserId.
     */
    @NonNull
    @ColumnInfo(name = "external_contact_user_id")
    private String externalUserId;

    @NonNull
    @ColumnInfo(name = "invite_user_id")
    private String inviteUserId;

    /**
     * type is held as a long and status as an int, and the getters and setters keep those widths.
     */
    @ColumnInfo(name = "type")
    private long type;

    @ColumnInfo(name = "status")
    private int status;

    /**
     * Both times are plain longs with no unit fixed in this class, and both stay 0 until set.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    /**
     * Prints every field, including both times, for logging.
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
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }

    public long getCreateTime() {
        return createTime;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
