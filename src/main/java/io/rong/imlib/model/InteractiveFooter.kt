package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The footer text of an interactive message.
 */
data class InteractiveFooter(val text: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveFooter> {
        override fun createFromParcel(parcel: Parcel): InteractiveFooter {
            return InteractiveFooter(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveFooter?> {
            return arrayOfNulls(size)
        }
    }
}
