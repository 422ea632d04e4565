/*
 * Implements the protocol's BusinessDataFrom type as a Parcelable that carries no data.
 * writeToParcel writes nothing and the Parcel constructor reads nothing, so CREATOR always
 * rebuilds an empty instance. describeContents reports no special contents.
 */
package com.qualatec.contact.kit.contactbook.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualatec.protocol.contacts.BusinessDataFrom;

public class BusinessDataFromNormal implements BusinessDataFrom, Parcelable {

    public static final Creator<BusinessDataFromNormal> CREATOR = new Creator<BusinessDataFromNormal>() {
        @Override
        public BusinessDataFromNormal createFromParcel(Parcel in) {
            return new BusinessDataFromNormal(in);
        }

        @Override
        public BusinessDataFromNormal[] newArray(int size) {
            return new BusinessDataFromNormal[size];
        }
    };

    public BusinessDataFromNormal() {
        super();
    }

    /**
     * Reads nothing; it must stay in step with writeToParcel if fields are ever added.
     */
    public BusinessDataFromNormal(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
