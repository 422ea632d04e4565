package com.qualatec.im.conversation.extension.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.util5.AppContext
import app.conversation.input.ChannelEvent
import app.conversation.input.ContainerStyleChange
import app.conversation.input.PartialChange
import app.conversation.input.RecordChange
import app.conversation.input.ResetChange
import app.conversation.input.SearchUiAction
import app.conversation.input.SoftKeyboardAction
import app.conversation.input.TextInputAction
import app.choice.Choice
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.restructure.R
import com.qualatec.imkit.encryption.EncryptedSessionManager
import com.qualatec.imkit.manager.AudioPlayerManager
import com.qualatec.imkit.manager.AudioRecorderWrapper
import app.conversation.state.CurrentConversation
import app.chat.event2.EditorEvent
import app.chat.event2.OpenCamera
import app.encryption.EncryptionManager
import intent.BitRateType
import intent.ContainerStyleIntent
import intent.RefreshIntent
import intent.ResetIntent
import io.rong.imlib.RongIMClient
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.UriUtils

class ExtensionViewModel() : ViewModel() {
    var flags = 0
    var audioUri: Uri? = null
    var recordDuration = 0L
    var isRecording = false
    var stopping = false
    var hasRemainingVoice = false
    /**
     * Only this flag is volatile, so a write from one thread is seen by readers on other threads.
     */
    @Volatile
    var cancelled = false
    var docsSent = false
    var sending = false
    var encrypted = false
    var robotChat = false
    var finished = false
    var waiting = false
    var lockState = 0
    var blockFlags = 1
    var groupFlags = 1
    var uiState: ExtensionUiState? = null
    var selectedIndex = 0
    var canHideInputPanel = false

    fun observeStatus(timeout: Long): Flow<RecordChange.RecordTimeout> = flow {
        stopping = true
        updateRecordEnded(true)
        AudioRecorderWrapper.getInstance().stop()
        // Recording always stops here, but the timeout event is emitted only in record mode 2.
        if (recordMode() == 2) {
            emit(RecordChange.RecordTimeout(timeout))
        }
    }

    fun loadFile(txt: String): Flow<TextInputAction> = SendTextFlow(txt)

    /**
     * audioUri, recordDuration and canHideInputPanel are not reset and keep their values.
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
        // Reset sets -1 here, while the initial value is 0.
        selectedIndex = -1
        robotChat = false
        finished = false
        waiting = false
        lockState = 0
    }

    fun BitRateType.Config.LinkCard.toLinkCardFlow(): Flow<PartialChange> =
        buildShareCard(text, url, title, description, logo)

    fun sendAudio(audioFile: Uri, duration: Long, isCanceled: Boolean): Flow<RecordChange> =
        AudioRecordStopFlow(duration, this, isCanceled, audioFile)

    fun startRobotChat(): Flow<ChannelEvent.ShowChoice> = flow {
        robotChat = true
        Logger.get().d(TAG, "RobotChat Method")
        emit(ChannelEvent.ShowChoice(Choice.Ask))
    }

    fun ResetIntent.toResetFlow(): Flow<ResetChange.Reset> =
        resetConversation(targetId, conversationType)

    fun createRecordConfig(): EditorEvent {
        val permission = ContextCompat.checkSelfPermission(
            AppContext.getInstance().context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        var saveDir: File? = null
        if (permission == PackageManager.PERMISSION_GRANTED) {
            saveDir = File(
                UriUtils.getDirectoryPath(
                    AppContext.getInstance().context,
                    "Acme_Videos"
                )
            )
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
        }
        // Without the storage permission, no directory is created and the path is empty.
        val path = if (saveDir != null) saveDir.absolutePath else ""
        val duration: Int = try {
            AppContext.getInstance().context.resources.getInteger(R.integer.rc_sight_max_record_duration)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            // 300 is used only when the resource is missing.
            300
        }

        val videoLimit: Int = RongIMClient.getInstance().getVideoLimitTime()
        // The resource duration is capped by the video limit. For example, 300 with a limit of 60
        // gives 60.
        val maxDuration = if (duration > videoLimit) videoLimit else duration
        return OpenCamera(path, maxDuration)
    }

    fun toggleSearchMode(searchMode: Boolean, targetView: View): Flow<PartialChange> = flow {
        sending = searchMode
        if (searchMode) {
            emit(SearchUiAction.SearchUiState(true, targetView, isExitEnable = false, SearchFlag = Choice.No, switchVisible = searchSwitchState()))
            return@flow
        }
        // The choice is read before anything is emitted.
        val choice = currentChoice()
        // When leaving search mode, the keyboard is hidden before the search state is emitted.
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
        emit(SearchUiAction.SearchUiState(false, targetView, isExitEnable = !isInputLocked(), SearchFlag = choice, switchVisible = searchSwitchState()))
    }

    fun RefreshIntent.toRefreshFlow(): Flow<PartialChange> = refreshInput()

    val isReady: Boolean
        get() = canHideInputPanel

    /**
     * The flow body runs only when the flow is collected, so finished and the flags change on
     * collection, not on this call.
     */
    fun checkEncryptedSession(): Flow<PartialChange> = flow {
        finished = true
        val manager: EncryptedSessionManager = EncryptionManager.getInstance()
        val status = manager.getEncryptedSessionStatus2(CurrentConversation.targetId)
        // With secure mode on, nothing is emitted. The flag and session index are set only when
        // the status is neither 2 nor 3.
        if (isSecureModeOn()) {
            if (status != 3 && status != 2) {
                // bit 4 marks the encrypted input mode
                groupFlags = groupFlags or 4
                val session =
                    EncryptionManager.getInstance().getEncryptedSession(CurrentConversation.targetId)
                selectedIndex = sessionState(session)
                encrypted = true
            }
            return@flow
        }
        if (status == 2 || status == 3) {
            // -5 is the two's complement of 4, so this clears only the flag that the other
            // branches set and keeps every other bit of groupFlags.
            groupFlags = groupFlags and -5
            emit(ChannelEvent.HideChoice(Choice.Never, -1))
            return@flow
        }
        groupFlags = groupFlags or 4
        encrypted = true
        val session =
            EncryptionManager.getInstance().getEncryptedSession(CurrentConversation.targetId)
        selectedIndex = sessionState(session)
        emit(SoftKeyboardAction.IsShowSoftKeyBoard(false))
        emit(ChannelEvent.ChoiceState(Choice.Always, sessionState(session)))
    }

    fun ContainerStyleIntent.toContainerStyleFlow(): Flow<ContainerStyleChange.ResetContainerStyle> =
        resetContainerStyle()

    fun finishRecording(playMusic: Boolean): Flow<RecordChange> = flow {
        cancelled = false
        if (playMusic) {
            playRecordSound()
        }

        // A recording that is neither finished nor locked is cancelled in the recorder and emits
        // nothing.
        if (isRecordFinished() || isRecordLocked()) {
            if (audioUri != null) {
                // Playback of the same file is stopped before the file is sent.
                if (AudioPlayerManager.getInstance().isPlaying(audioUri)) {
                    AudioPlayerManager.getInstance().stop()
                }
                // The !! throws a NullPointerException if audioUri has no path.
                sendAudioFile(audioUri?.path!!)
                isRecording = false
                updateRecordEnded(false)
            }

            // 录制成功
            setInputMode(0)
            // This is emitted even when audioUri is null.
            emit(RecordChange.LongClickRecordCancel(true))
        } else {
            AudioRecorderWrapper.getInstance().cancel()
        }
    }

    companion object {
        private const val TAG = "ExtensionViewModel"
    }
}
