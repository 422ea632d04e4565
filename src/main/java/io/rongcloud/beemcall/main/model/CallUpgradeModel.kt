package io.rongcloud.beemcall.main.model

import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.CallInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 通话升级管理：记录进行中的通话，以及对端发起的音视频切换请求（按 transactionId）。
 *
 * 状态：[STATE_IDLE] 无通话，[STATE_ACTIVE] 通话进行中，[STATE_UPGRADING] 有待处理的切换请求。
 * 状态监听收到 (状态, 是否通过/进行中, 用户或通话 id)。
 */
class CallUpgradeModel(
    private val callBusinessModel: CallBusinessModel
) : CallModel2.CallEventsListener, Taggable {

    override val TAG: String = "CallUpgradeModel"

    private val state = MutableStateFlow(STATE_IDLE)

    /** 当前状态，[STATE_UPGRADING] 时不能展示普通视频界面 */
    val stateFlow: StateFlow<Int> = state.asStateFlow()

    private var activeCallId = ""

    /** 待处理的切换请求：transactionId -> (userId, 请求的媒体类型) */
    private val pendingChanges = LinkedHashMap<String, Pair<String, RCRTCMediaType?>>()

    private val stateListeners = CopyOnWriteArrayList<(Int, Boolean, String) -> Unit>()
    private val userCallbacks = CopyOnWriteArrayList<(Int, String) -> Unit>()
    private val mediaListeners = CopyOnWriteArrayList<(Int, Boolean, String) -> Unit>()

    /** 通话接通后记录为进行中的通话 */
    fun addActiveCall(callInfo: CallInfo) {
        activeCallId = callInfo.callId
        updateState(STATE_ACTIVE, true, activeCallId)
    }

    /** 清除待处理的切换请求，当前通话保持 */
    fun clearSession() {
        synchronized(pendingChanges) { pendingChanges.clear() }
        updateState(baseState(), activeCallId.isNotEmpty(), activeCallId)
    }

    /** 新来电进入等待后，把当前状态重新通知给监听者 */
    fun restoreSession() {
        onCallStateChanged()
    }

    /** 对端请求切换媒体类型 */
    fun onRequestChange(transactionId: String, userId: String, mediaType: RCRTCMediaType) {
        synchronized(pendingChanges) { pendingChanges[transactionId] = userId to mediaType }
        logWithClassTag("onRequestChange", "transactionId" to transactionId, "userId" to userId)
        updateState(STATE_UPGRADING, true, userId)
        onUserCountChanged()
    }

    /** 对端取消了切换请求 */
    fun onCancelChange(transactionId: String, userId: String) {
        finishChange(transactionId, false, userId)
    }

    /** 服务端同意切换 */
    fun onAllowChange(transactionId: String, userId: String, mediaType: RCRTCMediaType) {
        finishChange(transactionId, true, userId)
    }

    /** 切换被拒绝 */
    fun onRefuseChange(transactionId: String, userId: String, mediaType: RCRTCMediaType) {
        finishChange(transactionId, false, userId)
    }

    private fun finishChange(transactionId: String, allowed: Boolean, userId: String) {
        val left = synchronized(pendingChanges) {
            pendingChanges.remove(transactionId)
            pendingChanges.size
        }
        logWithClassTag(
            "finishChange",
            "transactionId" to transactionId,
            "userId" to userId,
            "allowed" to allowed.toString()
        )
        updateState(if (left > 0) STATE_UPGRADING else baseState(), allowed, userId)
        onUserCountChanged()
    }

    private fun baseState() = if (activeCallId.isNotEmpty()) STATE_ACTIVE else STATE_IDLE

    private fun updateState(newState: Int, isActive: Boolean, message: String) {
        state.value = newState
        for (listener in stateListeners) {
            listener(newState, isActive, message)
        }
    }

    override fun addCallStateListener(callback: (Int, Boolean, String) -> Unit) {
        if (!stateListeners.contains(callback)) stateListeners.add(callback)
    }

    override fun removeCallStateListener(callback: (Int, Boolean, String) -> Unit) {
        stateListeners.remove(callback)
    }

    override fun onCallStateChanged() {
        val current = state.value
        for (listener in stateListeners) {
            listener(current, current != STATE_IDLE, activeCallId)
        }
    }

    override fun addUserCallback(callback: (Int, String) -> Unit) {
        if (!userCallbacks.contains(callback)) userCallbacks.add(callback)
    }

    override fun onUserCountChanged() {
        val count = getUserCount()
        for (callback in userCallbacks) {
            callback(count, activeCallId)
        }
    }

    override fun addMediaListener(callback: (Int, Boolean, String) -> Unit) {
        if (!mediaListeners.contains(callback)) mediaListeners.add(callback)
    }

    override fun onScreenShareChanged() {
        notifyMedia(true)
    }

    override fun onCursorOpened() {
        notifyMedia(false)
    }

    private fun notifyMedia(isActive: Boolean) {
        val current = state.value
        for (listener in mediaListeners) {
            listener(current, isActive, activeCallId)
        }
    }

    /** 发起了待处理切换请求的用户数 */
    override fun getUserCount(): Int =
        synchronized(pendingChanges) { pendingChanges.values.map { it.first }.distinct().size }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        const val STATE_UPGRADING = 3
    }
}
