/*
 * Holds skin beauty levels that Gson maps from snake_case JSON keys. Every value is a nullable
 * Double, so readers must handle null as well as the 0.0 default.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON keep 0.0, but an explicit JSON null yields null.
 */
data class FaceBeautySkin(
        @SerializedName("skin_detect")
        var skinDetect: Double? = 0.0,

        @SerializedName("non_skin_blur_scale")
        var nonSkinBlurScale: Double? = 0.0,

        @SerializedName("color_level")
        var colorLevel: Double? = 0.0,

        @SerializedName("blur_level")
        var blurLevel: Double? = 0.0,

        @SerializedName("red_level")
        var red_level: Double? = 0.0,

        @SerializedName("sharpen")
        var sharpen: Double? = 0.0,

        @SerializedName("eye_bright")
        var eye_bright: Double? = 0.0,

        @SerializedName("tooth_whiten")
        var tooth_whiten: Double? = 0.0,

        @SerializedName("remove_pouch_strength")
        var remove_pouch_strength: Double? = 0.0,

        @SerializedName("remove_nasolabial_folds_strength")
        var remove_nasolabial_folds_strength: Double? = 0.0


)
