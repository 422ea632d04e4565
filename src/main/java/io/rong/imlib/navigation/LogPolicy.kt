/*
 * Immutable log policy held in the navigation config's logPolicy field.
 */
package io.rong.imlib.navigation

import androidx.annotation.Keep

@Keep
data class LogPolicy(
    val url: String?,
    val level: Int,
    val itv: Int,
    val times: Int
)
