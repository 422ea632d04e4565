/*
 * Holds an immutable, Serializable snapshot of the conversation input area: ban state, board and
 * keyboard visibility, keyboard heights, and nested states for the text, press-record and
 * lock-record panels. As a data class it is changed by copying, and the generated equals compares
 * every field. With no arguments, every flag is false and the nested panel states are null, while
 * DEFAULT shows the panels instead.
 */
package com.qualatec.im.conversation.extension.uistate

import android.view.View
import app.choice.Choice
import app.choice.Mode
import java.io.Serializable

/**
 * Two keyboard-height fields, softKeyBoardHeight and softKeyboardHeight, each default to -1
 * independently. bannedReasonResId defaults to -1, whereas bannedTextResId defaults to null.
 */
data class ExtensionUiState(
    val bannedType: Choice = Choice.Maybe,
    val boardHeightType: Mode = Mode.Slow,
    val bannedReasonResId: Int? = -1,
    val isShowEmojiBoard: Boolean = false,
    val isShowMoreBoard: Boolean = false,
    val isShowSoftKeyBoard: Boolean = false,
    val isShowSearchContainer: Boolean = false,
    val searchView: View? = null,
    val isShowAllInputPanel: Boolean = false,
    val isListenEmojiSelected: Boolean = false,
    val softKeyBoardHeight: Int = -1,
    val textInputPanel: TextInputPanelUiState? = null,
    val pressRecordInputPanel: PressRecordInputPanelUiState? = null,
    val lockRecordInputPanel: LockRecordInputPanelUiState? = null,
    val isShowEmojiBoardChange: Boolean = false,
    val inputMode: Mode = Mode.Slow,
    val needShowKeyboard: Boolean = false,
    val needHideKeyboard: Boolean = false,
    val showEmoticonPanel: Boolean = false,
    val softKeyboardVisible: Boolean = false,
    val softKeyboardHeight: Int = -1,
    val stickerPanelMode: Mode = Mode.Slow,
    val showInputPanel: Boolean = false,
    val editTextReadable: Boolean = false,
    val inputViewConfig: View? = null,
    val bannedTextResId: Int? = null,
) : Serializable {

    /**
     * Replaces the generated toString with a log form that contains eleven fields. Fields such as
     * inputMode, searchView and softKeyboardHeight are left out, and a newly added field will not
     * appear until it is added here.
     */
    override fun toString(): String {
        return "ExtensionUiState(isShowEmojiBoard=$isShowEmojiBoard, isShowMoreBoard=$isShowMoreBoard, " +
                "isShowSoftKeyBoard=$isShowSoftKeyBoard, softKeyBoardHeight=$softKeyBoardHeight" +
                " bannedType=$bannedType, isShowSearchContainer=$isShowSearchContainer, " +
                "isShowAllInputPanel=$isShowAllInputPanel,bannedReasonResId=$bannedReasonResId" +
                "textInputPanel=$textInputPanel, pressRecordInputPanel=$pressRecordInputPanel" +
                " ,lockRecordInputPanel = $lockRecordInputPanel" + ")"
    }

    companion object {
        /**
         * One shared instance that turns on isShowAllInputPanel, an editable and visible text
         * panel and the record button. Unlike the bare constructor, it gives lockRecordInputPanel
         * a default-constructed value instead of null, and all other fields keep their constructor
         * defaults.
         */
        val DEFAULT = ExtensionUiState(
            isShowAllInputPanel = true,
            textInputPanel = TextInputPanelUiState(
                isShowTextInputPanel = true,
                referenceViewUiState = ReferenceViewUiState(),
                isInputPanelEditable = true
            ),
            pressRecordInputPanel = PressRecordInputPanelUiState(
                isShowRecordBtn = true
            ),
            lockRecordInputPanel = LockRecordInputPanelUiState()
        )
    }
}
