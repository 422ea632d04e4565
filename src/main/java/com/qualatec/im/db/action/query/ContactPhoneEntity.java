/*
 * Holds one contact read from Room: a name from contact_name and a phone hash from contact_hash.
 * The no-argument constructor and the setters serve Room, and the two-argument constructor builds
 * an instance directly.
 */
package com.qualatec.im.db.action.query;

import androidx.room.ColumnInfo;

public class ContactPhoneEntity {

    @ColumnInfo(name = "contact_name")
    private String name;

    /**
     * Holds the hash read from contact_hash, not a plain phone number.
     */
    @ColumnInfo(name = "contact_hash")
    private String phoneHash;

    public ContactPhoneEntity() {
    }

    public ContactPhoneEntity(String name, String phoneHash) {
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
