/*
 * Holds a reply action's text and its list of buttons, written to a Parcel as the text followed by
 * the typed button list.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class ReplyButtonInteractiveAction(
    val text: String,
    val buttons: ArrayList<InteractiveMessageButton>
) : Parcelable {
    /**
     * createTypedArrayList rebuilds the buttons written by writeTypedList through
     * InteractiveMessageButton.CREATOR, so that creator must read back exactly what each button
     * writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.createTypedArrayList(InteractiveMessageButton.CREATOR) as ArrayList<InteractiveMessageButton>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeTypedList(buttons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyButtonInteractiveAction> {
        override fun createFromParcel(parcel: Parcel): ReplyButtonInteractiveAction {
            return ReplyButtonInteractiveAction(parcel)
        }

        override fun newArray(size: Int): Array<ReplyButtonInteractiveAction?> {
            return arrayOfNulls(size)
        }
    }
}
