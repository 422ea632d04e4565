/*
 * Holds one pushed meeting event as a kotlinx-serializable record, with the event kind carried as
 * a plain integer in eventType and matched against the constants below. When decoding, meetingId,
 * eventType and eventTime must be present or decoding fails. The four nullable fields default to
 * null, so an event missing them still decodes.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

// 事件推送数据
@Serializable
data class PubEventData(
    val meetingId: String,              // 会议号
    val fromUserId: String? = null,     // 事件来源用户号
    val fromUserName: String? = null,   // 事件来源用户名
    val toDeviceId: String? = null,     // 事件目标设备号
    val eventType: Int,                 // 事件类型
    val eventArgs: String? = null,      // 事件参数
    val eventTime: Long,                // 事件发生时间
) {

    /**
     * These are compile-time Int values to compare with eventType; the class does not check
     * eventType against them, so an unlisted integer decodes unchanged. Being in the companion
     * object, they are not serialized with each event.
     */
    companion object {

        /**
         * 移除用户
         */
        const val EVENT_TYPE_REMOVE_USER = 1

        /**
         * 用户加入候审区
         */
        const val EVENT_TYPE_USER_ENTER_WAITING_ROOM = 2

        /**
         * 主持人批准用户加入房间
         */
        const val EVENT_TYPE_HOST_APPROVE_USER = 3

        /**
         * 主持人将用户从候审区踢出房间
         */
        const val EVENT_TYPE_REMOVE_WAITING_USER = 4

        /**
         * 主持人将用户放回候审区
         */
        const val EVENT_TYPE_HOST_PUT_BACK_USER = 6

        /**
         * 用户离开候审区
         */
        const val EVENT_TYPE_USER_LEAVE_WAITING_ROOM = 7

        /**
         * 候审区用户变更
         */
        const val EVENT_TYPE_WAIT_USER_CHANGED = 8

        /**
         * 候审区会议结束
         */
        const val EVENT_TYPE_WAIT_END_MEETING = 9

        /**
         * 全体静音
         */
        const val EVENT_TYPE_MUTE_ALL = 10

        /**
         * 授权文档共享
         */
        const val EVENT_TYPE_AUTHORIZE_DOC_SHARE = 11

        /**
         * 摄像头权限变更
         */
        const val EVENT_TYPE_CAMERA_ACCESS_CHANGED = 12

        /**
         * 通知
         */
        const val EVENT_TYPE_NOTICE = 0
    }
}
