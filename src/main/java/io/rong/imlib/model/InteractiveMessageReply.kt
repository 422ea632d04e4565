/*
 * Carries one id and title pair across Android Parcel boundaries; writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR hands each parcel to that constructor.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 类描述:交互按钮回复<br/>
 */
data class InteractiveMessageReply(
        val id: String,
        val title: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    /**
     * Reads id before title to mirror writeToParcel; a null string read from the parcel becomes
     * the text "null" through Kotlin's toString on a nullable value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractiveMessageReply> {
        override fun createFromParcel(parcel: Parcel): InteractiveMessageReply {
            return InteractiveMessageReply(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveMessageReply?> {
            return arrayOfNulls(size)
        }
    }

}
