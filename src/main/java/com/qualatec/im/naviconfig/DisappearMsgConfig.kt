/*
 * Pairs optional en and ar strings with a delay that Gson reads from the disappear_delay key.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DisappearMsgConfig(
    val en: String?,
    val ar: String?,
    @SerializedName("disappear_delay")
    val delayTime: Long,
)
