package com.qualatec.im.naviconfig

import androidx.annotation.Keep

/**
 * As with CutoutConfig, enable being true does not ensure url or key.
 */
@Keep
data class StickerConfig(
    // 贴纸功能是否开启（true-开启，false-关闭）
    val enable: Boolean,
    // 贴纸 API 地址
    val url: String?,
    // 贴纸 API 密钥
    val key: String?,
)
