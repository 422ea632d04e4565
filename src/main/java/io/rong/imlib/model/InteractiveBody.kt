package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The body text of an interactive message.
 */
data class InteractiveBody(val text: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveBody> {
        override fun createFromParcel(parcel: Parcel): InteractiveBody {
            return InteractiveBody(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveBody?> {
            return arrayOfNulls(size)
        }
    }
}
