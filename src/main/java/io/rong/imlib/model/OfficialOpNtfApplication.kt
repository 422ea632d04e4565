/*
 * Describes an application record whose ten fields are copied to and from a Parcel; writing and
 * reading share one order of strings, ints and longs, and CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 服务通知(公众号服务)
 */
data class OfficialOpNtfApplication(
    val id: String?,
    val name: String?,
    val logo: String?,
    val description: String?,
    val status: Int,
    val certifiedMark: Int,
    val certifiedName: String?,
    val oid: String?,
    val crtTime: Long,
    val uptTime: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(description)
        parcel.writeInt(status)
        parcel.writeInt(certifiedMark)
        parcel.writeString(certifiedName)
        parcel.writeString(oid)
        parcel.writeLong(crtTime)
        parcel.writeLong(uptTime)
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names; nullable strings are kept as read, so a null written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialOpNtfApplication> {
        override fun createFromParcel(parcel: Parcel): OfficialOpNtfApplication {
            return OfficialOpNtfApplication(parcel)
        }

        override fun newArray(size: Int): Array<OfficialOpNtfApplication?> {
            return arrayOfNulls(size)
        }
    }
}
