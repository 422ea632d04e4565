/*
 * Holds two optional strings, a storage type and a signUrl.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep

@Keep
data class StorageConfig(
    val type: String?,
    val signUrl: String?,
)
