/*
 * Carries an application record and a timestamp across Android Parcels: writeToParcel writes the
 * application and then the timestamp, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package io.rong.imlib.model

import android.os.Parcel
import android.os.Parcelable

data class OfficialOpNtfData(
    /**
     * 申请信息
     * Application information
     */
    val application: OfficialOpNtfApplication?,

    /**
     * 时间戳
     * Timestamp
     */
    val timestamp: Long
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; a null application written by
     * writeParcelable is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OfficialOpNtfApplication::class.java.classLoader),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(application, flags)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialOpNtfData> {
        override fun createFromParcel(parcel: Parcel): OfficialOpNtfData {
            return OfficialOpNtfData(parcel)
        }

        override fun newArray(size: Int): Array<OfficialOpNtfData?> {
            return arrayOfNulls(size)
        }
    }

}
