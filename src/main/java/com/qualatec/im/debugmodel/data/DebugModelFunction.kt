/*
 * Describes one model by name with its list of config entries, and packs both into a Parcel as the
 * name, the entry count, then each entry inline.
 */
package com.qualatec.im.debugmodel.data

import android.os.Parcel
import android.os.Parcelable

data class DebugModelFunction(
    val modelName: String = "",
    val configList: List<DebugModelFunctionConfig> = ArrayList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelName)
        // The count comes first so the reader knows how many entries follow; two entries give
        // name, 2, first entry's fields, second entry's fields.
        parcel.writeInt(configList.size)
        configList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebugModelFunction> {
        override fun createFromParcel(parcel: Parcel): DebugModelFunction {
            val modelName = parcel.readString()
            val configListSize = parcel.readInt()
            val configList = ArrayList<DebugModelFunctionConfig>(configListSize)
            repeat(configListSize) {
                configList.add(DebugModelFunctionConfig.CREATOR.createFromParcel(parcel))
            }
            return DebugModelFunction(modelName!!, configList)
        }

        override fun newArray(size: Int): Array<DebugModelFunction?> {
            return arrayOfNulls(size)
        }
    }
}
