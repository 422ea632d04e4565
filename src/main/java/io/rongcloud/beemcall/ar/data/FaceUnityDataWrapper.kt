/*
 * Carries one set of beauty and face-reshaping settings as an immutable value. Gson reads and
 * writes its fields as JSON, using the key given in each SerializedName annotation. Callers build
 * or parse the settings as a whole. Changing one setting means making a new instance, for example
 * with copy(eyeBrightIntensity = 0.5).
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use that constructor, so any key missing from the JSON keeps 0.0, 0, false or an empty
 * filterName. When writing, Gson emits every field, defaults included. Compatibility depends on
 * the JSON key, not the property name: eyeEnlargingIntensity is stored under eyeEnlargeIntensity.
 * A property can therefore be renamed only while its SerializedName value stays the same.
 */
data class FaceUnityDataWrapper(
    // 磨皮 美颜等级
    @SerializedName("blurIntensity")
    val blurIntensity: Double = 0.0,
    // 磨皮 类型
    @SerializedName("blurType")
    val blurType: Int = 0,
    // 开内眼角
    @SerializedName("canthusIntensity")
    val canthusIntensity: Double = 0.0,
    // 颧骨
    @SerializedName("cheekBonesIntensity")
    val cheekBonesIntensity: Double = 0.0,
    @SerializedName("cheekNarrowIntensity")
    val cheekNarrowIntensity: Double = 0.0,
    @SerializedName("cheekSmallIntensity")
    val cheekSmallIntensity: Double = 0.0,
    // 瘦脸
    @SerializedName("cheekThinningIntensity")
    val cheekThinningIntensity: Double = 0.0,
    // V脸
    @SerializedName("cheekVIntensity")
    val cheekVIntensity: Double = 0.0,
    // 下巴
    @SerializedName("chinIntensity")
    val chinIntensity: Double = 0.0,
    // 美白
    @SerializedName("colorIntensity")
    val colorIntensity: Double = 0.0,
    // 磨皮 使用掩膜
    @SerializedName("enableBlurUseMask")
    val enableBlurUseMask: Boolean = false,
    // 磨皮 彻底磨皮
    @SerializedName("enableHeavyBlur")
    val enableHeavyBlur: Boolean = false,
    // 磨皮 皮肤检测
    @SerializedName("enableSkinDetect")
    val enableSkinDetect: Boolean = false,
    // 亮眼
    @SerializedName("eyeBrightIntensity")
    val eyeBrightIntensity: Double = 0.0,
    // 眼睛圆润
    @SerializedName("eyeCircleIntensity")
    val eyeCircleIntensity: Double = 0.0,
    // 眼睛放大
    @SerializedName("eyeEnlargeIntensity")
    val eyeEnlargingIntensity: Double = 0.0,
    // 眼睛角度
    @SerializedName("eyeRotateIntensity")
    val eyeRotateIntensity: Double = 0.0,
    // 眼距
    @SerializedName("eyeSpaceIntensity")
    val eyeSpaceIntensity: Double = 0.0,
    // 脸型
    @SerializedName("faceShape")
    val faceShape: Int = 0,
    @SerializedName("faceShapeIntensity")
    val faceShapeIntensity: Double = 0.0,
    @SerializedName("filterIntensity")
    val filterIntensity: Double = 0.0,
    // 滤镜选择
    @SerializedName("filterName")
    val filterName: String = "",
    @SerializedName("forHeadIntensity")
    val forHeadIntensity: Double = 0.0,
    // 长鼻
    @SerializedName("longNoseIntensity")
    val longNoseIntensity: Double = 0.0,
    // 下颌骨
    @SerializedName("lowerJawIntensity")
    val lowerJawIntensity: Double = 0.0,
    // 嘴型
    @SerializedName("mouthIntensity")
    val mouthIntensity: Double = 0.0,
    // 磨皮 模糊非皮肤区域
    @SerializedName("nonSkinBlurIntensity")
    val nonSkinBlurIntensity: Double = 0.0,
    // 鼻子
    @SerializedName("noseIntensity")
    val noseIntensity: Double = 0.0,
    // 缩人中
    @SerializedName("philtrumIntensity")
    val philtrumIntensity: Double = 0.0,
    // 红润
    @SerializedName("redIntensity")
    val redIntensity: Double = 0.0,
    // 去法令纹
    @SerializedName("removeLawPatternIntensity")
    val removeLawPatternIntensity: Double = 0.0,
    // 去眼袋
    @SerializedName("removePouchIntensity")
    val removePouchIntensity: Double = 0.0,
    // 锐化
    @SerializedName("sharpenIntensity")
    val sharpenIntensity: Double = 0.0,
    @SerializedName("smileIntensity")
    val smileIntensity: Double = 0.0,
    // 美牙
    @SerializedName("toothIntensity")
    val toothIntensity: Double = 0.0,
)
