/*
 * Holds one set of face-shape adjustment values for Gson to read or write, with each property
 * bound by @SerializedName to a fixed snake_case JSON key, so renaming a Kotlin property does not
 * change the JSON format.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. A key missing from the JSON then keeps 0.0, while an explicit JSON null sets the property
 * to null, so callers must handle null.
 */
data class FaceBeautyShape(
    @SerializedName("cheek_thinning") var cheekThinning :Double?=0.0,//瘦脸
    @SerializedName("cheek_v") var cheekV : Double?=0.0,
    @SerializedName("cheek_narrow") var cheekNarrow : Double?=0.0,
    @SerializedName("cheek_small") var cheekSmall : Double?=0.0,
    @SerializedName("intensity_cheekbones") var intensity_cheekbones : Double?=0.0,
    @SerializedName("intensity_lower_jaw") var intensityLowerJaw : Double?=0.0,//下颚骨
    @SerializedName("eye_enlarging") var eyeEnlarging : Double?=0.0,//大眼
    @SerializedName("intensity_chin") var intensity_chin : Double?=0.0,//下巴
    @SerializedName("intensity_forehead") var intensity_forehead : Double?=0.0,//额头
    @SerializedName("intensity_nose") var intensity_nose : Double?=0.0,//鼻子
    @SerializedName("intensity_mouth") var intensity_mouth : Double?=0.0,//嘴型
    @SerializedName("intensity_canthus") var intensity_canthus : Double?=0.0,
    @SerializedName("intensity_eye_space") var intensity_eye_space : Double?=0.0,
    @SerializedName("intensity_eye_rotate") var intensity_eye_rotate : Double?=0.0,
    @SerializedName("intensity_long_nose") var intensity_long_nose : Double?=0.0,
    @SerializedName("intensity_philtrum") var intensity_philtrum : Double?=0.0,
    @SerializedName("intensity_smile") var intensity_smile : Double?=0.0,
    @SerializedName("eye_circle") var eye_circle : Double?=0.0,
    @SerializedName("cheek_short") var cheek_short : Double?=0.0
)
