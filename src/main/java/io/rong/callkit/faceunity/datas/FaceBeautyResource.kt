/*
 * One beauty bundle as Gson reads it, keyed by property names; only data can be reassigned
 * afterward.
 */
package io.rong.callkit.faceunity.datas

data class FaceBeautyResource(
    val bundleId: String,
    val bundleName: String,
    val bundleUrl: String,
    val bundleVer: Int,
    val iconUrl: String,
    val orderNum: Any,
    val remindAr: String,
    val remindEn: String,
    val status: Int,
    val suiteType: Int,
    val useable: Int,
    val ver: Long,
    var data: FaceUnityDataWrapper
)
