/*
 * Drives the conversation input bar. dispatch queues each ExtensionAction on an unlimited channel,
 * toPartialChanges maps it to a flow of PartialChange values, and the scan in uiStateFlow reduces
 * those into ExtensionUiState. On the way, mapActionEvents turns some changes into one-shot
 * EditorEvent values on eventFlow, such as showing the keyboard, opening the camera or playing a
 * clip. flatMapLatest cancels the flow still running for the previous action whenever a new one
 * arrives. Handlers share plain mutable fields on the view model: bit masks for the input bar,
 * group and block status, plus the voice recording fields. Clips are sent through IMCenter, and
 * quoted messages and docs links are turned into their message types here.
 */
package com.qualatec.im.conversation.extension.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatEventReporter
import app.chat.event2.EditorEvent
import app.chat.event2.CancelPlayback
import app.chat.event2.CancelRecord
import app.chat.event2.ClearInput
import app.chat.event2.HideLinkPreviewEvent
import app.chat.event2.InputCanceledEvent
import app.chat.event2.InputStartedEvent
import app.chat.event2.InputStoppedEvent
import app.chat.event2.LinkPreviewLoadingEvent
import app.chat.event2.OpenCamera
import app.chat.event2.PauseRecord
import app.chat.event2.PlayRecordVoice
import app.chat.event2.PluginShowEvent
import app.chat.event2.PluginUpdateEvent
import app.chat.event2.RecordFailed
import app.chat.event2.RecordSucceededEvent
import app.chat.event2.ResumeRecord
import app.chat.event2.ShowLinkPreviewEvent
import app.chat.util2.FileSuffixUtils
import app.choice.Choice
import app.config.NaviConfigProvider
import app.choice.Marker2
import app.conversation.input.ChannelEvent
import app.conversation.input.ClearTextInputAction
import app.conversation.input.ContainerStyleChange
import app.conversation.input.DraftChange
import app.conversation.input.EmojiChange
import app.conversation.input.GroupMentionChange
import app.conversation.input.PartialChange
import app.conversation.input.ReEditChange
import app.conversation.input.RecordChange
import app.conversation.input.ReferenceMessageAction
import app.conversation.input.ResetChange
import app.conversation.input.ResetInputChange
import app.conversation.input.ResetUiAction
import app.conversation.input.SearchUiAction
import app.conversation.input.SoftKeyboardAction
import app.conversation.input.TextInputAction
import app.conversation.input.ToastChange
import app.conversation.input.ToggleMoreBoardChange
import app.conversation.state.CurrentConversation
import app.encryption.EncryptionManager
import app.im.icebreaker.IceBreakerSender
import app.media.PictureCallbackEvent
import app.mention.EditorManager
import app.mention.MentionContent
import app.rong.notify.NotificationSuppressor
import app.util.Logger2
import app.util.UriUtils
import app.util5.AppContext
import app.util5.ClickThrottle
import app.util5.KeyValueStore
import app.util5.MediaUtils
import app.util5.PermissionUtils
import app.util5.SoundPlayer
import app.util5.SpannableHelper
import app.voip.VoipStateManager
import audio.AudioFocusManager
import blocklist.BlockRemoveUserReq
import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.ConversationInfo
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.manager.ModelEventBus
import com.qualatec.im.conversation.extension.manager.RecordingStateBus
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.uistate.TextInputPanelUiState
import com.qualatec.im.conversation.messagelist.viewmodel.ReEditState
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper
import com.qualatec.im.conversation.model.LinkPreviewState
import com.qualatec.im.core.DestructProvider
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.MediaSender
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.AudioRecorderWrapper
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.manager.ReferMessageHelper
import com.qualatec.protocol.encrypted.model.RCEncryptedSession
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.message.contact.ContactMessage
import com.qualatec.protocol.im.message.contact.NewContactMessage
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.widget.utils.SoftKeyboardHelper
import imservice.ImManagerProvider
import input.AudioActionChange
import input.CallPermissionState
import input.ExtensionActionChange
import input.ReferenceChange
import intent.AddReferenceIntent
import intent.AfterTextChangedIntent
import intent.AnalyseSceneGenerator
import intent.AudioRecordStopIntent
import intent.BitRateType
import intent.BlockStateIntent
import intent.ClearIntent
import intent.ClearStateEvent
import intent.ContainerStyleIntent
import intent.CountDownIntent
import intent.DisplayEventIntent
import intent.DraftEvent
import intent.EmptyIntent
import intent.EnterStateEvent
import intent.ExtensionAction
import uievent.EncryptionChanged
import intent.ExtensionAction.ExtensionActionType
import intent.GroupStateIntent
import intent.LinkPreviewIntent
import intent.LockEventIntent
import intent.MentionEvent
import intent.MessageEvent
import intent.OpenStateEvent
import intent.PlayRecordVoiceIntent
import intent.ReEditIntent
import intent.ReEditMessageIntent
import intent.RecordDurationIntent
import intent.RecordErrorIntent
import intent.RecordEventIntent
import intent.RecordIdleEventIntent
import intent.RecordStartIntent
import intent.RecordingEvent
import intent.ReferMessageEvent
import intent.RefreshIntent
import intent.ResetIntent
import intent.ResetRecordIntent
import intent.SearchModeEvent
import intent.SetSendEnabledEvent
import intent.SoftKeyboardEvent
import intent.StartRecordIntent
import intent.StopRecordEvent
import intent.StopRecordIntent
import intent.StopTimerIntent
import intent.TextChangedIntent
import intent.TimeoutEvent
import intent.TipHideEvent
import intent.TypingEventIntent
import intent.UnblockIntent
import intent.VisibilityEvent
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.typingmessage.TypingMessageManager
import io.rong.message.HQVoiceMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import partialchange.InputEvent
import partialchange.LinkPreviewChange
import partialchange.MediaStatusChange
import partialchange.PanelChange
import partialchange.PluginChange
import partialchange.ReferMessageChange
import service.AppServiceHolder
import util.ResourceUtils

/**
 * ViewModel for the extension/input container layer.
 *
 * ExtensionViewModel — manages extension panel UI state by mapping
 * [ExtensionAction] intents to [PartialChange] flows.
 *
 * 输入框部分的ExtensionViewModel的具体实现类
 *
 * The nested classes are the flow bodies whose single `invoke` emits the
 * changes consumed by the View layer.
 */
class ExtensionViewModel : ViewModel() {

    companion object {
        private const val TAG = "ExtensionViewModel"

        /**
         * IDLE and RECORDING are the two values of recordState, which observeCountDown tests to
         * choose the countdown's second argument.
         */
        private const val IDLE = 1
        private const val RECORDING = 2

        /**
         * Event name reported to ChatEventReporter each time playback of the recorded clip starts
         * in playRecordedVoice.
         */
        private const val MESSAGE_EVENT_VOICE_PLAY_RECORDING_CLICK = "messageVoicePlayRecordingClick"
        private const val AUDIO_TAG = "AudioRecordTag"
        /**
         * The barFlags bit that checkOrganizationStatus sets when outside the org and clears when
         * inside; inputBarBackground only distinguishes bit 8 and "nothing but bit 1".
         */
        private const val FLAG_OUT_ORG = 0x10
    }

    var flags: Int = 0

    /** The input bar's mask (2 a quote, 8 shown, FLAG_OUT_ORG); [flags] is the record button's drag state. */
    var barFlags: Int = 0

    /**
     * Cancelled by stopTimer and onCleared; the null-safe calls make both do nothing while it is
     * unset.
     */
    private var timer: Timer? = null

    /**
     * Created by startTypingTimer with a 500 ms period, and only when typing display is turned on.
     */
    private var typingTimer: Timer? = null

    /**
     * The last recorded clip: stored by AudioRecordStopFlow's locked branch, read by
     * finishRecording, observeRecordEvents and the preview player through currentVoiceUri, and set
     * to null by resetRecord.
     */
    var audioUri: Uri? = null

    /**
     * In milliseconds; compared against 1000 before a clip is sent and converted with
     * RunnableDispatch.toSeconds; resetRecord sets it back to 0.
     */
    var recordDuration = 0L

    /**
     * Feeds recordState and isBusy; only assignments made through setRecording republish
     * RecordingStateBus, so the direct assignments elsewhere leave the bus unchanged.
     */
    var isRecording = false

    /**
     * Set by observeStatus when the recording time limit is reached; resetData clears it.
     */
    var stopping = false

    /**
     * Set through setHasRemainingVoice, cleared by observeRecordEvents and resetData; counts
     * toward isMediaSending and toward the recording flag sent to RecordingStateBus.
     */
    private var hasRemainingVoice = false

    /**
     * Volatile because the block scheduled in startRecordFlow reads it through canStartRecording,
     * possibly on another thread; stopRecordFlow sets it so a pending start does not begin
     * recording, while observeLockStateStart and finishRecording clear it.
     */
    @Volatile
    var cancelled: Boolean = false

    /**
     * Counts toward isMediaSending; observeRecordEvents clears it once a waiting clip has been
     * handled.
     */
    var docsSent = false

    /**
     * Holds toggleSearchMode's search flag; checkEncryptedSession reads it to decide whether to
     * emit anything.
     */
    var sending = false

    /**
     * Set true by checkOrganizationStatus and checkEncryptedSession, and to the blocked or
     * out-of-group state by blockStateFlow and groupStateFlow.
     */
    var encrypted = false

    /**
     * Set by startRobotChat and cleared by resetData.
     */
    var robotChat = false

    /**
     * Set by checkEncryptedSession, cleared by observeRecordEvents and resetData.
     */
    var finished = false

    var waiting = false

    /**
     * Written only through setLockState. Any non-zero value makes onResumeFlow do nothing, and the
     * value 1 together with an active recorder makes recordEventFlow emit -2.
     */
    private var lockState = 0

    /**
     * Block status bits; bit value 0x02 is tested by [hasBlockFlag]. The starting value 1 leaves
     * that bit clear.
     */
    var blockFlags = 1

    /**
     * Group status bits. Bit value 2 is tested by [hasGroupFlag] and turns on the encryption hint
     * in observeEncryptionHint. The starting value 1 is a bit that getInputPanelType never tests,
     * so the panel type is Choice.No and the hint stays off until another bit is set.
     */
    var groupFlags = 1

    /**
     * Mirror of the latest reduced state, written in uiStateFlow's onEach. onEmojiBoardToggle
     * reads it directly, and its value at construction seeds the scan.
     */
    var uiState: ExtensionUiState = ExtensionUiState.DEFAULT

    /**
     * Holds the string resource id chosen by getSecretChatStatusRes in checkEncryptedSession, not
     * a list position; resetData sets it to -1.
     */
    var selectedIndex = 0

    // 面板高度：优先使用已记录的键盘高度，没有时使用默认面板高度
    var boardHeight: Int = when (SoftKeyboardHelper.getKeyboardHeight()) {
        0 -> ResourceUtils.getDimenPixelOffset(R.dimen.rc_extension_board_height)
        else -> SoftKeyboardHelper.getKeyboardHeight()
    }

    // Input panel state
    var mode: Int = 0
    var level: Int = 1
    var index: Int = 0
    private var toNearFlow: Boolean = false
    private var updateRecordingMode: Boolean = false
    private var finishVoiceMessageFlow: Boolean = false
    /**
     * Read through isReady and changed only by setCanHideInputPanel; starts true.
     */
    private var canHideInputPanel = true

    /**
     * UNLIMITED, so send never suspends: dispatch's launched coroutine finishes at once, and
     * actions queue up while the pipeline is busy.
     */
    private val actionChannel = Channel<ExtensionAction>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each action to a single collector, and uiStateFlow is that collector.
     */
    private val actionFlow = actionChannel.receiveAsFlow()

    /**
     * A rendezvous channel with no buffer. Each send in mapActionEvents and
     * sendSelectedGalleryMedias suspends until a collector of eventFlow takes the event, so the
     * state pipeline waits at a mapped change while nothing collects eventFlow.
     */
    private val eventChannel = Channel<EditorEvent>()
    /**
     * Each event is delivered to one collector only; two collectors would split the events between
     * them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * actionFlow keeps the actions sent while nothing collects until the collector reads them, and
     * collecting starts eagerly at construction. Each PartialChange is reduced onto the previous
     * state.
     */
    val uiStateFlow: StateFlow<ExtensionUiState> = actionFlow.onEach {
        // Everything up to flowOn below runs on Dispatchers.IO, including the handlers' side
        // effects (message sends, file checks, recorder calls), mapActionEvents and the reducer.
        Logger.get().v("ExtensionViewModel", "viewmodel=${hashCode()} intent=$it")
    }.toPartialChanges().mapActionEvents().scan(uiState) { state, partialChange ->
        partialChange.reduce(state)
    }.onEach {
        // Kept in step with the emitted state, so handlers can read the current state without
        // collecting uiStateFlow.
        uiState = it
        Logger.get().v("ExtensionViewModel", "newState=$it")
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, ExtensionUiState.DEFAULT)

    // ── Flows ──────────────────────────────────────────────────────────────

    /**
     * Parses a saved draft and emits its text together with the editor's mention blocks.
     */
    class DraftMentionsFlow(
        private val content: String?
    ) {
        // Emits nothing for null or empty content, or when EditorManager has no mention block
        // list. MentionContent decodes the draft, and unregisterMentions runs before the editor's
        // blocks are read, so the emitted list is whatever EditorManager holds afterwards.
        suspend fun invoke(downstream: FlowCollector<DraftChange.ParseDraft>): kotlin.Unit {
            if (content != null && content.isNotEmpty()) {
                val mentionContent = MentionContent(content)
                mentionContent.unregisterMentions()
                val editorContent = mentionContent.content
                val mentionBlocks = EditorManager.getInstance().mentionBlocks
                if (mentionBlocks != null) {
                    // content is asserted non-null; mapActionEvents turns ParseDraft into
                    // EditorEvent.DraftEvent.
                    downstream.emit(DraftChange.ParseDraft(editorContent!!, mentionBlocks))
                }
            }
        }
    }


    class SendTextFlow(
        private val newText: String
    ) {
        /**
         * The only change emitted for the text is an icon gravity update; changeText and loadFile
         * both use it.
         */
        suspend fun invoke(downstream: FlowCollector<TextInputAction>): kotlin.Unit {
            downstream.emit(TextInputAction.UpdateIconGravity(newText))
        }
    }

    class LinkPreviewFlow(
        private val oldState: LinkPreviewState,
        private val events: ExtensionViewModel
    ) {
        /**
         * Chooses the container style in the same order as linkPreviewChanges. A non-empty preview
         * shows its title, description and image; loading alone hides the container style;
         * otherwise the style is reset.
         */
        suspend fun invoke(downstream: FlowCollector<ContainerStyleChange>): kotlin.Unit {
            val linkInfo = oldState.linkInfo
            val loading = oldState.isShowLoading
            // True when linkInfo is present and not empty.
            val isOnlyTitle = linkInfo != null && !linkInfo.isEmpty

            if (linkInfo != null && isOnlyTitle) {
                downstream.emit(
                    ContainerStyleChange.ShowPreview(linkInfo.title, linkInfo.description, linkInfo.imageUrl)
                )
            } else if (loading) {
                downstream.emit(ContainerStyleChange.HideContainerStyle)
            } else {
                downstream.emit(ContainerStyleChange.ResetContainerStyle)
            }

            // Bit 4 is set while a link preview or its loading state is shown
            if (loading || isOnlyTitle) {
                // Example: blockFlags 1 becomes 5 while a preview or its loading shows, and drops
                // back to 1 afterwards; inputBarBackground(1) gives Start and
                // inputBarBackground(5) gives Pause.
                events.blockFlags = events.blockFlags or 4
            } else if ((events.blockFlags and 4) != 0) {
                events.blockFlags = events.blockFlags and 4.inv()
            }

            // The marker comes from blockFlags, whereas the reference, clear and visibility flows
            // derive theirs from barFlags.
            val newMarker = events.inputBarBackground(events.blockFlags)
            downstream.emit(
                ContainerStyleChange.InputPanelContainerStyle(newMarker)
            )
        }
    }



    /**
     * Decides what happens to a recording when the press ends: it is cancelled, dropped as too
     * short, sent at once, or kept as a locked clip to send later. durationMs is in milliseconds.
     */
    class AudioRecordStopFlow(
        private val durationMs: Long,
        private val action: ExtensionViewModel,
        private val isCancel: Boolean,
        private val audioUri: Uri?
    ) {
        suspend fun invoke(downstream: FlowCollector<RecordChange>): kotlin.Unit {
            val duration = durationMs
            val vm = action
            val recordState = audioUri

            Logger.get().d("AudioRecordTag", "audioRecordStopBusiness duration = $duration")
            // pressed is cleared here, so the later test of !vm.pressed always holds. The send
            // branch therefore runs whenever the recording is not locked or recordMode is not 2.
            vm.isRecording = false
            vm.pressed = false
            val shouldCancel = isCancel

            if (shouldCancel) {
                // The cancel branch keeps the path of the stored vm.audioUri, not the audioUri
                // argument; path!! throws if that uri has no path.
                vm.audioUri?.let { uri -> vm.audioPath = uri.path!! }
                var restoreKeyboard = false
                // Example: a 1500 ms cancel in press-and-hold mode 1 emits RecordPressEndEvent and
                // leaves the keyboard closed. A 600 ms cancel, or any cancel in mode 2, asks for
                // the keyboard back.
                if (duration >= 1000L && vm.recordMode == 1) {
                    downstream.emit(RecordChange.RecordPressEndEvent)
                    restoreKeyboard = false
                } else {
                    restoreKeyboard = true
                }
                vm.setInputMode(0)
                // setInputMode(0) publishes the mode through ModelEventBus before the cancel
                // change is emitted.
                downstream.emit(RecordChange.LongClickRecordCancel(restoreKeyboard))
            } else if (duration < 1000L) {
                // Recordings under one second are not sent
                vm.isRecordLocked = false
                // The too-short branch stores the full uri string, while the cancel branch stores
                // only the path.
                recordState?.let { uri -> vm.audioPath = uri.toString() }
                // resetRecord also drops audioUri and recordDuration, so finishRecording cannot
                // later send a clip shorter than a second.
                vm.resetRecord()
                vm.setInputMode(0)
                downstream.emit(RecordChange.RecordLockEvent)
                downstream.emit(RecordChange.RecordFinishEvent)
            } else if ((!vm.isRecordLocked && !vm.pressed) || vm.recordMode != 2) {
                vm.sendAudioFile(
                    CurrentConversation.targetId,
                    CurrentConversation.channelId,
                    CurrentConversation.title,
                    CurrentConversation.type,
                    "$recordState",
                    RunnableDispatch.toSeconds(duration).toInt()
                )
                vm.setInputMode(0)
                downstream.emit(RecordChange.RecordPressStartEvent)
            } else {
                // Locked mode 2 with the lock still on: the clip and its length are kept for
                // finishRecording or observeRecordEvents to send later. isLocked then keeps isBusy
                // true until resetRecord.
                vm.audioUri = recordState
                vm.recordDuration = duration
                if (vm.isRecordLocked) {
                    vm.isLocked = true
                }
                downstream.emit(RecordChange.LockStateStop(duration))
            }
        }
    }

    /**
     * Emits one ToggleMoreBoard change, which mapActionEvents turns into
     * EditorEvent.ToggleMoreBoard.
     */
    class IdleStateFlow {
        suspend fun invoke(downstream: FlowCollector<ToggleMoreBoardChange.ToggleMoreBoard>): kotlin.Unit {
            downstream.emit(ToggleMoreBoardChange.ToggleMoreBoard)
        }
    }

    /**
     * Emits one ResetInput change.
     */
    class DefaultStateFlow {
        suspend fun invoke(downstream: FlowCollector<ResetInputChange.ResetInput>): kotlin.Unit {
            downstream.emit(ResetInputChange.ResetInput)
        }
    }

    /**
     * The camera button's check. A fast repeated click emits nothing; otherwise the click is
     * reported and one of three states is emitted, which mapActionEvents turns into a toast, a
     * camera permission request or an OpenCamera event.
     */
    class CallPermissionCheckFlow {
        suspend fun invoke(downstream: FlowCollector<CallPermissionState>): kotlin.Unit {
            if (ClickThrottle.isFastClick()) return
            val analyticsTracker = ChatEventReporter.getInstance()
            analyticsTracker.reportPhotographClick(
                CurrentConversation.state.conversationType,
                CurrentConversation.state.channelId
            )
            // An active RTC room takes precedence over permissions: the toast is shown even when
            // everything is granted.
            if (RCRTCEngine.getInstance().getRoom() != null) {
                downstream.emit(CallPermissionState.InRoom)
                return
            }
            val allPermissions = PermissionUtils.getPermissions()
            val micAndCamera = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val app = AppContext.getInstance().getApplication()
            // Camera and microphone come first, then PermissionUtils's list, which is asserted
            // non-null; every one of them must be granted.
            val allNeeded = micAndCamera + allPermissions!!
            if (PermissionUtils.hasPermissions(app, *allNeeded)) {
                downstream.emit(CallPermissionState.PermissionGranted)
            } else {
                downstream.emit(CallPermissionState.PermissionDenied)
            }
        }
    }

    val currentLockState: Int
        get() = lockState

    /**
     * Bridges the callback API to a suspend call on Dispatchers.IO. An error resumes with null
     * just like an absent message, so callers cannot tell the two apart. The callback may resume
     * at most once, since a second resume throws.
     */
    suspend fun loadMessage(messageUid: String): Message? = withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            RongIMClient.getInstance().getMessageByUid(messageUid, object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) {
                    continuation.resume(message)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Marks recording as active and clears cancelled, then stops the recorder before emitting
     * LockStateStart. These fields are set directly, so RecordingStateBus is not republished.
     */
    fun observeLockStateStart(): Flow<RecordChange.LockStateStart> = flow {
        isRecording = true
        cancelled = false
        AudioRecorderWrapper.getInstance().stop()
        emit(RecordChange.LockStateStart)
    }

    /**
     * The quoted message is loaded by its uid first; see addReferenceByUid.
     */
    fun AddReferenceIntent.handleAddReference(): Flow<PartialChange> = addReferenceByUid(uid)

    /**
     * Example: blockFlags 3 has bit 2 set and 5 does not.
     */
    val hasBlockFlag: Boolean get() = blockFlags and 0x02 != 0

    /**
     * blockStateFlow sets this bit while the chat is blocked.
     */
    val hasGroupFlag: Boolean get() = groupFlags and 0x02 != 0

    val isMediaSending: Boolean get() = hasRemainingVoice || docsSent

    /** Resolves secret chat status resource ID based on encrypted session state. */
    fun getSecretChatStatusRes(rcEncryptedSession: RCEncryptedSession?): Int {
        return if (rcEncryptedSession == null || rcEncryptedSession.isInvalid) {
            R.string.secret_invalid_text
        } else {
            if (rcEncryptedSession.encStatus == 5)
                R.string.secret_chat_terminated
            else
                R.string.secret_wait_text
        }
    }

    /** Removes the current conversation target from the block list. */
    fun manageBlockfile(): Flow<ChannelEvent.BlockStatusEvent> = channelFlow {
        // Only the current target is removed from the block list.
        val blockRemoveUserReq = BlockRemoveUserReq(listOf(CurrentConversation.targetId))
        val ob = ImManagerProvider.getChatManager().removeBlock(blockRemoveUserReq)
        // The handler gets this producer scope, which it uses to emit BlockStatusEvent when the
        // removal fails; the scope stays open for that answer until the next action replaces it.
        val handler = BlockStatusHandler(this@ExtensionViewModel, this)
        ob.addCallback(handler)
        // When flatMapLatest cancels this flow, removing the callback stops later answers from
        // reaching a closed producer scope.
        awaitClose { ob.removeCallback(handler) }
    }

    /** Cancels the running timer without emitting anything. */
    fun stopTimer(): Flow<Nothing> = flow<Nothing> {
        // Emits nothing, so only the cancel matters; the field still refers to the cancelled timer
        // afterwards.
        timer?.cancel()
    }

    fun onTextChanged(str: CharSequence, before: Int, count: Int): Flow<TextInputAction> = flow<TextInputAction> {
        // InputChangeFlow takes count before before, the reverse of this method's parameter order.
        InputChangeFlow(str, this@ExtensionViewModel, count, before).invoke(this)
    }

    /**
     * Wraps the outgoing text message into a reference message when a message
     * is currently being quoted.
     */
    fun wrapReferenceMessage(msg: Message) {
        // Outgoing messages that are not text are logged and left unchanged.
        if (msg.content !is TextMessage) {
            Logger.get().e(TAG, "primary message content must be TextMessage")
            return
        }
        // The quote comes from ReferenceMessageManager and is cleared only at the end, once msg is
        // wrapped; on an early return it stays set.
        val message: Message? = ReferenceMessageManager.getInstance().getReferenceMessage()
        val content: MessageContent? = message?.content
        val referenceMessage: ReferenceMessage?
        if (content is ReferenceMessage) {
            val textContent = TextMessage.obtain(content.editSendText)
            textContent.extra = content.extra
            textContent.mentionedInfo = content.mentionedInfo
            textContent.userInfo = content.userInfo
            referenceMessage = ReferenceMessage.obtainMessage(
                message!!.senderUserId, textContent, message.uId,
                message.targetId, message.conversationType
            )
        } else {
            // Local file/content image URIs are dropped from quoted contact cards.
            if (content is ContactMessage) {
                // Example: an imgUrl beginning with file or content is blanked, while a remote
                // image address is kept.
                if (!TextUtils.isEmpty(content.imgUrl)) {
                    val imgUrl: String = content.imgUrl
                    if (!imgUrl.startsWith("file")) {
                        if (imgUrl.startsWith("content")) {
                            content.imgUrl = ""
                        }
                    } else {
                        content.imgUrl = ""
                    }
                }
            }
            if (content is NewContactMessage) {
                if (!TextUtils.isEmpty(content.imgUrl)) {
                    val imgUrl: String = content.imgUrl
                    if (!imgUrl.startsWith("file")) {
                        if (imgUrl.startsWith("content")) {
                            content.imgUrl = ""
                        }
                    } else {
                        content.imgUrl = ""
                    }
                }
            }
            // With no quoted message, every argument passed here is null.
            referenceMessage = ReferenceMessage.obtainMessage(
                message?.senderUserId, content,
                message?.uId, message?.targetId,
                message?.conversationType
            )
        }
        // When no reference message was built, msg keeps its text content.
        if (referenceMessage == null) {
            return
        }
        // The type check at the top guarantees this cast succeeds. The quote's send text is built
        // from the outgoing text, and the outgoing mentions replace the quote's own.
        val textMessage = msg.content as TextMessage
        referenceMessage.buildSendText(textMessage.content)
        referenceMessage.mentionedInfo = msg.content.mentionedInfo
        // The outgoing message's extra is parsed, given the quoted uid and stored on the reference
        // message, so its other extra fields carry over.
        val model: ExtraModel = MessageExtraUtils.deserializeExtraModel(msg.content.extra)
        model.setReferenceMessageId(message?.uId)
        referenceMessage.extra = MessageExtraUtils.serializeExtraModel(model)
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        // Replacing content last means the caller's later send carries the reference message
        // instead of the text message.
        msg.content = referenceMessage
    }

    // ──── Intent handlers ────

    /** Dispatches each action to its handler, switching to the latest one. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun Flow<ExtensionAction>.toPartialChanges(): Flow<PartialChange> = flatMapLatest { action ->
        when (action) {
            is ResetIntent -> action.toChanges()
            is BlockStateIntent -> action.toChanges()
            is StopTimerIntent -> action.toChanges()
            is UnblockIntent -> action.toChanges()
            is AfterTextChangedIntent -> action.toChanges()
            is ClearIntent -> action.toChanges()
            is TextChangedIntent -> action.toChanges()
            is GroupStateIntent -> action.toChanges()
            is SetSendEnabledEvent -> action.observeInOrg()
            is AnalyseSceneGenerator -> action.observeGroup()
            is OpenStateEvent -> action.observeOpenState()
            is EnterStateEvent -> action.observeEnterEvent()
            is MessageEvent.PictureCallback -> action.observeMessageEvent()
            is SearchModeEvent -> action.observeSearchMode()
            is SoftKeyboardEvent.Perform -> action.observeSoftKeyboard()
            is SoftKeyboardEvent.Show -> action.observeKeyboardVisibility()
            is BitRateType.Config.LinkCard -> action.toLinkCardFlow()
            is RefreshIntent -> action.toRefreshFlow()
            is ContainerStyleIntent -> action.toContainerStyleFlow()
            is LinkPreviewIntent -> action.observeLinkPreview()
            is ReEditIntent -> action.observeReEdit()
            is ReEditMessageIntent -> observeReEdit(action.reEditData)
            is StopRecordIntent -> action.observeRecordingFlow()
            is AudioRecordStopIntent -> sendAudio(action.audioFile, action.duration, action.isCancel)
            is StartRecordIntent -> action.observePlayState()
            is CountDownIntent -> action.observeCountDown()
            is RecordDurationIntent -> action.observeRecordDuration()
            is ResetRecordIntent -> action.observeDefaultState()
            is TimeoutEvent -> action.observeTimeoutEvent()
            is StopRecordEvent -> action.observeStateChanges()
            is ReferMessageEvent -> action.observeMessageAction()
            is ClearStateEvent -> action.observeBarAction()
            is AddReferenceIntent -> action.handleAddReference()
            is RecordStartIntent -> observeRecordStart(action)
            is TypingEventIntent -> observeTypingEvent(action)
            is DisplayEventIntent -> observeDisplayEvent(action)
            is RecordIdleEventIntent -> observeRecordIdle(action)
            is RecordEventIntent -> observeRecordEvent(action)
            is LockEventIntent -> observeLockEvent(action)
            is PlayRecordVoiceIntent -> observePlayRecordVoice(action)
            is RecordErrorIntent -> observeRecordError(action)
            is DraftEvent -> getDraft(action)
            is MentionEvent -> processMention(action)
            is RecordingEvent -> startVoiceInputWithEvent(action)
            is VisibilityEvent -> modifyInputBarVisibility(action)
            is EncryptionChanged -> checkEncryptedSession()
            is ExtensionAction.ExtensionActionType.CameraAction -> onCameraAction(action)
            is ExtensionAction.ExtensionActionType.ResetAction -> onResetAction(action)
            is ExtensionAction.ExtensionActionType.EmojiBoardAction -> onEmojiBoardToggle(action)
            is ExtensionAction.ExtensionActionType.DismissAction -> onDismissAction(action)
            is ExtensionAction.ExtensionActionType.PlayAudioAction -> onAudioAction(action)
            // The input bar's buttons: "more" toggles the plugin board, the emoji button the emoji board.
            is ExtensionAction.Click.MoreClick -> onDismissAction(ExtensionAction.ExtensionActionType.DismissAction)
            is ExtensionAction.Click.EmojiClick -> onEmojiBoardToggle(ExtensionAction.ExtensionActionType.EmojiBoardAction)
            // The camera button: with camera and microphone granted, the capture screen opens (OpenCamera).
            is ExtensionAction.Click.CameraClick -> flow<CallPermissionState> { CallPermissionCheckFlow().invoke(this) }
            is ExtensionAction.Click.SendClick -> channelFlow {
                // Null text and link fields become empty strings before SendTextMessage sends them
                // through this producer scope.
                SendTextMessage(action.text.orEmpty(), this@ExtensionViewModel, action.url.orEmpty(), action.title.orEmpty(),
                    action.description.orEmpty(), action.imageUrl.orEmpty()).sendTo(this)
            }
            // Actions without a handler change nothing.
            else -> emptyFlow()
        }
    }

    fun ResetIntent.toChanges(): Flow<ResetChange.Reset> = resetConversation(targetId, conversationType)

    fun BlockStateIntent.toChanges(): Flow<PartialChange> = blockStateFlow(isBlock, resId)

    fun StopTimerIntent.toChanges(): Flow<Nothing> = stopTimer()

    fun UnblockIntent.toChanges(): Flow<ChannelEvent.BlockStatusEvent> = manageBlockfile()

    /**
     * str is asserted non-null here, whereas TextChangedIntent falls back to an empty string.
     */
    fun AfterTextChangedIntent.toChanges(): Flow<TextInputAction> = changeText(str!!)

    fun ClearIntent.toChanges(): Flow<PartialChange> = clearInput()

    fun TextChangedIntent.toChanges(): Flow<TextInputAction> = onTextChanged(str ?: "", before, count)

    fun GroupStateIntent.toChanges(): Flow<PartialChange> = groupStateFlow(isInGroup, resId)

    /**
     * The banner resource and status bits are updated before any early return. A destroyed view
     * model, a closed session or a muted chat therefore still changes the state, but emits
     * nothing.
     */
    fun blockStateFlow(isBlock: Boolean, resId: Int?): Flow<PartialChange> = flow {
        // Update UI state
        setResourceId(resId ?: -1)
        encrypted = isBlock
        // Bit 2 of groupFlags gives Choice.Yes in getInputPanelType unless bit 4 is also set.
        groupFlags = if (isBlock) {
            groupFlags or 2
        } else {
            groupFlags and 2.inv()
        }

        if (isDestroyed() || isSessionClosed() || isMuted()) {
            return@flow
        }

        if (!isBlock) {
            emit(ChannelEvent.Unblocked)
            return@flow
        }

        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))

        // The keyboard is hidden before the tip shows; resId may be null here, while setResourceId
        // stored -1 for it.
        emit(ChannelEvent.ShowTip(Choice.Yes, resId))
    }

    fun SetSendEnabledEvent.observeInOrg(): Flow<ChannelEvent> =
        checkOrganizationStatus(isInOrg)

    /**
     * Bit 8 marks having left the group. isSessionClosed reads it, which stops later
     * blockStateFlow emits; this flow's own early exit checks only isDestroyed.
     */
    fun groupStateFlow(isInGroup: Boolean, resId: Int?): Flow<PartialChange> = flow {
        // Update UI state
        setResourceId(resId ?: -1)
        encrypted = !isInGroup
        groupFlags = if (isInGroup) {
            groupFlags and 8.inv()
        } else {
            groupFlags or 8
        }

        if (isDestroyed()) {
            return@flow
        }

        Logger.get().d("ExtensionViewModel", "isInGroup = $isInGroup")
        if (isInGroup) {
            // Still in the group: only a ChoiceDialog with Choice.No is emitted, and the keyboard
            // is left as it is.
            emit(ChannelEvent.ChoiceDialog(Choice.No))
            return@flow
        }

        emit(ChannelEvent.SkipTip(Choice.Skip, resId))

        // Hide keyboard when not in group
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
    }

    fun AnalyseSceneGenerator.observeGroup(): Flow<ChannelEvent.RobotChat> =
        startRobotChat()

    fun observeOwnerEvents(): Flow<RecordChange> = flow {
        emit(RecordChange.ShowLoadingState)
    }

    /**
     * Each refusal sends LongClickRecordFailed, which mapActionEvents turns into RecordFailed
     * carrying the message resource.
     */
    fun startRecordFlow(): Flow<RecordChange> = channelFlow {
        if (AudioFocusManager.getInstance().requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            trySend(RecordChange.LongClickRecordFailed(R.string.beem_conversation_record_failed_tips))
            return@channelFlow
        }
        if(VoipStateManager.isVoipActive()){
            trySend(RecordChange.LongClickRecordFailed(R.string.baselib_rtc_is_process))
            return@channelFlow
        }
        val conversationKey = getAudioLockKey()
        // The lock tip shows once per user: the first start stores true under the user's key, so
        // later starts read true.
        val showLockTip = !KeyValueStore.getDefault().getBooleanOrDefault(conversationKey, false)
        if (showLockTip) {
            KeyValueStore.getDefault().putBoolean(getAudioLockKey(), true)
        }
        // setRecording publishes the recording flag to RecordingStateBus before the recorder is
        // started.
        setRecording(true)
        NotificationSuppressor.scheduleTask {
            // If a stop arrived first (stopRecordFlow sets cancelled), the recorder is not
            // started; the block returns true in both cases.
            val recordState = canStartRecording()
            if (recordState) {
                setLongClickActive(true)
                Logger.get().d(
                    "AudioRecordTag",
                    "longClickRecordBusiness start, currentThread:" + Thread.currentThread().id
                )
                AudioRecorderWrapper.getInstance().start()
            }
            return@scheduleTask true
        }
        // Unlock and success are sent whatever canStartRecording later returns.
        trySend(RecordChange.RecordUnlockEvent)
        trySend(RecordChange.LongClickRecordSuccess(showLockTip))
    }

    /**
     * A recorder state other than 0 counts as recording. lockState 1 while recording gives -2 as
     * the first value, every other case gives 0; both carry the stored duration and the raw
     * recorder state.
     */
    fun recordEventFlow(): Flow<RecordChange> = channelFlow {
        val state = AudioRecorderWrapper.getInstance().state
        val isRecording = state != 0
        val canShowState = lockState
        val storedDuration = recordDuration
        send(
            when {
                canShowState == 1 && isRecording -> {
                    RecordChange.RecordLockState(-2, storedDuration, state, null)
                }
                else -> {
                    RecordChange.RecordLockState(0, storedDuration, state, null)
                }
            }
        )
    }

    fun OpenStateEvent.observeOpenState(): Flow<PartialChange> = observeSessionState()

    /**
     * Acts only when the recorder state is 3; any other state emits nothing. cancelled is set
     * first so a pending scheduled start is skipped, and the reset change goes out before the
     * recorder is stopped.
     */
    fun stopRecordFlow(): Flow<RecordChange.LongClickRecordReset> = flow {
        val recordState = AudioRecorderWrapper.getInstance().state
        if (recordState == 3) {
            cancelled = true
            setRecording(false)
            AudioFocusManager.getInstance().abandonFocus()
            // Input mode 2 here, while the other recording paths return to mode 0.
            setInputMode(2)
            emit(RecordChange.LongClickRecordReset)
            AudioRecorderWrapper.getInstance().stop()
        }
    }

    fun EnterStateEvent.observeEnterEvent(): Flow<SoftKeyboardAction.EnterGifOrStickerSearch> =
        observeEnterState(isEnter)

    /**
     * Drops the pending quote and clears EditorManager; resetConversation and releaseConversation
     * both call it.
     */
    fun clearReference(targetId: String, conversationType: Conversation.ConversationType) {
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        EditorManager.getInstance().clear()
    }

    fun MessageEvent.PictureCallback.observeMessageEvent(): Flow<PartialChange> =
        handleEvent(event, conversationTitle)

    /**
     * Unlike observeClearState, it neither syncs the manager with the conversation nor computes a
     * marker; the quote bit is cleared through resetReferenceState.
     */
    fun clearReferenceFlow(
        targetId: String,
        conversationType: Conversation.ConversationType
    ): Flow<ReferenceChange.Cleared> = flow {
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        resetReferenceState()
        emit(ReferenceChange.Cleared)
        EditorManager.getInstance().clear()
    }

    fun SearchModeEvent.observeSearchMode(): Flow<PartialChange> = toggleSearchMode(searchMode, view)

    /**
     * A null or empty text clears the stored draft by saving null. Otherwise the mentions are
     * encoded into the text so DraftMentionsFlow can restore them.
     */
    fun saveDraft(
        editTextContent: String?,
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType
    ) {
        if (!editTextContent.isNullOrEmpty()) {
            // Encode the mentions into the saved draft text
            val draft = MentionContent.encode(editTextContent, EditorManager.getInstance().getMentionBlocks())
            IMCenter.getInstance().saveTextMessageDraft(conversationType, targetId, channelId, draft, null)
        } else {
            IMCenter.getInstance().saveTextMessageDraft(conversationType, targetId, channelId, null, null)
        }
    }

    /**
     * The keyboard action carried by the event is emitted unchanged.
     */
    fun SoftKeyboardEvent.Perform.observeSoftKeyboard(): Flow<SoftKeyboardAction> = flow {
        emit(action)
    }

    /**
     * Any non-zero lockState skips everything. Otherwise the text field takes focus, and with a
     * pending quote the keyboard is shown 100 ms later; a new action within that delay cancels the
     * keyboard change through flatMapLatest.
     */
    fun onResumeFlow(): Flow<PartialChange> = flow {
        if (lockState != 0) {
            return@flow
        }
        Logger.get().d("ExtensionViewModel", "onResume Method TextInput mode")
        emit(TextInputAction.EditTextFocus(true))

        if (ReferenceMessageManager.getInstance().getReferenceMessage() == null) {
            return@flow
        }
        Logger.get().d("ExtensionViewModel", "onResume Method has reference message")
        delay(100L)
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
    }

    fun SoftKeyboardEvent.Show.observeKeyboardVisibility(): Flow<SoftKeyboardAction.IsShowSoftKeyBoard> = flow {
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(isShow))
    }

    fun observeDraft(draft: String): Flow<DraftChange.ParseDraft> = flow {
        DraftMentionsFlow(draft).invoke(this)
    }

    /** The container style for a link preview state: preview shown, loading, or reset (LinkPreviewFlow). */
    fun observeLinkPreview(state: LinkPreviewState): Flow<ContainerStyleChange> = flow {
        LinkPreviewFlow(state, this@ExtensionViewModel).invoke(this)
    }

    fun getDraft(draftEvent: DraftEvent): Flow<DraftChange.ParseDraft> {
        return observeDraft(draftEvent.draft)
    }

    /**
     * Emits one TextInputChange for any mention event.
     */
    fun processMention(mentionEvent: MentionEvent): Flow<EmojiChange> {
        return flowOf(EmojiChange.TextInputChange)
    }

    /**
     * Plays the cancel sound only.
     */
    fun stopVoiceService() {
        SoundPlayer.getInstance().playCancelSound(AppContext.getInstance().application)
    }

    fun startVoiceInputWithEvent(recordingEvent: RecordingEvent): Flow<PartialChange> =
        startVoiceInput()

    /**
     * Toggles playback of the recorded clip. With nothing playing, the clip starts; with a
     * different clip loaded, that one is stopped and this one starts; with this clip playing it
     * pauses, and otherwise it resumes. Only the two start cases emit PlayRecordVoice and report
     * the click.
     */
    fun playRecordedVoice(): Flow<RecordChange.PlayRecordVoice> = flow {
        if (currentVoiceUri == null) {
            Logger.get().e(AUDIO_TAG, "Occur error .The voice uri is null when play record voice")
            return@flow
        }

        val channelId = CurrentConversation.channelId
        val currentUri = AudioPlayerManager.getInstance().getAudioUri()
        if (currentUri == null) {
            // 点击播放语音消息
            emit(
                RecordChange.PlayRecordVoice(
                    currentVoiceUri!!,
                    AudioRecorderWrapper.getInstance().getDuration()
                )
            )
            ChatEventReporter.getInstance()
                .reportEvent(MESSAGE_EVENT_VOICE_PLAY_RECORDING_CLICK, channelId)
        } else if (currentUri != currentVoiceUri) {
            AudioPlayerManager.getInstance().stop()
            emit(
                RecordChange.PlayRecordVoice(
                    currentVoiceUri!!,
                    AudioRecorderWrapper.getInstance().getDuration()
                )
            )
            ChatEventReporter.getInstance()
                .reportEvent(MESSAGE_EVENT_VOICE_PLAY_RECORDING_CLICK, channelId)
        } else if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().pause()
        } else {
            AudioPlayerManager.getInstance().resume()
        }
    }

    fun modifyInputBarVisibility(visibilityEvent: VisibilityEvent): Flow<GroupMentionChange.ShowGroupMentionList> {
        return updateInputBarVisibility(visibilityEvent.isVisible)
    }

    fun checkOrganizationStatus(isInOrg: Boolean): Flow<ChannelEvent> = flow {
        encrypted = true
        // Only the FLAG_OUT_ORG bit changes: it is cleared when in the org and set when out, and
        // the other bits are kept. For example, barFlags 0x13 stays 0x13 when out of the org and
        // becomes 0x03 when in it.
        barFlags = if (isInOrg) barFlags and FLAG_OUT_ORG.inv() else barFlags or FLAG_OUT_ORG
        // While recording, only the flags change and no dialog change is emitted.
        if (isRecording) return@flow

        if (isInOrg) {
            emit(ChannelEvent.HideOrgDialog(Choice.Later))
        } else {
            emit(ChannelEvent.ShowOrgDialog(Choice.No))
        }
    }

    /**
     * The camera action emits InputEvent.Start, which mapActionEvents turns into
     * InputStartedEvent.
     */
    fun onCameraAction(cameraAction: ExtensionActionType.CameraAction): Flow<ExtensionActionChange> {
        return observeActions()
    }

    /**
     * Re-editing is refused with a toast while recording or while a locked clip waits (isBusy).
     */
    fun observeReEdit(reEditData: ReEditState): Flow<PartialChange> = flow {
        if (isBusy()) {
            emit(
                ToastChange.ShowToast(
                    ResourceUtils.getString(
                        R.string.failed_to_edit_you_are_under_audio_recording
                    )
                )
            )
        } else if (reEditData.textMessage != null && reEditData.textMessage!!
                .getMentionedInfo() != null
        ) {
            // Mentions are extracted into this list and registered with EditorManager, and a space
            // is added after the extracted text. A message with mention info but no extracted
            // blocks falls back to the plain content.
            val mentionBlocks: MutableList<MentionBlock> = ArrayList<MentionBlock>()
            val mentionText =
                MentionHelper.getInstance().extractMentions(
                    reEditData.textMessage!!,
                    mentionBlocks
                )
            if (mentionBlocks.size > 0) {
                for (mentionBlock in mentionBlocks) {
                    EditorManager.getInstance().addMentionBlock(mentionBlock)
                }

                emit(ReEditChange.ReEdit("$mentionText ", mentionBlocks))
            } else {
                emit(ReEditChange.ReEdit(reEditData.content, emptyList()))
            }
        } else {
            emit(ReEditChange.ReEdit(reEditData.content, emptyList()))
        }
    }

    fun onResetAction(resetAction: ExtensionActionType.ResetAction): Flow<ResetInputChange.ResetInput> = flow {
        emit(ResetInputChange.ResetInput)
    }

    /**
     * Example: while not recording the change is RecordCountDown(n, true), and while recording it
     * is RecordCountDown(n, false).
     */
    fun observeCountDown(countDown: Int): Flow<RecordChange.RecordCountDown> = flow {
        when (recordState) {
            IDLE -> emit(RecordChange.RecordCountDown(countDown, true))
            RECORDING -> emit(RecordChange.RecordCountDown(countDown, false))
        }
    }

    /**
     * The keyboard flag equals the current isShowEmojiBoard, so closing an open emoji board brings
     * the keyboard back. After 50 ms the emoji icon flag is flipped from its current value.
     * uiState and textInputPanel are both asserted non-null, and a new action during the delay
     * cancels the second emit.
     */
    fun onEmojiBoardToggle(emojiBoardAction: ExtensionActionType.EmojiBoardAction): Flow<PartialChange> =
        flow {
            val isShowEmojiBoard = uiState!!.isShowEmojiBoard
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(isShowEmojiBoard))
            delay(50)
            val textInputPanel: TextInputPanelUiState = uiState!!.textInputPanel!!
            var showEmojiIcon = textInputPanel.isShowEmojiIcon
            showEmojiIcon = !showEmojiIcon
            //点击表情按钮切换
            emit(EmojiChange.ClickEmojiIcon(showEmojiIcon))
        }

    fun observeRecordingDuration(durationInMills: Long): Flow<RecordChange.RecordCountUp> =
        flow {
            emit(RecordChange.RecordCountUp(durationInMills))
        }

    fun onDismissAction(dismissAction: ExtensionActionType.DismissAction): Flow<ToggleMoreBoardChange.ToggleMoreBoard> = flow {
        emit(ToggleMoreBoardChange.ToggleMoreBoard)
    }

    /**
     * Leaves preview mode, stops playback if anything is playing, and emits the reset change.
     */
    fun resetRecordPreview(): Flow<RecordChange.RecordPreviewReset> = flow {
        isInRecordPreview = false
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop()
        }
        emit(RecordChange.RecordPreviewReset)
    }

    fun onAudioAction(action: ExtensionActionType.PlayAudioAction): Flow<AudioActionChange.PlayAudio> = flow {
        emit(AudioActionChange.PlayAudio(action))
    }

    /**
     * Runs when the time limit is reached. It marks stopping and timeout (so isRecordFinished
     * becomes true), stops the recorder, and emits the timeout only in locked mode 2; in press
     * mode nothing is emitted.
     */
    fun observeStatus(timeout: Long): Flow<RecordChange.RecordTimeout> = flow {
        stopping = true
        updateRecordEnded(true)
        AudioRecorderWrapper.getInstance().stop()
        if (recordMode == 2) {
            emit(RecordChange.RecordTimeout(timeout))
        }
    }

    fun loadFile(txt: String): Flow<TextInputAction> = flow { SendTextFlow(txt).invoke(this) }

    /**
     * Restores the status bits and flags. barFlags, mode, resourceId and the recording helpers
     * (recordMode, isRecordLocked, audioUri and the rest) keep their values, and selectedIndex
     * becomes -1 rather than its starting 0.
     */
    fun resetData() {
        Logger.get().d(TAG, "resetData")
        groupFlags = 1
        blockFlags = 1
        flags = 0
        uiState = ExtensionUiState.DEFAULT
        isRecording = false
        stopping = false
        hasRemainingVoice = false
        cancelled = false
        docsSent = false
        sending = false
        encrypted = false
        selectedIndex = -1
        robotChat = false
        finished = false
        waiting = false
        lockState = 0
    }

    fun BitRateType.Config.LinkCard.toLinkCardFlow(): Flow<PartialChange> =
        buildShareCard(text, url, title, description, logo)

    fun sendAudio(audioFile: Uri?, duration: Long, isCanceled: Boolean): Flow<RecordChange> = flow {
        AudioRecordStopFlow(duration, this@ExtensionViewModel, isCanceled, audioFile).invoke(this)
    }

    /**
     * Marks a robot chat and asks the view to show the Choice.Ask prompt.
     */
    fun startRobotChat(): Flow<ChannelEvent.ShowChoice> = flow {
        robotChat = true
        Logger.get().d(TAG, "RobotChat Method")
        emit(ChannelEvent.ShowChoice(Choice.Ask))
    }

    /**
     * Builds the OpenCamera event for the capture screen. A save folder is created only when
     * external storage write is granted (otherwise the path is empty), and the maximum duration is
     * the smaller of the resource value and the configured limit.
     */
    fun createRecordConfig(): EditorEvent {
        val permission = ContextCompat.checkSelfPermission(
            AppContext.getInstance().application,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        var saveDir: File? = null
        if (permission == PackageManager.PERMISSION_GRANTED) {
            saveDir = File(
                UriUtils.getDirectoryPath(
                    AppContext.getInstance().application,
                    "Acme_Videos"
                )
            )
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
        }
        val path = if (saveDir != null) saveDir.absolutePath else ""
        val duration: Int = try {
            AppContext.getInstance().application.resources.getInteger(R.integer.rc_sight_max_record_duration)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            // 300 is used when the resource is not found.
            300
        }

        val videoLimit: Int = NaviConfigProvider.getVideoTimesLimit()
        // Example: resource 300 and limit 60 give 60; limit 600 gives 300.
        val maxDuration = if (duration > videoLimit) videoLimit else duration
        return OpenCamera(path, maxDuration)
    }

    /**
     * Entering search hides the input panel with no banner. Leaving it hides the keyboard and
     * shows the panel again unless a locked clip waits (isLocked), passing the panel type and the
     * banner resource (-1 meaning none).
     */
    fun toggleSearchMode(searchMode: Boolean, targetView: View): Flow<PartialChange> = flow {
        sending = searchMode
        if (searchMode) {
            emit(SearchUiAction.SearchUiState(true, targetView, isShowInputPanel = false, bannedType = Choice.No, bannedTextResId = null))
            return@flow
        }
        val choice = currentChoice()
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
        emit(SearchUiAction.SearchUiState(false, targetView, isShowInputPanel = !isLocked, bannedType = choice, bannedTextResId = resourceId.takeIf { it != -1 }))
    }

    fun RefreshIntent.toRefreshFlow(): Flow<PartialChange> = refreshInput()

    val isReady: Boolean
        get() = canHideInputPanel

    /**
     * Status 2 or 3 clears the encrypted-mode bit and hides the choice. Any other status,
     * including 0 for no session, sets bit 4, hides the keyboard and shows the secret chat status
     * text.
     */
    fun checkEncryptedSession(): Flow<PartialChange> = flow {
        finished = true
        // 0 when no session is stored for the peer (never started).
        val status = EncryptionManager.getInstance()
            .getEncryptedSession(CurrentConversation.targetId)?.encStatus ?: 0
        // In search mode (sending holds toggleSearchMode's flag) the input panel is hidden, so
        // nothing is emitted: the flag and session index are only stored, for currentChoice() on
        // leaving search mode, and only when the status is neither 2 nor 3.
        if (sending) {
            if (status != 3 && status != 2) {
                // bit 4 marks the encrypted input mode
                groupFlags = groupFlags or 4
                val session =
                    EncryptionManager.getInstance().getEncryptedSession(CurrentConversation.targetId)
                // selectedIndex keeps a string resource id here.
                selectedIndex = getSecretChatStatusRes(session)
                encrypted = true
            }
            return@flow
        }
        if (status == 2 || status == 3) {
            // -5 is the complement of 4, so only bit 4 is cleared; for example, 6 becomes 2.
            groupFlags = groupFlags and -5
            emit(ChannelEvent.HideChoice(Choice.Never, -1))
            return@flow
        }
        groupFlags = groupFlags or 4
        encrypted = true
        val session =
            EncryptionManager.getInstance().getEncryptedSession(CurrentConversation.targetId)
        selectedIndex = getSecretChatStatusRes(session)
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
        emit(ChannelEvent.ChoiceState(Choice.Always, getSecretChatStatusRes(session)))
    }

    fun ContainerStyleIntent.toContainerStyleFlow(): Flow<ContainerStyleChange.ResetContainerStyle> =
        resetContainerStyle()

    /**
     * Sends the waiting clip when it is complete (stopped or timed out) or locked; otherwise the
     * recording is cancelled. Playback of that same clip is stopped before it is sent.
     */
    fun finishRecording(playMusic: Boolean): Flow<RecordChange> = flow {
        cancelled = false
        if (playMusic) {
            playRecordSound()
        }

        if (isRecordFinished() || isRecordLocked) {
            if (audioUri != null) {
                if ((AudioPlayerManager.getInstance().isCurrentUri(audioUri) && AudioPlayerManager.getInstance().isPlaying())) {
                    AudioPlayerManager.getInstance().stop()
                }
                // audioUri's path is asserted non-null. updateRecordEnded(false) afterwards clears
                // the timeout flag, so the clip no longer counts as waiting.
                sendAudioFile(
                    CurrentConversation.targetId,
                    CurrentConversation.channelId,
                    CurrentConversation.title,
                    CurrentConversation.type,
                    audioUri?.path!!,
                    RunnableDispatch.toSeconds(recordDuration).toInt()
                )
                isRecording = false
                updateRecordEnded(false)
            }

            // 录制成功
            setInputMode(0)
            // The cancel change with true asks for the keyboard back even though the clip was
            // sent.
            emit(RecordChange.LongClickRecordCancel(true))
        } else {
            // Neither complete nor locked: the recorder is cancelled and nothing is emitted.
            AudioRecorderWrapper.getInstance().cancel()
        }
    }

    fun Flow<PartialChange>.mapActionEvents(): Flow<PartialChange> = onEach { change ->
        val event = when (change) {
            /**输入框开始编辑状态 */
            is InputEvent.Start -> InputStartedEvent
            is InputEvent.Stop -> InputStoppedEvent
            is InputEvent.Cancel -> InputCanceledEvent
            is ToggleMoreBoardChange.ToggleMoreBoard -> EditorEvent.ToggleMoreBoard
            /**
             * 长按语音录制失败
             * */
            is RecordChange.LongClickRecordFailed -> RecordFailed(change.failedCause)
            is RecordChange.LongClickRecordSuccess -> RecordSucceededEvent
            is ClearTextInputAction.ClearInputText -> ClearInput
            is PluginChange.Update -> PluginUpdateEvent(change.value)
            is PluginChange.Show -> PluginShowEvent
            is RecordChange.RecordCanceled -> CancelRecord
            is RecordChange.RecordPaused -> PauseRecord
            is RecordChange.RecordResumed -> ResumeRecord
            is RecordChange.PlaybackCanceled -> CancelPlayback
            /**
             * 播放录音
             * */
            is RecordChange.PlayRecordVoice -> PlayRecordVoice(change.audioFile, change.duration)
            is ResetUiAction.ResetUiState -> EditorEvent.ResetUi
            /**
             * 重新编辑事件
             * */
            is ReEditChange.ReEdit -> EditorEvent.ReEditEvent(change.content, change.mentionBlocks)
            is DraftChange.ParseDraft -> EditorEvent.DraftEvent(change.content, change.mentionList)
            is LinkPreviewChange.Loaded -> ShowLinkPreviewEvent(change.text, change.url, change.title)
            is LinkPreviewChange.Loading -> LinkPreviewLoadingEvent
            is LinkPreviewChange.Hide -> HideLinkPreviewEvent
            is TextInputAction.GroupMention -> EditorEvent.SetTextEvent(change.content, change.mentionBlocks)
            is SoftKeyboardAction.IsShowSoftKeyBoard -> EditorEvent.ShowSoftKeyBoardEvent(change.isShow)
            is PanelChange.Focus -> EditorEvent.EditTextFocus(change.focus)
            is TextInputAction.EditTextFocus -> EditorEvent.EditTextFocus(change.isFocus)
            is CallPermissionState.PermissionGranted -> createRecordConfig()
            is CallPermissionState.PermissionDenied -> app.chat.event2.RequestCameraPermission
            is CallPermissionState.InRoom -> EditorEvent.ShowToastEvent(ResourceUtils.getString(R.string.baselib_rtc_is_process))
            // Changes without a matching UI event are passed on unchanged
            else -> return@onEach
        }
        // The event is delivered before the same change reaches the reducer.
        eventChannel.send(event)
    }

    fun LinkPreviewIntent.observeLinkPreview(): Flow<PartialChange>
        = linkPreviewChanges(state)

    /**
     * The panel's preview event for the state (a non-empty preview wins over loading; neither
     * hides it; Loaded carries the preview's image as its url, the logo the panel shows), then
     * the container style that goes with it (LinkPreviewFlow).
     */
    fun linkPreviewChanges(state: LinkPreviewState): Flow<PartialChange> = flow {
        val linkInfo = state.linkInfo
        when {
            linkInfo != null && !linkInfo.isEmpty ->
                emit(LinkPreviewChange.Loaded(linkInfo.description, linkInfo.imageUrl, linkInfo.title))
            state.isShowLoading -> emit(LinkPreviewChange.Loading)
            else -> emit(LinkPreviewChange.Hide)
        }
        // LinkPreviewFlow then updates bit 4 of blockFlags and emits two style changes, so each
        // state produces three changes in all.
        LinkPreviewFlow(state, this@ExtensionViewModel).invoke(this)
    }

    /**
     * Emits nothing for encrypted conversations, even when bit 2 is set.
     */
    fun observeEncryptionHint(): Flow<PluginChange.Show> = flow {
        if ((groupFlags and 2) != 0) {
            val conversationType = CurrentConversation.type
            if (conversationType != Conversation.ConversationType.ENCRYPTED) {
                emit(PluginChange.Show)
            }
        }
    }

    /**
     * sendAudioFile picks this overload when voice quality is high; here the duration comes before
     * the uri.
     */
    fun sendVoiceMessage(
        targetId: String,
        channelId: String,
        conversationTitle: String,
        conversationType: Conversation.ConversationType,
        duration: Int,
        voiceUri: Uri
    ) {
        val hqVoiceMessage = HQVoiceMessage.obtain(voiceUri, duration)
        MessageExtraUtils.attachConversationTitle(hqVoiceMessage, conversationTitle)
        val message = Message.obtain(
            targetId,
            conversationType,
            channelId,
            hqVoiceMessage
        )
        // Notification handling runs on the built message before the quote is attached and it is
        // sent (a media message: the voice file is uploaded first).
        NotificationSuppressor.notifyIfEnabled(message)
        ReferMessageHelper.sendReferMessage(message!!)
        IMCenter.getInstance().sendMediaMessage(message, "", "", null as IRongCallback.ISendMediaMessageCallback?)

        // Called after the send has started, with the same message.
        IceBreakerSender.updateBeltaTia(message, "")
    }

    fun ReEditIntent.observeReEdit(): Flow<PartialChange> = observeReEdit(reEditData)

    fun observeActions(): Flow<InputEvent> = flow {
        emit(InputEvent.Start)
    }

    /**
     * The bus receives true while recording or while a clip remains.
     */
    fun updateRecordingState() {
        RecordingStateBus.sendRecording(viewModelScope, isRecording || hasRemainingVoice)
    }

    fun StopRecordIntent.observeRecordingFlow(): Flow<RecordChange> = stopRecordChanges(audioFile, duration, isCanceled)

    fun observeReferMessage(msg: Message): Flow<ReferMessageChange.AddRefer> = flow {
        emit(ReferMessageChange.AddRefer(msg))
    }

    fun observeMediaStatus(): Flow<MediaStatusChange.Reset> = flow {
        emit (MediaStatusChange.Reset)
    }

    fun StartRecordIntent.observePlayState(): Flow<RecordChange> = startRecordChanges(playMusic)

    /**
     * Clears the text input; mapActionEvents also sends ClearInput for it.
     */
    fun observeSessionState(): Flow<PartialChange> = flow {
        emit(ClearTextInputAction.ClearInputText)
    }

    /**
     * If the recorder has neither stopped nor timed out, it is only stopped here and nothing is
     * emitted. Otherwise a waiting clip of at least 1000 ms is sent, the input returns to text
     * mode and RecordSent is emitted; shorter clips are not sent, and the remaining-media flags
     * are cleared in both cases.
     */
    fun observeRecordEvents(): Flow<RecordChange> = flow {
        // Reset state
        isRecording = false

        if (!isRecordStopped && !isRecordTimeout) {
            Logger.get()
                .d("AudioRecordTag", "sendRecordBusiness stop , currentThread:" + Thread.currentThread().id)

            AudioRecorderWrapper.getInstance().stop()
        } else {
            Logger.get()
                .d("AudioRecordTag", "sendRecordBusiness isRecordTimeout or isRecordStopped")
            if (audioUri != null) {
                if ((AudioPlayerManager.getInstance().isCurrentUri(audioUri) && AudioPlayerManager.getInstance().isPlaying())) {
                    AudioPlayerManager.getInstance().stopPlay()
                }
                if (recordDuration >= 1000L) {
                    sendAudioFile(
                        CurrentConversation.targetId,
                        CurrentConversation.channelId,
                        CurrentConversation.title,
                        CurrentConversation.type,
                        audioUri.toString(),
                        RunnableDispatch.toSeconds(recordDuration).toInt()
                    )
                    setInputMode(0)
                    emit(RecordChange.RecordSent)
                }
            }
            hasRemainingVoice = false
            docsSent = false
            finished = false
        }
    }

    fun CountDownIntent.observeCountDown(): Flow<RecordChange.RecordCountDown> = observeCountDown(countDown)

    fun observeMessageSetEvents(): Flow<LinkPreviewChange.Hide> = flow {
        emit(LinkPreviewChange.Hide)
    }

    /**
     * Only type 3 events with a non-empty selection are handled; anything else is ignored without
     * a log.
     */
    fun sendSelectedGalleryMedias(event: PictureCallbackEvent, conversationTitle: String?) {
        if (event.type == 3 && event.selectedList != null && event.selectedList!!.isNotEmpty()) {
            val conversationType = CurrentConversation.type.value
            val draftTargetId = CurrentConversation.targetId
            val draftChannelId = CurrentConversation.channelId
            // A selection made for another conversation (type, target or channel differs) is
            // logged and dropped, so media is only sent to the open conversation.
            if (conversationType != event.conversationType || !TextUtils.equals(
                    event.targetId,
                    draftTargetId
                ) || !TextUtils.equals(event.channelId, draftChannelId)
            ) {
                ConversationLogger.log(
                    "sendSelectedGalleryMedias",
                    "send gallery media occur error.targetId = " + event.targetId +
                            ",channelId = " + event.channelId +
                            " does not match current targetId = " + draftTargetId +
                            ",channelId = " + draftChannelId
                )
                return
            }
            var conversationTitle = conversationTitle ?: ""
            // The current quote is read before its view is closed, so it still goes along with the
            // media.
            val referMessage = ReferMessageHelper.getCurrentReferMessage2()
            ReferMessageHelper.closeReferViewSafely()

            val conversationInfo = ConversationInfo()
            conversationInfo.setConversationType(CurrentConversation.type)
            conversationInfo.setChannelId(CurrentConversation.channelId)
            conversationInfo.setTargetId(CurrentConversation.targetId)
            // ResetUi must be taken by an eventFlow collector before the media is sent, because
            // eventChannel has no buffer.
            viewModelScope.launch {
                eventChannel.send(EditorEvent.ResetUi)
                MediaSender.sendMedias(
                    AppContext.getInstance().getApplication(),
                    event.selectedList?.filterNotNull(),
                    conversationTitle,
                    conversationInfo,
                    referMessage
                )
            }
        }
    }

    fun RecordDurationIntent.observeRecordDuration(): Flow<RecordChange.RecordCountUp>
        = observeRecordingDuration(durationInMills)

    /**
     * Show while the long press has started the recorder, Hide otherwise; pendingKeyboardShow is
     * cleared in both cases.
     */
    fun observeRecordMode(): Flow<PanelChange> = flow {
        if (isLongPressing) {
            emit (PanelChange.Show)
        } else {
            emit (PanelChange.Hide)
        }
        pendingKeyboardShow = false
    }

    /**
     * Sends only a ClearInputText change, which mapActionEvents turns into ClearInput.
     */
    fun buildShareCard(text: String, url: String, title: String, description: String, logo: String): Flow<PartialChange> = channelFlow {
        send(ClearTextInputAction.ClearInputText)
    }

    fun ResetRecordIntent.observeDefaultState(): Flow<RecordChange> = resetRecordChanges()

    // Model state producers
    fun observeRecordStart(
        intent: RecordStartIntent
    ): Flow<RecordChange> = startRecordFlow()

    fun observeTypingEvent(
        intent: TypingEventIntent
    ): Flow<RecordChange> = lockAttemptFlow()

    fun observeEnterState(
        isEnter: Boolean
    ): Flow<SoftKeyboardAction.EnterGifOrStickerSearch> = flow {
        emit(SoftKeyboardAction.EnterGifOrStickerSearch(isEnter))
    }

    fun observeDisplayEvent(
        intent: DisplayEventIntent
    ): Flow<RecordChange.LockStateEnd> = flow {
        emit(RecordChange.LockStateEnd)
    }

    fun observeRecordIdle(
        intent: RecordIdleEventIntent
    ): Flow<RecordChange.RecordIdleEvent> = resetVoiceState()

    fun observeRecordEvent(
        intent: RecordEventIntent
    ): Flow<RecordChange> = recordEventFlow()

    fun observeLockEvent(
        intent: LockEventIntent
    ): Flow<RecordChange> = observeRecordEvents()

    fun observePlayRecordVoice(
        intent: PlayRecordVoiceIntent
    ): Flow<RecordChange.PlayRecordVoice> = playRecordedVoice()

    /**
     * The stored clip's path (asserted non-null) is kept before the input returns to text mode;
     * the cancel change asks for the keyboard back.
     */
    fun observeRecordError(
        intent: RecordErrorIntent
    ): Flow<RecordChange.LongClickRecordCancel> = flow {
        Logger.get().d(TAG, "RecordErrorIntent")
        audioUri?.let {
            audioPath = it.path!!
            finishVoiceMessageFlow = false
            updateRecordingMode = false
        }
        toNearFlow = false
        isAudioState = false
        setInputMode(0)
        emit(RecordChange.LongClickRecordCancel(true))
    }

    fun observeClearState(): Flow<ReferenceMessageAction.CloseReferenceMessageView> = flow {
        // Clears only the quote bit (2) of barFlags, while any other set bits still apply. This
        // runs on every collection, as does the reference reset below.
        barFlags = barFlags and 2.inv()
        // The marker is computed after the bit is cleared: barFlags 10 becomes 8 and gives Stop,
        // while 2 becomes 0 and gives Start.
        val marker = inputBarBackground(barFlags)
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        // After the quote is dropped, the manager is synced with the open conversation.
        ReferenceMessageManager.getInstance().syncConversation(
            CurrentConversation.targetId,
            CurrentConversation.channelId,
            CurrentConversation.type
        )
        emit(ReferenceMessageAction.CloseReferenceMessageView(marker))
    }

    /**
     * Sends the picked media as a side effect and emits nothing; a null event does nothing.
     */
    fun handleEvent(
        event: PictureCallbackEvent?,
        conversationTitle: String?
    ): Flow<PartialChange> = flow<PartialChange> {
        if (event != null) {
            sendSelectedGalleryMedias(event, conversationTitle)
        }
    }

    /**
     * Launched in viewModelScope, whose main dispatcher runs the call at once when it is already
     * on the main thread, and the unlimited channel never suspends, so main-thread calls queue in
     * call order. Once the scope is cancelled after onCleared, new launches do nothing.
     */
    fun dispatch(intent: ExtensionAction) {
        viewModelScope.launch {
            actionChannel.send(intent)
        }
    }


    fun sendAudioFile(
        targetId: String?,
        channelId: String?,
        conversationTitle: String?,
        conversationType: Conversation.ConversationType?,
        voiceFilePath: String?,
        duration: Int
    ) {
        if (TextUtils.isEmpty(voiceFilePath)) {
            Logger2.info(TAG, "voiceFilePath path = $voiceFilePath")
            return
        }
        var path: String = voiceFilePath!!
        // Strip the "file://" scheme to get a plain file path
        if (path.startsWith("file://")) {
            path = path.substring(7)
        }
        val file = File(path)
        if (file.exists() && file.length() != 0L) {
            val voiceDuration = duration + duration / 1000
            val uri = Uri.fromFile(file)
            // The overload is picked by argument order: duration before uri builds an
            // HQVoiceMessage, uri before duration builds a VoiceMessage. All four ids are asserted
            // non-null.
            if (AppServiceHolder.getInstance().getVoiceQuality() == IMCenter.VoiceMessageType.HighQuality) {
                sendVoiceMessage(targetId!!, channelId!!, conversationTitle!!, conversationType!!, voiceDuration, uri!!)
            } else {
                sendVoiceMessage(targetId!!, channelId!!, conversationTitle!!, conversationType!!, uri!!, voiceDuration)
            }
            return
        }
        Logger2.error(TAG, "sendAudioFile fail cause of file length 0 or audio permission denied", null)
    }

    /**
     * Sent as a plain message with VoiceMessage. While destruct mode is active the content gets a
     * destruct time of 10, and the quote is attached before sending.
     */
    fun sendVoiceMessage(
        targetId: String,
        channelId: String,
        conversationTitle: String,
        conversationType: Conversation.ConversationType,
        voiceUri: Uri,
        duration: Int
    ) {
        val content: MessageContent = VoiceMessage.obtain(voiceUri, duration)
        if (DestructProvider.getInstance().isActive) {
            content.setDestructTime(10L)
        }
        MessageExtraUtils.attachConversationTitle(content, conversationTitle)
        val message = Message.obtain(targetId, conversationType, channelId, content)
        ReferMessageHelper.sendReferMessage(message!!)
        IMCenter.getInstance().sendMessage(message, "", "", null as IRongCallback.ISendMessageCallback?)
    }

    /**
     * cleared feeds isDestroyed, which makes blockStateFlow and groupStateFlow emit nothing from
     * then on.
     */
    public override fun onCleared() {
        super.onCleared()
        cleared = true
        Logger.get().d(TAG, "ExtensionViewModel onCleared")
        timer?.cancel()
    }

    /**
     * Writes link fields into extraModel and reports whether any link data exists. An explicit url
     * sets the link url and the link flag; without one, the flag follows whether a link can be
     * extracted from the text. Any non-empty title, description or logo also makes the result
     * true. Example: no url, no link in the text and a title give true, while the model's link
     * flag stays false.
     */
    fun applyLinkInfo(
        text: String?,
        url: String?,
        title: String?,
        description: String?,
        logo: String?,
        extraModel: ExtraModel
    ): Boolean {
        var hasLinkInfo = false
        if (!TextUtils.isEmpty(url)) {
            extraModel.setLinkUrl(url)
            extraModel.setLink(true)
            hasLinkInfo = true
        } else {
            hasLinkInfo = !TextUtils.isEmpty(SpannableHelper.extractLink(text))
            extraModel.setLink(hasLinkInfo)
        }
        if (!TextUtils.isEmpty(title)) {
            extraModel.setLinkTitle(title)
            hasLinkInfo = true
        }
        if (!TextUtils.isEmpty(description)) {
            extraModel.setLinkDescription(description)
            hasLinkInfo = true
        }
        if (!TextUtils.isEmpty(logo)) {
            extraModel.setLinkLogo(logo)
            hasLinkInfo = true
        }
        return hasLinkInfo
    }

    /**
     * Values used here are 0 after sending, cancelling or resetting, and 2 in stopRecordFlow;
     * every call is published through ModelEventBus.
     */
    fun setInputMode(type: Int) {
        mode = type
        ModelEventBus.sendModel(viewModelScope, mode)
    }

    fun getRecordUri(): Uri? = audioUri


    fun setLockState(value: Int) {
        lockState = value
    }

    fun setCanHideInputPanel(value: Boolean) {
        canHideInputPanel = value
    }

    /**
     * finishVoiceMessageFlow mirrors the value, and the recording bus is republished.
     */
    fun setHasRemainingVoice(value: Boolean) {
        finishVoiceMessageFlow = value
        hasRemainingVoice = value
        updateRecordingState()
    }

    // JVM name apart from isRecording's setter, which also compiles to setRecording(Z)V.
    @JvmName("setRecordingToNear")
    fun setRecording(value: Boolean) {
        toNearFlow = value
        isRecording = value
        updateRecordingState()
    }

    // Flags are checked in priority order; the first set bit decides the panel type
    fun getInputPanelType(): Choice {
        // Example: groupFlags 6 (bits 4 and 2) gives Always, 10 (bits 8 and 2) gives Yes, 9 gives
        // Skip and 1 gives No.
        val flags = groupFlags
        return when {
            (flags and 4) != 0 -> Choice.Always
            (flags and 2) != 0 -> Choice.Yes
            (flags and 8) != 0 -> Choice.Skip
            (flags and 0x10) != 0 -> Choice.Later
            else -> Choice.No
        }
    }

    fun deleteFile(file: String?) {
        MediaUtils.deleteFile(file)
    }

    /**
     * A key per user, so each account sees the lock tip once (startRecordFlow).
     */
    fun getAudioLockKey(): String {
        val uid: String = UserCacheInfoManager.getInstance().getCurrentUserId()
        return "$uid:audio_lock_noted"
    }

    /**
     * 构建石墨文档消息
     *
     * @param context   上下文
     * @param inputText 输入框文本
     * @return 石墨富文件消息BeemDocsFileMessage
     */
    fun buildShimoDocsMessage(
        context: Context,
        inputText: String
    ): BeemDocsFileMessage? {
        // Official account conversations never yield a docs message, and neither do empty text, an
        // empty base url, or text that does not contain the base url.
        if (CurrentConversation.type === Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            return null
        }
        val shimoUrl: String? = GlobalConfigCache.getInstance().getShiMoUrl()
        if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(shimoUrl)) {
            return null
        }
        if (!inputText.contains(shimoUrl!!)) {
            return null
        }
        // The pattern matches the base url followed by a path, a space, and a title enclosed by
        // one of several opening and closing quote or bracket characters.
        val urlPattern: Pattern = Pattern.compile(
            "({shimoUrl}/([a-zA-Z]*)/[a-zA-Z0-9]*(?:/[a-zA-Z0-9.,;?\\\\'+&%\$#:=~_\\\\-\\\\/]*)?) (\"|\\[|\u300a|\u3010|\u300c)(.*)(\"|\\]|\u300b|\u3011|\u300d)"
                .replace("{shimoUrl}", shimoUrl)
        )
        val matcher: Matcher = urlPattern.matcher(inputText)
        while (matcher.find()) {
            val result: String? = matcher.group()
            if (android.text.TextUtils.isEmpty(result)) {
                return null
            }

            // Splitting the input on the match must leave only empty pieces, so the input must
            // consist of the match alone; any other text gives null.
            val tmpResult: List<String> = inputText.split(result!!)
            for (s: String in tmpResult) {
                if (s.length > 0) {
                    return null
                }
            }

            // 取出url和url的标题
            val rawElements =
                result.split("\\s+".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            val elements = rawElements

            // The first element is the url and the second the start of the title, which needs at
            // least two characters.
            if (elements.size < 2 || android.text.TextUtils.isEmpty(elements[0]) || android.text.TextUtils.isEmpty(
                    elements[1]
                )
                || elements[1].length < 2
            ) {
                return null
            }

            // 确保解析的url的suffix为石墨规定的类型文件
            val uri = Uri.parse(elements[0].trim { it <= ' ' })
            val urlPath = uri.path
            if (urlPath == null || android.text.TextUtils.isEmpty(urlPath)) {
                return null
            }

            // Each path segment is tested in turn, including the empty one before the first slash;
            // the first segment that is a docs suffix becomes the file's suffix.
            val sufList =
                urlPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (sufList.isNotEmpty()) {
                for (suf: String in sufList) {
                    if (FileSuffixUtils.isDocsSuffix(context, suf)) {
                        // 去掉url后剩下带括号的标题
                        val imgUrl = result.substring(elements[0].length).trim { it <= ' ' }
                        val imgUrlTitle = imgUrl.substring(1, imgUrl.length - 1)
                        return BeemDocsFileMessage.obtain(
                            null,
                            elements[0].trim { it <= ' ' },
                            imgUrlTitle,
                            suf,
                            null,
                            null
                        )
                    }
                }
            }
        }

        // No match, or no segment with a docs suffix, gives null.
        return null
    }

    fun updateInputBarVisibility(isVisible: Boolean): Flow<GroupMentionChange.ShowGroupMentionList> {
        return flow {
            // 8 是输入栏可见的标志位
            barFlags = if (isVisible) barFlags or 8 else barFlags and 8.inv()
            // Example: barFlags 0 becomes 8 (Stop) when shown, and 10 becomes 2 (Pause) when
            // hidden.
            val state: Marker2 = inputBarBackground(barFlags)
            emit(GroupMentionChange.ShowGroupMentionList(state))
        }
    }

    fun TimeoutEvent.observeTimeoutEvent(): Flow<RecordChange.RecordTimeout> {
        return observeTimeout(timeout)
    }

    fun StopRecordEvent.observeStateChanges(): Flow<RecordChange.LongClickRecordReset> {
        return stopRecordFlow()
    }

    /**
     * (mask or 1) == 1 holds only for 0 and 1, so Start means no bit other than 1 is set;
     * otherwise bit 8 gives Stop and anything else gives Pause. Example: 9 gives Stop, while 2 or
     * 16 gives Pause.
     */
    fun inputBarBackground(inputBarBackgroundMask: Int): Marker2 {
        return when {
            (inputBarBackgroundMask or 1) == 1 -> {
                Marker2.Start
            }
            (inputBarBackgroundMask and 8) != 0 -> {
                Marker2.Stop
            }
            else -> {
                Marker2.Pause
            }
        }
    }

    fun addReferenceByUid(msgUid: String): Flow<PartialChange> {
        return flow {
            // A message that cannot be loaded ends the flow with no change and leaves barFlags
            // untouched.
            val refer: Message = loadMessage(msgUid) ?: return@flow

            // Bit 2 marks an active reference. It is set before inputBarBackground so that the state
            // passed on includes it.
            barFlags = barFlags or 2
            val state: Marker2 = inputBarBackground(barFlags)

            // 每次改变引用状态的时候需要记录一下
            ReferenceMessageManager.getInstance().addReference(refer)
            ReferenceMessageManager.getInstance().addReferenceWithConversation(
                refer.getUId(),
                CurrentConversation.channelId,
                CurrentConversation.targetId,
                CurrentConversation.type
            )
            // The keyboard is shown before the draft quote view; addReferenceMessage takes the
            // same steps but emits ShowReferenceMessageView.
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
            emit(ReferenceMessageAction.ShowReferenceMessageDraft(refer, state))
        }
    }

    /** A message quoted from the list (menu, swipe) becomes the input's reference. */
    fun ReferMessageEvent.observeMessageAction(): Flow<PartialChange> {
        return addReferenceMessage(message)
    }

    fun startTypingTimer(): Flow<Any?> {
        return flow {
            if (!TypingMessageManager.getInstance().isShowMessageTyping()) {
                return@flow
            }
            typingTimer = Timer()
            typingTimer?.schedule(object : TimerTask() {
                override fun run() {
                }
            }, 0L, 500L)
        }
    }

    fun ClearStateEvent.observeBarAction(): Flow<ReferenceMessageAction.CloseReferenceMessageView> {
        return observeClearState()
    }

    /**
     * The same steps as addReferenceByUid, for a message already at hand.
     */
    fun addReferenceMessage(msg: Message): Flow<PartialChange> {
        return flow {
            barFlags = barFlags or 2
            val state: Marker2 = inputBarBackground(barFlags)
            // 每次改变引用状态的时候需要记录一下
            ReferenceMessageManager.getInstance().addReference(msg)
            ReferenceMessageManager.getInstance().addReferenceWithConversation(
                msg.getUId(),
                CurrentConversation.channelId,
                CurrentConversation.targetId,
                CurrentConversation.type
            )
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
            emit(ReferenceMessageAction.ShowReferenceMessageView(msg, state))
        }
    }

    // ──── Recording and input helpers ────

    /** Record mode of the voice button: 0 none, 1 press-and-hold, 2 locked (hands-free). */
    var recordMode: Int = 0

    /** The record button is held down. */
    var pressed = false

    /** The recording was locked (slid up to record hands-free). */
    var isRecordLocked = false

    /** A locked recording was stopped and waits to be sent or deleted. */
    var isLocked = false

    /** Path of the last recorded clip, kept when a recording is cancelled or too short. */
    var audioPath: String = ""

    /** The recorder stopped on its own (the clip is complete). */
    var isRecordStopped = false

    /** The recording reached its time limit. */
    var isRecordTimeout = false

    /** The recorded clip is being previewed (played back) before sending. */
    var isInRecordPreview = false

    /** The voice button is long-pressed and the recorder was started. */
    var isLongPressing = false

    /** The keyboard should come back once the record panel is closed. */
    var pendingKeyboardShow = false

    /** Audio input (voice panel) is shown instead of the text input. */
    var isAudioState = false

    /** Text of the banner that replaces the input bar (blocked, left group ...); -1 for none. */
    var resourceId: Int = -1
        private set

    /**
     * Set only in onCleared and read through isDestroyed.
     */
    private var cleared = false

    /** The recorded clip that the preview player plays. */
    val currentVoiceUri: Uri?
        get() = audioUri

    /** [IDLE] while not recording (press mode of the countdown), [RECORDING] while recording. */
    val recordState: Int
        get() = if (isRecording) RECORDING else IDLE

    fun setResourceId(resId: Int) {
        resourceId = resId
    }

    /** The view model was cleared (the conversation page is gone). */
    fun isDestroyed(): Boolean = cleared

    /** The user is no longer in the group (groupStateFlow's bit 8). */
    fun isSessionClosed(): Boolean = (groupFlags and 8) != 0

    /** A robot conversation: the input takes no block/session events. */
    fun isMuted(): Boolean = CurrentConversation.isMuted()

    /** Something is being recorded, or a locked recording waits: the input cannot be re-edited. */
    fun isBusy(): Boolean = isRecording || isLocked

    /** The scheduled recorder start still applies: no stop arrived since the long press began. */
    fun canStartRecording(): Boolean = !cancelled

    fun setLongClickActive(active: Boolean) {
        isLongPressing = active
    }

    /** A complete clip is waiting: stopped by the user or by the time limit. */
    fun isRecordFinished(): Boolean = isRecordStopped || isRecordTimeout

    /** The recording ended by reaching its time limit (true) or the waiting clip was handled (false). */
    fun updateRecordEnded(ended: Boolean) {
        isRecordTimeout = ended
    }

    /** Clears the state of the last recording. */
    fun resetRecord() {
        pressed = false
        isRecordLocked = false
        isLocked = false
        isRecordStopped = false
        isRecordTimeout = false
        isInRecordPreview = false
        recordDuration = 0L
        audioUri = null
    }

    fun playRecordSound() {
        SoundPlayer.getInstance().playVoiceMessageSound(AppContext.getInstance().application)
    }

    /** The panel type decides the search bar's flag when search mode ends. */
    fun currentChoice(): Choice = getInputPanelType()

    /**
     * Same as dispatch.
     */
    fun processIntent(intent: ExtensionAction) = dispatch(intent)

    fun clearInput(): Flow<PartialChange> = observeSessionState()

    fun changeText(text: String): Flow<TextInputAction> = flow { SendTextFlow(text).invoke(this) }

    fun refreshInput(): Flow<PartialChange> = onResumeFlow()

    fun resetContainerStyle(): Flow<ContainerStyleChange.ResetContainerStyle> = flow {
        emit(ContainerStyleChange.ResetContainerStyle)
    }

    fun observeTimeout(timeout: Long): Flow<RecordChange.RecordTimeout> = observeStatus(timeout)

    fun stopRecordChanges(audioFile: Uri?, duration: Long, isCanceled: Boolean): Flow<RecordChange> =
        sendAudio(audioFile, duration, isCanceled)

    fun startRecordChanges(playMusic: Boolean): Flow<RecordChange> = finishRecording(playMusic)

    fun resetRecordChanges(): Flow<RecordChange> = resetRecordPreview()

    fun lockAttemptFlow(): Flow<RecordChange> = observeLockStateStart()

    fun startVoiceInput(): Flow<PartialChange> = startRecordFlow()

    /** Drops the recorded clip's state and returns the input bar to text mode. */
    fun resetVoiceState(): Flow<RecordChange.RecordIdleEvent> = flow {
        resetRecord()
        setInputMode(0)
        emit(RecordChange.RecordIdleEvent)
    }

    /** Clears the quote bit (2) of the input bar's flags. */
    fun resetReferenceState() {
        barFlags = barFlags and 2.inv()
    }

    /** Leaves the conversation: its quote and editor mentions are dropped and the state reset. */
    fun resetConversation(
        targetId: String,
        conversationType: Conversation.ConversationType
    ): Flow<ResetChange.Reset> = flow {
        // The quote is cleared before the fields are reset, and Reset is emitted last.
        clearReference(targetId, conversationType)
        resetData()
        emit(ResetChange.Reset)
    }

    /**
     * Clears the quote without resetting fields or emitting anything.
     */
    fun releaseConversation(targetId: String, conversationType: Conversation.ConversationType) {
        clearReference(targetId, conversationType)
    }
}
