/*
 * Pairs an ArResource with its local download state, blue-point flag and file path for Gson
 * serialization.
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

data class LocalArResource(
    @SerializedName("arResource") val arResource: ArResource,
    @SerializedName("isDownloaded") var isDownloaded: Boolean,
    @SerializedName("showBluePoint") var showBluePoint: Boolean = false,
    @SerializedName("filePath") var filePath: String? = "",
)
