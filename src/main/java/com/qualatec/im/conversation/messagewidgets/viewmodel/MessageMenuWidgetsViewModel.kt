package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.conversation.location.MessageListHelper
import app.pin.PinDialogType
import app.state3.ErrorMessage
import app.state3.MessageState
import app.util.Logger2
import util.ResourceUtils
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import com.qualatec.im.conversation.R as ConversationR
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
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.conversation.extension.component.sticker.viewmodel.StickerBrowseViewModel
import com.qualatec.im.conversation.messagewidgets.repository.EvmeZaRepository
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MoreWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.PrivateReplyWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ReplyMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.StickerAddWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.TodoWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.speechtotext.SpeechToTextHandler
import com.qualatec.im.conversation.messagewidgets.repository.widgets.translation.TranslateWidget
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.task.SaveToDriveManager
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.protocol.im.MessageContentConvert
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.StickerMessage
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.ultra.drive.bean.SaveToDriveBean
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.MediaMessageContent
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import stack.ActivityStack
import app.AppContextHolder
import app.audio3.ProximityPlayer
import blocklist.BlockStatusBean
import blocklist.BlockGetItemReq
import chat.state.MessageModuleRegistry
import clientholder.ServiceRegistry
import cluster.MessageCluster
import app.widget2.OpenInDriveAction
import app.widget2.SaveToDriveAction
import bus.LiveDataBus
import ext.orZeroInt
import imservice.ImManagerProvider
import app.markdown.MarkdownRenderer
import messageaction.StarMessageAction
import app.pin2.PinAction
import app.veldator.repo.VeldaTorRepository
import tracking.DeleteTracker
import util.ToastUtils
import voiceplayer.AudioPlayerManager
import app.state3.SuccessMessage

/**
 * The mutable state flows are internal, not private, so the collector and handler classes after
 * this one can update them while the UI only sees the read-only views.
 */
class MessageMenuWidgetsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "TopWidgetsBarViewModel"
    }

    /**
     * Serves as the LiveData observer owner for star, sticker and delete-with-pins work, and is
     * cast to AppCompatActivity for its fragment manager when saving to drive; while it is null
     * the owner-gated handlers do nothing.
     */
    private var lifeCycleOwner: LifecycleOwner? = null

    /**
     * Carries toast text and the exit-edit-mode request; several handlers and the external result
     * collectors copy-update it instead of replacing it, so unrelated flags survive.
     */
    internal val _resultUiState = MutableStateFlow(ResultUiState())
    val resultUiState = _resultUiState.asStateFlow()

    /**
     * Holds the delete dialog's options and the pinned/unpinned split; StateFlow drops a value
     * equal to the current one, so two otherwise identical dialog states count as new only when
     * version differs.
     */
    internal val _deleteWidgetUiState = MutableStateFlow(DeleteWidgetClickUiState())
    val deleteWidgetUiState = _deleteWidgetUiState.asStateFlow()

    internal val _moreWidgetUiState = MutableStateFlow(MoreWidgetClickUiState())
    val moreWidgetUiState = _moreWidgetUiState.asStateFlow()

    /**
     * Repository for starring; its add and remove calls return LiveData results that
     * onStarWidgetClick observes with the lifecycle owner.
     */
    private val starTask = VeldaTorRepository()

    fun setLifeCycleOwner(owner: LifecycleOwner) {
        lifeCycleOwner = owner
    }

    /**
     * StateFlow replays its latest value to every new collector, so a toast, dialog or popup flag
     * left true would fire again; this puts all three flows back to their defaults once the UI has
     * consumed them.
     */
    fun resetUiState() {
        _deleteWidgetUiState.update {
            DeleteWidgetClickUiState()
        }
        _moreWidgetUiState.update {
            MoreWidgetClickUiState()
        }
        _resultUiState.update {
            ResultUiState()
        }
    }

    /**
     * Passing null makes the main handler fall back to the cached multi-selection instead of a
     * single message.
     */
    fun onWidgetClick(clickedWidget: MessageWidget) {
        onWidgetClick(null, clickedWidget)
    }

    /**
     * Main entry point for handling MessageMenuWidget interactions.
     * Dispatches to specific widget handlers based on the widget type.
     */
    fun onWidgetClick(uiMessage: UiMessage?, clickedWidget: MessageWidget) {
        // More and Delete open a further popup or dialog, so they leave edit mode as it is; every
        // other widget asks to exit edit mode before any work starts.
        if (clickedWidget !is MoreWidget && clickedWidget !is DeleteWidget) {
            _resultUiState.update {
                it.copy(exitEditMode = true)
            }
        }

        // A long-pressed single message gives a list of one; otherwise the repository's cached
        // selection is used, which may hold several messages or be empty.
        val cachedList =
            if (uiMessage == null) {
                EvmeZaRepository.getCachedMessages()
            } else {
                mutableListOf(uiMessage)
            }
        // Nothing selected: just leave edit mode
        if (cachedList.isEmpty()) {
            _resultUiState.update {
                it.copy(exitEditMode = true)
            }
            return
        }

        // Only Delete and the fallback branch receive the whole list; every other widget gets just
        // firstOrNull, so in multi-select they act on the first cached message alone. Save and
        // Open in Drive share one handler that picks by save state.
        when (clickedWidget) {
            is DeleteWidget -> onDeleteClick(cachedList, clickedWidget)
            is PinAction -> onPinClick(cachedList.firstOrNull())
            is ReplyMessageWidget -> onReferenceClick(cachedList.firstOrNull())
            is StarMessageAction -> onStarWidgetClick(cachedList.firstOrNull())
            is TodoWidget -> onCreateTodoClick(cachedList.firstOrNull())
            is SaveToDriveAction -> onDriveWidgetClick(cachedList.firstOrNull())
            is OpenInDriveAction -> onDriveWidgetClick(cachedList.firstOrNull())
            is PrivateReplyWidget -> onPrivateReplyClick(cachedList.firstOrNull())
            is StickerAddWidget -> onAddStickerWidgetClick(cachedList.firstOrNull())
            is MoreWidget -> onMoreWidgetClick(cachedList.firstOrNull())

            // Process the speech to text event.
            is SpeechToTextHandler -> onSpeechToTextClick(cachedList.firstOrNull(), clickedWidget)
            is TranslateWidget -> onTranslateClick(cachedList.firstOrNull(), clickedWidget)

            else -> {
                onOtherWidgetClick(cachedList, clickedWidget)
            }
        }
    }

    /**
     * Dispatched when the user selects "Delete" from the menu.
     * Classifies the selected messages by pin state and shows the delete dialog.
     */
    private fun onDeleteClick(cachedList: List<UiMessage>, clickedMenu: MessageWidget) {
        // The classification lookup runs in the view model scope and its map goes to
        // DeleteStateCollector together with the original selection and the clicked widget.
        viewModelScope.launch {
            classifyMessageByPin(cachedList).collect(DeleteStateCollector(cachedList, this@MessageMenuWidgetsViewModel, clickedMenu))
        }
    }

    /**
     * Collects the ids of the selected messages, expanding clusters, and classifies them by pin state.
     */
    private fun classifyMessageByPin(data: List<UiMessage>): Flow<Map<PinDialogType, List<Message>>> {
        // A cluster contributes every id it holds, so a cluster of three images plus one text
        // message yields four ids.
        val allMessageIds = mutableListOf<Int>()
        data.forEach { item ->
            if (item is MessageCluster) {
                allMessageIds.addAll(item.messageIds)
            } else {
                allMessageIds.add(item.message.messageId)
            }
        }
        return getClassifyResult(allMessageIds)
    }

    /**
     * Wraps the callback-based cancel into a one-value cold flow; the coroutine suspends until the
     * SDK answers, then emits Success(true) or Failure carrying the error code value.
     */
    private fun cancelSendingMessage(message: Message): Flow<Result2<Boolean, Int>> {
        return flow {
            emit(suspendCancellableCoroutine<Result2<Boolean, Int>> { continuation ->
                IMCenter.getInstance().cancelSendMediaMessage(message, object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        continuation.resume(Result2.Success(true))
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        continuation.resume(Result2.Failure(errorCode.value))
                    }
                })
            })
        }
    }

    /**
     * emitAll inside flow defers the id lookup until the result is collected, so nothing is
     * queried when the flow is only built.
     */
    private fun getClassifyResult(allMessageIds: MutableList<Int>): Flow<Map<PinDialogType, List<Message>>> {
        return flow {
            emitAll(MessagesByIdsFlow(allMessageIds)())
        }
    }

    /**
     * The connection check comes before the empty-list check, so an offline tap always shows the
     * network toast even with nothing selected.
     */
    fun onDeleteForEveryOneClick(uiMessages: List<UiMessage>?, deleteWidget: DeleteWidget) {
        // A recall needs a connection
        if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            val result = getApplication<Application>().getString(R.string.rc_recall_failed_for_network_unavailable)
            _resultUiState.update {
                it.copy(showToast = true, toastMessage = result)
            }
            return
        }
        if (uiMessages.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            // Builds the placeholder text for the recalled message: the generic deleted text when
            // no name is cached, otherwise the recalled string formatted with the user's name.
            var nickName = UserCacheInfoManager.getInstance().getUserCacheInfo()?.name
            if (TextUtils.isEmpty(nickName)) {
                nickName =
                    AppContextHolder.getContext().getString(R.string.kit_the_message_was_deleted)
            } else {
                nickName = AppContextHolder.getContext().getString(R.string.rc_recalled_a_message, nickName)
            }
            // Playback is stopped and the audio manager is cleaned before the recall, so no player
            // keeps a message that is about to vanish.
            deleteFromAudioPlayer(uiMessages)
            val result = deleteWidget.deleteAndRecall(uiMessages, nickName)
            // The failure's int is shown as the recall limit: a value of 1 picks the singular
            // overtime string, and any other value, such as 5, is formatted into the plural one. A
            // success shows no toast.
            if (result is Result2.Failure) {
                val recallTimeLimit = result.error
                val timeLimitOf1Minute = 1
                val recalledToast =
                    if (recallTimeLimit == timeLimitOf1Minute) AppContextHolder.getContext()
                        .getString(R.string.rc_recall_overtime_single) else AppContextHolder.getContext()
                        .getString(R.string.rc_recall_overtime, recallTimeLimit)
                _resultUiState.update {
                    it.copy(showToast = true, toastMessage = recalledToast)
                }
            }
        }
    }

    /**
     * Deletes only on this device: stops audio, cancels every message still SENDING, and only then
     * deletes, logging each result through TopWidgetsLogCollector.
     */
    fun onDeleteForMeClick(
        uiMessages: List<UiMessage>?,
        deleteWidget: DeleteWidget
    ) {
        if (uiMessages.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            deleteFromAudioPlayer(uiMessages)
            // Check if any of the data is SENDING, cancel it
            val sendingMessages = uiMessages.filter { it.message.sentStatus == Message.SentStatus.SENDING }
            // combine waits until every single-shot cancel flow has emitted, so the delete below
            // starts only after all cancel callbacks have answered; their outcomes are collected
            // but not checked.
            combine(*sendingMessages.map { cancelSendingMessage(it.message) }.toTypedArray()) {
                it.toList()
            }.collect()
            deleteWidget.deleteUiMessages(uiMessages).collect(TopWidgetsLogCollector)
        }
    }

    /**
     * Runs only when a lifecycle owner is set; the pinned and unpinned lists come from the earlier
     * pin classification, and unpin failures are reported through UnpinResultCollector.
     */
    fun onDeleteAndUnpinClick(
        totalUiMessages: List<UiMessage>,
        pinnedMessages: List<Message>,
        unPinnedMessages: List<Message>,
        deleteWidget: DeleteWidget
    ) {
        viewModelScope.launch {
            lifeCycleOwner?.let { owner ->
                deleteFromAudioPlayer(totalUiMessages)
                val sendingMessages =
                    totalUiMessages.filter { it.message.sentStatus == Message.SentStatus.SENDING }
                combine(*sendingMessages.map { cancelSendingMessage(it.message) }.toTypedArray()) {
                    it.toList()
                }.collect()
                deleteWidget.deleteWithPins(totalUiMessages, pinnedMessages, unPinnedMessages, owner)
                    .collect(UnpinResultCollector(this@MessageMenuWidgetsViewModel))
            }
        }
    }

    /**
     * Handles the more widget click event and shows the popup with the remaining widgets.
     *
     * @param selectedMessage The selected message.
     */
    private fun onMoreWidgetClick(selectedMessage: UiMessage?) {
        // The popup contents are built in a suspend helper that receives this view model so it can
        // publish the popup state.
        viewModelScope.launch {
            MoreWidgetClickSuspend(selectedMessage, this@MessageMenuWidgetsViewModel).invoke()
        }
    }

    /**
     * Handles the Create Todo action.
     * Extracts text from a text message and navigates to the Todo creation screen.
     *
     * @param selectedMessage The message to be converted into a Todo item.
     */
    private fun onCreateTodoClick(selectedMessage: UiMessage?) {
        val message = selectedMessage?.message ?: return
        RunnableDispatch.dispatchRunnable {
            val messageContent = message.content
            if (messageContent is TextMessage) {
                var content = messageContent.content
                val extraModel: ExtraModel? = MessageExtraUtils.fromJson(message.content.extra)
                content = MessageContentConvert.convertMessageContent(
                    message,
                    MarkdownRenderer.renderToString(
                        content,
                        extraModel?.mdVer.orZeroInt()
                    )
                )
                val bundle = Bundle()
                bundle.putString("todo_create_task_title", content)
                bundle.putString("org_code", message.channelId)
                DeleteTracker.track(
                    selectedMessage.isMsgOperationSuccess,
                    selectedMessage,
                    "todo",
                    selectedMessage.module,
                    false,
                    false,
                    ""
                )
                RouterUtils.routerActivity("/todo/todo_create_task_activity/", bundle)
            }
        }
    }

    /**
     * Handles the Reference/Reply action.
     * Posts the message to be referenced.
     *
     * @param selectedMessage The message to reference.
     */
    private fun onReferenceClick(selectedMessage: UiMessage?) {
        // Publishes the message on the shared reference bus key, where the input area can pick it
        // up as the quoted reply, and records a reply event.
        if (selectedMessage == null) {
            return
        }
        RunnableDispatch.dispatchRunnable {
            LiveDataBus.getInstance().get("key_reference_message")
                .post(selectedMessage.message)
            DeleteTracker.track(
                true,
                selectedMessage,
                "reply",
                "talk_list",
                false,
                false,
                ""
            )
        }
    }

    /**
     * Handles the Private Reply (1:1 Chat) action.
     * Checks if the current user is blocked by the target user before proceeding.
     * If not blocked, initiates a new conversation.
     *
     * @param selectedMessage The message to reply to.
     */
    private fun onPrivateReplyClick(selectedMessage: UiMessage?) {
        // The block lookup is asynchronous; a null result counts as not blocked, so only a
        // confirmed block shows the toast, and otherwise the conversation starts through
        // RunnableDispatch.
        val message = selectedMessage?.message ?: return
        ImManagerProvider.getChatManager().getBlock(BlockGetItemReq(message.senderUserId))
            .addCallback { future: FutureResult<BlockStatusBean> ->
                val item = future.getValue()
                if (item != null && item.isBlock) {
                    ToastUtils.show(R.string.beem_conversation_reply_privately_block)
                } else {
                    RunnableDispatch.dispatchRunnable { startConversation(selectedMessage, message) }
                }
            }
    }

    /**
     * Starts or navigates to a 1:1 conversation with the message sender.
     *
     * @param message The message triggering the start of conversation.
     */
    private fun startConversation(selectedMessage: UiMessage, message: Message) {
        // Brings the main activity forward first, then fetches the sender's profile
        // asynchronously; the callback gets the alias and name already held on the UiMessage so it
        // has names even before the lookup answers.
        val mainActivityClass = BeemRouterUtils.getClassByPath("/main_app/main_activity")
        ActivityStack.getInstance().startActivity(mainActivityClass, BeemRouterUtils.getFilterNormalActivity())
        val wasAlias = selectedMessage.userInfo.alias
        val userName = selectedMessage.userInfo.name
        ServiceRegistry.userInfoManager?.getUserInfo(
            message.senderUserId,
            ConversationStartCallback(message, wasAlias, userName)
        )
        UmbrellaLog.i(
            1,
            "Acme-GroupPrivateReply-S",
            "msgUid|msgSenderUserId|msgChannel|msgTargetId",
            message.getUId(),
            message.getSenderUserId(),
            message.channelId,
            message.targetId
        )
    }

    /**
     * Handles the Drive-related actions (Save to Drive, Open in Drive).
     * Saves the file when it isn't saved yet, otherwise opens the saved copy.
     *
     * @param selectedMessage The message associated with the file.
     */
    private fun onDriveWidgetClick(selectedMessage: UiMessage?) {
        val message = selectedMessage?.message ?: return
        // A message uid still pending save goes to the save flow; any other uid opens the stored
        // drive URL.
        if (SaveToDriveManager.isPendingSave(message.getUId())) {
            saveToDrive(selectedMessage)
        } else {
            openInDrive(selectedMessage)
        }
    }

    /**
     * Initiates the "Save to Drive" flow.
     * Prepares the necessary bean data and calls the SaveToDriveManager.
     *
     * @param selectedMessage The message to save.
     */
    private fun saveToDrive(selectedMessage: UiMessage) {
        // Only media content has a URL and name to save; any other content returns without action.
        val messageContent = selectedMessage.message.getContent()
        if (messageContent !is MediaMessageContent) {
            return
        }
        val myUserId = UserCacheInfoManager.getInstance().getCurrentUserId()
        val bean = SaveToDriveBean(
            myUserId,
            selectedMessage.message.getChannelId(),
            selectedMessage.message.getUId(),
            messageContent.getMediaUrl()?.toString(),
            (selectedMessage.message.getContent() as MediaMessageContent).name
        )
        // The retry callback re-runs this whole method for the same message when forceSave is
        // true, building a fresh bean; false ends the flow. The owner must be an AppCompatActivity
        // for the fragment manager.
        SaveToDriveManager.saveToDrive(
            (lifeCycleOwner as AppCompatActivity).supportFragmentManager,
            bean,
            ForwardMessageAction(selectedMessage),
            { forceSave -> if (forceSave) saveToDrive(selectedMessage) }
        )
    }

    /**
     * Initiates the "Open in Drive" flow.
     * Launches the WebView activity pointing to the saved file URL.
     *
     * @param selectedMessage The message whose file should be opened.
     */
    private fun openInDrive(selectedMessage: UiMessage?) {
        val message = selectedMessage?.message ?: return
        val msgUid = message.getUId()
        // The saved URL and the message uid go to the web activity as extras, and the call passes
        // 1000 as its third argument.
        var url = SaveToDriveManager.getSavedUrl(msgUid)
        val bundle = Bundle()
        bundle.putString("msgUid", message.getUId())
        bundle.putString("targetUrl", url)
        RouterUtils.routerActivity("/cal_shimo/cal_shimo_web_activity/", bundle, 1000)
    }

    /**
     * Handles the Star/Unstar action.
     * Calls the repository to add or remove the star.
     *
     * @param selectedMessage The message to star or unstar.
     */
    private fun onStarWidgetClick(selectedMessage: UiMessage?) {
        if (selectedMessage == null) {
            return
        }
        // isVeldaTor decides between removing and adding. An ERROR result whose code is 1000 shows
        // nothing; any other error shows the matching failure tip, and success is silent.
        lifeCycleOwner?.let { owner ->
            if (selectedMessage.isVeldaTor) {
                starTask.removeVeldaTor(selectedMessage.message)
                    .observe(owner) { result ->
                        if (result?.status == Status.ERROR && result.code != 1000) {
                            _resultUiState.update {
                                it.copy(
                                    showToast = true,
                                    toastMessage = ResourceUtils.getString(R.string.kit_sticker_del_fail_tip)
                                )
                            }
                        }
                    }
            } else {
                starTask.addVeldaTor(selectedMessage.message)
                    .observe(owner) { result ->
                        if (result?.status == Status.ERROR && result.code != 1000) {
                            _resultUiState.update {
                                it.copy(
                                    showToast = true,
                                    toastMessage = ResourceUtils.getString(R.string.kit_sticker_add_fail_tip)
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * The pin or unpin toggle runs as a suspend helper in the view model scope; a null message
     * skips it.
     */
    private fun onPinClick(selectedMessage: UiMessage?) {
        selectedMessage?.let {
            viewModelScope.launch {
                PinToggleSuspend(selectedMessage).invoke()
            }
        }
    }

    /**
     * Handles the Add Sticker action.
     * Adds the GIF or sticker of the message to the sticker library.
     *
     * @param selectedMessage The message containing the sticker/GIF.
     */
    private fun onAddStickerWidgetClick(selectedMessage: UiMessage?) {
        val message = selectedMessage?.message ?: return
        // Only GIF and sticker messages yield a URL; any other content gives an empty string, and
        // the check below then skips the add.
        val url = when (val messageContent = message.content) {
            is GIFMessage -> messageContent.remoteUri.toString()
            is StickerMessage -> messageContent.remoteUri.toString()
            else -> ""
        }

        if (url.isNotEmpty()) {
            // The factory builds a new StickerBrowseViewModel on every call; it is not kept in any
            // ViewModelStore, so its result is only observed here.
            val stickerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(StickerBrowseViewModel::class.java)
            lifeCycleOwner?.let {
                val data = stickerViewModel.addSticker(Consts.DefaultOrgCode, 2, url, null)
                // The result handler writes the toast and edit-mode exit straight into this view
                // model's result state.
                val resultHandler = StickerAddResultHandler(selectedMessage, this@MessageMenuWidgetsViewModel)
                data.observe(it) { result -> resultHandler(result) }
            }
        }
    }

    /**
     * Handles all other generic widgets.
     * Delegates execution to the widget itself and observes the result.
     *
     * @param selectedMessages The list of selected messages.
     * @param selectedMenu The widget to execute.
     */
    private fun onOtherWidgetClick(
        selectedMessages: List<UiMessage>,
        selectedMenu: MessageWidget
    ) {
        // Each result carries a string id and a refresh flag. For example, a success with id -1
        // and refresh true shows no toast but still reloads the selected messages in the list.
        selectedMenu.execute(selectedMessages).onEach { result ->
            val success = when (result) {
                is SuccessMessage -> result.successStringId
                is ErrorMessage -> result.errorStringId
            }
            // -1 means there is no message to show
            if (success != -1) {
                val msg = ResourceUtils.getString(success)
                _resultUiState.update {
                    it.copy(showToast = true, toastMessage = msg, exitEditMode = true)
                }
            }
            // The refresh and the toast are independent: a result can reload the rows without any
            // message, or show a message without any reload.
            val needRefresh = when (result) {
                is SuccessMessage -> result.refresh
                is ErrorMessage -> result.refresh
            }
            if (needRefresh) {
                // The refresh uses selectedMessages, so a single-message call refreshes the
                // acted-on message.
                MessageModuleRegistry.listState?.updateMessages(selectedMessages.map { uiMessage -> uiMessage.message })
            }
        }.launchIn(viewModelScope)
    }

    /**
     * @param selectedMessage The message to be translated.
     * @param handler The widget handler responsible for the translation logic.
     */
    private fun onTranslateClick(
        selectedMessage: UiMessage?,
        handler: MessageWidget
    ) {
        // The setter toggles the translation loading flag on the message, which the list shows
        // while the work runs.
        showLoading(selectedMessage, handler, TranslateLoadingSetter(selectedMessage))
    }

    /**
     * @param selectedMessage The message to be speech to text.
     * @param handler The widget handler responsible for the speech to text logic.
     */
    private fun onSpeechToTextClick(
        selectedMessage: UiMessage?,
        handler: MessageWidget
    ) {
        // The setter toggles the speech-to-text loading flag on the message, so the row can show
        // progress until the first result arrives.
        showLoading(selectedMessage, handler, SpeechToTextLoadingSetter(selectedMessage))
    }

    /**
     * Toggles the UI loading state for a specific message.
     * 1. Marks the message as loading and refreshes it in the list.
     * 2. Executes the widget operation.
     * 3. Clears the loading state and refreshes the message again.
     */
    private fun showLoading(
        selectedMessage: UiMessage?,
        handler: MessageWidget,
        loadingSetter: (Boolean) -> Unit
    ) {
        // A null message returns before the flag is set, so no row is left stuck in a loading
        // state.
        if (selectedMessage == null) return
        loadingSetter(true)
        // The row is refreshed before the work starts so the loading indicator appears at once.
        MessageModuleRegistry.listState?.updateMessages(listOf(selectedMessage.message))
        viewModelScope.launch {
            // Every emitted result clears the flag and refreshes the row again, so with several
            // emissions the loading state ends at the first one.
            handler.execute(listOf(selectedMessage)).collect {
                loadingSetter(false)
                MessageModuleRegistry.listState?.updateMessages(listOf(selectedMessage.message))
                // A failure with words (e.g. no network) tells them; a success shows in the row itself.
                if (it is ErrorMessage && it.errorStringId != -1) {
                    _resultUiState.update { state -> state.copy(showToast = true, toastMessage = ResourceUtils.getString(it.errorStringId)) }
                }
            }
        }
    }

    data class ResultUiState(
        val showToast: Boolean = false,
        val toastMessage: String = "",
        val exitEditMode: Boolean = false,
        val clickedWidget: MessageWidget? = null
    )

    data class DeleteWidgetClickUiState(
        val showDialog: Boolean = false,
        val showDeleteForEveryone: Boolean = false,
        val showDeleteAndUnpin: Boolean = false,
        val clickedWidget: MessageWidget? = null,
        val totalUiMessages: List<UiMessage>? = null,
        val pinnedMessages: List<Message> = emptyList(),
        val unPinnedMessages: List<Message> = emptyList(),
        val version: Long = 0
    )

    data class MoreWidgetClickUiState(
        val showPopup: Boolean = false,
        val moreWidgetList: List<MessageWidget> = emptyList(),
        val version: Long = 0
    )

    /**
     * Stops the proximity player for file messages about to be deleted/recalled
     * and removes the messages from the AudioPlayerManager.
     *
     * @param data The list of messages about to be deleted/recalled.
     */
    private fun deleteFromAudioPlayer(data: List<UiMessage>) {
        /**
         * Channel and target ids come from the first message only, so every message in the list is
         * treated as belonging to that conversation.
         */
        if (data.isEmpty()) {
            return
        }
        val msg = data.first()
        val channelId = msg.message.getChannelId()
        val targetId = msg.message.getTargetId()
        val deletedMessage = mutableListOf<UiMessage>()
        /**
         * Only file messages are checked against the proximity player; one is stopped and released
         * just when it is playing and its source equals that message's uid.
         */
        data.forEach {
            if (it.message?.content is FileMessage) {
                deletedMessage.add(it)
            }
        }
        deletedMessage.forEach {
            if (ProximityPlayer.shared().isPlaying() && ProximityPlayer.shared().getCurrentSource() == it.message.getUId()) {
                ProximityPlayer.shared().stop()
                ProximityPlayer.shared().release()
            }
        }
        /**
         * The whole list, not just the file messages, is handed to the audio manager for removal.
         */
        AudioPlayerManager.getInstance().removeRecalledMessages(data, targetId, channelId)
    }
}


// 取消发送媒体消息，回调结果发送后关闭通道
class CancelMediaMessageFlow(private val message: Message) {
    operator fun invoke(): Flow<Result2<Boolean, Int>> = callbackFlow {
        BaseIM.getInstance().cancelSendMediaMessage(message, object : RongIMClient.OperationCallback() {
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                launch {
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
        awaitClose { cancel() }
    }
}

// 按是否已置顶将消息分组：已置顶的进入取消置顶弹窗，其余进入置顶弹窗
class MessagesByIdsFlow(private val allMessageIds: List<Int>) {
    /**
     * Both keys are always set when messages come back: for three messages with one pinned,
     * UnpinDialog holds one and PinDialog holds two, and either list may be empty. An empty or
     * null answer and an SDK error both send an empty map.
     */
    operator fun invoke(): Flow<Map<PinDialogType, List<Message>>> = callbackFlow {
        RongCoreClient.getInstance().getMessagesByIds(allMessageIds, object : IRongCoreCallback.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                val result: MutableMap<PinDialogType, List<Message>> = mutableMapOf()
                if (messages.isNullOrEmpty()) {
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
                    result[PinDialogType.UnpinDialog] = needCancelPinMessages
                    result[PinDialogType.PinDialog] = needPinMessages
                    trySend(result)
                }
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                trySend(emptyMap())
            }
        })

        awaitClose { cancel() }
    }
}

/**
 * Only ErrorMessage values are acted on; other states pass through silently. A count of 1 picks
 * the single-message string, while a count such as 3 is formatted into the multiple-messages
 * string, and both also request exit from edit mode.
 */
class UnpinResultCollector(private val viewModel: MessageMenuWidgetsViewModel) : FlowCollector<MessageState> {
    override suspend fun emit(value: MessageState) {
        if (value is ErrorMessage) {
            // The unpin path carries the number of failed messages in the error's int; -1 表示没有需要提示的失败数量
            if (value.errorStringId != -1) {
                val failedCount = value.errorStringId
                viewModel._resultUiState.update {
                    it.copy(
                        exitEditMode = true,
                        showToast = true,
                        toastMessage = (if (failedCount == 1) {
                            ResourceUtils.getFormattedString(ConversationR.string.beem_conversation_failed_to_unpin_one_message, failedCount)
                        } else {
                            ResourceUtils.getFormattedString(ConversationR.string.beem_conversation_failed_to_unpin_multiple_messages, failedCount)
                        })!!
                    )
                }
            }
        }
    }
}

/**
 * SUCCESS records an add event and shows the success tip; every other status, ERROR included,
 * takes the else branch and shows the Resource's own message text. Both branches request exit from
 * edit mode.
 */
class StickerAddResultHandler(private val uiMessage: UiMessage, private val viewModel: MessageMenuWidgetsViewModel) : (Resource<AddStickerResult>) -> Unit {
    override fun invoke(value: Resource<AddStickerResult>) {
        when(value.status) {
            Status.SUCCESS -> {
                DeleteTracker.track(true, uiMessage, "add", "talk_list", false, false, "")
                viewModel._resultUiState.update {
                    it.copy(
                        exitEditMode = true,
                        toastMessage = ResourceUtils.getString(RestructureR.string.kit_sticker_add_success_tip)!!,
                        showToast = true
                    )
                }
            }
            else -> {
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

/**
 * Logs each result's success flag under the fixed tag, then emits a single Unit whatever the
 * outcomes, so a caller waiting on it moves on even when cancels failed.
 */
class CancelSendingCollector {
    suspend operator fun invoke(collector: FlowCollector<Unit>, results : Array<Result2<*, *>>) {
        results.indices.forEach {
            Logger2.verbose("TopWidgetsBarViewModel", "onDeleteAndUnpinClick cancelSendingMessage ${results[it].isSuccess}")
        }
        collector.emit(Unit)
    }
}

/**
 * Returns an array of nulls sized to the flow array, such as three nulls for three flows, ready to
 * be filled with one result slot per flow.
 */
class FlowArrayFactory(private val flowArray: Array<Flow<Any>>) : () -> Array<Result2<*, *>?> {
    override fun invoke(): Array<Result2<*, *>?> {
        return arrayOfNulls(flowArray.size)
    }
}
