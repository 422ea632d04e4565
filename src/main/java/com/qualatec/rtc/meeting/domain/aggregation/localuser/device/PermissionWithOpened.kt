/*
 * Pairs an identified VideoPermission with whether it is opened; @Serializable lets
 * kotlinx.serialization encode it.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.serialization.Serializable

@Serializable
data class PermissionWithOpened(
    val permissionId: Long,
    val permission: VideoPermission,
    val isOpened: Boolean
)
