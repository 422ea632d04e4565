/*
 * Video counterpart of the image header: a type string plus optional video data. It goes through a
 * Parcel with the type first and the video written as a nested Parcelable.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class InteractiveHeaderVideo(
    val type: String?,
    val video: InteractiveHeaderVideoData?
) : InteractiveHeader(), Parcelable {

    /**
     * Reads in write order. The video data class's loader is passed so that readParcelable can
     * locate its CREATOR, and a null video reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(InteractiveHeaderVideoData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(video, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderVideo> {

        override fun createFromParcel(parcel: Parcel): InteractiveHeaderVideo {
            return InteractiveHeaderVideo(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderVideo?> {
            return arrayOfNulls(size)
        }
    }
}
