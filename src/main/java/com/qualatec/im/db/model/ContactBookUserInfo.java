/*
 * Phone contact-book entry that Room stores and that Android passes between components as a
 * Parcelable. It exposes id, name and local name through CommonUser. Persistent columns include
 * the local phone number, a version, a contact id and a new-contact flag. selectSate is in-memory
 * only for Room but still travels in the parcel. Equality looks at five identity and display
 * fields only. writeToParcel, readFromParcel and the Parcel constructor all keep one fixed field
 * order.
 */
package com.qualatec.im.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.qualatec.im.db.interf.CommonUser;

import java.util.Objects;

public class ContactBookUserInfo implements CommonUser, Parcelable {

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "portrait_uri")
    private String portraitUri;

    @ColumnInfo(name = "local_name")
    private String localName;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "first_char")
    private String firstChar;

    /**
     * Room treats this as a NOT NULL column. The no-arg constructor leaves it null, so
     * setLocalPhoneNumber must be called before the row is inserted.
     */
    @ColumnInfo(name = "local_phone_number")
    @NonNull
    private String localPhoneNumber;

    @ColumnInfo(name = "region")
    private String region;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    /**
     * Room ignores this field, so it is never stored. It survives only in memory and through
     * writeToParcel and readFromParcel.
     */
    @Ignore
    private int selectSate;

    @ColumnInfo(name = "version")
    private long version = 0L;

    @ColumnInfo(name = "contact_id")
    private long contactId = 0L;

    /**
     * Stored as an int. isNewContact() treats only the value 1 as new, and the field defaults to
     * 0.
     */
    @ColumnInfo(name = "new_contact")
    private int isNewContact = 0;

    /**
     * No-arg constructor used when fields are filled through setters; every String field starts as
     * null.
     */
    public ContactBookUserInfo() {
    }

    /**
     * Phone numbers, region, version, contactId, the new flag and selection state are all ignored.
     * Two rows with the same userId, portrait, names and first char are equal even if their phones
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactBookUserInfo)) return false;
        ContactBookUserInfo that = (ContactBookUserInfo) o;
        return Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getPortraitUri(), that.getPortraitUri())
                && Objects.equals(getLocalName(), that.getLocalName()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getFirstChar(), that.getFirstChar());
    }

    /**
     * Hashes the same five fields equals compares, so equal objects land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getUserId(), getPortraitUri(), getLocalName(), getName(), getFirstChar());
    }

    @Override
    public String getCommonUserId() {
        return userId;
    }

    @Override
    public String getCommonUserLocalName() {
        return localName;
    }

    @Override
    public String getCommonUserName() {
        return name;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getLocalName() {
        return localName;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRegion() {
        return region;
    }

    public int getSelectSate() {
        return selectSate;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSelectSate(int selectSate) {
        this.selectSate = selectSate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public long getContactId() {
        return contactId;
    }

    public long getVersion() {
        return version;
    }

    public int getIsNewContact() {
        return isNewContact;
    }

    public void setLocalPhoneNumber(@NonNull String localPhoneNumber) {
        this.localPhoneNumber = localPhoneNumber;
    }

    /**
     * Example: a value of 1 returns true, while 0 or 2 return false.
     */
    public boolean isNewContact() {
        return this.isNewContact == 1;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setIsNewContact(int isNewContact) {
        this.isNewContact = isNewContact;
    }


    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance in place. The reads must match writeToParcel's order exactly:
     * swapping two reads would put values in the wrong fields or read a long where an int was
     * written.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        portraitUri = in.readString();
        localName = in.readString();
        name = in.readString();
        firstChar = in.readString();
        localPhoneNumber = in.readString();
        region = in.readString();
        phoneNumber = in.readString();
        version = in.readLong();
        contactId = in.readLong();
        isNewContact = in.readInt();
        selectSate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. A new field must be added at the same position
        // here, in readFromParcel and in the Parcel constructor.
        dest.writeString(userId);
        dest.writeString(portraitUri);
        dest.writeString(localName);
        dest.writeString(name);
        dest.writeString(firstChar);
        dest.writeString(localPhoneNumber);
        dest.writeString(region);
        dest.writeString(phoneNumber);
        dest.writeLong(version);
        dest.writeLong(contactId);
        dest.writeInt(isNewContact);
        dest.writeInt(selectSate);
    }

    /**
     * Reads in the same order as readFromParcel. CREATOR uses this constructor to rebuild an
     * instance from a parcel.
     */
    public ContactBookUserInfo(Parcel in) {
        userId = in.readString();
        portraitUri = in.readString();
        localName = in.readString();
        name = in.readString();
        firstChar = in.readString();
        localPhoneNumber = in.readString();
        region = in.readString();
        phoneNumber = in.readString();
        version = in.readLong();
        contactId = in.readLong();
        isNewContact = in.readInt();
        selectSate = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to unmarshal the class. newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<ContactBookUserInfo> CREATOR =
            new Parcelable.Creator<ContactBookUserInfo>() {
        @Override
        public ContactBookUserInfo createFromParcel(Parcel in) {
            return new ContactBookUserInfo(in);
        }

        @Override
        public ContactBookUserInfo[] newArray(int size) {
            return new ContactBookUserInfo[size];
        }
    };
}
