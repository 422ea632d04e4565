/*
 * Serializable record of one meeting resource change: which resource and whose, whether it turned
 * on or off, what action caused it, who sent it and when.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * 会议资源变化
 */
@Serializable
data class MeetingResourceStateDown(
    val mSeqId: String,
    val meetingId: String,
    val resourceUserId: String? = null,
    val resourceType: Int,// (1-麦克风、2-摄像头、10-屏幕共享，11-白板共享，12-媒体共享 13-文件共享)
    val resourceState: Int,// (0-关闭、1-开启)
    val resourceAction: Int? = null, // 操作：1-请求、2-批准，3-拒绝，4-命令，5-通知
    val fromUserId: String,
    val stateTs: Long,// 状态时间戳
) {
    companion object{
        /**
         * These are plain vals, not const, so they cannot serve where a compile-time constant is
         * required, such as annotation arguments.
         */
        val RESOURCE_STATE_OFF = 0
        val RESOURCE_STATE_ON = 1

        /**
         * Type codes jump from 2 to 10, matching the codes listed on resourceType.
         */
        val RESOURCE_TYPE_MIC=1
        val RESOURCE_TYPE_CAMERA=2
        val RESOURCE_TYPE_SCREEN=10
        val RESOURCE_TYPE_WHITEBOARD=11
        val RESOURCE_TYPE_MEDIAFILE=12
        val RESOURCE_TYPE_SHARE_DOC=13

        val RESOURCE_ACTION_REQUEST=1
        val RESOURCE_ACTION_ACCEPT=2
        val RESOURCE_ACTION_REJECT=3
        val RESOURCE_ACTION_COMMOND=4
        val RESOURCE_ACTION_NOTICE=5
    }

}
