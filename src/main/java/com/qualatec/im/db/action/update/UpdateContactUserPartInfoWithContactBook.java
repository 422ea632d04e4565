/*
 * Carries a contact's phone-book fields (version, contact id, a hash code string, first character,
 * local name and local number) plus the region and phone number, each bound to a column by
 * @ColumnInfo. Equality and hashing look only at local name, region and phone number. Two objects
 * that differ in version, contact id, first character or the other fields therefore count as the
 * same contact in hash sets and maps.
 */
package com.qualatec.im.db.action.update;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.util.Objects;

public class UpdateContactUserPartInfoWithContactBook {

    /**
     * version and contactId both start at 0 until they are set.
     */
    @ColumnInfo(name = "version")
    private long version = 0;

    @ColumnInfo(name = "contact_id")
    private long contactId = 0;

    /**
     * A plain string column that plays no part in hashCode() or equals(), despite its name.
     */
    @ColumnInfo(name = "hash_code")
    private String hashCode;

    @ColumnInfo(name = "first_char")
    private String firstChar;

    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "local_phone_number")
    private String localPhoneNumber;

    @NonNull
    @ColumnInfo(name = "region")
    private String region;

    @NonNull
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test rather than a class comparison, so an instance of a subclass can
        // compare equal to this class.
        if (!(o instanceof UpdateContactUserPartInfoWithContactBook)) return false;

        UpdateContactUserPartInfoWithContactBook that = (UpdateContactUserPartInfoWithContactBook) o;
        // The local name goes through Objects.equals, so two null names match. Region and phone
        // number use String.equals on this object's values, so both must be non-null here, as
        // their @NonNull annotations require.
        return Objects.equals(getLocalName(), that.getLocalName()) &&
                getRegion().equals(that.getRegion()) &&
                getPhoneNumber().equals(that.getPhoneNumber());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal objects land in the same
        // bucket. Example: two objects with local name "Ann", region "86" and the same phone
        // number, but versions 1 and 2, are equal and hash alike, so a HashSet keeps only the
        // first one added.
        return Objects.hash(getLocalName(), getRegion(), getPhoneNumber());
    }

    @Override
    public String toString() {
        // The text leaves out the hash_code string and begins with a comma before firstChar.
        return "ContactUserInfoEntity{" +
                ", firstChar='" + firstChar + '\'' +
                ", localName='" + localName + '\'' +
                ", localPhoneNumber='" + localPhoneNumber + '\'' +
                ", region='" + region + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", version=" + version +
                ", contactId=" + contactId +
                '}';
    }

    public long getContactId() {
        return contactId;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getLocalName() {
        return localName;
    }

    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }

    public long getVersion() {
        return version;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLocalPhoneNumber(String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
