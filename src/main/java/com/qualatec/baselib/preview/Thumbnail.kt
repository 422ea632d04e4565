/*
 * Parcelable pair of message uid and image URL; writeToParcel and the Parcel constructor must
 * handle the two fields in the same order.
 */
package com.qualatec.baselib.preview

import android.os.Parcel
import android.os.Parcelable

class Thumbnail : Parcelable {
    lateinit var msgUid: String
    lateinit var imgUrl: String

    constructor()

    constructor(parcel: Parcel) : this() {
        // A null read becomes the text "null" through String.valueOf, so both lateinit fields are
        // always set after unparceling.
        msgUid = java.lang.String.valueOf(parcel.readString())
        imgUrl = java.lang.String.valueOf(parcel.readString())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgUid)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            return Thumbnail(parcel)
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
