package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial row for @Update: only the columns below are written, matched by the key.
 */
public class UpdateOrgMemberPartInfoEntity {
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode = "";

    @ColumnInfo(name = "member_id")
    private String memberId;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "role")
    private int role;

    @ColumnInfo(name = "join_type")
    private int joinType;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }
}
