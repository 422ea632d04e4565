package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * 存储美颜道具的表
 */
data class FaceBeautyResourceList(
    @SerializedName("beautyList")
    val faceBeautyList: List<FaceBeautyResource>
)
