package com.qualatec.im.conversation.messagelist.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.event.ScrollState
import chat.position.LoadCompleteType
import chat.position.LocationInfo
import chat.state.MessageModuleRegistry
import chat.state2.MessageListState
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.im.conversation.messagelist.viewmodel.AudioMessageViewModel
import com.qualatec.im.conversation.messagelist.viewmodel.MessageListEventHandler
import com.qualatec.im.conversation.messagelist.viewmodel.MessageListViewModel
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.imkit.model.UiMessage
import kotlinx.coroutines.launch

/**
 * The conversation screen's message list: binding.rvMessageList shows the messages of
 * MessageListViewModel (oldest at the top), reports its visible range back so the view model's
 * loader pages older/newer messages, and applies the scroll targets the view model's states carry.
 */
class MessageListViewWrapper(
    private val activity: AppCompatActivity,
    private val lifecycle: Lifecycle,
    private val binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(activity, lifecycle) {

    private val viewModel by lazy {
        ViewModelProvider(activity)[MessageListViewModel::class.java]
    }

    // Laid out from its end: when the list shrinks (a board or the keyboard opens) its bottom row stays in view.
    val layoutManager: LinearLayoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }

    private val adapter = MessageListAdapter(activity, null)

    private val recallViewModel by lazy(MessageRecallViewModelInitializer(activity))
    private val reactionViewModel by lazy(ReactionViewModelInitializer(activity))
    private val resender by lazy(SimpleViewModelInitializer)
    private val audioViewModel by lazy { ViewModelProvider(activity)[AudioMessageViewModel::class.java] }

    /**
     * Position to show once the list is next laid out (set when a preview page returns); -1 when
     * none is pending.
     */
    private var pendingScrollPosition = -1

    /**
     * Set by every SEND_MESSAGE state and every RECEIVED_MESSAGE state that asks to scroll (the list was at its
     * bottom): the state flow may hand on only a later state, so the next render scrolls to the bottom.
     */
    @Volatile
    private var pendingScrollToBottom = false

    /** The opening load's (INIT_LIST) position, kept as pendingScrollToBottom is: a REFRESH_LIST may be handed on instead. */
    @Volatile
    private var pendingInitLocation: LocationInfo? = null

    init {
        lifecycle.addObserver(this)
        viewModel.setLifeOwner(activity)
        viewModel.setOnMessageListDataChangedListener { state ->
            if (state.type == LoadCompleteType.SEND_MESSAGE
                || state.type == LoadCompleteType.RECEIVED_MESSAGE && state.scrollToBottom) {
                pendingScrollToBottom = true
            }
            if (state.type == LoadCompleteType.INIT_LIST) pendingInitLocation = state.locationInfo
        }
        initRecyclerView()
        observeListState()
    }

    private fun initRecyclerView() {
        val recyclerView = binding.rvMessageList
        recyclerView.layoutManager = layoutManager
        // The rows' clicks (resend, voice, reactions, re-edit ...) go to the list's event handler.
        adapter.setItemProviderEventListener(
            MessageListEventHandler.create(recallViewModel, audioViewModel, resender, reactionViewModel)
        )
        recyclerView.adapter = adapter
        // Rows are refreshed in place on every state; change animations would make them flicker.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastDy = dy
                reportVisibleRange(if (dy < 0) ScrollState.SCROLL_DOWN else ScrollState.SCROLL_UP)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                MessageModuleRegistry.scrollNotifier?.dispatchScrollState(
                    newState, if (lastDy < 0) ScrollState.SCROLL_DOWN else ScrollState.SCROLL_UP
                )
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleRange(ScrollState.IDLE)
                }
            }
        })
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyPendingScrollPosition()
        }
        // A bar shown above the list (the stranger tips) makes it shorter from above, and the list keeps its bottom row:
        // when that row is not shown, the rows on screen go down with the list's top (the divider stays in view).
        binding.clMessageListContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (top > oldTop && bottom == oldBottom && !showsNewestRow()) {
                recyclerView.scrollBy(0, oldTop - top)
            }
        }
    }

    private fun reportVisibleRange(scrollState: ScrollState) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return
        }
        viewModel.setListVisiblePosition(first, last, scrollState)
        // The row holders, the pinned bar and the animations read the visible range and whether the list is at
        // its bottom (a reply then scrolls into view) from the notifier.
        MessageModuleRegistry.scrollNotifier?.let {
            it.dispatchScrolled(binding.rvMessageList, first, last)
            it.dispatchVisiblePositions(first, last)
        }
    }

    private fun observeListState() {
        lifecycle.coroutineScope.launch {
            viewModel.getListUiStateFlow().collect { state ->
                render(state)
            }
        }
    }

    private fun render(state: MessageListState) {
        // The state flow hands on only its latest state: a new row (SEND_MESSAGE) or a load that the next
        // update followed at once arrives as that update, so the list takes the store's rows when it lacks some
        // (and stays at its bottom when it was there, as that row's state would have scrolled).
        val stored = MessageModuleRegistry.queryMessageImpl?.getAllMessages()
        if (state.type != LoadCompleteType.NONE && stored != null && stored.size != adapter.dataCount) {
            val atBottom = showsNewestRow()
            // Older rows brought in by a pull towards them go above the top row on screen, which stays where it was.
            val top = binding.rvMessageList.getChildAt(0)
            val topNow = if (top == null) -1 else layoutManager.getPosition(top) + stored.size - adapter.dataCount
            adapter.setData(stored)
            adapter.notifyDataSetChanged()
            if (atBottom) scrollToBottom()
            if (state.type == LoadCompleteType.PULL_DOWN_COMPLETE && topNow >= 0) layoutManager.scrollToPositionWithOffset(topNow, top.top)
        }
        when (state.type) {
            LoadCompleteType.NONE -> return
            LoadCompleteType.REFRESH_LIMIT_ITEM -> {
                // The range holds both ends (MessageListHelper.computeRefreshRange gives lower..upper).
                val range = state.refreshPosition
                val count = range.upper - range.lower + 1
                adapter.notifyItemRangeChanged(range.lower + adapter.headerCount, count)
            }
            else -> {
                // The list's store holds every loaded, sent and received message; the state's list is
                // only what the last load handed over.
                val list = stored ?: state.messageList
                if (list != null && (state.needRefreshList || state.type != LoadCompleteType.MESSAGE_LOCATION)) {
                    adapter.setData(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        val initLocation = pendingInitLocation
        pendingInitLocation = null
        when {
            pendingScrollToBottom -> {
                pendingScrollToBottom = false
                scrollToBottom()
            }
            initLocation != null
                    || state.type == LoadCompleteType.MESSAGE_LOCATION
                    || state.type == LoadCompleteType.INIT_LIST -> {
                val location = initLocation ?: state.locationInfo
                if (location.position in 0 until adapter.dataCount) {
                    val offset = if (location.hasOffsetToTop) location.offsetToTop else 0
                    layoutManager.scrollToPositionWithOffset(location.position + adapter.headerCount, offset)
                }
            }
            else -> Unit
        }
    }

    private fun showsNewestRow() = layoutManager.findLastVisibleItemPosition() >= adapter.headerCount + adapter.dataCount - 1

    private fun scrollToBottom() {
        val last = adapter.itemCount - 1
        if (last >= 0) {
            layoutManager.scrollToPosition(last)
        }
    }

    private fun applyPendingScrollPosition() {
        val position = pendingScrollPosition
        if (position < 0) {
            return
        }
        pendingScrollPosition = -1
        if (position < adapter.dataCount) {
            layoutManager.scrollToPosition(position + adapter.headerCount)
        }
    }

    /** The message shown at list position [position], or null outside the messages. */
    fun getUiMessage(position: Int): UiMessage? {
        val index = position - adapter.headerCount
        return adapter.data.getOrNull(index)
    }

    /**
     * True when the messages fill the list, i.e. the list can scroll; the screen's shared-element
     * return then maps row snapshots instead of the rows themselves.
     */
    fun isListFullScreen(): Boolean {
        val recyclerView = binding.rvMessageList
        return recyclerView.computeVerticalScrollRange() > recyclerView.height
    }

    fun setPendingScrollPosition(position: Int) {
        pendingScrollPosition = position
        if (position >= 0) {
            binding.rvMessageList.requestLayout()
        }
    }

    /** Saves the top visible message so the conversation reopens at the same place. */
    private fun saveLocation() {
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) {
            return
        }
        val view = layoutManager.findViewByPosition(first) ?: return
        viewModel.saveMessageLocationInfo(first - adapter.headerCount, view)
    }

    override fun onConversationCreated(intent: Intent?) {
        if (intent != null) {
            viewModel.initList(intent)
        }
    }

    override fun onNewConversationStart(intent: Intent?) {
        viewModel.startNewConversation(intent)
    }

    override fun onLastConversationEnd() {
        saveLocation()
        viewModel.endLastConversation()
        adapter.setData(emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun onConversationDestroy() {
        saveLocation()
        viewModel.onConversationDestroy()
    }
}
