package chat.input

import android.net.Uri
import android.view.View
import com.qualatec.im.conversation.extension.ui.input.InputPanelViewWrapper
import com.qualatec.im.conversation.extension.uistate.LockRecordInputPanelUiState
import com.qualatec.im.conversation.extension.uistate.PressRecordInputPanelUiState

/**
 * The voice input of the input bar: press-to-record and locked recording panels, the recorded
 * clip's preview and their buttons.
 */
interface AudioInputPanel {
    /** Gives the panel its facade (the wrapper combining text and audio panels). */
    fun attachViewWrapper(viewWrapper: InputPanelViewWrapper)

    /** Locked-recording panel state. */
    fun renderState(uiState: LockRecordInputPanelUiState)

    /** Press-to-record panel state. */
    fun renderAudioState(uiState: PressRecordInputPanelUiState)

    fun hidePanel()

    fun setVisibilityListener(action: (isVisible: Boolean, isFocus: Boolean) -> Unit)

    fun setRecordStateListener(listener: AudioPanelListener)

    fun stopRecording()

    fun cancelRecording()

    /** The recorded clip to preview (null clears it). */
    fun setAudioSource(audioFile: Uri?, durationInMillseconds: Long)

    /** Moves the recording views back to their resting place. */
    fun regressViews()

    fun onBackPressed()

    fun setDeleteAudioBtnListener(listener: View.OnClickListener?)

    fun setPlayOrPauseListener(listener: View.OnClickListener?)

    fun setSendVoiceBtnListener(listener: View.OnClickListener?)

    fun setStopRecordBtnListener(listener: View.OnClickListener?)

    fun setVoiceBtnClickListener(listener: View.OnClickListener?)

    fun setVoiceBtnLongClickListener(listener: View.OnLongClickListener?)
}
