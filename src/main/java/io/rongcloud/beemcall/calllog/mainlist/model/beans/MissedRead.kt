package io.rongcloud.beemcall.calllog.mainlist.model.beans

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 未接来电上报
 *
 */
@Keep
data class MissedRead(
    @SerializedName("callId") val callId: String,
    @SerializedName("reported") val reported: Boolean = false,
)
