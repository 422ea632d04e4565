/*
 * Carries a reply-list action's button text and its section list, and flattens them into a Parcel:
 * the string first, then the sections as a typed list, read back in that order through CREATOR.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 回复选项类型消息
 * @param button 选项的文本
 * @param sections 选项
 */
data class ReplyListInteractiveAction(
    val button: String?,
    val sections: ArrayList<InteractiveMessageSection>?
    ) : Parcelable {

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so a null
     * sections value survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(InteractiveMessageSection.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeTypedList(sections)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyListInteractiveAction> {
        override fun createFromParcel(parcel: Parcel): ReplyListInteractiveAction {
            return ReplyListInteractiveAction(parcel)
        }

        override fun newArray(size: Int): Array<ReplyListInteractiveAction?> {
            return arrayOfNulls(size)
        }
    }
}
