/*
 * Groups a titled list of InteractiveMessageRow items and parcels them as a title string followed
 * by a typed list, so each row is written through its own writeToParcel and rebuilt through
 * InteractiveMessageRow.CREATOR.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * 类描述:交互List内容的Section<br/>
 */
data class InteractiveMessageSection(
        val title: String,
        val rows : ArrayList<InteractiveMessageRow>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(rows)
    }

    /**
     * The typed list is read with the row CREATOR after the title, matching the write order; the
     * cast throws if the parcel holds a null list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.createTypedArrayList(InteractiveMessageRow.CREATOR) as ArrayList<InteractiveMessageRow>
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractiveMessageSection> {
        override fun createFromParcel(parcel: Parcel): InteractiveMessageSection {
            return InteractiveMessageSection(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveMessageSection?> {
            return arrayOfNulls(size)
        }
    }

}
