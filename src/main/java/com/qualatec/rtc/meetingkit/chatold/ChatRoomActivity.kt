/*
 * Shows a meeting chat room: a bottom-anchored message list on top of a ChatRoomExtension input
 * area. The view model's state drives the list. Each emitted state copies its messages into
 * messagesFlow, whose collector replaces the adapter list and scrolls to the end, and a
 * meetingEnded flag finishes the activity. Text sent from the extension goes to
 * ChatViewModel.sendMessage. onCreate sets the content view first, then runs the init steps, then
 * registers with ActivityStack. Both the back key and the title bar's back button open
 * QuataLiaActivity after hiding the keyboard, and neither finishes this activity.
 */
package com.qualatec.rtc.meetingkit.chatold

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.stack.ActivityStack
import app.hook.SafeInvoker
import app.im.model.Message
import util.ResourceUtils
import app.util5.StatusBarUtils
import page.MeetingPage
import com.qualatec.protocol.R.drawable
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2ActivityChatRoomBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ChatRoomActivity : AppCompatActivity(), MeetingPage, OnRefreshListener, OnLoadMoreListener {

    private lateinit var finishObserver: Observer<Boolean>

    private lateinit var finishAndRemoveTaskObserver: Observer<Boolean>

    private val messageAdapter by lazy {
        ChatRoomMessageListAdapter()
    }

    private val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this).get(ChatViewModel::class.java)
    }

    /**
     * Public and lazy, so it is inflated on first access; that first access is the setContentView
     * call in onCreate.
     */
    val binding by lazy {
        Meeting2ActivityChatRoomBinding.inflate(layoutInflater)
    }

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Sits between the view model state and the adapter. A StateFlow does not re-emit a value
     * equal to its current one, so an unchanged message list neither resets the adapter nor
     * scrolls again.
     */
    private val messagesFlow: MutableStateFlow<List<Message>> = MutableStateFlow(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake for as long as this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        initView()
        initData()
        initLivedateEventBus()
        initViewModel()
        ActivityStack.addActivity(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set here rather than in onCreate, so the window is attached when the status bar is
        // changed.
        StatusBarUtils.setStatusBarColor2(this, resources.getColor(R.color.color_11232E))
        StatusBarUtils.setStatusBarDarkMode(this, false, false)
    }

    private fun initData() {
        binding.titleBar.setTitleName(ResourceUtils.getString(R.string.meeting_chat_room_title))
        binding.titleBar.setBackBtnClickListener {
            goBackToMeeting()
        }

        // stackFromEnd makes a short list sit at the bottom, next to the input area, instead of at
        // the top.
        layoutManager = LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false).apply {
            stackFromEnd = true
        }
        binding.meetingMessageList.layoutManager = layoutManager
        binding.meetingMessageList.adapter = messageAdapter
        binding.meetingMessageList.addOnScrollListener(scrollListener)
        // Removing the animator stops every item from animating each time setList replaces the
        // whole list.
        if (binding.meetingMessageList.itemAnimator != null) {
            binding.meetingMessageList.itemAnimator = null
        }
    }

    private fun initView() {
        val imageView = AppCompatImageView(this)
        val drawableRefresh = ResourcesCompat.getDrawable(resources, drawable.common_business_refresh, null)
        imageView.setImageDrawable(drawableRefresh)
    }

    private fun initViewModel() {
        // setup has to run before applyNightShadow, because it creates the input bar that
        // applyNightShadow themes. Each string the extension sends goes straight to sendMessage.
        binding.chatRoomExtension.setup(this) {
            chatViewModel.sendMessage(it)
        }
        binding.chatRoomExtension.applyNightShadow()

        lifecycleScope.collectWhenCreated(messagesFlow) {
            messageAdapter.setList(it)
            locateMessageLast()
        }

        // Even when the meeting has ended, the messages from this state are still pushed to
        // messagesFlow after finish() is requested.
        lifecycleScope.collectWhenCreated(chatViewModel.state) { uiState ->
                val dataState = uiState.chatDataState
                if (dataState.meetingEnded) {
                    finish()
                }
                messagesFlow.update { dataState.messages }
            }
        // Events are collected with an empty body, so each one is consumed with no effect here.
        lifecycleScope.collectWhenCreated(chatViewModel.events()) { }
    }

    /**
     * The keyboard is hidden first, then the meeting activity is started while this one stays
     * alive beneath it.
     */
    fun goBackToMeeting() {
        binding.chatRoomExtension.focusInput(false)
        SafeInvoker.safeStartActivity(this, Intent(this, QuataLiaActivity::class.java))
    }


    fun initLivedateEventBus() {
        finishObserver = Observer {
            if (it) {
                finish()
            }
        }
        finishAndRemoveTaskObserver = Observer {
            if (it) {
                finishAndRemoveTask()
            }
        }
    }

    /**
     * Passes the first adapter item, or null when the list is empty, so getItem(0) is never called
     * on an empty adapter.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val firstMessage = if (messageAdapter.itemCount > 0) {
            messageAdapter.getItem(0)
        } else null
        chatViewModel.onMessageSelected(firstMessage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        // When the user starts dragging the list, the extension switches to NoInput. That hides
        // the keyboard and brings back the text bar in place of the emoji board.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                binding.chatRoomExtension.setInputMode(InputMode2.NoInput)
            }
        }
    }

    /**
     * Runs after every list replacement, so each new list ends up scrolled to its end. Nothing
     * happens on an empty list.
     */
    private fun locateMessageLast() {
        if (messageAdapter.itemCount > 0) {
            binding.meetingMessageList.smoothScrollToPosition(messageAdapter.itemCount)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user returns from the meeting screen.
        chatViewModel.openChat()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the activity stops being visible.
        binding.chatRoomExtension.focusInput(false)
    }

    override fun onBackPressed() {
        goBackToMeeting()
    }

}
