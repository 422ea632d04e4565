/*
 * A button with a non-null type and an optional reply, passed through a Parcel as a string
 * followed by a nested Parcelable.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class InteractiveMessageButton(val type: String, val reply: InteractiveMessageReply?) : Parcelable {

    /**
     * A null type read from the parcel becomes the text "null" through the template. A null reply
     * reads back as null through readParcelable.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        parcel.readParcelable(InteractiveMessageReply::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(reply, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveMessageButton> {
        override fun createFromParcel(parcel: Parcel): InteractiveMessageButton {
            return InteractiveMessageButton(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveMessageButton?> {
            return arrayOfNulls(size)
        }
    }
}
