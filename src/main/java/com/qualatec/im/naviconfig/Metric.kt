/*
 * Wraps a single on/off flag in an immutable value.
 */
package com.qualatec.im.naviconfig

import androidx.annotation.Keep

@Keep
data class Metric(
    val enable: Boolean,
)
