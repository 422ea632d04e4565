/*
 * Describes one video component as six nullable strings followed by an Int duration and a Long
 * size. writeToParcel emits them in declaration order, the Parcel constructor reads them back in
 * the same order, and CREATOR relies on that constructor to rebuild instances.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class InteractiveHeaderVideoData(
    val name: String?,
    val type: String?,
    val remoteUrl: String?,
    var thumbnailImageUrl: String?,
    var content: String?,
    val extra: String?,
    val duration: Int,
    val size: Long
) : Parcelable {

    /**
     * The six strings come first, then readInt and readLong. Reading the numbers before the
     * strings, or reading one at the wrong width, would misalign every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(remoteUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(content)
        parcel.writeString(extra)
        parcel.writeInt(duration)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InteractiveHeaderVideoData> {
        override fun createFromParcel(parcel: Parcel): InteractiveHeaderVideoData {
            return InteractiveHeaderVideoData(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHeaderVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
