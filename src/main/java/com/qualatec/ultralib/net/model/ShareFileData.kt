/*
 * Carries six nullable strings about a shared file and the user sharing it, so it can pass between
 * Android components as a Parcelable or as a Serializable. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.qualatec.ultralib.net.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShareFileData(val fileId: String?, val origFileName: String?, val fileUrl: String?, val contentType: String?,
                         val shareUserId: String?, val shareUserName: String?) : Parcelable, Serializable {
    /**
     * Reads the fields in the order writeToParcel writes them, so reordering one side swaps
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so a missing field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(origFileName)
        parcel.writeString(fileUrl)
        parcel.writeString(contentType)
        parcel.writeString(shareUserId)
        parcel.writeString(shareUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when it rebuilds objects.
     */
    companion object CREATOR : Parcelable.Creator<ShareFileData> {
        override fun createFromParcel(parcel: Parcel): ShareFileData {
            return ShareFileData(parcel)
        }

        override fun newArray(size: Int): Array<ShareFileData?> {
            return arrayOfNulls(size)
        }
    }

}
