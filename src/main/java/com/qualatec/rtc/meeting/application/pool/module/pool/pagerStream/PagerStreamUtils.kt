/*
 * Helpers for paged video streams: they resolve a stream to its owner's current camera or screen
 * stream, freeze a stream into a StreamSnapshot, detect whether a page's user list changed, match
 * snapshot entries by owner and type, and merge every user's video-stream flow into one StateFlow.
 * The functions share no state and work only on their arguments.
 */
package com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingVideoStreamInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 工具类
 */
object PagerStreamUtils {
    /**
     * 找到用户对应的最新的流
     */
    internal fun <V : Any> findRemoteStreamInfo(service: MeetingMemberPoolService<V>, stream: Stream): Stream? {
        // The lookup uses only the stream's userId, so the result is that user's current stream of
        // the same type, which may differ from the stream passed in.
        val user = service.getRemoteUser(stream.userId)
        val deviceControl = user?.getDeviceController()
        // Returns null when the user is unknown or the type is neither Camera nor Screen.
        return when (stream.streamType) {
            StreamType.Camera -> {
                deviceControl?.camera?.currentStream
            }

            StreamType.Screen -> {
                deviceControl?.secondaryVideo?.currentStream
            }

            else -> null
        }
    }

    /**
     * Stream?转StreamSnapshot?
     */
    fun Stream?.toSnapshot(): StreamSnapshot? {
        if (this == null) return null
        // The snapshot keeps realStream's hash code rather than the object, and streamInfo is the
        // flow's value at this moment, so later emissions do not alter it.
        return StreamSnapshot(
                streamId = streamId,
                realStreamUuid = realStream.hashCode(),
                userId = userId,
                streamType = streamType,
                streamSizeType = streamSizeType,
                streamInfo = stateFlow.value,
                stream = this@toSnapshot
        )
    }

    /**
     * 比较用户参数是否发生实质性变更
     */
    fun <V : Any> hasUsersChanged(oldUsers: List<MeetingUserItem<V>>, newUsers: List<MeetingUserItem<V>>): Boolean {
        val oldList = oldUsers.toList()
        val newList = newUsers.toList()
        if (oldList.size != newList.size) return true
        // The comparison is by position, so the same users in a different order count as a change.
        return oldList.withIndex().any { (index, oldUser) ->
            val newUser = newList[index]
            // 四项全部计算后再判断
            val userIdChanged = oldUser.userId != newUser.userId
            // remoteUser is compared only by hash code.
            val remoteUserChanged = oldUser.remoteUser.hashCode() != newUser.remoteUser.hashCode()
            // Each item's bindRule is evaluated against its own page.
            val bindRuleChanged = oldUser.run { bindRule(this, page) } != newUser.run { bindRule(this, page) }
            val smallStreamChanged = oldUser.isSmallStream != newUser.isSmallStream
            userIdChanged || remoteUserChanged || bindRuleChanged || smallStreamChanged
        }
    }

    /**
     * 判断两个流是否为同一个流
     * @param entry 对比流
     */
    fun isSameStreamEntry(it: Map.Entry<String, StreamSnapshot>, entry: Map.Entry<String, StreamSnapshot>): Boolean {
        // streamId and size type are ignored, so the big and small camera streams of one user
        // match.
        return it.value.userId == entry.value.userId
           && it.value.streamType == entry.value.streamType
    }

    /**
     * 合并多个视频流信息为一个Flow
     */
    fun <V : Any> combineVideoStreamInfos(scope: CoroutineScope, it: List<MeetingUserItem<V>>): StateFlow<Array<MeetingVideoStreamInfo>?> {
        val flows = it.map { user ->
            user.remoteUser.getDeviceController().videoStreamFlow
        }
        // The array follows the order of the user list, and the state stays null until every flow
        // has emitted at least once.
        return combine(flows) { infos: Array<MeetingVideoStreamInfo> -> infos }
            .stateIn<Array<MeetingVideoStreamInfo>?>(scope, SharingStarted.Eagerly, null)
    }
}
