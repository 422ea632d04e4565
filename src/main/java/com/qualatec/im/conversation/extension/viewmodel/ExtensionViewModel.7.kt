package com.qualatec.im.conversation.extension.viewmodel

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util5.AppContext
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.model.ConversationInfo
import com.qualatec.im.conversation.extension.manager.RecordingStateBus
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.uistate.ExtensionUiStateHelper
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.DurationUtils
import com.qualatec.im.util.MediaSender
import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.AudioRecorderWrapper
import com.qualatec.imkit.manager.PendingMessageRegistry
import com.qualatec.protocol.im.MessageExtraUtils
import app.conversation.state.CurrentConversation
import app.im.icebreaker.IceBreakerSender
import intent.CountDownIntent
import intent.LinkPreviewIntent
import intent.ReEditIntent
import intent.RecordDurationIntent
import intent.ResetRecordIntent
import intent.StartRecordIntent
import intent.StopRecordIntent
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.rong.notify.NotificationSuppressor
import app.conversation.input.ClearTextInputAction
import app.conversation.input.DraftChange
import partialchange.InputEvent
import partialchange.LinkPreviewChange
import partialchange.MediaStatusChange
import partialchange.PanelChange
import app.conversation.input.PartialChange
import partialchange.PluginChange
import app.conversation.input.ReEditChange
import app.conversation.input.RecordChange
import partialchange.ReferMessageChange
import app.conversation.input.ResetUiAction
import app.conversation.input.SoftKeyboardAction
import app.conversation.input.TextInputAction
import app.conversation.input.ToggleMoreBoardChange
import app.media.PictureCallbackEvent
import app.chat.event2.EditorEvent
import uievent.HideLinkPreviewEvent
import uievent.InputCanceledEvent
import uievent.InputStoppedEvent
import uievent.LinkPreviewLoadingEvent
import uievent.PlayRecordVoiceEvent
import uievent.PlaybackCanceledEvent
import uievent.PluginShowEvent
import uievent.PluginUpdateEvent
import uievent.RecordCanceledEvent
import uievent.RecordFailedEvent
import uievent.RecordPausedEvent
import uievent.RecordResumedEvent
import uievent.RecordSucceededEvent
import uievent.ShowLinkPreviewEvent

class ExtensionViewModel : ViewModel() {

    private var uiState: ExtensionUiState? = null

    private var isRecording: Boolean = false
    private var finished: Boolean = false
    private var hasRemainingVoice: Boolean = false
    private var docsSent: Boolean = false
    private var recordDuration: Long = 0
    private var audioUri: Uri? = null

    /**
     * Bit value 2 turns on the encryption hint in observeEncryptionHint. The starting value 1
     * leaves that bit clear, so the hint stays off until the flags change.
     */
    private var groupFlags = 1

    /**
     * Every change passes downstream unchanged. Changes that have a matching UI event also send
     * that event to eventChannel. Because send suspends, a full channel holds the change back
     * until the event is accepted.
     */
    fun Flow<PartialChange>.mapActionEvents(): Flow<PartialChange> = onEach { change ->
        val event = when (change) {
            /**输入框开始编辑状态 */
            is InputEvent.Start -> buildStartEvent()
            is InputEvent.Stop -> InputStoppedEvent
            is InputEvent.Cancel -> InputCanceledEvent
            is ToggleMoreBoardChange.ToggleMoreBoard -> EditorEvent.ToggleMoreBoard
            /**
             * 长按语音录制失败
             * */
            is RecordChange.LongClickRecordFailed -> RecordFailedEvent(change.failedCause)
            is RecordChange.LongClickRecordSuccess -> RecordSucceededEvent
            is ClearTextInputAction.ClearInputText -> EditorEvent.ClearInput
            is PluginChange.Update -> PluginUpdateEvent(change.value)
            is PluginChange.Show -> PluginShowEvent
            is RecordChange.RecordCanceled -> RecordCanceledEvent
            is RecordChange.RecordPaused -> RecordPausedEvent
            is RecordChange.RecordResumed -> RecordResumedEvent
            is RecordChange.PlaybackCanceled -> PlaybackCanceledEvent
            /**
             * 播放录音
             * */
            is RecordChange.PlayRecordVoice -> PlayRecordVoiceEvent(change.audioFile, change.duration)
            is ResetUiAction.Reset -> EditorEvent.ResetUi
            /**
             * 重新编辑事件
             * */
            is ReEditChange.ReEdit -> EditorEvent.ReEditEvent(change.content, change.mentionBlocks)
            is DraftChange.RestoreDraft -> EditorEvent.DraftEvent(change.content, change.mentionBlocks)
            is LinkPreviewChange.Loaded -> ShowLinkPreviewEvent(change.text, change.url, change.title)
            is LinkPreviewChange.Loading -> LinkPreviewLoadingEvent
            is LinkPreviewChange.Hide -> HideLinkPreviewEvent
            is TextInputAction.SetText -> EditorEvent.SetTextEvent(change.text, change.mentionBlocks)
            is SoftKeyboardAction.IsShowSoftKeyBoard -> {
                EditorEvent.ShowSoftKeyboardEvent(
                    ExtensionUiStateHelper.fromShow(change.show)
                )
            }
            is PanelChange.Focus -> EditorEvent.EditTextFocus(change.focus)
            is TextInputAction.EditTextFocusAction -> EditorEvent.EditTextFocus(change.focus)
            // Changes without a matching UI event are passed on unchanged
            else -> return@onEach
        }
        // Runs inside onEach, so the event is delivered before this change reaches the next
        // operator.
        eventChannel.send(event)
    }

    fun LinkPreviewIntent.observeLinkPreview(): Flow<LinkPreviewChange>
        = linkPreviewChanges(state)

    /**
     * Completes without emitting when bit 2 is clear or the current conversation is already
     * ENCRYPTED.
     */
    fun observeEncryptionHint(): Flow<PluginChange.Show> = flow {
        if ((groupFlags and 2) != 0) {
            val conversationType = CurrentConversation.conversationType
            if (conversationType != Conversation.ConversationType.ENCRYPTED) {
                emit(PluginChange.Show)
            }
        }
    }

    fun sendVoiceMessage(
        targetId: String,
        channelId: String,
        conversationTitle: String,
        conversationType: Conversation.ConversationType,
        duration: Int,
        voiceUri: Uri
    ) {
        // The title is attached to the voice content before Message.obtain wraps it, so the sent
        // message carries it.
        val hqVoiceMessage = HQVoiceMessage.obtain(voiceUri, duration)
        MessageExtraUtils.attachConversationTitle(hqVoiceMessage, conversationTitle)
        val message = Message.obtain(
            targetId,
            conversationType,
            channelId,
            hqVoiceMessage
        )
        // Notification handling runs on the built message before it is handed to
        // PendingMessageRegistry for sending.
        NotificationSuppressor.notifyIfEnabled(message)
        PendingMessageRegistry.sendReferMessage(message!!)

        IceBreakerSender.updateBeltaTia(message, "", "", null)
    }

    fun ReEditIntent.observeReEdit(): Flow<PartialChange> = reEditChanges(reEditData)

    fun observeActions(): Flow<InputEvent> = flow {
        emit(InputEvent.Start)
    }

    fun updateRecordingState() {
        // The recording indicator stays on while recording or while a recorded clip is still
        // unsent.
        RecordingStateBus.update(viewModelScope, isRecording || hasRemainingVoice)
    }

    fun StopRecordIntent.observeRecordingFlow(): Flow<RecordChange> = stopRecordChanges(audioFile, duration, isCanceled)

    fun observeReferMessage(msg: Message): Flow<ReferMessageChange.AddRefer> = flow {
        emit(ReferMessageChange.AddRefer(msg))
    }

    fun observeMediaStatus(): Flow<MediaStatusChange.Reset> = flow {
        emit (MediaStatusChange.Reset)
    }

    fun StartRecordIntent.observePlayState(): Flow<RecordChange> = startRecordChanges(playMusic)

    fun observeSessionState(): Flow<PartialChange> = flow {
        emit(ClearTextInputAction.ClearInputText)
    }

    /**
     * The state changes run when the flow is collected, not when this method is called. Each
     * collection repeats them.
     */
    fun observeRecordEvents(): Flow<RecordChange> = flow {
        // Reset state
        isRecording = false

        // While the recorder is still running, this only stops it. Nothing is sent or emitted, and
        // the remaining-voice flags are kept.
        if (!isRecordStopped && !isRecordTimeout) {
            Logger.get()
                .d("AudioRecordTag", "sendRecordBusiness stop , currentThread:" + Thread.currentThread().id)

            AudioRecorderWrapper.getInstance().stop()
        } else {
            Logger.get()
                .d("AudioRecordTag", "sendRecordBusiness isRecordTimeout or isRecordStopped")
            if (audioUri != null) {
                // Preview playback of the clip is stopped before the clip is sent.
                if (AudioPlayerManager.getInstance().isPlaying(audioUri)) {
                    AudioPlayerManager.getInstance().stopPlayback()
                }
                // Clips shorter than one second are dropped: 999 ms sends nothing and emits no
                // RecordSent, while 1000 ms is sent.
                if (recordDuration >= 1000L) {
                    sendRecordedVoice(
                        CurrentConversation.targetId,
                        CurrentConversation.channelId,
                        CurrentConversation.conversationTitle,
                        CurrentConversation.conversationType,
                        audioUri.toString(),
                        DurationUtils.toSeconds(recordDuration).toInt()
                    )
                    setInputMode(0)
                    emit(RecordChange.RecordSent)
                }
            }
            // These flags are cleared in the stopped or timed-out branch whether or not the clip
            // was sent.
            hasRemainingVoice = false
            docsSent = false
            finished = false
        }
    }

    fun CountDownIntent.observeCountDown(): Flow<RecordChange.RecordCountDown> = countDownChanges(countDown)

    fun observeMessageSetEvents(): Flow<LinkPreviewChange.Hide> = flow {
        emit(LinkPreviewChange.Hide)
    }

    fun sendSelectedGalleryMedias(event: PictureCallbackEvent, conversationTitle: String?) {
        // Only type 3 events with at least one media item are handled. Anything else is ignored
        // without logging.
        if (event.type == 3 && event.medias != null && event.medias!!.isNotEmpty()) {
            val conversationType = CurrentConversation.conversationType.value
            val draftTargetId = CurrentConversation.targetId
            val draftChannelId = CurrentConversation.channelId
            // Media picked for a different conversation is logged and dropped. TextUtils.equals
            // treats two null ids as equal.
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
            // A null title is sent as an empty string.
            var conversationTitle = conversationTitle ?: ""
            // The refer message is taken and cleared before the launch. It goes with this batch
            // only, and a later send cannot pick it up again.
            val referMessage = PendingMessageRegistry.getReferMessage()
            PendingMessageRegistry.clearReferMessage()

            // Built from CurrentConversation, which the check above has just matched against the
            // event.
            val conversationInfo = ConversationInfo()
            conversationInfo.setConversationType(CurrentConversation.conversationType)
            conversationInfo.setChannelId(CurrentConversation.channelId)
            conversationInfo.setTargetId(CurrentConversation.targetId)
            // The coroutine belongs to viewModelScope and ends when the ViewModel is cleared.
            viewModelScope.launch {
                // The UI is reset before sending starts, so it does not wait for the media upload.
                eventChannel.send(EditorEvent.ResetUi)
                MediaSender.sendMedias(
                    AppContext.getInstance().getApplication(),
                    event.medias,
                    conversationTitle,
                    conversationInfo,
                    referMessage
                )
            }
        }
    }

    fun RecordDurationIntent.observeRecordDuration(): Flow<RecordChange.RecordCountUp>
        = recordDurationChanges(durationInMills)

    /**
     * Emits exactly one panel change, Show while long-pressing and Hide otherwise.
     */
    fun observeRecordMode(): Flow<PanelChange> = flow {
        if (isLongPressing) {
            emit (PanelChange.Show)
        } else {
            emit (PanelChange.Hide)
        }
        // Cleared only after the emission, so the collector handles the panel change before the
        // flag resets.
        pendingKeyboardShow = false
    }

    fun buildShareCard(text: String, url: String, title: String, description: String, logo: String): Flow<PartialChange> = channelFlow {
        send(ClearTextInputAction.ClearInputText)
    }

    fun ResetRecordIntent.observeDefaultState(): Flow<RecordChange> = resetRecordChanges()

    companion object
}
