/*
 * Holds a voter's logo, name and vid as strings and carries them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.qualatec.kit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Voter implements Parcelable {

    private String logo;
    private String name;
    private String vid;

    /**
     * Rebuilds a Voter through the Parcel constructor when it is unparcelled.
     */
    public static final Parcelable.Creator<Voter> CREATOR = new Parcelable.Creator<Voter>() {
        @Override
        public Voter createFromParcel(Parcel parcel) {
            return new Voter(parcel);
        }

        @Override
        public Voter[] newArray(int size) {
            return new Voter[size];
        }
    };

    /**
     * Reads logo, name and vid in the same order writeToParcel writes them; any other order would
     * swap the values.
     */
    public Voter(Parcel parcel) {
        this.logo = parcel.readString();
        this.name = parcel.readString();
        this.vid = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(logo);
        parcel.writeString(name);
        parcel.writeString(vid);
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getVid() {
        return vid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}
