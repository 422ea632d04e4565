/*
 * Turns chat callbacks into popup state for message widgets: selection changes, long clicks, view
 * clicks, pinned-message long clicks and mode changes each write one of three state flows that the
 * UI observes. It registers itself as a chat and mode listener in init. Most handlers launch a
 * coroutine in viewModelScope, fetch widgets from MessageWidgetService, then write a single copy
 * of the matching state so observers see one change. Selection changes share selectionJob, so a
 * newer selection cancels an older pending one. resetUiState clears the edit and view-click
 * states, and the from field set through setFrom decides which forward click is honoured.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import android.app.Application
import android.util.Log
import android.view.View
import androidx.annotation.Size
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.im.conversation.extension.manager.EventDispatcher
import com.qualatec.im.conversation.messagewidgets.repository.EvmeZaRepository
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.service.MessageWidgetService
import com.qualatec.im.util.VerCodeChecker
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.task.SaveToDriveManager
import app.robot.RobotInfoCache
import app.editmode.ModeManager
import app.conversation.state.CurrentConversation
import app.state3.Action
import app.state3.Option
import app.state3.BeltaTiaInfo
import app.state3.Status2
import app.widget2.OpenInDriveAction
import app.widget2.SaveToDriveAction
import app.chat.util2.MessageUtils
import app.chat.event2.EmojiEvent
import app.chat.event.MessageClickInfo as ClickInfo
import app.location.ItemCoordinateInfo
import app.util5.DensityUtils
import chat.state.MessageModuleRegistry
import chat2.ChatListener
import cluster.MessageCluster
import mode.ConversationMode
import mode.ModeListener
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements both listener interfaces so the registrations in init can route chat events and
 * conversation-mode changes here.
 */
class BusinessEventReceiverViewModel(
    application: Application,
) : AndroidViewModel(application), ChatListener, ModeListener {
    private val tag = "MessageWidgets_ViewModel"

    // ==========================================
    // 1. 内部状态对象 (State)
    // 使用 data class 封装，方便一次性更新所有相关状态，避免多次触发 UI 重绘
    // ==========================================

    data class LongClickUiState(
        val dismissEditModeViews: Boolean = true,
        val widgets: List<MessageWidget> = mutableListOf(),
        val reactionInfo: BeltaTiaInfo? = null,
        val showPosition: FloatArray? = null,
        val showAsDropDown: Boolean = true,
        val selectedMessageCount: Int = 0,
        val messageWidgetsPopupType: Option = Option.Primary,
        val drivePopupType: Status2 = Status2.Idle
    )

    /**
     * State for the popup shown after tapping a translation view; anchor is the tapped view the
     * popup attaches to.
     */
    data class ViewClickUiState(
        val clickedMessage: UiMessage? = null,
        val widgets: List<MessageWidget> = listOf(),
        val anchor: View? = null,
        val messageWidgetsPopupType: Option = Option.Primary
    )

    /**
     * Written only by onPinnedMessageLongClick and not cleared by resetUiState, so it keeps its
     * last value until the next pinned long click.
     */
    data class PinnedMessageLongClickUiState(
        val uiMessage: UiMessage? = null,
        val widgets: List<MessageWidget> = mutableListOf(),
        val touchPosition: FloatArray? = null,
        val anchor: View? = null
    )

    /**
     * Holds the coroutine of the latest selection change; it is cancelled on every new selection
     * and on reset so slow widget loading for an old selection cannot overwrite newer state.
     */
    private var selectionJob: Job? = null

    /**
     * Backing flow for edit-mode and long-click state; only the read-only view below is exposed.
     */
    private val _editUiState = MutableStateFlow(LongClickUiState())
    val editModeUiStateInfoFlow: StateFlow<LongClickUiState> = _editUiState.asStateFlow()

    private val _viewClickUiState = MutableStateFlow(ViewClickUiState())
    val viewClickUiStateInfoFlow: StateFlow<ViewClickUiState> = _viewClickUiState.asStateFlow()

    private val _pinnedMessageLongClickUiState = MutableStateFlow(PinnedMessageLongClickUiState())
    val pinnedMessageLongClickFlow: StateFlow<PinnedMessageLongClickUiState> = _pinnedMessageLongClickUiState.asStateFlow()

    /**
     * Returns the launched Job so onSelectedMessagesChanged can store it in selectionJob. The
     * async is awaited at once, so the lookup is effectively sequential. reactionInfo and
     * showPosition are left as they were, and a MessageCluster counts as its messageCount rather
     * than as one.
     */
    private fun singleMessageSelected(selectedMessage: UiMessage) = viewModelScope.launch {
        val currentWidgets = async { MessageWidgetService.getWidgetsWithOverflow(selectedMessage) }
        val widgetsData = currentWidgets.await()

        Log.d(tag, "singleMessageSelected: currentWidgets size = ${widgetsData.size}")

        // ✅ 一次性原子更新，避免多次触发 UI 重绘
        _editUiState.update { currentState ->
            currentState.copy(
                dismissEditModeViews = false,
                widgets = widgetsData,
                selectedMessageCount = if (selectedMessage is MessageCluster) selectedMessage.messageCount else 1,
                messageWidgetsPopupType = Option.Secondary
            )
        }
    }

    /**
     * Stores its own Job in selectionJob, unlike the single-message path, where the caller stores
     * it.
     */
    private fun multipleMessageSelected(selectedMessages: List<UiMessage>) {
        selectionJob = viewModelScope.launch {
            val currentWidgets = MessageWidgetService.buildSelectionWidgets(selectedMessages)
            // If a newer selection cancelled this job while widgets were being built, it stops
            // here before touching the state.
            ensureActive()
            // Clusters add their inner count and other messages add one; for example, two plain
            // messages plus a cluster of 3 give 5.
            val messageCount = selectedMessages.sumOf {
                if (it is MessageCluster) {
                    it.messageCount
                } else {
                    1
                }
            }
            // Clears reactionInfo because the reaction bar belongs to a single message, not a
            // multiple selection.
            _editUiState.update { currentState ->
                currentState.copy(
                    widgets = currentWidgets,
                    reactionInfo = null,
                    selectedMessageCount = messageCount,
                    messageWidgetsPopupType = Option.Secondary,
                )
            }
            // Sent after the state update, with the coroutine scope as sender, so the quick-emoji
            // bar hides once several messages are selected.
            EventDispatcher.sendEvent(this, EmojiEvent.HideQuickEmoji)
        }
    }

    /**
     * listenerDispatcher is nullable; if it is null at construction, no chat callbacks reach this
     * view model.
     */
    init {
        ModeManager.registerModeChangeListener(this)
        MessageModuleRegistry.listenerDispatcher?.addListener(this)
    }

    // ==========================================
    // 2. 事件处理 (Event Handling)
    // ==========================================
    override fun onSelectedMessagesChanged(
        key: String,
        messages: List<UiMessage>
    ) {
        Log.d(
            tag,
            "updateSelectMessage. size: ${messages.size}"
        )
        // The cache is updated before branching, so an empty selection also empties it.
        EvmeZaRepository.setCachedMessages(messages)
        // Cancels any pending selection work first, so only the branch chosen below can write the
        // edit state.
        selectionJob?.cancel()
        // An empty selection clears the popups and leaves edit mode.
        if (messages.isEmpty()) {
            resetUiState()
            ModeManager.exitMode(ConversationMode.EDIT)
        } else {
            // One selected message gets the overflow widgets without a reaction bar or position.
            if (messages.size == 1) {
                selectionJob = singleMessageSelected(messages[0])
            } else {
                multipleMessageSelected(messages)
            }
        }
    }

    /**
     * Forward clicks are honoured only when from matches their list; for example,
     * MessagePinForward while from is FROM_MESSAGE_LIST matches no branch and does nothing. Click
     * kinds other than forward and the two translation kinds are ignored.
     */
    override fun onMessageViewClick(
        uiMessage: UiMessage,
        clickedView: View,
        viewType: ClickInfo
    ) {
        viewModelScope.launch {
            // 处理转发
            if (viewType == ClickInfo.MessageListForward && from == FROM_MESSAGE_LIST) {
                val forwardWidget = MessageWidgetService.getFirstReactionWidget()
                forwardWidget?.execute(listOf(uiMessage))
                return@launch
            } else if (viewType == ClickInfo.MessagePinForward && from == FROM_PINNED_LIST) {
                val forwardWidget = MessageWidgetService.getFirstReactionWidget()
                forwardWidget?.execute(listOf(uiMessage))
                return@launch
            }
            if (viewType == ClickInfo.TextTranslation || viewType == ClickInfo.SpeechToTextTranslation) {
                // The click kind is mapped to an Action passed to getWidgetsForClick: text
                // translation uses Share and speech-to-text translation uses Save.
                val translationType = if (viewType == ClickInfo.TextTranslation) Action.Share else Action.Save
                val widgets = MessageWidgetService.getWidgetsForClick(uiMessage, translationType)
                Log.d(tag, "onMessageViewClick: preUiState = $_viewClickUiState")
                // 原子更新：一次性设置所有相关值
                _viewClickUiState.update {
                    it.copy(
                        clickedMessage = uiMessage,
                        widgets = widgets,
                        anchor = clickedView,
                        messageWidgetsPopupType = Option.Ghost
                    )
                }
            }
        }
    }

    /**
     * True only when every condition holds; a null touchPosition alone is enough to hide the
     * reaction bar, since the popup would have no place to appear.
     */
    private fun shouldShowBeltaTia(
        uiMessage: UiMessage,
        touchPosition: FloatArray?,
    ): Boolean {
        return uiMessage !is MessageCluster &&
            !VerCodeChecker.isVerCodeMessage(uiMessage) &&
            uiMessage.message.conversationType != Conversation.ConversationType.ENCRYPTED &&
            uiMessage.message.conversationType != Conversation.ConversationType.BROADCAST_LIST &&
            !MessageUtils.isSendFailedOrPending(uiMessage) &&
            !MessageUtils.isSnapMessage(uiMessage.message) &&
            touchPosition != null &&
            !RobotInfoCache.getInstance().isRobotId(uiMessage.message?.targetId) &&
            CurrentConversation.isOfficialAccountActive()
    }

    override fun onModeChanged(
        mode: ConversationMode,
        enter: Boolean
    ) {
        Log.d(tag, "onModeChanged: enter: $enter  mode: $mode")
        // Resets on any change except entering EDIT, so leaving edit mode and entering any other
        // mode both clear the popups.
        if (mode != ConversationMode.EDIT || !enter) {
            // 重置所有状态
            resetUiState()
        }
    }

    override fun onMessageLongClick(
        uiMessage: UiMessage,
        touchPosition: FloatArray?,
    ) {
        Log.d(tag, "firstSelectedByLongClick. uiMessage: $uiMessage")
        // Caches the message but does not use selectionJob, so a later selection change does not
        // cancel this coroutine.
        EvmeZaRepository.setCachedMessages(listOf(uiMessage))
        viewModelScope.launch {
            val currentWidgets = async { MessageWidgetService.getWidgetsWithOverflow(uiMessage) }
            val widgetsData = currentWidgets.await()
            // 逻辑：是否要展示反应栏
            var finalShowAsDropDown = true
            var reactionInfo: BeltaTiaInfo? = null
            var drivePopupType: Status2 = Status2.Idle
            // 如果已弹出过云盘引导，则不再弹出
            widgetsData.forEach {
                if (it is OpenInDriveAction) {
                    if (!SaveToDriveManager.previewOpenShow) {
                        drivePopupType = Status2.Loading
                        SaveToDriveManager.enablePreviewGuide(false)
                    }
                } else if (it is SaveToDriveAction) {
                    if (!SaveToDriveManager.previewSaveShow) {
                        drivePopupType = Status2.Done
                        SaveToDriveManager.enablePreviewGuide(true)
                    }
                }
            }
            // Reaction info and the position check are computed only when the reaction bar may be
            // shown; otherwise reactionInfo stays null.
            if (shouldShowBeltaTia(uiMessage, touchPosition)) {
                // 获取快速反应状态
                reactionInfo = async { MessageWidgetService.getBeltaTiaState(uiMessage) }.await()

                // 检查是否需要调整位置
                val coordinateInfo: ItemCoordinateInfo? =
                    MessageModuleRegistry.queryHolder?.findMessage(uiMessage.message.messageId)
                // When the message list has no coordinates for this message, the popup keeps its
                // drop-down placement and the touch point stays unchanged.
                coordinateInfo?.let { info ->
                    val itemRec = info.itemRec
                    val listRec = info.listRec
                    val density = getApplication<Application>()
                    val threshold = DensityUtils.dpToPx(density, 50f)
                    val adjustedBottom = itemRec.bottom + threshold

                    // If the item bottom plus 50 dp would pass the list bottom, the popup is shown
                    // above. For example, with a threshold of 150 px, item bottom 1800 and list
                    // bottom 1900, 1950 > 1900, so a touch y of 1700 becomes 1550.
                    if (adjustedBottom > listRec.bottom) {
                        // 调整位置
                        finalShowAsDropDown = false
                        touchPosition?.let {
                            // Edits the caller's array in place; the same array is then stored as
                            // showPosition.
                            it[1] -= threshold
                        }
                    }
                    // 打印坐标信息
                    Log.d(
                        tag,
                        "singleMessageSelected: coordinateInfo = $coordinateInfo; touchY = ${touchPosition?.get(
                            1
                        )}"
                    )
                }
            }
            Log.d(
                tag,
                "singleMessageSelected: currentWidgets size = ${widgetsData.size}; reactionInfo size = $reactionInfo"
            )
            // ✅ 一次性原子更新，避免多次触发 UI 重绘
            _editUiState.update {
                it.copy(
                    dismissEditModeViews = false,
                    widgets = widgetsData,
                    reactionInfo = reactionInfo,
                    showPosition = touchPosition,
                    showAsDropDown = finalShowAsDropDown,
                    selectedMessageCount = if (uiMessage is MessageCluster) uiMessage.messageCount else 1,
                    messageWidgetsPopupType = if (reactionInfo == null) Option.Secondary else Option.Tertiary,
                    drivePopupType = drivePopupType
                )
            }
        }
    }

    /**
     * Uses getSortedWidgets instead of the overflow list. touchPosition is annotated to hold two
     * values, x and y, and is stored as given.
     */
    override fun onPinnedMessageLongClick(
        uiMessage: UiMessage,
        @Size(2) touchPosition: FloatArray?,
        anchor: View?
    ) {
        viewModelScope.launch {
            val currentWidgets = async { MessageWidgetService.getSortedWidgets(uiMessage) }
            val widgetsData = currentWidgets.await()
            Log.d(tag, "singleMessageSelected: currentWidgets size = ${widgetsData.size}")

            // ✅ 一次性原子更新，避免多次触发 UI 重绘
            _pinnedMessageLongClickUiState.update {
                it.copy(
                    uiMessage = uiMessage,
                    widgets = widgetsData,
                    touchPosition = touchPosition,
                    anchor = anchor,
                )
            }
        }
    }

    /**
     * 重置所有UI状态
     */
    fun resetUiState() {
        // Cancels pending selection work so it cannot restore state after the reset; the
        // pinned-message state is left unchanged.
        selectionJob?.cancel()
        _editUiState.update { LongClickUiState() }
        // message pop
        _viewClickUiState.update { ViewClickUiState() }
    }

    /**
     * Values for from, telling which list the forward clicks come from.
     */
    companion object {
        const val FROM_PINNED_LIST = 1
        const val FROM_MESSAGE_LIST = 2
    }

    /**
     * Starts as FROM_MESSAGE_LIST, so message-list forwarding works before setFrom is called.
     */
    private var from: Int = FROM_MESSAGE_LIST

    /**
     * Takes any Int; a value other than the two constants disables both forward branches in
     * onMessageViewClick.
     */
    fun setFrom(from: Int) {
        this.from = from
    }
}
