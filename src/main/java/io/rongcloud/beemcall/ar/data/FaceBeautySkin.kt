/*
 * Holds skin-beautification strengths that Gson maps from JSON, with each snake_case key bound
 * through SerializedName to one nullable Double.
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor: keys missing from
 * the JSON stay 0.0, but an explicit JSON null sets the field to null.
 */
data class FaceBeautySkin(
    @SerializedName("skin_detect")
    var skinDetect: Double? = 0.0,// 皮肤检测
    @SerializedName("non_skin_blur_scale")
    var nonSkinBlurScale: Double? = 0.0,
    @SerializedName("color_level")
    var colorLevel: Double? = 0.0,// 美白强度
    @SerializedName("blur_level")
    var blurLevel: Double? = 0.0,// 磨皮强度
    @SerializedName("red_level")
    var red_level: Double? = 0.0,// 红润强度
    @SerializedName("sharpen")
    var sharpen: Double? = 0.0,// 锐化强度
    @SerializedName("eye_bright")
    var eye_bright: Double? = 0.0,// 亮眼强度
    @SerializedName("tooth_whiten")
    var tooth_whiten: Double? = 0.0,// 白牙强度
    @SerializedName("remove_pouch_strength")
    var remove_pouch_strength: Double? = 0.0,// 去除眼袋强度
    @SerializedName("remove_nasolabial_folds_strength")
    var remove_nasolabial_folds_strength: Double? = 0.0,// 去法令纹强度
)
