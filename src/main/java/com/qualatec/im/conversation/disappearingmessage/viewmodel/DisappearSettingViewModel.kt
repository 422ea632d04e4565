/*
 * Backs the disappearing-message settings screen with two state flows. initListStatus loads the
 * option list and the conversation's current delay in parallel. If that delay is not already an
 * option, it is inserted in order, and the list is published on listStatusEventFlow with the
 * selected and inserted positions. setKickOutMessageDelay sends a new delay to
 * DisappearMsgRepository and turns the callback's result code into a failure flag and error text
 * on uiStateSettingFlow. Both flows hold placeholder values until their first result arrives.
 */
package com.qualatec.im.conversation.disappearingmessage.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.AppContextHolder

import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository
import com.qualatec.im.naviconfig.DisappearMsgConfig
import com.qualatec.protocol.utils.TimeFormatter

import app.uistate.DisappearSettingUiState
import app.uistate.ListStatusEvent

import io.rong.imlib.model.Conversation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.coroutines.resume

class DisappearSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Counter stamped into each DisappearSettingUiState, so two identical outcomes in a row still
     * differ in that field.
     */
    var version = 0
    /**
     * Stays null until the first set request reports back.
     */
    private val _uiStateSettingFlow = MutableStateFlow<DisappearSettingUiState?>(null)
    val uiStateSettingFlow = _uiStateSettingFlow.asStateFlow()



    private fun getDisappearMsgConfig(): List<DisappearMsgConfig> {
        return DisappearMsgRepository.getDisappearConfigs()
    }

    // 获取消息阅后即焚设置时间
    private suspend fun getKickOutMessageDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: Conversation.ConversationType
    ): Int {
        // Suspends until the repository callback hands back the delay in seconds; the coroutine
        // can be cancelled while it waits.
        return suspendCancellableCoroutine { continuation ->
            DisappearMsgRepository.getKickOutDelay(targetId, selfUserId, channelId, conversationType) { result ->
                continuation.resume(result)
            }
        }
    }

    /**
     * The -1, -1 placeholder with an empty list stands until initListStatus publishes a result.
     */
    private val _listStatusEventFlow =
        MutableStateFlow(ListStatusEvent(-1, -1, mutableListOf<DisappearMsgConfig>()))
    val listStatusEventFlow = _listStatusEventFlow.asStateFlow()

    /**
     * initListStatus 方法：初始化列表状态
     * @param targetId 目标 ID
     * @param selfUserId 当前用户 ID
     * @param channelId 频道 ID
     * @param conversationType 会话类型
     * 1.根据各种ID去获取焚烧时间和配置
     * 2.判断设置时间是否在各种列表中 如果存在，设置选中即可
     * 3.不存在，判断插入位置，插入
     */
    fun initListStatus(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: Conversation.ConversationType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The configs and the current delay are fetched concurrently, and both awaits finish
            // before the scan starts.
            val deferredConfig = async { getDisappearMsgConfig() }
            val deferredTime = async { getKickOutMessageDelay(targetId,selfUserId,channelId,conversationType) }

            val list = deferredConfig.await().toMutableList()
            val deleteTime = deferredTime.await()

            // With no options nothing is published, so the flow keeps its placeholder.
            if (list.isNullOrEmpty()) {
                return@launch
            }

            // The scan walks from the tail toward the head and relies on the options being in
            // ascending delay order.
            var i = list.size - 1 //默认从尾部插入
            var insertFlag = i < 0
            var index = -1

            //遍历可能存在插入点
            while (i >= -1) {
                // Once the scan passes the head, it retries position 0 with insertFlag set, so the
                // head entry accepts the insertion. A zero (off) entry is passed over unless it is
                // the head; the new entry goes after the smaller option it stops at.
                if (i < 0) {
                    i = 0
                    insertFlag = true
                }

                // An exact match leaves index at -1 and i on the matching row; for example, delays
                // [0, 60, 3600] with deleteTime 3600 stop at i = 2.
                if (list[i].delayTime.toInt() == deleteTime) {
                    break
                } else if ((i == 0 || list[i].delayTime.toInt() != 0) && (insertFlag || list[i].delayTime.toInt() < deleteTime)) {
                    // Stopping on a smaller entry places the new one just after it; for example,
                    // [0, 60, 3600] with deleteTime 300 passes 3600, stops at 60 (i = 1), steps to
                    // 2 and yields [0, 60, 300, 3600] with index 2.
                    if (!insertFlag) i++
                    val text = TimeFormatter.formatSeconds(deleteTime)
                    list.add(i, DisappearMsgConfig(text, text, deleteTime.toLong()))
                    index = i
                    break
                }
                i--
            }

            // Retries until the new event replaces whatever value was last read, so the write
            // lands even if another update slips in between; i is the selected row and index the
            // inserted row or -1.
            while (true) {
                val currentUiState = _listStatusEventFlow.value
                val newUiState = ListStatusEvent(i, index, list)
                if (_listStatusEventFlow.compareAndSet(currentUiState, newUiState)) {
                    break
                }
            }
        }
    }

    /**
     * setKickOutMessageDelay 方法：设置消息删除延迟
     * @param targetId 目标 ID
     * @param selfUserId 当前用户 ID
     * @param channelId 频道 ID
     * @param conversationType 会话类型
     * @param disappearingSeconds 新的删除延迟时间
     */
    fun setKickOutMessageDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: Conversation.ConversationType,
        disappearingSeconds: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            DisappearMsgRepository.setDisappearingTime(
                targetId,
                selfUserId,
                channelId,
                conversationType,
                disappearingSeconds
            ) { result ->
                val res = result != 0
                // res is true only for a nonzero result code, which is treated as failure; on
                // success the message stays empty.
                var message = ""
                if (res) {
                    // Network, server and permission codes each get their own string, and every
                    // other nonzero code shares a generic error text.
                    when(result){
                        ErrorCode.NETWORK_ERROR.code -> message = AppContextHolder.getContext().getString(R.string.beem_disapear_message_net_gardanex_text)
                        ErrorCode.UNKNOWN_ERROR.code -> message = AppContextHolder.getContext().getString(R.string.beem_disapear_message_server_error_text)
                        ErrorCode.OPERATION_NOT_PERMITTED.code -> message = AppContextHolder.getContext().getString(R.string.beem_disapear_message_not_admin_text)
                        else -> message = AppContextHolder.getContext().getString(R.string.beem_disappear_message_other_error_text)
                    }
                }
                while (true) {
                    val currentUiState = _uiStateSettingFlow.value
                    // res fills both boolean fields, and version++ advances the shared counter on
                    // each pass through this loop.
                    val newUiState = DisappearSettingUiState(res, res, message, version++)
                    if (_uiStateSettingFlow.compareAndSet(currentUiState, newUiState)) {
                        break
                    }
                }
            }
        }
    }

}
