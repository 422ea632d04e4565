package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * 美颜道具面板中对应的ITEM对象
 */
data class FaceBeautyDataResource(
    @SerializedName("default")
    var default: FaceBeautyDefault,  //默认的美颜参数
    @SerializedName("skin")
    var skin: FaceBeautySkin,
    @SerializedName("filter")
    var filter: FaceBeautyFilter,
    @SerializedName("shape")
    var shape: FaceBeautyShape
)
