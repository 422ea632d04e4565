/*
 * Carries the options for starting a meeting. Gson maps its fields to the annotated JSON keys, and
 * Parcelable lets it be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the four fields in the same order.
 */
package cn.rongcloud.sealmeeting.bean.repo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartMeetingIntentParam(
    @SerializedName("sessionId")
    val sessionId: String = "",
    @SerializedName("isQuickStart")
    val isQuickStart: Boolean = false,
    @SerializedName("orgCode")
    val orgCode: String? = "",
    @SerializedName("joinLimit")
    val joinLimit: Long = 0
):Parcelable{
    override fun toString(): String {
        return "sessionId=${sessionId} isQuickStart=${isQuickStart}" +
                "orgCode=$orgCode joinLimit=$joinLimit"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        // The Boolean goes into the Parcel as an int, 1 for true and 0 for false; createFromParcel
        // turns any non-zero value back into true.
        dest.writeInt(if(isQuickStart)1 else 0)
        dest.writeString(orgCode)
        dest.writeLong(joinLimit)
    }

    companion object CREATOR : Parcelable.Creator<StartMeetingIntentParam> {
        override fun createFromParcel(parcel: Parcel) =
            StartMeetingIntentParam(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong()
            )

        override fun newArray(size: Int) = arrayOfNulls<StartMeetingIntentParam>(size)
    }
}
