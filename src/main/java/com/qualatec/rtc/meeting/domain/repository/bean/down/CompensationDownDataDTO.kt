/*
 * Serializable record pairing a method key with raw payload bytes and a sync time.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class CompensationDownDataDTO(
    val methodKey: String,
    val payload: ByteArray,
    val syncTime: Long
) {
}
