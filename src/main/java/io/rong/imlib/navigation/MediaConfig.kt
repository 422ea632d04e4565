/*
 * Media entry of the navigation config's ossConfig array; Gson fills priority from the JSON key
 * "p".
 */
package io.rong.imlib.navigation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MediaConfig(
    val name: String?,
    val addr: String?,
    @SerializedName("p") val priority: String?
)
