/*
 * Bottom input area of the chat room, with one container for a ChatInputPanel text bar and another
 * for an EmojiBoard. setup must be called before any other method. It creates both parts, sends
 * emoji clicks into the panel's edit text and adds the panel's view. setInputMode switches between
 * the parts: TextInput focuses the edit text and then hides the board. Any other mode clears focus
 * first and, in the callback, shows the emoji board for EmoticonMode or the text bar for NoInput.
 */
package com.qualatec.rtc.meetingkit.chatold

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.util5.ViewLayoutUtils
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingChatRoomExtensionBinding
import com.qualatec.rtc.meetingkit.utils.ResourceUtil
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.utils.SoftKeyboardHelper

class ChatRoomExtension @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: MeetingChatRoomExtensionBinding by lazy {
        MeetingChatRoomExtensionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var activity: Activity? = null

    /**
     * Read again inside the focus callbacks, so whichever mode is current when the callback runs
     * decides what is shown.
     */
    private var inputMode: InputMode2 = InputMode2.NoInput

    /**
     * Stays null until setup runs. Every use goes through a safe call, apart from the addView
     * inside setup.
     */
    private var inputBar: ChatInputPanel? = null

    private lateinit var mEmojiPage: EmojiBoard

    fun setup(activity: AppCompatActivity, onSendCallback: (String) -> Unit) {
        this.activity = activity

        // The panel reports its own mode changes back through setInputMode, so its buttons drive
        // this view.
        inputBar = ChatInputPanel(
            activity,
            binding.meetingExtInputContainer,
            true,
            onSendCallback,
            onInputModeChanged = {
                setInputMode(it)
            },
        )
        mEmojiPage = EmojiBoard(activity, binding.meetingExtBoardContainer, true)
        mEmojiPage.setEmojiListener(object : EmojiBoard.OnEmojiListener {

            override fun onEmojiClick(emojiChar: String?) {
                // The emoji goes in at the cursor, or at 0 when there is no edit text. With the
                // cursor at 3 in "abcdef", the emoji lands between c and d.
                val index = inputBar?.editText?.selectionStart ?:0
                inputBar?.editText?.text?.insert(index, emojiChar)
            }

            override fun onEmojiDelete() {
                // Sends a key-down DEL to the edit text, so deleting behaves like a backspace
                // press.
                inputBar?.editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        })

        // The panel is added only to an empty container, so calling setup again does not stack a
        // second view.
        if (binding.meetingExtInputContainer.childCount <= 0) {
            binding.meetingExtInputContainer.addView(inputBar!!.binding.root)
        }
    }


    fun getCurrentInputMode(): InputMode2 = inputMode


    fun getExtBoardVisibility() = binding.meetingExtBoardContainer.visibility


    fun getExtInputVisibility() = binding.meetingExtInputContainer.visibility


     fun showInputPanel() {
        binding.meetingExtBoardContainer.visibility = View.GONE
        binding.meetingExtInputContainer.visibility = View.VISIBLE
    }

    fun applyNightShadow() {
        inputBar?.applyTheme()
        binding.shadow.setBackgroundResource(R.drawable.meeting_shape_shadow_night)
    }

    /**
     * Hands applyFocus to ViewLayoutUtils.postOnView along with the edit text, rather than calling
     * it directly.
     */
    fun focusInput(isShow: Boolean, finishCallback: (() -> Unit)? = null) {
        ViewLayoutUtils.postOnView(inputBar?.editText) { applyFocus(isShow, finishCallback) }
    }

    /**
     * If there is no edit text, nothing happens and finishCallback is not invoked. A
     * NullPointerException is caught and ignored, and the callback is skipped in that case too.
     */
    private fun applyFocus(isShow: Boolean, finishCallback: (() -> Unit)? = null) {
        try {
            inputBar?.editText?.let {
                if (isShow) {
                    it.requestFocus()
                    SoftKeyboardHelper.showKeyboard(it)
                } else {
                    it.clearFocus()
                    SoftKeyboardHelper.hideKeyboard(it)
                }
                finishCallback?.invoke()
            }
        } catch (npe: NullPointerException) {
        }
    }


    fun setInputMode(mode: InputMode2?) {
        // A null mode is ignored and leaves the stored mode unchanged.
        mode ?: return
        inputMode = mode

        if (mode == InputMode2.TextInput) {
            focusInput(true) {
                binding.meetingExtBoardContainer.visibility = View.GONE
            }
        } else {
            // Once focus is cleared and the keyboard is hidden, the callback checks the current
            // mode. Any mode other than EmoticonMode or NoInput leaves both containers as they
            // are.
            focusInput(false) {
                    // 输入法隐藏后要还原到输入模式
                if (getCurrentInputMode() == InputMode2.EmoticonMode) {
                    // 把输入法隐藏并且切换到-->表情面板
                    binding.meetingExtBoardContainer.removeAllViews()
                    // The board is emptied before the emoji view is added, so the same view is
                    // never added to it twice. The height is fixed at 278 dp, converted to pixels
                    // for the device's screen density.
                    ViewLayoutUtils.setHeight(mEmojiPage.rootView, ResourceUtil.dpToPx(context, 278f)) // 设置emoji盘高度
                    binding.meetingExtBoardContainer.addView(mEmojiPage.rootView)
                    binding.meetingExtBoardContainer.visibility = View.VISIBLE
                } else if (getCurrentInputMode() == InputMode2.NoInput) {
                    showInputPanel()
                }
            }
        }
    }

}
