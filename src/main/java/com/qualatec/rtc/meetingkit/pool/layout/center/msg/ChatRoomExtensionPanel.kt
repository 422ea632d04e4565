/*
 * Hosts the chat input bar and the emoji board and switches between no input, text input with the
 * soft keyboard, and emoticon mode with the emoji board in the keyboard's place. setUp must run
 * first: it builds the ChatInputPanel and EmojiBoard, and their callbacks feed setInputMode and
 * hideIfUnfocused. setInputMode records the mode and shows or hides the keyboard.
 * adjustForKeyboard, given a height from its caller, then lays out the containers for the current
 * mode. previousInputMode lets showTextInput tell a switch from the emoji board apart from an
 * ordinary keyboard opening.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.hook.SafeInvoker
import app.util5.ViewLayoutUtils
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.chatold.ChatInputPanel
import com.qualatec.rtc.meetingkit.chatold.InputMode2
import com.qualatec.rtc.meetingkit.databinding.MeetingChatRoomExtensionBinding
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.utils.SoftKeyboardHelper

class ChatRoomExtensionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflates the layout and attaches it to this panel on the first access of binding, not at
     * construction.
     */
    private val bindingLazy = lazy { MeetingChatRoomExtensionBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding get() = bindingLazy.value
    private var inputPanel: ChatInputPanel? = null
    /**
     * Set only in setUp, so showEmojiPanel fails if it is called before setUp.
     */
    lateinit var mEmojiPage: EmojiBoard
    var currentInputMode = InputMode2.NoInput
        private set
    private var activity: Activity? = null
    private var previousInputMode: InputMode2? = null

    fun setUp(activity: AppCompatActivity, onSendCallback:(str:String)->Unit) {
        this.activity = activity
        inputPanel = ChatInputPanel(
             activity = activity,
             parent = binding.meetingExtInputContainer,
             onSendCallback = onSendCallback,
             onInputFocusChanged = { hideIfUnfocused() },
             onEmojiSelectChanged = { hideIfUnfocused() },
             onInputModeChanged= {
                setInputMode(it)
             }
        )
        mEmojiPage = EmojiBoard(activity, binding.meetingExtBoardContainer, true)
        mEmojiPage.setEmojiListener(object : EmojiBoard.OnEmojiListener {
            override fun onEmojiClick(emojiChar: String) {
                // Inserts at the cursor, or at the start of the text when selectionStart is
                // unavailable.
                val start = inputPanel?.editText?.selectionStart?:0
                inputPanel?.editText?.text?.insert(start, emojiChar)
            }

            override fun onEmojiDelete() {
                // Sends one key-down DEL so the field deletes as a backspace press would.
                inputPanel?.editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        })
        // Adds the input bar's view only when the container is empty, so a repeated setUp does not
        // add a second view.
        if (binding.meetingExtInputContainer.childCount <= 0) {
            binding.meetingExtInputContainer.addView(inputPanel!!.binding.root)
        }
    }

    // Collapses the panel once neither the keyboard, the input field nor the emoji button is active
    fun hideIfUnfocused() {
        val editText = inputPanel?.editText
        val emojiButton = inputPanel?.binding?.ivEmoji
        // A positive height from SoftKeyboardHelper is taken to mean the keyboard is open.
        val isKeyboardShowing = SoftKeyboardHelper.getKeyboardHeight() > 0

        // Every condition must hold and the panel must still be visible, so a panel that is
        // already hidden is not reset again.
        if (editText != null && emojiButton != null && !isKeyboardShowing && !editText.isFocused && !emojiButton.isSelected && visibility == VISIBLE) {
            binding.meetingExtBoardContainer.removeAllViews()
            binding.meetingExtBoardContainer.visibility = View.GONE
            binding.meetingExtInputContainer.visibility = View.GONE
            visibility = View.GONE
            ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, 0)
            // Switching to NoInput also clears the typed text and hides the keyboard.
            setInputMode(InputMode2.NoInput)
        }
    }

    /**
     * height sets the input bar's bottom margin in text mode. The board container is given the
     * last known keyboard height so the emoji board takes up the keyboard's space. When no
     * keyboard height is known, the board keeps its previous size.
     */
    fun adjustForKeyboard(height: Int) {
        val keyboardHeight = SoftKeyboardHelper.getKeyboardHeight()
        if(keyboardHeight>0){
            ViewLayoutUtils.setHeight(binding.meetingExtBoardContainer, keyboardHeight)
        }
        when (currentInputMode) {
            InputMode2.EmoticonMode -> showEmojiPanel()
            InputMode2.TextInput -> showTextInput(height, keyboardHeight)
            else -> hideAllPanels()
        }
    }

    fun applyNightMode() {
        // Apply night mode styling
        inputPanel?.applyTheme() // Configure inputPanel for night mode
        binding.shadow.setBackgroundResource(R.drawable.meeting_shape_shadow_night)
    }

    /**
     * Returns without calling finishCallback when setUp has not run; otherwise the callback runs
     * right after the show or hide request is made.
     */
    fun toggleKeyboard(isShow: Boolean, finishCallback: (() -> Unit)? = null) {
        val editText = inputPanel?.editText ?: return
        if (isShow) {
            editText.requestFocus()
            SoftKeyboardHelper.showKeyboard(editText)
        } else {
            editText.clearFocus()
            val imm = SafeInvoker.safeGetSystemService(context, Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        finishCallback?.invoke()
    }

    // Background and element visibility methods
    fun hideAllPanels() {
        binding.meetingExtBoardContainer.visibility = View.GONE
        binding.meetingExtInputContainer.visibility = View.GONE
        visibility = View.GONE
        ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, 0)
        ViewLayoutUtils.setMarginBottom(binding.meetingExtBoardContainer, 0)
    }

    fun showEmojiPanel() {
        // The board root is detached first, because adding a view that already has a parent
        // throws.
        if (binding.meetingExtBoardContainer.childCount > 0) {
            binding.meetingExtBoardContainer.removeAllViews()
        }
        binding.meetingExtBoardContainer.addView(mEmojiPage.getRootView())
        binding.meetingExtBoardContainer.visibility = View.VISIBLE
        binding.meetingExtInputContainer.visibility = View.VISIBLE
        visibility = View.VISIBLE
        ViewLayoutUtils.setMarginBottom(binding.meetingExtBoardContainer, 0)
        ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, 0)
    }

    fun showTextInput(height: Int, keyboardHeight: Int) {
        val editText = inputPanel?.editText ?: return
        // Show and manage keyboard input with height adjustment
        binding.meetingExtBoardContainer.visibility = View.GONE
        binding.meetingExtInputContainer.visibility = View.VISIBLE
        visibility = View.VISIBLE

        // While the keyboard is not shown, height alone sets the margin. A height of zero or less
        // is treated as the input being dismissed, which clears the text and hides the panel.
        if (!SoftKeyboardHelper.isImeVisible(editText)) {
            ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, height)
            if (height <= 0) {
                inputPanel?.editText?.text?.clear()
                hideAllPanels()
            }
            return
        }
        if(!editText.hasFocus()){
            editText.requestFocus()
        }
        // When coming from the emoji board the margin uses the keyboard height: a keyboardHeight
        // of 800 gives a margin of 800 whatever height is.
        if(previousInputMode ==InputMode2.EmoticonMode){
            ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, keyboardHeight)
        }else{
            ViewLayoutUtils.setMarginBottom(binding.meetingExtInputContainer, height)
        }

    }

    fun setInputMode(inputMode: InputMode2?) {
        if (inputMode == null) return
        // previousInputMode changes only on a real switch, so setting the current mode again keeps
        // the earlier mode.
        if (this.currentInputMode != inputMode)  previousInputMode = currentInputMode
        currentInputMode = inputMode
        when (currentInputMode) {
            // Text mode requests the keyboard and emoticon mode hides it so the board can show;
            // any other mode also clears the draft text.
            InputMode2.TextInput -> toggleKeyboard(true)
            InputMode2.EmoticonMode -> toggleKeyboard(false)
            else -> {
                inputPanel?.editText?.text?.clear()
                toggleKeyboard(false)
            }
        }
    }


}
