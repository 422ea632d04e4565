/*
 * Wraps an optional FaceBeautyResource with a blue-point flag, both defaulted, for Gson mapping.
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

data class LocalFaceBeautyResource(
    @SerializedName("arResource") val arResource: FaceBeautyResource? = null,
    @SerializedName("showBluePoint") var showBluePoint: Boolean = false,
)
