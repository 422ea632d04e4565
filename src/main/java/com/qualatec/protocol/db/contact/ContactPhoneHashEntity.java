/*
 * Holds a contact's name paired with a phone hash string as a mutable value object; the
 * constructor takes the name first and the hash second, and setters can replace either.
 */
package com.qualatec.protocol.db.contact;

public class ContactPhoneHashEntity {
    private String phoneHash;
    private String name;

    public  ContactPhoneHashEntity(String name, String phoneHash) {
        this.name = name;
        this.phoneHash = phoneHash;
    }

    public String getName() {
        return name;
    }

    public String getPhoneHash() {
        return phoneHash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }
}
