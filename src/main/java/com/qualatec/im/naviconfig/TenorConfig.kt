/*
 * Combines an on/off flag, an optional key and an integer level.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep

@Keep
data class TenorConfig(
    val enable: Boolean,
    val key: String?,
    val level: Int,
)
