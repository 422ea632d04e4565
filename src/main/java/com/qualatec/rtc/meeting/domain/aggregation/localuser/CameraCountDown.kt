/*
 * Serializable camera-permission countdown: permission id, visibility flag and countdown value.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import kotlinx.serialization.Serializable

@Serializable
data class CameraCountDown(val permissionId: Long, val showCountDown: Boolean, val countDown: Long)
