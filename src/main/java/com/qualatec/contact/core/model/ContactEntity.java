/*
 * Holds one address-book contact with ids, names, phone fields, region and a version. Equality and
 * hashing use only name, phone and region, with nulls tolerated through Objects. Two instances
 * that differ in contactId, userId, number or other fields therefore still count as equal.
 * toCompareString joins the same three fields into a single string key.
 */
package com.qualatec.contact.core.model;

import java.util.Objects;

public class ContactEntity {
    
    private long contactId;
    private String firstChar;
    /**
     * A stored string unrelated to hashCode(), which is computed from name, region and phone.
     */
    private String hashCode;
    private String name;
    private String number;
    private String phone;
    private String region;
    private int systemVersion;
    private String userId;
    
    public ContactEntity() {
    }
    
    /**
     * Uses instanceof, so subclasses can match. With name "Ann", phone "123" and region "US" on
     * both sides, the result is true whatever the contactIds are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactEntity)) {
            return false;
        }
        ContactEntity that = (ContactEntity) o;
        return Objects.equals(getName(), that.getName()) &&
                Objects.equals(getPhone(), that.getPhone()) &&
                Objects.equals(getRegion(), that.getRegion());
    }
    
    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal objects hash alike. The argument
        // order differs from equals, but that does not affect consistency.
        return Objects.hash(getName(), getRegion(), getPhone());
    }
    
    public String toCompareString() {
        // Plain concatenation with no separator, and a null field appears as the text "null". For
        // example, name "Ab" with region "c" and name "A" with region "bc" give the same string
        // for the same phone.
        return name + region + phone;
    }
    
    @Override
    public String toString() {
        // Leaves the hashCode field out of the output.
        return "ContactEntity{" +
                "contactId=" + contactId +
                ", systemVersion=" + systemVersion +
                ", name='" + name + '\'' +
                ", firstChar='" + firstChar + '\'' +
                ", phone='" + phone + '\'' +
                ", region='" + region + '\'' +
                ", userId='" + userId + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
    
    // Getters
    public long getContactId() {
        return contactId;
    }
    
    public String getFirstChar() {
        return firstChar;
    }
    
    public String getHashCode() {
        return hashCode;
    }
    
    public String getName() {
        return name;
    }
    
    public String getNumber() {
        return number;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getRegion() {
        return region;
    }
    
    public int getSystemVersion() {
        return systemVersion;
    }
    
    public String getUserId() {
        return userId;
    }
    
    // Setters
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }
    
    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }
    
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setNumber(String number) {
        this.number = number;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setRegion(String region) {
        this.region = region;
    }
    
    public void setSystemVersion(int systemVersion) {
        this.systemVersion = systemVersion;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
