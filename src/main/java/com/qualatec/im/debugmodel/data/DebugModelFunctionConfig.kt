/*
 * Pairs one key with its list of string values and writes them to a Parcel as the key followed by
 * the string list.
 */
package com.qualatec.im.debugmodel.data

import android.os.Parcel
import android.os.Parcelable

data class DebugModelFunctionConfig(
    val key: String = "",
    val valueList: List<String> = ArrayList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeStringList(valueList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebugModelFunctionConfig>  {
        override fun createFromParcel(parcel: Parcel): DebugModelFunctionConfig {
            // Reads back in write order; the non-null assertions rely on writeToParcel writing the
            // non-null key and list.
            return DebugModelFunctionConfig(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DebugModelFunctionConfig?> {
            return arrayOfNulls(size)
        }

    }
}
