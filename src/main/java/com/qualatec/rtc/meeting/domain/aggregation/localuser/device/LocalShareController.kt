/*
 * Declares the local user's screen and document sharing contract. Start and stop calls return
 * nothing. Checks, permission queries and document sharing return a CompletableDeferred that
 * completes later with a Result2<Boolean>. The current share is exposed as a StateFlow of
 * ScreenShareInfo, and an outside Boolean SharedFlow can be bound as the share state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.Result2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * Implementations are also an event source, emitting MeetingEvent.DeviceEvent values and
 * MeetingError.DeviceError errors through EventFlowSource.
 */
interface LocalShareController<V> : EventFlowSource<MeetingEvent.DeviceEvent, MeetingError.DeviceError> {
    /**
     * 发起共享文件
     * */
    fun shareDocument(info: ShareDocInfo): CompletableDeferred<Result2<Boolean>>

    /**
     * 停止共享文件
     * */
    fun stopDocumentShare()

    /**
     * 发起屏幕共享
     * */
    fun startShare()

    /**
     * 停止屏幕共享
     * */
    fun stopSharing()

    /**
     * 发起检查是否可以屏幕共享
     * */
    fun canShareScreen(): CompletableDeferred<Result2<Boolean>>

    /**
     * 发起检查是否可以文件共享
     * */
    fun canShareDocument(): CompletableDeferred<Result2<Boolean>>

    /**
     * 获取麦克风状态
     * */
    fun canSwitchSpeaker(): CompletableDeferred<Result2<Boolean>>

    /**
     * 屏幕共享或者文件共享过程中，通过该事件静音共享流
     * */
    fun muteShareStream(mute: Boolean)

    /**
     * 绑定屏幕共享或者文件共享
     * */
    fun bindShareState(shareState: SharedFlow<Boolean>)

    /**
     * 查询权限
     * */
    fun queryPermission(name: String): CompletableDeferred<Result2<Boolean>>

    /**
     * 监听屏幕共享和文件共享
     * */
    fun getSharingState(): StateFlow<ScreenShareInfo>

    /**
     * Nullable, so callers must handle a missing Stream, just as ScreenShareInfo.streamInfo
     * defaults to null.
     */
    fun getStreamInfo(): Stream?
}
