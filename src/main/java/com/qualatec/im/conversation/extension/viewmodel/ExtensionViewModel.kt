package com.qualatec.im.conversation.extension.viewmodel

import android.Manifest
import android.net.Uri
import app.chat.ChatEventReporter
import cn.rongcloud.rtc.api.RCRTCEngine
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.model.LinkPreviewState
import com.qualatec.im.util.RunnableDispatch
import app.conversation.state.CurrentConversation
import input.CallPermissionState
import app.conversation.input.ContainerStyleChange
import app.conversation.input.DraftChange
import app.conversation.input.RecordChange
import app.conversation.input.ResetInputChange
import app.conversation.input.TextInputAction
import app.conversation.input.ToggleMoreBoardChange
import kotlinx.coroutines.flow.FlowCollector
import app.mention.EditorManager
import app.mention.MentionContent
import app.util5.AppContext
import app.util5.ClickThrottle
import app.util5.PermissionUtils

/**
 * ViewModel for the extension/input container layer.
 *
 * The nested classes are the flow bodies whose single `invoke` emits the
 * changes consumed by the View layer.
 */
class ExtensionViewModel {

    // ── Flows ──────────────────────────────────────────────────────────────

    /**
     * Parses a saved draft and emits its text together with the editor's mention blocks.
     */
    class DraftMentionsFlow(
        private val content: String?
    ) {
        suspend fun invoke(downstream: FlowCollector<DraftChange.ParseDraft>): kotlin.Unit {
            // A null or empty draft emits nothing.
            if (content != null && content.isNotEmpty()) {
                val mentionContent = MentionContent(content)
                mentionContent.unregisterMentions()
                val editorContent = mentionContent.content
                val mentionBlocks = EditorManager.getInstance().mentionBlocks
                // Without mention blocks from the editor, no `ParseDraft` is emitted even if text
                // was parsed.
                if (mentionBlocks != null) {
                    downstream.emit(DraftChange.ParseDraft(editorContent!!, mentionBlocks))
                }
            }
        }
    }


    class SendTextFlow(
        private val newText: String
    ) {
        suspend fun invoke(downstream: FlowCollector<TextInputAction>): kotlin.Unit {
            downstream.emit(TextInputAction.UpdateIconGravityAction(newText))
        }
    }

    class LinkPreviewFlow(
        private val oldState: LinkPreviewState,
        private val events: ExtensionViewModel
    ) {
        suspend fun invoke(downstream: FlowCollector<ContainerStyleChange>): kotlin.Unit {
            val linkInfo = oldState.linkInfo
            val loading = oldState.isShowLoading
            // This is true only when `linkInfo` is present and not empty. A preview then takes
            // precedence over the loading state.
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
                events.blockFlags = events.blockFlags or 4
            } else if ((events.blockFlags and 4) != 0) {
                // Only bit 4 is cleared; the other block flags are left as they were.
                events.blockFlags = events.blockFlags and 4.inv()
            }

            // The marker is computed after the bit update, so the emitted style reflects the
            // current preview state.
            val newMarker = events.computeMarker(events.blockFlags)
            downstream.emit(
                ContainerStyleChange.ShowContainerStyle(newMarker)
            )
        }
    }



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
            // Both flags are cleared before branching, so every branch below sees the recording as
            // ended and `!vm.pressed` is always true in the send condition.
            vm.isRecording = false
            vm.pressed = false
            val shouldCancel = isCancel

            if (shouldCancel) {
                vm.audioUri?.let { uri -> vm.audioPath = uri.path!! }
                var restoreKeyboard = false
                // A cancel after at least 1000 ms in mode 1 ends the press and keeps the keyboard
                // hidden. Shorter cancels, or any other mode, restore it.
                if (duration >= 1000L && vm.recordMode == 1) {
                    downstream.emit(RecordChange.RecordPressEndEvent)
                    restoreKeyboard = false
                } else {
                    restoreKeyboard = true
                }
                vm.inputMode = 0
                downstream.emit(RecordChange.LongClickRecordCancel(restoreKeyboard))
            } else if (duration < 1000L) {
                // Recordings under one second are not sent
                vm.isRecordLocked = false
                recordState?.let { uri -> vm.audioPath = uri.toString() }
                vm.resetRecord()
                vm.inputMode = 0
                downstream.emit(RecordChange.RecordLockEvent)
                downstream.emit(RecordChange.RecordFinishEvent)
            } else if ((!vm.isRecordLocked && !vm.pressed) || vm.recordMode != 2) {
                vm.sendAudio(
                    CurrentConversation.getTargetId(),
                    CurrentConversation.getChannelId(),
                    CurrentConversation.getTitle(),
                    CurrentConversation.getType(),
                    "$recordState",
                    RunnableDispatch.toSeconds(duration).toInt()
                )
                vm.inputMode = 0
                downstream.emit(RecordChange.RecordPressStartEvent)
            } else {
                // The URI and duration are kept on the view model so the locked recording can be
                // acted on after `LockStateStop`.
                vm.audioUri = recordState
                vm.recordDuration = duration
                // `isLocked` is only ever set here, never cleared, and only when the lock was
                // engaged during recording.
                if (vm.isRecordLocked) {
                    vm.isLocked = true
                }
                downstream.emit(RecordChange.LockStateStop(duration))
            }
        }
    }

    class IdleStateFlow {
        suspend fun invoke(downstream: FlowCollector<ToggleMoreBoardChange.ToggleMoreBoard>): kotlin.Unit {
            downstream.emit(ToggleMoreBoardChange.ToggleMoreBoard)
        }
    }

    class DefaultStateFlow {
        suspend fun invoke(downstream: FlowCollector<ResetInputChange.ResetInput>): kotlin.Unit {
            downstream.emit(ResetInputChange.ResetInput)
        }
    }

    class CallPermissionCheckFlow {
        suspend fun invoke(downstream: FlowCollector<CallPermissionState>): kotlin.Unit {
            // A rapid repeat click returns without reporting or emitting anything.
            if (ClickThrottle.isFastClick()) return
            val analyticsTracker = ChatEventReporter.getInstance()
            analyticsTracker.reportPhotographClick(
                CurrentConversation.getState().getConversationType(),
                CurrentConversation.getState().getChannelId()
            )
            // While an RTC room is active, `InRoom` is emitted and no permission check is made.
            if (RCRTCEngine.getInstance().getRoom() != null) {
                downstream.emit(CallPermissionState.InRoom)
                return
            }
            val allPermissions = PermissionUtils.getPermissions()
            val micAndCamera = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val app = AppContext.getInstance().getApplication()
            // Camera and microphone are checked together with the extra permissions. All of them
            // must be granted for `PermissionGranted`.
            val allNeeded = micAndCamera + allPermissions!!
            if (PermissionUtils.hasPermissions(app, allNeeded)) {
                downstream.emit(CallPermissionState.PermissionGranted)
            } else {
                downstream.emit(CallPermissionState.PermissionDenied)
            }
        }
    }
}
