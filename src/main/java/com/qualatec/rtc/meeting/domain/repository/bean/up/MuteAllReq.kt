/*
 * Serializable request that sets or clears mute-all for one meeting, tagged with a message ID and
 * the client's sync version.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

/**
 * Serialized field names come from these property names, so renaming one changes the encoded form.
 */
@Serializable
data class MuteAllReq(
    val mSeqId: String,                             // 消息唯一ID
    val meetingId: String,                          // 会议ID
    val allMuteState: Int,                          // 状态(0-解除全体静音，1：全体静音)
    val syncVersion: Long,                          // 客户端本地保存的最新同步版本号
    val enableUserUnMute: Int                       // 0-互动用户不能解除禁音 1-互动用户能解除禁音
)
