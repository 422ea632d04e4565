/*
 * Presents one object that stands in for both the text input panel and the audio input panel by
 * forwarding every call to one of two injected panels. Text editing, mentions, focus, keyboard,
 * emoji, link preview and the send, camera, more and edit-text listeners go to textInputPanel.
 * Recording, playback, the voice-button listeners, back press and panel hiding go to
 * audioInputPanel. The wrapper keeps no state of its own: each method is a one-line forward that
 * hands arguments over unchanged and returns the delegate's result, so call order and behaviour
 * are set entirely by the delegates.
 */
package com.qualatec.im.conversation.extension.ui.input

import android.net.Uri
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.extension.uistate.LockRecordInputPanelUiState
import com.qualatec.im.conversation.extension.uistate.PressRecordInputPanelUiState
import com.qualatec.im.conversation.extension.uistate.TextInputPanelUiState
import com.qualatec.im.conversation.restructure.databinding.LayoutInputPanelBinding
import com.qualatec.im.feature.mention.MentionBlock
import chat.input.AudioInputPanel
import chat.input.AudioPanelListener
import chat.input.InputPanel
import chat.input.MessageListener
import chat.input.TextInputPanel
import io.rong.imlib.IRongCoreCallback

/**
 * textInputPanel and audioInputPanel are the forwarding targets, while context and lifecycle are
 * passed only to BaseViewWrapper; inputPanelBinding is accepted by the constructor but no member
 * here reads it.
 */
class InputPanelViewWrapper(
    private val textInputPanel: InputPanel,
    private val audioInputPanel: AudioInputPanel,
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    inputPanelBinding: LayoutInputPanelBinding
) : BaseViewWrapper(context, lifecycle), TextInputPanel, InputPanel, AudioInputPanel {

    override fun resetInput() {
        textInputPanel.resetInput()
    }

    /**
     * Only the audio panel is told to hide; the text panel is left as it is.
     */
    override fun hidePanel() {
        audioInputPanel.hidePanel()
    }

    /**
     * The overload is chosen by the argument's type: a TextInputPanelUiState lands on the text
     * panel, whereas the LockRecordInputPanelUiState overload below lands on the audio panel.
     */
    override fun renderState(uiState: TextInputPanelUiState) {
        textInputPanel.renderState(uiState)
    }

    override fun setContent(content: String, mentionList: List<MentionBlock>?) {
        textInputPanel.setContent(content, mentionList)
    }

    override fun getContent(): String {
        return textInputPanel.getContent()
    }

    override fun clearContent() {
        textInputPanel.clearContent()
    }

    /**
     * attachViewWrapper2 reaches only the text panel and attachViewWrapper only the audio panel,
     * so a caller that wants both panels to receive the wrapper must call both methods.
     */
    override fun attachViewWrapper2(viewWrapper: InputPanelViewWrapper) {
        textInputPanel.attachViewWrapper2(viewWrapper)
    }

    override fun setFocused(isFocus: Boolean) {
        textInputPanel.setFocused(isFocus)
    }

    override fun renderState(uiState: LockRecordInputPanelUiState) {
        audioInputPanel.renderState(uiState)
    }

    override fun setContentWithMentions(content: String, mentionBlocks: List<MentionBlock>) {
        textInputPanel.setContentWithMentions(content, mentionBlocks)
    }

    /**
     * The callback is passed on as given, null included; any text result arrives through it from
     * the text panel, not as a return value.
     */
    override fun requestText(callback: IRongCoreCallback.ResultCallback<String>?) {
        textInputPanel.requestText(callback)
    }

    override fun setVisibilityListener(action: (isVisible: Boolean, isFocus: Boolean) -> Unit) {
        audioInputPanel.setVisibilityListener(action)
    }

    override fun setPanelListener(listener: MessageListener) {
        textInputPanel.setPanelListener(listener)
    }

    override fun attachViewWrapper(viewWrapper: InputPanelViewWrapper) {
        audioInputPanel.attachViewWrapper(viewWrapper)
    }

    /**
     * Press-record state uses renderAudioState instead of a third renderState overload, and goes
     * to the audio panel.
     */
    override fun renderAudioState(uiState: PressRecordInputPanelUiState) {
        audioInputPanel.renderAudioState(uiState)
    }

    override fun stopRecording() {
        audioInputPanel.stopRecording()
    }

    /**
     * The URI may be null, and the duration is handed over unchanged in milliseconds.
     */
    override fun setAudioSource(audioFile: Uri?, durationInMillseconds: Long) {
        audioInputPanel.setAudioSource(audioFile, durationInMillseconds)
    }

    override fun hideKeyboard() {
        textInputPanel.hideKeyboard()
    }

    override fun showLinkPreview(
        title: String,
        description: String,
        logo: String
    ) {
        textInputPanel.showLinkPreview(title, description, logo)
    }

    override fun hideLinkPreview() {
        textInputPanel.hideLinkPreview()
    }

    override fun setRecordStateListener(listener: AudioPanelListener) {
        audioInputPanel.setRecordStateListener(listener)
    }

    override fun appendContent(content: String, mentionList: List<MentionBlock>?) {
        textInputPanel.appendContent(content, mentionList)
    }

    override fun cancelRecording() {
        audioInputPanel.cancelRecording()
    }

    override fun addTextWatcher(watcher: TextWatcher) {
        textInputPanel.addTextWatcher(watcher)
    }

    /**
     * Both this method and setInputPanelVisible below forward to the text panel, each to its own
     * same-named method.
     */
    override fun setPanelVisible(isShow: Boolean) {
        textInputPanel.setPanelVisible(isShow)
    }

    /**
     * Back presses are forwarded only to the audio panel; the text panel is never notified through
     * this wrapper.
     */
    override fun onBackPressed() {
        audioInputPanel.onBackPressed()
    }

    override fun onEmojiClick(emoji: String?) {
        textInputPanel.onEmojiClick(emoji)
    }

    override fun onEmojiDelete() {
        textInputPanel.onEmojiDelete()
    }

    override fun setCameraClickListener(listener: View.OnClickListener?) {
        textInputPanel.setCameraClickListener(listener)
    }

    override fun setDeleteAudioBtnListener(listener: View.OnClickListener?) {
        audioInputPanel.setDeleteAudioBtnListener(listener)
    }

    override fun setEditTextTouchListener(listener: View.OnTouchListener) {
        textInputPanel.setEditTextTouchListener(listener)
    }

    override fun setEmojiClickListener(listener: View.OnClickListener?) {
        textInputPanel.setEmojiClickListener(listener)
    }

    override fun setLinkPreviewCloseListener(listener: View.OnClickListener?) {
        textInputPanel.setLinkPreviewCloseListener(listener)
    }

    override fun setMoreClickListener(listener: View.OnClickListener?) {
        textInputPanel.setMoreClickListener(listener)
    }

    override fun setPlayOrPauseListener(listener: View.OnClickListener?) {
        audioInputPanel.setPlayOrPauseListener(listener)
    }

    override fun setSendBtnClickListener(listener: View.OnClickListener?) {
        textInputPanel.setSendBtnClickListener(listener)
    }

    override fun setSendVoiceBtnListener(listener: View.OnClickListener?) {
        audioInputPanel.setSendVoiceBtnListener(listener)
    }

    override fun setStopRecordBtnListener(listener: View.OnClickListener?) {
        audioInputPanel.setStopRecordBtnListener(listener)
    }

    override fun setVoiceBtnClickListener(listener: View.OnClickListener?) {
        audioInputPanel.setVoiceBtnClickListener(listener)
    }

    override fun setVoiceBtnLongClickListener(listener: View.OnLongClickListener?) {
        audioInputPanel.setVoiceBtnLongClickListener(listener)
    }

    override fun setInputPanelVisible(isVisible: Boolean) {
        textInputPanel.setInputPanelVisible(isVisible)
    }

    /**
     * The three flags are passed in the same order to the text panel, even though one of them
     * concerns the mic animation.
     */
    override fun updateEmojiAndMicVisibility(isShowEmojiIcon: Boolean, isEmojiVisible: Boolean, isMicAnimationVisible: Boolean) {
        textInputPanel.updateEmojiAndMicVisibility(isShowEmojiIcon, isEmojiVisible, isMicAnimationVisible)
    }

    override fun regressViews() {
        audioInputPanel.regressViews()
    }
}
