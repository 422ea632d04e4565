/*
 * Turns recording events into new input-panel UI state. Each RecordChange subtype is one event,
 * and reduce matches on the receiver to return a copy of the old ExtensionUiState with its text,
 * press-record and lock-record panels adjusted. The press-hold flow drives the press panel with
 * RecordCountUp and press-mode RecordCountDown. The lock flow drives the lock panel through lock,
 * countdown, timeout or finish and playback-progress events. Panels copied with ?.copy stay null
 * when absent, while some branches build fresh default panels, and several events leave the state
 * untouched.
 */
package app.conversation.input

import android.net.Uri
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.uistate.LockRecordInputPanelUiState
import com.qualatec.im.conversation.extension.uistate.PressRecordInputPanelUiState

/**
 * Because the class is sealed and reduce uses when as an expression, adding a subtype without a
 * matching branch stops the build.
 */
sealed class RecordChange : PartialChange {

    /**
     * This is computed from RecordChange itself, so every subtype instance carries the same tag
     * "RecordChange" and not its own class name.
     */
    val tag: String = RecordChange::class.java.simpleName

    override fun reduce(oldState: ExtensionUiState): ExtensionUiState {
        // Data-class events log their fields through the generated toString, while the plain
        // objects log the default class-name-and-hash form.
        Logger.get().d(tag, "RecordPartialChange reduce oldState: $this")

        val newState = when (this) {
            RecordIdleEvent -> {
                // do nothing
                oldState
            }
            // Only the text panel is hidden. If textInputPanel is null it stays null, and both
            // record panels are left as they were.
            RecordTextHideEvent -> {
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(isInputPanelVisible = false),
                )
            }
            // The press panel is copied rather than rebuilt, so its other fields (duration,
            // countdown, alpha) carry over from the previous recording. Only the display flags are
            // cleared. A clip was sent (pressed or locked): the record button shows again.
            RecordPressStartEvent, RecordSent -> {
                // A null press panel stays null here, but the lock panel is always replaced with
                // its defaults, so any finished or locked clip state is dropped.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(isInputPanelVisible = true),
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        isShowRecordBtn = true,
                        isInputPanelVisible = true,
                        recording = false,
                        isShowDuration = false,
                        isShowCancelTips = false,
                        isShowRecordAnim = false,
                        isShowLockTips = false
                    ),
                    lockRecordInputPanel = LockRecordInputPanelUiState(),
                )
            }
            RecordPressEndEvent -> {
                oldState
            }
            // Locking moves the recording to the lock panel. The press panel resets to defaults
            // and the text panel hides. The lock panel starts in a recording state with cancel
            // enabled and send disabled until a finish or timeout branch enables send.
            RecordLockEvent -> {
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(isInputPanelVisible = false),
                    pressRecordInputPanel = PressRecordInputPanelUiState(),
                    lockRecordInputPanel = LockRecordInputPanelUiState(
                        isInputPanelVisible = true,
                        isRecording = true,
                        isShowEnableText = true,
                        isEnableCancelBtn = true,
                        isEnableSendBtn = false,
                        isShowReleaseSendTips = true,
                        isShowReleaseCancelTips = true,
                    ),
                )
            }
            RecordUnlockEvent -> {
                // do nothing
                oldState
            }
            RecordSendEvent -> {
                // do nothing
                oldState
            }
            is LongClickRecordCancel -> {
                // Unlike RecordPressStartEvent, the press panel is rebuilt from defaults, so any
                // duration, countdown or scale from the cancelled recording is lost. The emoji
                // flag comes from the event.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        isInputPanelVisible = true,
                        isEmojiShowing = isEmojiVisible
                    ),
                    pressRecordInputPanel = PressRecordInputPanelUiState(
                        isInputPanelVisible = true,
                        isShowCancelTips = false,
                        isShowLockTips = false
                    ),
                    lockRecordInputPanel = LockRecordInputPanelUiState(),
                )
            }
            is LongClickRecordSuccess -> {
                // A fresh press panel starts counting with the scale back at 1.0. isShowCounting
                // begins false, and the RecordCountUp branch is the one that turns it on. The
                // lock-tip flag comes from the event.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        isInputPanelVisible = true
                    ),
                    pressRecordInputPanel = PressRecordInputPanelUiState(
                        isInputPanelVisible = true,
                        recording = true,
                        isShowDuration = true,
                        isShowCancelTips = true,
                        isCountUp = true,
                        isShowCounting = false,
                        scaleX = 1.0f,
                        scaleY = 1.0f,
                        isShowRecordAnim = true,
                        isShowLockTips = isShowLockTip,
                        isShowLockReady = true
                    ),
                    lockRecordInputPanel = LockRecordInputPanelUiState(),
                )
            }
            is LongClickRecordFailed -> {
                // do nothing
                oldState
            }
            LongClickRecordBegin -> {
                // The previous press panel is copied, so recordDuration, countDown and scale
                // survive while the display flags clear and alpha is forced to 1.0. The recording
                // flag is not touched here.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        isInputPanelVisible = true,
                    ),
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        isInputPanelVisible = true,
                        isShowDuration = false,
                        isShowCancelTips = false,
                        alpha = 1.0f,
                        isCountUp = false,
                        isShowRecordAnim = false,
                        isShowLockTips = false,
                        isCountDown = false,
                    ),
                    lockRecordInputPanel = LockRecordInputPanelUiState()
                )
            }

            is LongClickRecordReset -> {
                // The lock panel is rebuilt as a finished clip with both cancel and send enabled.
                // Fields not named here, such as isRecording and isShowReleaseCancelTips, take
                // their defaults.
                oldState.copy(
                    textInputPanel = oldState.textInputPanel?.copy(
                        isInputPanelVisible = false,
                    ),
                    pressRecordInputPanel = PressRecordInputPanelUiState(),
                    lockRecordInputPanel = LockRecordInputPanelUiState(
                        isInputPanelVisible = true,
                        isRecordFinished = true,
                        isShowEnableText = true,
                        isEnableCancelBtn = true,
                        isEnableSendBtn = true,
                        isShowReleaseSendTips = true
                    )
                )
            }
            is RecordCountUp -> {
                // The same elapsed time goes to both panels. For example, durationInMills 3500
                // sets press recordDuration 3500 and lock duration 3500, and a null panel stays
                // null.
                oldState.copy(
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                        recordDuration = durationInMills,
                        isCountUp = true,
                        isShowCounting = true,
                        isShowRecordAnim = true
                    ),
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        duration = durationInMills
                    ),
                )
            }
            is RecordCountDown -> {
                // isPressMode picks the panel. RecordCountDown(5, true) sets the press panel to
                // isCountDown true and countDown 5 and hides its duration. With false, only the
                // lock panel's countdown fields change and its duration stays shown.
                if (isPressMode) {
                    oldState.copy(
                        pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(
                            isShowDuration = false,
                            isCountDown = true,
                            countDown = countDown
                        )
                    )
                } else {
                    oldState.copy(
                        lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                            isCountDown = true,
                            countDown = countDown
                        )
                    )
                }
            }
            is RecordTimeout -> {
                // copy() with no arguments leaves the press panel's values unchanged. Unlike
                // RecordFinishEvent, a timeout disables cancel, stores the event's duration and
                // sets isTimeoutEnableSendBtn, while isShowReleaseCancelTips is left as it was.
                oldState.copy(
                    pressRecordInputPanel = oldState.pressRecordInputPanel?.copy(),
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isRecording = false,
                        isRecordFinished = true,
                        isCountDown = false,
                        isTimeoutEnableSendBtn = true,
                        duration = duration,
                        isEnableCancelBtn = false,
                        isEnableSendBtn = true
                    )
                )
            }

            is RecordFinishEvent -> {
                // A normal finish keeps the lock panel's duration and cancel button as they were,
                // enables send and hides the release-to-cancel tip.
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isRecording = false,
                        isRecordFinished = true,
                        isCountDown = false,
                        isEnableSendBtn = true,
                        isShowReleaseCancelTips = false,
                    )
                )
            }

            is LockStateStart -> {
                // do nothing
                oldState
            }

            is LockStateStop -> {
                // Only the lock panel's duration changes. Recording and finished flags stay as
                // they were.
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        duration = duration
                    )
                )
            }

            // This applies the same stop-and-rewind change as RecordPreviewReset.
            LockStateEnd -> {
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isPlay = false,
                        playProgress = 0L
                    )
                )
            }

            is StopRecordPlayAudioUpdateProgress -> {
                // Every progress update also sets isPlay to true, so playback shows as running
                // until LockStateEnd or RecordPreviewReset clears it.
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isPlay = true,
                        playProgress = progress
                    )
                )
            }

            is PlayRecordVoice -> {
                // do nothing
                oldState
            }

            // The recorded clip's preview was left: its playback stops and the progress returns to 0.
            RecordPreviewReset -> {
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isPlay = false,
                        playProgress = 0L
                    )
                )
            }

            // Re-shown lock panel (returning to the conversation): lockCode -2 while a locked
            // recording still runs, 0 otherwise; the stored duration is shown either way.
            is RecordLockState -> {
                // Only lockCode and duration are read, and recorderState and audioFile do not
                // affect the state. RecordLockState(-2, 4000, …) gives isRecording true with
                // duration 4000, and any other code gives false.
                oldState.copy(
                    lockRecordInputPanel = oldState.lockRecordInputPanel?.copy(
                        isRecording = lockCode == -2,
                        duration = duration
                    )
                )
            }

            // Events only (forwarded to the editor as EditorEvents): the panels keep their state.
            RecordCanceled, RecordPaused, RecordResumed, PlaybackCanceled, ShowLoadingState -> {
                // These share one branch so the when stays exhaustive without changing any panel.
                oldState
            }

        }

        return newState
    }

    /**
     * Object events are singletons matched by identity in reduce. Data-class events are matched
     * with is and carry the values their branches read.
     */
    object RecordIdleEvent : RecordChange()

    object RecordTextHideEvent : RecordChange()

    object RecordPressStartEvent : RecordChange()

    object RecordPressEndEvent : RecordChange()

    object RecordLockEvent : RecordChange()

    object RecordUnlockEvent : RecordChange()

    object RecordSendEvent : RecordChange()

    /**
     * This is copied into textInputPanel.isEmojiShowing when the cancel rebuilds the panels.
     */
    data class LongClickRecordCancel(val isEmojiVisible: Boolean) : RecordChange()

    /**
     * This becomes the new press panel's isShowLockTips.
     */
    data class LongClickRecordSuccess(val isShowLockTip: Boolean) : RecordChange()

    /**
     * reduce does not read failedCause, and this event leaves the state unchanged.
     */
    data class LongClickRecordFailed(val failedCause: Int) : RecordChange()

    object LongClickRecordBegin : RecordChange()

    object LongClickRecordReset : RecordChange()

    /**
     * countDown is stored as given, and isPressMode only selects which panel receives it.
     */
    data class RecordCountDown(val countDown: Int, val isPressMode: Boolean) : RecordChange()

    /**
     * This duration is written into the lock panel alone.
     */
    data class RecordTimeout(val duration: Long) : RecordChange()

    /**
     * This value is written unchanged into both the press and lock panels.
     */
    data class RecordCountUp(val durationInMills: Long) : RecordChange()

    object RecordFinishEvent : RecordChange()

    object LockStateStart : RecordChange()

    /**
     * This duration replaces the lock panel's stored duration.
     */
    data class LockStateStop(val duration: Long) : RecordChange()

    object LockStateEnd : RecordChange()

    /**
     * This value becomes the lock panel's playProgress as given.
     */
    data class StopRecordPlayAudioUpdateProgress(val progress: Long) : RecordChange()

    /**
     * reduce reads neither field, and this event leaves the state unchanged.
     */
    data class PlayRecordVoice(val audioFile: Uri, val duration: Long) : RecordChange()

    object RecordPreviewReset : RecordChange()

    /**
     * lockCode: -2 while a locked recording is in progress, 0 otherwise; recorderState is the
     * recorder's state (0 idle); audioFile the clip being recorded, when known.
     */
    data class RecordLockState(
        val lockCode: Int,
        val duration: Long,
        val recorderState: Int,
        val audioFile: Uri?
    ) : RecordChange()

    /** A recorded clip (one second or longer) was sent. */
    object RecordSent : RecordChange()

    /**
     * This and the next four objects fall into the shared branch that returns oldState.
     */
    object RecordCanceled : RecordChange()

    object RecordPaused : RecordChange()

    object RecordResumed : RecordChange()

    object PlaybackCanceled : RecordChange()

    object ShowLoadingState : RecordChange()

}
