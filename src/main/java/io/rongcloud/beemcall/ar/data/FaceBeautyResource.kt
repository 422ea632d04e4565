package io.rongcloud.beemcall.ar.data

/**
 * 美颜道具对象
 */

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
    val ver: Long, //版本号
    var data: FaceUnityDataWrapper
)
