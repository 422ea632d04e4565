/*
 * Carries an image header, a type string plus optional image data, through an Android Parcel. The
 * type is written first and the image second as a nested Parcelable, and CREATOR rebuilds the
 * object through the Parcel constructor.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片 Header
 */
data class InteractiveHeaderImage(val type: String?, val image: InteractiveHeaderImageData?) :
    InteractiveHeader(), Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. Passing the image class's loader
     * lets readParcelable find its CREATOR, and a null image reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(InteractiveHeaderImageData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(image, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderImage> {

        override fun createFromParcel(parcel: Parcel): InteractiveHeaderImage {
            return InteractiveHeaderImage(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderImage?> {
            return arrayOfNulls(size)
        }
    }
}
