package com.qualatec.im.conversation.extension.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.input.PartialChange
import app.conversation.input.RecordChange
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.restructure.R
import com.qualatec.imkit.manager.AudioRecorderWrapper
import com.qualatec.widget.utils.SoftKeyboardHelper
import app.chat.event2.EditorEvent
import intent.AddReferenceIntent
import intent.ExtensionAction
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.Timer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import util.ResourceUtils

class ExtensionViewModel : ViewModel() {

    companion object

    private var flags: Int = 0

    private var timer: Timer? = null

    private var audioUri: Uri? = null

    private var recordDuration = 0L

    private var isRecording = false

    private var stopping = false

    private var hasRemainingVoice = false

    @Volatile
    private var cancelled: Boolean = false

    private var docsSent = false

    private var sending = false

    private var encrypted = false

    private var robotChat = false

    private var finished = false

    private var waiting = false

    private var lockState = 0

    private val touchX = MutableSharedFlow<ExtensionAction>()
    private var blockFlags = 1
    private var groupFlags = 1

    private var uiState = ExtensionUiState.default
    private var selectedIndex = -1

    // 面板高度：优先使用已记录的键盘高度，没有时使用默认面板高度
    private var mode: Int = when (SoftKeyboardHelper.keyboardHeight) {
        0 -> ResourceUtils.getDimenPixelOffset(R.dimen.rc_extension_board_height)
        else -> SoftKeyboardHelper.keyboardHeight
    }
    /**
     * A rendezvous channel: send suspends until a collector receives, and each event reaches only
     * one collector.
     */
    private val channel = Channel<EditorEvent>()
    val uiState2 = channel.receiveAsFlow()

    /**
     * touchX has no replay, so actions emitted while nothing collects are dropped. Eagerly starts
     * collecting at construction to avoid that. Each PartialChange is reduced onto the previous
     * state.
     */
    val uiState3: StateFlow<ExtensionUiState> = touchX.onEach {
        Logger.get().v("ExtensionViewModel", "viewmodel=${hashCode()} intent=$it")
    }.handleActions().mapActionEvents().scan(uiState) { state, partialChange ->
        partialChange.reduce(state)
    }.onEach {
        // Keeps the latest reduced state for synchronous reads outside the flow.
        uiState = it
        Logger.get().v("ExtensionViewModel", "newState=$it")
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, ExtensionUiState.default)

    var canHideInputPanel = true;

    val currentLockState: Int
        get() = lockState

    suspend fun loadMessage(messageUid: String): Message? = withContext(Dispatchers.IO) {
        // suspendCoroutine cannot be cancelled, so this waits until the SDK calls one of the
        // callbacks. An error also resumes with null, so callers cannot tell a failed lookup from
        // a missing message.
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
     * The flow is cold, so these flags change on each collection, not when this is called.
     */
    fun observeLockStateStart(): Flow<RecordChange.LockStateStart> = flow {
        isRecording = true
        cancelled = false
        AudioRecorderWrapper.getInstance().stop()
        emit(RecordChange.LockStateStart)
    }

    fun AddReferenceIntent.handleAddReference(): Flow<PartialChange> = addReferenceByUid(uid)
}
