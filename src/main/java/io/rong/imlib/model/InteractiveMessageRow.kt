/*
 * Holds one list row of id, title and description and flattens it to a Parcel in that order;
 * CREATOR rebuilds it through the Parcel constructor, which reads the three strings back in the
 * same sequence.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述:交互List内容item<br/>
 */
data class InteractiveMessageRow(
        val id: String,
        val title: String,
        val description: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    /**
     * A null string from the parcel turns into the text "null" here instead of failing the
     * non-null properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractiveMessageRow> {
        override fun createFromParcel(parcel: Parcel): InteractiveMessageRow {
            return InteractiveMessageRow(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveMessageRow?> {
            return arrayOfNulls(size)
        }
    }
}
