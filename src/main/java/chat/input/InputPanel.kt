package chat.input

import android.view.View
import com.qualatec.im.conversation.extension.ui.input.InputPanelViewWrapper
import com.qualatec.im.conversation.extension.uistate.TextInputPanelUiState

/**
 * The text input bar: its text (TextInputPanel) plus the bar's views: state rendering, button
 * listeners, the link preview and the quoted-message listener.
 */
interface InputPanel : TextInputPanel {
    fun renderState(uiState: TextInputPanelUiState)

    /** Gives the panel its facade (the wrapper combining text and audio panels). */
    fun attachViewWrapper2(viewWrapper: InputPanelViewWrapper)

    fun setPanelListener(listener: MessageListener)

    fun setPanelVisible(isShow: Boolean)

    fun setInputPanelVisible(isVisible: Boolean)

    fun updateEmojiAndMicVisibility(isShowEmojiIcon: Boolean, isEmojiVisible: Boolean, isMicAnimationVisible: Boolean)

    fun showLinkPreview(title: String, description: String, logo: String)

    fun hideLinkPreview()

    fun setLinkPreviewCloseListener(listener: View.OnClickListener?)

    fun setSendBtnClickListener(listener: View.OnClickListener?)

    fun setEmojiClickListener(listener: View.OnClickListener?)

    fun setCameraClickListener(listener: View.OnClickListener?)

    fun setMoreClickListener(listener: View.OnClickListener?)

    fun setEditTextTouchListener(listener: View.OnTouchListener)
}
