package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 文档消息组件: the file's name, type, address and size; content is the thumbnail (Base64) that
 * the message handler replaces with a local file, extra what the sender added.
 */
data class InteractiveHeaderDocumentData(
    val name: String?,
    val type: String?,
    val remoteUrl: String?,
    var content: String?,
    val extra: String?,
    val size: Long
) : Parcelable {

    /** Reads in the order writeToParcel writes. */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(remoteUrl)
        parcel.writeString(content)
        parcel.writeString(extra)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderDocumentData> {
        override fun createFromParcel(parcel: Parcel): InteractiveHeaderDocumentData {
            return InteractiveHeaderDocumentData(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderDocumentData?> {
            return arrayOfNulls(size)
        }
    }
}
