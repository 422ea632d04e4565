/*
 * Builds a chat input bar from an inflated layout and passes user actions to constructor
 * callbacks. Field taps, focus gain and the emoji toggle become InputMode2 values for
 * onInputModeChanged. The send button passes non-blank text to onSendCallback and then calls the
 * optional extra listener. A text watcher enables sending only while the field holds text, and the
 * delete-key hook removes a run of characters. The binding is created during construction, so
 * editText and applyTheme work as soon as the object exists.
 */
package com.qualatec.rtc.meetingkit.chatold

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.util5.ClickThrottle
import com.qualatec.protocol.widget.keyboard.KeyListenEditText
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingExtensionInputPanelBinding

class ChatInputPanel(
    activity: AppCompatActivity,
    parent: ViewGroup,
    private val autoFocus: Boolean = true,
    private val onSendCallback: (text: String) -> Unit,
    private val onInputFocusChanged: (focus: Boolean) -> Unit = {},
    private val onEmojiSelectChanged: (select: Boolean) -> Unit = {},
    private val onInputModeChanged: (mode: InputMode2) -> Unit,
) : KeyListenEditText.OnDelKeyEventListener {

    private var sendClickListener: View.OnClickListener? = null

    // Inflated without attaching to parent, so the caller must add binding.root to a view
    // hierarchy.
    lateinit var binding: MeetingExtensionInputPanelBinding


    val editText: EditText
        get() = binding.editBtn


    private fun setupView(context: Context, parent: ViewGroup) {
        binding = MeetingExtensionInputPanelBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        if (autoFocus) {
            showTextInput()
        }
        binding.inputPanelSendBtn.setOnClickListener {
            // Clicks within 300 ms of the last are dropped; the extra listener runs even when
            // sendText sent nothing.
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            sendText()
            sendClickListener?.onClick(it)
        }

        // Internal handling runs first, so text mode is reported before the external focus
        // callback fires.
        binding.editBtn.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            focusListener.onFocusChange(view, hasFocus)
            onInputFocusChanged.invoke(hasFocus)
        }
        binding.editBtn.addTextChangedListener(textWatcher)
        binding.editBtn.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(500)) {
                return@setOnClickListener
            }
            notifyInputMode(InputMode2.TextInput)
        }
        binding.editBtn.setDelKeyEventListener(this)

        binding.ivEmoji.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(500)) {
                return@setOnClickListener
            }
            // Flips the selection, reporting emoticon mode when turning on and text mode when
            // turning off.
            if (binding.ivEmoji.isSelected) {
                binding.ivEmoji.isSelected = !binding.ivEmoji.isSelected
                notifyInputMode(InputMode2.TextInput)
            } else {
                binding.ivEmoji.isSelected = !binding.ivEmoji.isSelected
                notifyInputMode(InputMode2.EmoticonMode)
            }

        }
    }

    private fun sendText() {
        if (TextUtils.isEmpty(binding.editBtn.text)) {
            return
        }
        // Rejects text made only of spaces or control characters, such as three spaces and a
        // newline; the untrimmed text is sent.
        val text = binding.editBtn.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            return
        }

        val content = binding.editBtn.text.toString()
        // Clearing first makes the text watcher disable the send button before the callback runs.
        binding.editBtn.setText("")
        onSendCallback.invoke(content)

    }

    // Only focus gain acts: it reports text mode and deselects the emoji toggle.
    private val focusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            notifyInputMode(InputMode2.TextInput)
            binding.ivEmoji.setSelected(false)
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        var start = 0
        var count = 0
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this.start = start
            this.count = count
            // Enabled for any non-empty text, including whitespace only, which sendText still
            // refuses.
            binding.inputPanelSendBtn.isEnabled = s.isNotEmpty()
        }
    }

    private val context: Context = activity

    // Runs after the listeners above are initialised, since setupView registers them.
    init {
        setupView(activity, parent)
    }

    fun applyTheme() {
        val resources = editText.resources
        binding.root.setBackgroundResource(R.color.color_11232E)

        binding.editBtn.setTextColor(resources.getColor(R.color.color_E6FFFFFF))
        binding.editBtn.setHintTextColor(resources.getColor(R.color.color_66FFFFFF))
    }

    /**
     * ************************ 删除按钮点击事件 ***************************
     */
    override fun onDeleteClick(editText: KeyListenEditText, needDeleteCount: Int) {
        // Removes all but the last character of the run, then a synthetic DEL key press removes
        // the final one through normal key handling.
        deleteText(editText, editText.selectionStart, needDeleteCount)
        if (editText.selectionStart >= 0) {
            editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    /**
     * 删除
     */
    private fun deleteText(editText: EditText, cursorPos: Int, deleteCount: Int) {
        // Deletes the range from cursorPos minus deleteCount up to cursorPos minus 1, clamped at
        // 0. Example: cursor 5 and count 3 delete indices 2 and 3, the cursor moves to 3, and DEL
        // removes original index 4. With count 0 the range is empty.
        var startPos = cursorPos - 1
        if (deleteCount > 0) {
            startPos = cursorPos - deleteCount
        }
        if (startPos < 0) {
            startPos = 0
        }
        var endPos = cursorPos - 1
        if (endPos < 0) {
            endPos = 0
        }
        editText.editableText.delete(startPos, endPos)
    }

    private fun notifyInputMode(inputMode: InputMode2) {
        onInputModeChanged.invoke(inputMode)
    }

    override fun onIMEGifClick(gifContentUri: Uri, mimeType: String) {}

    private fun showTextInput() {
        notifyInputMode(InputMode2.TextInput)
    }

    fun setOnSendBtnClickListenerEx(onSendBtnClickListenerEx: View.OnClickListener?) {
        sendClickListener = onSendBtnClickListenerEx
    }
}
