package com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamInfo
import com.qualatec.rtc.common.domain.rtc.stream.StreamSizeType
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType

/**
 * 流信息快照，到底会议过程中避免多协程修改流信息引起的概率性BUG
 * userId类型变为String
 * @param streamId 流id
 * @param realStreamUuid 关联的真实流ID
 * @param userId 流所属用户id
 * @param streamType 流类型
 * @param streamSizeType 流类型(大、小流)
 * @param streamInfo 流状态信息，淡无此字段无法得相关流信息
 * @param stream 实际流实例
 */
data class StreamSnapshot(
        var streamId: String,
        val realStreamUuid: Any,
        val userId: String,
        val streamType: StreamType,
        var streamSizeType: StreamSizeType,
        val streamInfo: StreamInfo,
        val stream: Stream
) {
    /**
     * The key changes whenever the var fields streamId or streamSizeType are reassigned. The type
     * parts use class simple names, and a null name prints as "null".
     */
    fun buildKey(): String {
        val streamTypeName = streamType::class.simpleName
        val streamSizeTypeName = streamSizeType::class.simpleName
        return "${userId}_${streamTypeName}_${streamSizeTypeName}_realStream${realStreamUuid}_streamId${streamId}"
    }

    // 流是否已经准备好显示
    fun isStreamReady(): Boolean {
        // Only Published counts as ready. streamInfo is a value held by this snapshot, so it does
        // not follow later state changes.
        return streamInfo.publishState == StreamState.PublishState.Published //已经发布成功
    }
}
