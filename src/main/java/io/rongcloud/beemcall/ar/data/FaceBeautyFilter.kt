package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * 滤镜美颜参数的内容对象
 */
data class FaceBeautyFilter(
    @SerializedName("value")
    var value: Double? = 0.0,
    @SerializedName("name")
    var name: String? = ""
)
