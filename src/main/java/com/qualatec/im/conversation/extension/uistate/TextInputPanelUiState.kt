/*
 * Immutable snapshot of the text input panel's display state: visibility flags, input and draft
 * text, emoji and mic toggles, focus, reference message and style values. Every property has a
 * default, so a no-argument construction gives the initial state, and changes are made through the
 * data-class copy.
 */
package com.qualatec.im.conversation.extension.uistate

import app.choice.Marker2
import io.rong.imlib.model.Message
import java.io.Serializable

data class TextInputPanelUiState(
    val isShowTextInputPanel: Boolean = false,
    val inputText: String = "",
    val isShowEmojiIcon: Boolean = false,
    val isEmojiVisible: Boolean = true,
    val isMicAnimationVisible: Boolean = false,
    val isShowReferenceView: Boolean = false,
    val referenceMessage: Message? = null,
    val referenceViewUiState: ReferenceViewUiState? = null,
    val isClickMore: Boolean = false,

    val isShowSendTextBtn: Boolean = false,
    val isShowMoreIcon: Boolean = true,
    val isUpdateInputIconGravity: Boolean = false,
    val inputPanelContainerBgStyle: Marker2 = Marker2.Start,
    val isSendBtnVisible: Boolean = false,
    val isInputPanelEditable: Boolean = false,
    val isInputPanelVisible: Boolean = false,
    val showReferenceMessageView: Boolean = false,
    val reference: Message? = null,
    val style: Marker2 = Marker2.Start,
    val needChangeContainerStyle: Marker2 = Marker2.Start,
    val needReset: Boolean = false,
    val draftContent: String? = null,
    val needFocus: Boolean = false,
    val focus: Boolean = false,
    val sendBtnStatus: Boolean = false,
    val isEmojiShowing: Boolean = false,
    val rejectAutoShowIcon: Boolean = false,
    val recheckEmptyLine: Boolean = false,
    val editTextFocused: Boolean = false,
    val referenceShowing: Boolean = false,
    val updateIconGravity: Boolean = false,
    val textContent: String? = null,
    val emojiVisible: Boolean = true,
    val micAnimationVisible: Boolean = false,
) : Serializable
