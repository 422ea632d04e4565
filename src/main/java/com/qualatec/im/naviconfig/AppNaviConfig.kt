/*
 * Bundles nullable nested settings objects with numeric limits and a host string in one immutable
 * value.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class AppNaviConfig(
    val disappearMsgCfgs: Array<DisappearMsgConfig>?,
    val autoDownloadSize: Long,
    val imRemindTimeout: Int,
    val recallMinute: Int,
    val syncMessageHost: String?,
    val storage: StorageConfig?,
    val tenor: TenorConfig?,
    val cutout: CutoutConfig?,
    val sticker: StickerConfig?,
    val google: GoogleConfig?,
    val metric: Metric?,
)
