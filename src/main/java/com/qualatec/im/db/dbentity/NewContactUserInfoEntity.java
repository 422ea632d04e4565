package com.qualatec.im.db.dbentity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of the new_contact_user_info_entity table.
 */
@Entity(tableName = "new_contact_user_info_entity")
public class NewContactUserInfoEntity {
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";

    @ColumnInfo(name = "new_contact")
    private int isNewContact;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public int getIsNewContact() {
        return isNewContact;
    }

    public void setIsNewContact(int isNewContact) {
        this.isNewContact = isNewContact;
    }
}
