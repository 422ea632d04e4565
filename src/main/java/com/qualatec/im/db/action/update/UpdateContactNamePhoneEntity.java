/*
 * Carries the phone-book side of a contact row: the locally stored number and name, the region,
 * the phone number, a first character and a contact id. Each field is bound to a column by
 * @ColumnInfo, and the class has only accessors.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public class UpdateContactNamePhoneEntity {

    @NonNull
    @ColumnInfo(name = "local_phone_number")
    private String localPhoneNumber;

    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "first_char")
    private String firstChar;

    /**
     * Defaults to 0 until setContactId is called; as a primitive long it can never be null.
     */
    @ColumnInfo(name = "contact_id")
    private long contactId = 0L;

    /**
     * Prints the two numbers, the region and the local name; firstChar and contactId are left out
     * of the text.
     */
    @Override
    public String toString() {
        return "UpdateContactNamePhoneEntity{" +
                "localPhoneNumber='" + localPhoneNumber + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", localName='" + localName + '\'' +
                '}';
    }

    public long getContactId() {
        return contactId;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getLocalName() {
        return localName;
    }

    @NonNull
    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLocalPhoneNumber(@NonNull String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
