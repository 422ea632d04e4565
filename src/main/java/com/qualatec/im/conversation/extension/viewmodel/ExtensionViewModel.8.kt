package com.qualatec.im.conversation.extension.viewmodel

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.conversation.extension.manager.ModelEventBus
import com.qualatec.im.core.DestructProvider
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.manager.ReferMessageHelper
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import intent.DisplayEventIntent
import intent.ExtensionAction
import intent.LockEventIntent
import intent.PlayRecordVoiceIntent
import intent.RecordErrorIntent
import intent.RecordEventIntent
import intent.RecordIdleEventIntent
import intent.RecordStartIntent
import intent.TypingEventIntent
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.VoiceMessage
import java.io.File
import java.util.Timer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.util.Logger2
import app.media.PictureCallbackEvent
import messaging.MessageSender
import app.choice.Choice
import service.AppService
import app.conversation.state.CurrentConversation
import state.ExtensionState
import state.ReferenceState
import state.SearchState
import app.util5.MediaUtils
import app.util5.SpannableHelper

class ExtensionViewModel : ViewModel() {

    companion object {
        private const val TAG = "ExtensionViewModel"
    }

    // Model state producers
    fun observeRecordStart(
        intent: RecordStartIntent
    ): Flow<ExtensionState> = startRecordFlow()

    fun observeTypingEvent(
        intent: TypingEventIntent
    ): Flow<ExtensionState.LockAttemptResult> = lockAttemptFlow()

    fun observeEnterState(
        isEnter: Boolean
    ): Flow<SearchState.EnterGifOrStickerSearch> = flow {
        emit(SearchState.EnterGifOrStickerSearch(isEnter))
    }

    fun observeDisplayEvent(
        intent: DisplayEventIntent
    ): Flow<ExtensionState.LockStateEnd> = flow {
        emit(ExtensionState.LockStateEnd())
    }

    fun observeRecordIdle(
        intent: RecordIdleEventIntent
    ): Flow<ExtensionState.RecordIdleEvent> = resetVoiceState()

    fun observeRecordEvent(
        intent: RecordEventIntent
    ): Flow<ExtensionState> = recordEventFlow()

    fun observeLockEvent(
        intent: LockEventIntent
    ): Flow<ExtensionState> = observeRecordEvents()

    fun observePlayRecordVoice(
        intent: PlayRecordVoiceIntent
    ): Flow<ExtensionState.PlayRecordVoiceEvent> = playRecordedVoice()

    fun observeRecordError(
        intent: RecordErrorIntent
    ): Flow<ExtensionState.LongClickRecordCancel> = flow {
        Logger.get().d(TAG, "RecordErrorIntent")
        // Only acts when a recording exists. it.path!! throws if the URI has no path.
        audioUri?.let {
            saveRecordedVoice(it.path!!)
            finishVoiceMessageFlow = false
            updateRecordingMode = false
        }
        toNearFlow = false
        isAudioState = false
        // Mode 0 is also published through ModelEventBus, not just stored.
        setInputMode(0)
        emit(ExtensionState.LongClickRecordCancel(true))
    }

    fun observeClearState(): Flow<ReferenceState.CloseReferenceMessageView> = flow {
        // Clears only the 2 bit, so getInputPanelType stops returning Choice.Yes for it while any
        // other set bits still apply. This runs on every collection, as does the reference reset
        // below.
        groupFlags = groupFlags and 2.inv()
        val marker = markerFor(groupFlags)
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        ReferenceMessageManager.getInstance().syncConversation(
            CurrentConversation.getTargetId(),
            CurrentConversation.getChannelId(),
            CurrentConversation.getConversationType()
        )
        emit(ReferenceState.CloseReferenceMessageView(marker))
    }

    fun handleEvent(
        event: PictureCallbackEvent?,
        conversationTitle: String?
    ): Flow<Any> = flow<Any> {
        // Nothing runs until this flow is collected, and it never emits. Collectors see only
        // completion.
        handlePictureCallback(event, conversationTitle)
    }

    fun dispatch(intent: ExtensionAction) {
        // Emission runs in viewModelScope, so a dispatch still pending when the ViewModel is
        // cleared is cancelled.
        viewModelScope.launch {
            actionFlow.emit(intent)
        }
    }

    // Recording handlers
    private var audioUri: Uri? = null
    /**
     * Starts at 1, a bit that getInputPanelType never tests, so the panel type is Choice.No until
     * another bit is set.
     */
    private var groupFlags: Int = 1
    private var timer: Timer? = null
    private var recordDuration: Long = 0L

    fun sendAudioFile(
        targetId: String?,
        channelId: String?,
        conversationTitle: String?,
        conversationType: Conversation.ConversationType?,
        voiceFilePath: String?,
        duration: Int
    ) {
        // A null or empty path stops here, which is what makes the !! below hold.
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
        // A missing or zero-length file sends nothing and only logs an error.
        if (file.exists() && file.length() != 0L) {
            val voiceDuration = duration + duration / 1000
            val uri = Uri.fromFile(file)
            if (AppService.getInstance().getVoiceQuality() == IMCenter.MediaQuality.HighQuality) {
                // Each !! throws NullPointerException on a null argument, so callers must supply
                // all conversation fields.
                sendHighQualityVoice(targetId!!, channelId!!, conversationTitle!!, conversationType!!, voiceDuration, uri!!)
            } else {
                sendVoiceMessage(targetId!!, channelId!!, conversationTitle!!, conversationType!!, uri!!, voiceDuration)
            }
            return
        }
        Logger2.error(TAG, "sendAudioFile fail cause of file length 0 or audio permission denied")
    }

    fun sendVoiceMessage(
        targetId: String,
        channelId: String,
        conversationTitle: String,
        conversationType: Conversation.ConversationType,
        voiceUri: Uri,
        duration: Int
    ) {
        val content: MessageContent = VoiceMessage.obtain(voiceUri, duration)
        // The destruct time and title are set on the content before Message.obtain wraps it, so
        // the sent message carries both.
        if (DestructProvider.getInstance().isActive) {
            content.setDestructTime(10L)
        }
        MessageExtraUtils.attachConversationTitle(content, conversationTitle)
        val message = Message.obtain(targetId, conversationType, channelId, content)
        // Reference data is attached before sending, so it goes out with this message.
        ReferMessageHelper.attach(message!!)
        MessageSender.sendMessage(message, "", "", null)
    }

    public override fun onCleared() {
        super.onCleared()
        Logger.get().d(TAG, "ExtensionViewModel onCleared")
        // Cancelling stops any scheduled tasks and lets the timer thread end with the ViewModel.
        timer?.cancel()
    }

    fun applyLinkInfo(
        text: String?,
        url: String?,
        title: String?,
        description: String?,
        logo: String?,
        extraModel: ExtraModel
    ): Boolean {
        var hasLinkInfo = false
        // If a URL is given, the message is marked as a link. Otherwise it is marked only when the
        // text itself contains a URL.
        if (!TextUtils.isEmpty(url)) {
            extraModel.setLinkUrl(url)
            extraModel.setLink(true)
            hasLinkInfo = true
        } else {
            hasLinkInfo = !TextUtils.isEmpty(SpannableHelper.extractUrl(text))
            extraModel.setLink(hasLinkInfo)
        }
        // A title, description or logo makes the result true even when no URL was found, though
        // setLink may stay false.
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

    fun setInputMode(type: Int) {
        mode = type
        ModelEventBus.sendModel(viewModelScope, mode)
    }

    fun getRecordUri(): Uri? = audioUri

    // Input panel state
    private var mode: Int = 0
    private var lockState: Int = 0
    private var toNearFlow: Boolean = false
    private var updateRecordingMode: Boolean = false
    private var finishVoiceMessageFlow: Boolean = false
    private var canHideInputPanel: Boolean = false

    fun setLockState(value: Int) {
        lockState = value
    }

    fun setCanHideInputPanel(value: Boolean) {
        canHideInputPanel = value
    }

    /**
     * Each recording-state setter recomputes the combined state right away.
     */
    fun setHasRemainingVoice(value: Boolean) {
        finishVoiceMessageFlow = value
        updateRecordingState()
    }

    fun setRecording(value: Boolean) {
        toNearFlow = value
        updateRecordingState()
    }

    // Flags are checked in priority order; the first set bit decides the panel type
    fun getInputPanelType(): Choice {
        val flags = groupFlags
        // The first matching bit wins. For example, flags 6 (4 or 2) gives Choice.Always, and
        // flags 1 matches no case and gives Choice.No.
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

    fun getAudioLockKey(): String {
        val uid: String = UserCacheInfoManager.getInstance().getCurrentUserId()
        // The user id prefix keeps a separate lock-noted flag for each account.
        return "$uid:audio_lock_noted"
    }
}
