/*
 * Holds one image component as six nullable strings and flattens them to a Parcel in declaration
 * order. thumbnailImageUrl and content are var, so callers can change them after construction, but
 * they are written and read like the other fields.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片消息组件
 */
data class InteractiveHeaderImageData(
    val name: String?,
    val type: String?,
    val remoteUrl: String?,
    var thumbnailImageUrl: String?,
    var content: String?,
    val extra: String?
) : Parcelable {

    /**
     * Must read the six strings in exactly the order writeToParcel writes them. Because every
     * field is a String, swapping two reads would not fail and would quietly put values into the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(remoteUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(content)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderImageData> {
        override fun createFromParcel(parcel: Parcel): InteractiveHeaderImageData {
            return InteractiveHeaderImageData(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderImageData?> {
            return arrayOfNulls(size)
        }
    }
}
