package com.qualatec.im.conversation.extension.viewmodel

import androidx.lifecycle.ViewModel
import app.chat.ChatEventReporter
import input.AudioActionChange
import app.conversation.input.ChannelEvent
import app.conversation.input.ContainerStyleChange
import app.conversation.input.DraftChange
import app.conversation.input.EmojiChange
import input.ExtensionActionChange
import input.InputBarChange
import app.conversation.input.PartialChange
import app.conversation.input.ReEditChange
import app.conversation.input.RecordChange
import app.conversation.input.ResetInputChange
import app.conversation.input.SoftKeyboardAction
import app.conversation.input.ToastChange
import app.conversation.input.ToggleMoreBoardChange
import app.conversation.state.CurrentConversation
import app.choice.Choice
import app.mention.EditorManager
import app.util5.AppContext
import util.ResourceUtils
import app.util5.SoundPlayer
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.uistate.TextInputPanelUiState
import com.qualatec.im.conversation.messagelist.viewmodel.ReEditState
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper
import com.qualatec.im.conversation.model.LinkPreviewState
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.AudioRecorderWrapper
import intent.DraftEvent
import intent.ExtensionAction.ExtensionActionType
import intent.MentionEvent
import intent.RecordingEvent
import intent.VisibilityEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExtensionViewModel : ViewModel() {

    companion object {
        private const val IDLE = 1
        private const val RECORDING = 2

        private const val MESSAGE_EVENT_VOICE_PLAY_RECORDING_CLICK = "messageVoicePlayRecordingClick"
        private const val AUDIO_TAG = "AudioRecordTag"
        private const val FLAG_OUT_ORG = 0x10
    }

    var recordDuration: Long = 0
    private var uiState: ExtensionUiState? = null

    fun observeDraft(draft: String): Flow<DraftChange.ParseDraft> = flow {
        emit(DraftChange.ParseDraft(draft))
    }

    fun observeLinkPreview(state: LinkPreviewState): Flow<ContainerStyleChange> = flow {
        // Nothing changes when uiState is null. LinkPreviewDisable leaves the state untouched. Any
        // other state clears isContainerNow, and only LinkPreviewEnable also stores the preview
        // data. The event is emitted in every case.
        uiState = uiState?.apply {
            if (state != LinkPreviewState.LinkPreviewDisable) {
                isContainerNow = false
                if (state is LinkPreviewState.LinkPreviewEnable) {
                    this.linkPreviewData = state.linkPreviewData
                }
            }
        }
        emit(ContainerStyleChange.LinkPreviewStateChanged(state))
    }

    fun getDraft(draftEvent: DraftEvent): Flow<DraftChange.ParseDraft> {
        return observeDraft(draftEvent.draft)
    }

    fun processMention(mentionEvent: MentionEvent): Flow<EmojiChange> {
        return observeEmojiChange()
    }

    fun stopVoiceService() {
        SoundPlayer.getInstance().playCancelSound(AppContext.getInstance().application)
    }

    fun startVoiceInputWithEvent(recordingEvent: RecordingEvent): Flow<PartialChange> =
        startVoiceInput()

    fun playRecordedVoice(): Flow<RecordChange.PlayRecordVoice> = flow {
        // A null uri logs an error and completes the flow without emitting anything.
        if (currentVoiceUri == null) {
            Logger.get().e(AUDIO_TAG, "Occur error .The voice uri is null when play record voice")
            return@flow
        }

        val channelId = CurrentConversation.getChannelId()
        val currentUri = AudioPlayerManager.getInstance().getCurrentUri()
        // With no clip loaded, the recording starts playing. With a different clip loaded, that
        // clip is stopped first. With the same clip loaded, playback toggles between pause and
        // resume. The click event is reported only when playback starts anew.
        if (currentUri == null) {
            // 点击播放语音消息
            emit(
                RecordChange.PlayRecordVoice(
                    currentVoiceUri!!,
                    AudioRecorderWrapper.getInstance().getDuration().toLong()
                )
            )
            ChatEventReporter.getInstance()
                .reportEvent(MESSAGE_EVENT_VOICE_PLAY_RECORDING_CLICK, channelId)
        } else if (currentUri != currentVoiceUri) {
            AudioPlayerManager.getInstance().stop()
            emit(
                RecordChange.PlayRecordVoice(
                    currentVoiceUri!!,
                    AudioRecorderWrapper.getInstance().getDuration().toLong()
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

    fun modifyInputBarVisibility(visibilityEvent: VisibilityEvent): Flow<InputBarChange.UpdateVisibility> {
        return updateInputBarVisibility(visibilityEvent.isVisible)
    }

    fun checkOrganizationStatus(isInOrg: Boolean): Flow<ChannelEvent> = flow {
        encrypted = true
        // Only the FLAG_OUT_ORG bit changes: it is cleared when in the org and set when out, and
        // the other bits are kept. For example, flags 0x13 stays 0x13 when out of the org and
        // becomes 0x03 when in it.
        flags = if (isInOrg) flags and FLAG_OUT_ORG.inv() else flags or FLAG_OUT_ORG
        // encrypted and flags are updated even while recording; only the dialog event is skipped
        // then.
        if (isRecording) return@flow

        if (isInOrg) {
            emit(ChannelEvent.HideOrgDialog(Choice.Later))
        } else {
            emit(ChannelEvent.ShowOrgDialog(Choice.No))
        }
    }

    fun onCameraAction(cameraAction: ExtensionActionType.CameraAction): Flow<ExtensionActionChange> {
        return observeActions()
    }

    fun observeReEdit(reEditData: ReEditState): Flow<PartialChange> = flow {
        // While busy, re-editing is refused with a toast and no ReEdit is emitted.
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
            val mentionBlocks: MutableList<MentionBlock> = ArrayList<MentionBlock>()
            val mentionText =
                MentionHelper.getInstance().buildMentionText(
                    reEditData.textMessage!!,
                    mentionBlocks
                )
            // Mention info that yields no blocks falls back to the plain content. Blocks are
            // registered with EditorManager before the ReEdit is emitted.
            if (mentionBlocks.size > 0) {
                for (mentionBlock in mentionBlocks) {
                    EditorManager.getInstance().addMentionBlock(mentionBlock)
                }

                // One trailing space is appended to the built mention text.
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

    fun observeCountDown(countDown: Int): Flow<RecordChange.RecordCountDown> = flow {
        // Any recordState other than IDLE or RECORDING emits nothing. The flag is true only when
        // idle.
        when (recordState) {
            IDLE -> emit(RecordChange.RecordCountDown(countDown, true))
            RECORDING -> emit(RecordChange.RecordCountDown(countDown, false))
        }
    }

    fun onEmojiBoardToggle(emojiBoardAction: ExtensionActionType.EmojiBoardAction): Flow<PartialChange> =
        flow {
            // Both uiState and textInputPanel must be non-null here, or the flow throws.
            val isShowEmojiBoard = uiState!!.isShowEmojiBoard
            emit(SoftKeyboardAction.IsShowSoftKeyBoard(isShowEmojiBoard))
            // The two emissions are 50 ms apart. The icon state is read after the wait, so it
            // reflects any change made meanwhile.
            delay(50)
            val textInputPanel: TextInputPanelUiState = uiState!!.textInputPanel!!
            var showEmojiIcon = textInputPanel.isShowEmojiIcon
            // The emitted value is the inverse of the current isShowEmojiIcon.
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

    fun resetRecordPreview(): Flow<RecordChange.RecordPreviewReset> = flow {
        // The preview flag is cleared and RecordPreviewReset is always emitted. The player is
        // stopped only if it is playing.
        isInRecordPreview = false
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop()
        }
        emit(RecordChange.RecordPreviewReset)
    }

    fun onAudioAction(action: ExtensionActionType.PlayAudioAction): Flow<AudioActionChange.PlayAudio> = flow {
        emit(AudioActionChange.PlayAudio(action))
    }

}
