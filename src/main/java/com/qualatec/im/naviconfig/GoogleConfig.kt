/*
 * Carries two optional Google API keys, either of which may be null.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep

@Keep
data class GoogleConfig(
    val googleTranslateKey: String?,
    val googleMapKey: String?,
)
