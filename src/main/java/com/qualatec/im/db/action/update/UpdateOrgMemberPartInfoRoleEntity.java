package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial row for @Update: only the columns below are written, matched by the key.
 */
public class UpdateOrgMemberPartInfoRoleEntity {
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode = "";

    @ColumnInfo(name = "role")
    private int role;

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
