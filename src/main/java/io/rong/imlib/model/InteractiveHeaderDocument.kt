package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 文档 Header
 */
data class InteractiveHeaderDocument(val type: String?, val document: InteractiveHeaderDocumentData?) :
    InteractiveHeader(), Parcelable {

    /** Reads in the order writeToParcel writes: type, then document (null reads back as null). */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(InteractiveHeaderDocumentData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(document, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderDocument> {
        override fun createFromParcel(parcel: Parcel): InteractiveHeaderDocument {
            return InteractiveHeaderDocument(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderDocument?> {
            return arrayOfNulls(size)
        }
    }
}
