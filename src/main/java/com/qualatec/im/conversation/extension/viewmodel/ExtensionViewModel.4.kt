package com.qualatec.im.conversation.extension.viewmodel

import android.media.AudioManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import audio.AudioFocusManager
import app.choice.Choice
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.imkit.manager.AudioRecorderWrapper
import com.qualatec.imkit.manager.IMCenter
import com.google.gson.JsonObject
import app.conversation.input.ChannelEvent
import app.conversation.input.PartialChange
import app.conversation.input.RecordChange
import input.ReferenceChange
import app.conversation.input.SoftKeyboardAction
import app.conversation.input.TextInputAction
import intent.AnalyseSceneGenerator
import intent.EnterStateEvent
import intent.KeyboardEvent
import intent.MessageEvent
import intent.OpenStateEvent
import intent.SearchModeEvent
import intent.SetSendEnabledEvent
import intent.SoftKeyboardEvent
import intent.ValueSource
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import app.mention.EditorManager
import app.mention.MentionContent
import app.rong.notify.NotificationSuppressor
import app.util5.KeyValueStore
import app.voip.VoipStateManager

class ExtensionViewModel : ViewModel() {

    companion object

    private var blockFlags: Int = 1
    private var groupFlags: Int = 1

    private var recordDuration: Long = 0L
    private var audioUri: Uri? = null
    private var isRecording = false
    @Volatile private var cancelled = false
    private var lockState: Int = 0

    private var uiState: ExtensionUiState? = null

    /**
     * Updates resource id, encrypted state and flags even when the checks below stop the flow, so
     * the UI state matches the block state before anything is emitted.
     */
    fun blockStateFlow(isBlock: Boolean, resId: Int?): Flow<PartialChange> = flow {
        // Update UI state
        setResourceId(resId ?: -1)
        setEncrypted(isBlock)
        setFlags(
            if (isBlock) {
                // Bit 2 marks the blocked state; it is set here and cleared in the else branch,
                // and other bits keep their value.
                readFlags() or 2
            } else {
                readFlags() and 2.inv()
            }
        )

        // A destroyed, closed or muted session gets no events.
        if (isDestroyed() || isSessionClosed() || isMuted()) {
            return@flow
        }

        if (!isBlock) {
            emit(ChannelEvent.Unblocked)
            return@flow
        }

        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))

        emit(ChannelEvent.ShowTip(Choice.Yes, resId))
    }

    fun SetSendEnabledEvent.observeInOrg(): Flow<ChannelEvent> =
        updateOrgStatus(isInOrg)

    /**
     * Unlike blockStateFlow, a closed or muted session still gets events here; only a destroyed
     * one stops the flow.
     */
    fun groupStateFlow(isInGroup: Boolean, resId: Int?): Flow<PartialChange> = flow {
        // Update UI state
        setResourceId(resId ?: -1)
        setEncrypted(!isInGroup)
        setFlags(
            if (isInGroup) {
                readFlags() and 8.inv()
            } else {
                // Bit 8 is set when the user is not in the group, the reverse of the blocked bit's
                // sense.
                readFlags() or 8
            }
        )

        if (isDestroyed()) {
            return@flow
        }

        Logger.get().d("ExtensionViewModel", "isInGroup = $isInGroup")
        if (isInGroup) {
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

    fun KeyboardEvent.observeKeyboard(): Flow<ChannelEvent.Members> = loadMembers()

    fun startRecordFlow(): Flow<RecordChange> = channelFlow {
        // Audio focus is checked before the VoIP state, so when both fail the user sees the
        // record-failed message.
        if (AudioFocusManager.getInstance().requestFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            trySend(RecordChange.LongClickRecordFailed(R.string.beem_conversation_record_failed_tips))
            return@channelFlow
        }
        if(VoipStateManager.isVoipActive()){
            trySend(RecordChange.LongClickRecordFailed(R.string.baselib_rtc_is_process))
            return@channelFlow
        }
        val conversationKey = getConversationKey()
        // The lock tip shows only on the first recording for this conversation key, because the
        // flag is stored as true right away.
        val showLockTip = !KeyValueStore.getDefault().getBooleanOrDefault(conversationKey, false)
        if (showLockTip) {
            KeyValueStore.getDefault().putBoolean(getConversationKey(), true)
        }
        setRecording(true)
        // The recorder starts inside the scheduled task, and only if canStartRecording() is true.
        NotificationSuppressor.scheduleTask {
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
        // Both events go out after the task is scheduled, not after the recorder has started, so a
        // success event is sent even if the recorder never starts.
        trySend(RecordChange.RecordUnlockEvent)
        trySend(RecordChange.LongClickRecordSuccess(showLockTip))
    }

    fun ValueSource.observeMessageAction(): Flow<SoftKeyboardAction.AddStickerPage> = flow {
        val addPage = JsonObject().also { obj ->
            obj.addProperty("title", title)
            obj.addProperty("message", message)
            obj.addProperty("content", content)
            obj.addProperty("path", path)
            obj.addProperty("mineUrl", mineUrl)
        }
        emit(SoftKeyboardAction.AddStickerPage(addPage, id,""))
    }

    fun recordEventFlow(): Flow<RecordChange> = channelFlow {
        val state = AudioRecorderWrapper.getInstance().state
        // Any recorder state other than 0 counts as recording.
        val isRecording = state != 0
        val canShowState = readLockState()
        val storedDuration = recordDuration
        send(
            when {
                // The -2 value is sent only when lock state is 1 and a recording is in progress;
                // in every other case 0 is sent with the same duration and state.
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

    fun stopRecordFlow(): Flow<RecordChange.LongClickRecordReset> = flow {
        val recordState = AudioRecorderWrapper.getInstance().state
        // Only recorder state 3 is handled; any other state emits nothing.
        if (recordState == 3) {
            setCancelled(true)
            setRecording(false)
            AudioFocusManager.getInstance().abandonFocus()
            setInputMode(2)
            // The reset is emitted before stop() is called, so the collector handles it while the
            // recorder is still in state 3.
            emit(RecordChange.LongClickRecordReset)
            AudioRecorderWrapper.getInstance().stop()
        }
    }

    fun EnterStateEvent.observeEnterEvent(): Flow<SoftKeyboardAction.EnterGifOrStickerSearch> =
        observeEnterState(isEnter)

    fun clearReference(targetId: String, conversationType: Conversation.ConversationType) {
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        EditorManager.getInstance().clear(conversationType, targetId)
    }

    fun MessageEvent.PictureCallback.observeMessageEvent(): Flow<Any> =
        handleEvent(event, conversationTitle)

    fun clearReferenceFlow(
        targetId: String,
        conversationType: Conversation.ConversationType
    ): Flow<ReferenceChange.Cleared> = flow {
        ReferenceMessageManager.getInstance().setReferenceMessage(null)
        resetReferenceState()
        emit(ReferenceChange.Cleared)
        // The editor is cleared only after the collector has handled Cleared, because emit
        // suspends until then.
        EditorManager.getInstance().clear(conversationType, targetId)
    }

    fun SearchModeEvent.observeSearchMode(): Flow<PartialChange> = toggleSearchMode(searchMode, view)

    fun saveDraft(
        editTextContent: String?,
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType
    ) {
        // A null or empty text saves a null draft.
        if (!editTextContent.isNullOrEmpty()) {
            // Encode the mentions into the saved draft text
            val draft = MentionContent.encode(editTextContent, EditorManager.getInstance().getMentionBlocks())
            IMCenter.getInstance().saveTextMessageDraft(conversationType, targetId, channelId, draft, null)
        } else {
            IMCenter.getInstance().saveTextMessageDraft(conversationType, targetId, channelId, null, null)
        }
    }

    fun SoftKeyboardEvent.Perform.observeSoftKeyboard(): Flow<SoftKeyboardAction> = flow {
        emit(action)
    }

    fun onResumeFlow(): Flow<PartialChange> = flow {
        // Any non-zero lock state skips the whole resume handling.
        if (readLockState() != 0) {
            return@flow
        }
        Logger.get().d("ExtensionViewModel", "onResume Method TextInput mode")
        emit(TextInputAction.ShowTextInput(true))

        if (ReferenceMessageManager.getInstance().getReferenceMessage() == null) {
            return@flow
        }
        Logger.get().d("ExtensionViewModel", "onResume Method has reference message")
        // The keyboard is shown 100 ms after the text input, and only while a reference message is
        // set.
        delay(100L)
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(true))
    }

    fun SoftKeyboardEvent.Show.observeKeyboardVisibility(): Flow<SoftKeyboardAction.IsShowSoftKeyBoard> = flow {
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(isShow))
    }

}
