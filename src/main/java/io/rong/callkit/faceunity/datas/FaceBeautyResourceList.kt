/*
 * Wraps the bundle list that Gson reads from the JSON key beautyList.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

data class FaceBeautyResourceList (
    @SerializedName("beautyList")
    val faceBeautyList: List<FaceBeautyResource>
)
