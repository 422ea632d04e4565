/*
 * One filter's name and numeric value, read by Gson from matching JSON keys.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

data class FaceBeautyFilter (
    @SerializedName("value")
    var value: Double? = 0.0,
    @SerializedName("name")
    var name: String? = ""
)
