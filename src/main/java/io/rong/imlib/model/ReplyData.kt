/*
 * Records which button or list row an interactive reply came from, as five optional strings that
 * pass through a Parcel in declaration order.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class ReplyData constructor(
    val buttonId: String? = "", // 交互事件返回的 id
    val buttonTitle: String? = "", // 按钮交互事件的标题
    val sectionTitle: String? = "", // 列表消息，交互事件 sectionTitle
    val rowId: String? = "", // 列表消息，交互事件 rowId
    val rowTitle: String? = "" // 列表消息，交互事件 rowTitle
) : Parcelable {
    /**
     * Each readString result is passed straight through, so a null written by writeToParcel stays
     * null rather than falling back to the empty-string defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonId)
        parcel.writeString(buttonTitle)
        parcel.writeString(sectionTitle)
        parcel.writeString(rowId)
        parcel.writeString(rowTitle)
    }

    /**
     * Returns 0 because only strings are written, and none of them are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyData> {
        override fun createFromParcel(parcel: Parcel): ReplyData {
            return ReplyData(parcel)
        }

        override fun newArray(size: Int): Array<ReplyData?> {
            return arrayOfNulls(size)
        }
    }


}
