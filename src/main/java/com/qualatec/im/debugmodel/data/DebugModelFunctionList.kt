/*
 * Wraps the top-level list of model functions and parcels it as a count followed by each
 * function's own name, count and configs, nesting three levels deep.
 */
package com.qualatec.im.debugmodel.data

import android.os.Parcel
import android.os.Parcelable

data class DebugModelFunctionList(
    val functionConfigList: List<DebugModelFunction> = ArrayList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(functionConfigList.size)
        functionConfigList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebugModelFunctionList> {
        override fun createFromParcel(parcel: Parcel): DebugModelFunctionList {
            // The leading count says how many functions to rebuild, so a count of 0 gives an empty
            // list; each function then reads its own fields in write order.
            val size = parcel.readInt()
            val list = ArrayList<DebugModelFunction>(size)
            repeat(size) {
                list.add(DebugModelFunction.CREATOR.createFromParcel(parcel))
            }
            return DebugModelFunctionList(list)
        }

        override fun newArray(size: Int): Array<DebugModelFunctionList?> {
            return arrayOfNulls(size)
        }
    }
}
