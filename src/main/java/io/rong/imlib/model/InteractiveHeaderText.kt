/*
 * Parcelable text header with a non-null type and text, written and read back as two strings in
 * that order.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 文本 Header 数据
 */
data class InteractiveHeaderText(val type: String, val text: String) : InteractiveHeader(),
    Parcelable {

    /**
     * Wrapping each read in a string template turns a null from the parcel into the text "null",
     * so the non-null parameters are never given null.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        "${parcel.readString()}"
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderText> {

        override fun createFromParcel(parcel: Parcel): InteractiveHeaderText {
            return InteractiveHeaderText(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderText?> {
            return arrayOfNulls(size)
        }
    }
}
