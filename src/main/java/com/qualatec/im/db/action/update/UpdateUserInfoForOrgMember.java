package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

/**
 * Partial row for @Update: only the columns below are written, matched by the key.
 */
public class UpdateUserInfoForOrgMember {
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
