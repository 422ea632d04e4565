package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * 默认美颜参数
 */
data class FaceBeautyDefault(
    @SerializedName("use_mask")
    var userMask: Double = 0.0,
    @SerializedName("heavy_blur")
    var heavyBlur: Double = 0.0,
    @SerializedName("blur_type")
    var blurType: Int = 0
)
