package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial row for @Update: only the columns below are written, matched by the key.
 */
public class UpdateOrgPartInfoNameEntity {
    @NonNull
    @ColumnInfo(name = "org_code")
    private String orgCode = "";

    @NonNull
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(@NonNull String orgCode) {
        this.orgCode = orgCode;
    }
}
