/*
 * Drives the meeting chat overlay. A toggle button reveals the message and emoji buttons, which
 * open the text input panel or the quick-emoji grid, and both paths send text through
 * poolModel.sendMessage. Incoming messages from uiMsgEvent are appended and scrolled into view
 * while ExpiredMessageCleaner works on the same list and adapter. Opening a panel calls
 * controlRule.showPanel, closing one calls showPanelWithAutoHide, and hiding the control panel
 * closes both panels through the listener callback. initViews must run first because every view is
 * lateinit, and onDestroy undoes the cleanup and listener registration.
 */
package com.qualatec.rtc.meetingkit.pool.layout

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.chatold.InputMode2
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.ChatMessageAdapter
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.ChatRoomExtensionPanel
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.QuickEmojiAdapter
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.QuickEmojiManager
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.rule.ExpiredMessageCleaner
import com.qualatec.rtc.meetingkit.pool.rule.AutoHidePanelController
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import app.util5.ClickThrottle
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeetingMessageLayout(host: QuataLiaActivity) : BasePresenter2(host),
    AutoHidePanelController.VisibilityListener {
    private lateinit var messageListAdapter: ChatMessageAdapter
    private lateinit var messageLayout: View

    private lateinit var messageEntry: ImageView
    private lateinit var messageIcon: ImageView
    private lateinit var messageEmoji: ImageView

    private lateinit var messageRecycleList: RecyclerView
    private lateinit var messageEmojiLayout: ViewGroup
    private lateinit var messageEmojiGrid: GridView
    private lateinit var messageInputPanel: ChatRoomExtensionPanel

    /**
     * Started in initViews and cancelled in onDestroy; it runs in the view model's scope, not the
     * activity's.
     */
    private val msgRule = ExpiredMessageCleaner()
    override val activity: QuataLiaActivity = host

    override fun initViews() {
        // Bind views

        messageLayout = activity.findViewById(R.id.meeting_msg_layout)
        messageEntry = activity.findViewById(R.id.meeting_barrage_close)
        messageIcon = activity.findViewById(R.id.meeting_message_img)
        messageEmoji = activity.findViewById(R.id.meeting_barrage_emoji)

        messageRecycleList =
            activity.findViewById(R.id.meeting_chat_message_list_chat)
        messageEmojiLayout =
            activity.findViewById(R.id.meeting_quick_emoji_layout)
        messageEmojiGrid =
            activity.findViewById(R.id.meeting_quick_emoji_gv)
        messageInputPanel =
            activity.findViewById(R.id.meeting_input_keyboard)
        messageEntry.setOnClickListener {
            toggleEntry()
        }

        messageIcon.setOnClickListener {
            toggleInputPanel(activity)
        }

        messageEmoji.setOnClickListener {
            toggleEmojiPanel(activity)
        }

        // setupMessageList must come before the collector and msgRule below, which both use
        // messageListAdapter; reading it earlier throws UninitializedPropertyAccessException.
        setupEmojiGrid()
        setupMessageList()
        setupInputPanel()

        activity.controlRule.addListener(this)

        // Collected in the activity's lifecycleScope, so collection ends when that scope is
        // cancelled.
        activity.poolModel.uiMsgEvent.onEach { chatMessage ->
            messageListAdapter.addMessage(chatMessage)
            messageListAdapter.scrollToBottom(messageRecycleList)
        }.launchIn(activity.lifecycleScope)

        msgRule.startCleanup(
            activity.poolModel.viewModelScope,
            messageRecycleList,
            messageListAdapter
        )
    }


    override fun onVisibilityChanged(
        isShow: Boolean,
        panel: View?,
        bottomSettingView: View?,
    ) {
        // Only hiding matters: it closes the emoji grid and input panel and resets input mode,
        // while showing leaves them as they are.
        if (isShow) {
            return
        }


        messageEmojiLayout.visibility = View.GONE
        messageEmojiGrid.visibility = View.GONE
        messageInputPanel.setVisibility(View.GONE)
        messageInputPanel.setInputMode(InputMode2.NoInput)
    }


    fun setupEmojiGrid() {
        // Attach the quick emoji adapter to the grid
        messageEmojiGrid.setAdapter(QuickEmojiAdapter(activity))

        // Handle grid item clicks
        messageEmojiGrid.setOnItemClickListener { parent, view, position, id ->
            val unicodePoint =
                QuickEmojiManager.getEmojiCode(position)

            // Get the emoji string for the clicked position
            val emojiString = Character.toChars(unicodePoint).joinToString("") { it.toString() }

            // getEmojiCode gives a code point for the grid position, and Character.toChars yields
            // one char or, above U+FFFF (for example 0x1F600), a surrogate pair of two chars
            // joined into the sent string.
            activity.poolModel.sendMessage(emojiString)

            messageEmojiLayout.setVisibility(View.GONE)
            messageEmojiGrid.setVisibility(View.GONE)
            // After sending, the grid closes and auto-hide returns, the same as closing it through
            // toggleEmojiPanel.
            activity.controlRule.showPanelWithAutoHide()

        }
    }


    fun setupInputPanel() {
        messageInputPanel.isClickable = true
        // The callback sends the typed text, then hides the panel and resets input mode before
        // restoring auto-hide.
        messageInputPanel.setUp(activity) { msg ->
            activity.poolModel.sendMessage(msg)
            messageInputPanel.setInputMode(InputMode2.NoInput)
            messageInputPanel.setVisibility(View.GONE)
            activity.controlRule.showPanelWithAutoHide()
        }
        messageInputPanel.applyNightMode()
    }




    fun setupMessageList() {
        val layoutManager =
            LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)

        messageListAdapter = ChatMessageAdapter()

        messageRecycleList.setLayoutManager(layoutManager)
        messageRecycleList.setAdapter(messageListAdapter)

        // Start with an empty message list
        messageListAdapter.setMessages(emptyList())
    }

    fun toggleEmojiPanel(activity: QuataLiaActivity) {
        // All three toggles return early when ClickThrottle reports a click within 300 ms, so a
        // quick second tap does not undo the first.
        if (ClickThrottle.isFastClickWithin(300L)) return
        if (messageEmojiLayout.visibility == View.VISIBLE) {
            messageEmojiLayout.visibility = View.GONE
            messageEmojiGrid.visibility = View.GONE
            activity.controlRule.showPanelWithAutoHide()
        } else {
            messageEmojiLayout.visibility = View.VISIBLE
            messageEmojiGrid.visibility = View.VISIBLE
            activity.controlRule.showPanel()
        }


    }

    fun toggleEntry() {
        if (ClickThrottle.isFastClickWithin(300L)) return


        // The selected state alone decides whether the message and emoji buttons show; deselecting
        // hides the buttons but leaves any open panel open.
        messageEntry.isSelected = !messageEntry.isSelected
        messageIcon.visibility =
            if (messageEntry.isSelected)
                View.VISIBLE
            else
                View.GONE

        messageEmoji.visibility =
            if (messageEntry.isSelected)
                View.VISIBLE
            else
                View.GONE


    }

    fun toggleInputPanel(activity: QuataLiaActivity) {
        if (ClickThrottle.isFastClickWithin(300L)) return
        if (messageInputPanel.visibility == View.VISIBLE) {
            messageInputPanel.setVisibility(View.GONE)
            messageInputPanel.setInputMode(InputMode2.NoInput)
            activity.controlRule.showPanelWithAutoHide()
        } else {
            // The emoji grid is closed first so the input panel never opens on top of it.
            messageEmojiLayout.visibility = View.GONE
            messageEmojiGrid.visibility = View.GONE
            messageInputPanel.setVisibility(View.VISIBLE)
            // TextInput is set only here; every close path, including onVisibilityChanged and the
            // send callback, sets NoInput.
            messageInputPanel.setInputMode(InputMode2.TextInput)
            activity.controlRule.showPanel()
        }


    }


    /**
     * Nothing in this class calls this; the height goes straight to the input panel.
     */
    fun setInputPanelHeight(height: Int) {
        messageInputPanel.adjustForKeyboard(height)
    }


    override fun onDestroy() {
        // Stop cleanup
        msgRule.cancelCleanup()

        // Unregistering keeps controlRule from calling onVisibilityChanged after destruction.
        activity.controlRule.removeListener(this)
    }
}
