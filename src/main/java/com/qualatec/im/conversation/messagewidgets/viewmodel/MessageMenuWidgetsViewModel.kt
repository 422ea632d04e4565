package com.qualatec.im.conversation.messagewidgets.viewmodel

import tracking.StickerTracker

import app.conversation.location.MessageListHelper
import app.pin.PinDialogType
import app.state3.ErrorMessage
import app.state3.MessageState
import app.util.Logger2
import util.ResourceUtils

import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult
import com.qualatec.im.conversation.restructure.R as RestructureR
import com.qualatec.im.util.Result2
import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.im.BaseIM

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 取消发送媒体消息，回调结果发送后关闭通道
class CancelMediaMessageFlow(private val message: Message) {
    operator fun invoke(): Flow<Result2<Boolean, Int>> = callbackFlow {
        BaseIM.getInstance().cancelSendMediaMessage(message, object : RongIMClient.OperationCallback() {
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                // send suspends, so it runs in a coroutine from the plain callback; closing after
                // it ends the flow after exactly one value.
                launch {
                    // A null error code is reported as 0.
                    send(Result2.Failure(errorCode?.code ?: 0))
                    close()
                }
            }

            override fun onSuccess() {
                launch {
                    send(Result2.Success(true))
                    close()
                }
            }
        })
        // awaitClose keeps the flow open until a callback closes it; if the collector stops first,
        // cancel() ends the producer scope, including any pending send.
        awaitClose { cancel() }
    }
}

// 按是否已置顶将消息分组：已置顶的进入取消置顶弹窗，其余进入置顶弹窗
class MessagesByIdsFlow(private val allMessageIds: List<Int>) {
    operator fun invoke(): Flow<Map<PinDialogType, List<Message>>> = callbackFlow {
        RongCoreClient.getInstance().getMessagesByIds(allMessageIds, object : IRongCoreCallback.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                val result: MutableMap<PinDialogType, List<Message>> = mutableMapOf()
                if (messages.isNullOrEmpty()) {
                    // A null or empty result emits an empty map with no keys; nothing calls close,
                    // so this flow ends only when the collector cancels it.
                    trySend(emptyMap())
                } else {
                    val needPinMessages = mutableListOf<Message>()
                    val needCancelPinMessages = mutableListOf<Message>()
                    messages.forEach {
                        val uiMessage = MessageListHelper.toUiMessage(it)
                        if (uiMessage.isPinnedMessage()) {
                            needCancelPinMessages.add(it)
                        } else {
                            needPinMessages.add(it)
                        }
                    }
                    // With any messages returned, both keys are present, though either list may be
                    // empty.
                    result[PinDialogType.UnpinDialog] = needCancelPinMessages
                    result[PinDialogType.PinDialog] = needPinMessages
                    trySend(result)
                }
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                // An error looks the same as finding no messages.
                trySend(emptyMap())
            }
        })

        awaitClose { cancel() }
    }
}

class UnpinResultCollector(private val viewModel: MessageMenuWidgetsViewModel) : FlowCollector<MessageState> {
    override suspend fun emit(value: MessageState) {
        if (value is ErrorMessage) {
            // -1 表示没有需要提示的失败数量
            if (value.failedCount != -1) {
                val failedCount = value.failedCount
                viewModel._resultUiState.update {
                    it.copy(
                        exitEditMode = true,
                        toastMessage = (if (failedCount == 1) {
                            ResourceUtils.getFormattedString(R.string.beem_conversation_failed_to_unpin_one_message, failedCount)
                        } else {
                            ResourceUtils.getFormattedString(R.string.beem_conversation_failed_to_unpin_multiple_messages, failedCount)
                        })!!
                    )
                }
            }
        }
    }
}

class StickerAddResultHandler(private val uiMessage: UiMessage, private val viewModel: MessageMenuWidgetsViewModel) : (Resource<AddStickerResult>) -> Unit {
    override fun invoke(value: Resource<AddStickerResult>) {
        when(value.status) {
            Status.SUCCESS -> {
                StickerTracker.reportStickerAction(true, uiMessage, "add", "talk_list", false, false, "")
                viewModel._resultUiState.update {
                    it.copy(
                        exitEditMode = true,
                        toastMessage = ResourceUtils.getString(RestructureR.string.kit_sticker_add_success_tip)!!,
                        showToast = true
                    )
                }
            }
            else -> {
                // Every status other than SUCCESS shows value.message, and a null message throws.
                viewModel._resultUiState.update {
                    it.copy(
                        exitEditMode = true,
                        toastMessage = value.message!!,
                        showToast = true
                    )
                }
            }
        }
    }
}

class CancelSendingCollector {
    suspend operator fun invoke(collector: FlowCollector<Unit>, results : Array<Result2<*, *>>) {
        // Results are only logged; a single Unit is emitted whether or not any cancel failed.
        results.indices.forEach {
            Logger2.verbose("TopWidgetsBarViewModel", "onDeleteAndUnpinClick cancelSendingMessage ${results[it].isSuccess()}")
        }
        collector.emit(Unit)
    }
}

class FlowArrayFactory(private val flowArray: Array<Flow<Any>>) : () -> Array<Result2<*, *>?> {
    override fun invoke(): Array<Result2<*, *>?> {
        // Holds one null slot per flow in flowArray.
        return arrayOfNulls(flowArray.size)
    }
}
