/*
 * Holds a local contact: a first character, a name, a contact id and a phone number, mapped from
 * query columns by Room. It also carries a selection flag kept only in memory. Equality and
 * hashing use contactId, localName and localPhoneNumber, so firstChar and the flag do not affect
 * whether two instances match.
 */
package com.qualatec.im.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.util.Objects;

public class InviteContactEntity {

    @ColumnInfo(name = "first_char")
    private String firstChar;

    @ColumnInfo(name = "local_name")
    private String localName;

    /**
     * Defaults to 0 when no value is set; equals compares it like any other id.
     */
    @ColumnInfo(name = "contact_id")
    private long contactId = 0L;

    @ColumnInfo(name = "local_phone_number")
    private String localPhoneNumber;

    @Ignore
    private boolean selected;

    /**
     * Uses instanceof, so a subclass instance can equal this one. hashCode hashes the same three
     * values, which keeps equal objects at the same hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InviteContactEntity)) return false;
        InviteContactEntity entity = (InviteContactEntity) o;
        return getContactId() == entity.getContactId() &&
                Objects.equals(getLocalName(), entity.getLocalName()) &&
                Objects.equals(getLocalPhoneNumber(), entity.getLocalPhoneNumber());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getLocalName(), getLocalPhoneNumber(), getContactId());
    }

    /**
     * Leaves out the selection flag.
     */
    @Override
    public String toString() {
        return "ContactUserInfoEntity{" +
                "firstChar='" + firstChar + '\'' +
                ", localName='" + localName + '\'' +
                ", localPhoneNumber='" + localPhoneNumber + '\'' +
                ", contactId=" + contactId +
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

    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public boolean isSelected() {
        return selected;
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

    public void setLocalPhoneNumber(String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
