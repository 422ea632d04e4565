/*
 * Holds a flat set of named settings, mostly Double intensities plus two Int codes, three Boolean
 * flags and a filter name, as one immutable value that Gson reads from and writes to JSON.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

data class FaceUnityDataWrapper(
    @SerializedName("blurIntensity")
    val blurIntensity: Double = 0.0,
    @SerializedName("blurType")
    val blurType: Int = 0,
    @SerializedName("canthusIntensity")
    val canthusIntensity: Double = 0.0,
    @SerializedName("cheekBonesIntensity")
    val cheekBonesIntensity: Double = 0.0,
    @SerializedName("cheekNarrowIntensity")
    val cheekNarrowIntensity: Double = 0.0,
    @SerializedName("cheekSmallIntensity")
    val cheekSmallIntensity: Double = 0.0,
    @SerializedName("cheekThinningIntensity")
    val cheekThinningIntensity: Double = 0.0,
    @SerializedName("cheekVIntensity")
    val cheekVIntensity: Double = 0.0,
    @SerializedName("chinIntensity")
    val chinIntensity: Double = 0.0,
    @SerializedName("colorIntensity")
    val colorIntensity: Double = 0.0,
    @SerializedName("enableBlurUseMask")
    val enableBlurUseMask: Boolean = false,
    @SerializedName("enableHeavyBlur")
    val enableHeavyBlur: Boolean = false,
    @SerializedName("enableSkinDetect")
    val enableSkinDetect: Boolean = false,
    @SerializedName("eyeBrightIntensity")
    val eyeBrightIntensity: Double = 0.0,
    @SerializedName("eyeCircleIntensity")
    val eyeCircleIntensity: Double = 0.0,
    @SerializedName("eyeEnlargeIntensity")
    val eyeEnlargingIntensity: Double = 0.0,
    @SerializedName("eyeRotateIntensity")
    val eyeRotateIntensity: Double = 0.0,
    @SerializedName("eyeSpaceIntensity")
    val eyeSpaceIntensity: Double = 0.0,
    @SerializedName("faceShape")
    val faceShape: Int = 0,
    @SerializedName("faceShapeIntensity")
    val faceShapeIntensity: Double = 0.0,
    @SerializedName("filterIntensity")
    val filterIntensity: Double = 0.0,
    @SerializedName("filterName")
    val filterName: String = "",
    @SerializedName("forHeadIntensity")
    val forHeadIntensity: Double = 0.0,
    @SerializedName("longNoseIntensity")
    val longNoseIntensity: Double = 0.0,
    @SerializedName("lowerJawIntensity")
    val lowerJawIntensity: Double = 0.0,
    @SerializedName("mouthIntensity")
    val mouthIntensity: Double = 0.0,
    @SerializedName("nonSkinBlurIntensity")
    val nonSkinBlurIntensity: Double = 0.0,
    @SerializedName("noseIntensity")
    val noseIntensity: Double = 0.0,
    @SerializedName("philtrumIntensity")
    val philtrumIntensity: Double = 0.0,
    @SerializedName("redIntensity")
    val redIntensity: Double = 0.0,
    @SerializedName("removeLawPatternIntensity")
    val removeLawPatternIntensity: Double = 0.0,
    @SerializedName("removePouchIntensity")
    val removePouchIntensity: Double = 0.0,
    @SerializedName("sharpenIntensity")
    val sharpenIntensity: Double = 0.0,
    @SerializedName("smileIntensity")
    val smileIntensity: Double = 0.0,
    @SerializedName("toothIntensity")
    val toothIntensity: Double = 0.0
)
