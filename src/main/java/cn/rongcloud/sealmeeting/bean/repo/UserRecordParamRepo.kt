/*
 * Holds a user's recording flag, task id and task state, mapped to JSON by Gson and passed as a
 * Parcelable. The nullable enableRecord is written with a presence marker so that null survives a
 * parcel round trip.
 */
package cn.rongcloud.sealmeeting.bean.repo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRecordParamRepo(
    @SerializedName("enableRecord")
    val enableRecord: Boolean? = false,
    @SerializedName("recordTaskId")
    val recordTaskId:String? = "",
    @SerializedName("recordTaskState")
    val recordTaskState:Int
):Parcelable{
    companion object CREATOR : Parcelable.Creator<UserRecordParamRepo> {
        const val RECORD_NO_PERMISSION = 0
        const val RECORD_HAS_PERMISSION = 1
        override fun createFromParcel(parcel: Parcel): UserRecordParamRepo {
            return UserRecordParamRepo(
                parcel.readInt().let { if (it == 0){ null } else {parcel.readInt() != 0} },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserRecordParamRepo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "enableRecord=${enableRecord} recordTaskId=${recordTaskId} " +
                "recordTaskState=${recordTaskState}"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inner let writes the marker 1 before the outer call writes the value. So true gives
        // ints 1,1, false gives 1,0 and null gives a single 0, and createFromParcel reads the
        // second int only when the first is non-zero.
        dest.writeInt(enableRecord?.let {
            dest.writeInt(1)
            if(it) 1 else 0
        }?:0)
        dest.writeString(recordTaskId)
        dest.writeInt(recordTaskState)
    }

}
