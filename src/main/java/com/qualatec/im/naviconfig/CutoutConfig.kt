package com.qualatec.im.naviconfig

import androidx.annotation.Keep

/**
 * Enable being true does not guarantee url or key; both may be null.
 */
@Keep
data class CutoutConfig(
    // 抠图功能是否开启（true-开启，false-关闭）
    val enable: Boolean,
    // 抠图 API 地址
    val url: String?,
    // 抠图 API 密钥
    val key: String?,
)
