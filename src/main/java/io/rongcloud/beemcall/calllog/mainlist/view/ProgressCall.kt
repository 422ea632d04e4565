/*
 * Holds an ongoing call's id, participants, media type, and optional nullable target type and id.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import cn.rongcloud.rtc.base.RCRTCMediaType

import io.rongcloud.beemcall.main.model.beans.UserInfo2

data class ProgressCall(
    val callId: String, val users: List<UserInfo2>, val mediaType: RCRTCMediaType,
    val targetType: Int?,
    val targetId: String?
)
