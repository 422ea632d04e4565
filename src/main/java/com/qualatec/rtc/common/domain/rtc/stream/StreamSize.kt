/*
 * Serializable width-height pair; omitted or unset dimensions default to -1.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import kotlinx.serialization.Serializable

@Serializable
data class StreamSize(
    val width: Int = -1,
    val height: Int = -1,
)
