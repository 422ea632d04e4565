package com.qualatec.contact.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One crumb of the organisation breadcrumb: the organisation or department code (also the back
 * stack name of its fragment), the name shown, and the path of codes down to it, e.g. the
 * department "D7" under "/A1" has the path "/A1/D7". The picker hands the breadcrumb to its team page
 * in the page's arguments.
 */
public class ContactHierarchyEntity implements Parcelable {

    private String code;
    private String name;
    private String path;

    public ContactHierarchyEntity(String code, String name, String path) {
        this.code = code;
        this.name = name;
        this.path = path;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    protected ContactHierarchyEntity(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactHierarchyEntity> CREATOR = new Creator<ContactHierarchyEntity>() {
        @Override
        public ContactHierarchyEntity createFromParcel(Parcel in) {
            return new ContactHierarchyEntity(in);
        }

        @Override
        public ContactHierarchyEntity[] newArray(int size) {
            return new ContactHierarchyEntity[size];
        }
    };
}
