/*
 * Links a phone number and region to a contact id through three Room columns.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateContactUserPartInfoContactId {

    /**
     * Starts at 0 until setContactId is called; a primitive long cannot be null.
     */
    @ColumnInfo(name = "contact_id")
    private long contactId = 0L;

    @NonNull
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @NonNull
    @ColumnInfo(name = "region")
    private String region;

    public long getContactId() {
        return contactId;
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @NonNull
    public String getRegion() {
        return region;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setPhoneNumber(@NonNull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(@NonNull String region) {
        this.region = region;
    }
}
