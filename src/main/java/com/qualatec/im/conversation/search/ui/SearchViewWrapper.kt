/*
 * Switches the conversation screen's title bar into a message-search mode and back, driven by
 * ModeManager's SEARCH mode events. On entry it attaches a lazily inflated search bar to the title
 * bar, hides the title, binds input and navigation listeners, starts observing the view model, and
 * emits a ValuePair carrying the bottom result bar. On exit it reverses these steps and emits
 * ValuePair(false, null). Typed or submitted keywords go into keywordFlow, which is debounced and
 * fed to the view model's search along with the current conversation's identifiers. Search results
 * set the list filter and locate the first match, and locate results jump to the message and
 * refresh the navigation buttons and the match text.
 */
package com.qualatec.im.conversation.search.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.conversation.state.CurrentConversation
import app.editmode.ModeManager
import app.util5.ClickThrottle
import util.ResourceUtils
import util.ToastUtils
import chat.state.MessageModuleRegistry
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.restructure.R.layout
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.search.viewmodel.MessageSearchViewModel
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import events.ValuePair
import events.ValuePairEvents
import mode.ConversationMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import mode.ModeListener

class SearchViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding,
) : BaseViewWrapper(context, lifecycle) {

    /**
     * Scoped to the activity through ViewModelProvider, so any other holder of this activity's
     * store gets the same instance.
     */
    private val viewModel: MessageSearchViewModel by lazy {
        ViewModelProvider(context)[MessageSearchViewModel::class.java]
    }
    private val titleBar: ConversationCommonStyleTitleBar by lazy {
        viewBinding.rcTitleBar
    }
    /**
     * Inflated with no parent on first access and then kept, so the same view instance is attached
     * on every entry and detached on every exit.
     */
    private val searchModeBar: View by lazy {
        LayoutInflater.from(context)
            .inflate(layout.common_business_conversation_title_search_mode_bar, null, false)
            .apply {
                setBackgroundResource(R.color.beem_conversation_secret_no_create_bg_color)
            }
    }
    private val searchEditText: EditText by lazy {
        searchModeBar.findViewById(R.id.search_mode_edittext)
    }
    private val clearButton: View by lazy {
        searchModeBar.findViewById(R.id.search_mode_clear)
    }

    private val backButton: View by lazy {
        searchModeBar.findViewById(R.id.search_mode_back_btn)
    }

    // 底部搜索栏
    private val bottomBar: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.common_business_conversation_search_mode_bottom_bar,
            null,
            false
        ).apply {
            setBackgroundResource(R.color.beem_conversation_secret_no_create_bg_color)
        }
    }
    private val resultText: TextView by lazy {
        bottomBar.findViewById(R.id.tv_search_result)
    }
    private val lastMessageButton by lazy {
        bottomBar.findViewById<View>(R.id.search_bar_last_message)
    }
    private val nextMessageButton by lazy {
        bottomBar.findViewById<View>(R.id.search_bar_next_message)
    }

    /**
     * Holds the trimmed keyword. A StateFlow drops a value equal to the current one, so pressing
     * search after typing the same text does not start a second search.
     */
    private val keywordFlow = MutableStateFlow("")

    /**
     * Set once the debounced collector and text watcher exist, so they are not added again on
     * later entries.
     */
    private var listenersBound = false
    private var stateObserved = false

    /**
     * The mode listener is registered at construction, so search mode starts and stops only in
     * response to ModeManager events.
     */
    init {
        registerModeListener()
    }

    /**
     * 进入搜索模式
     */
    private fun enterSearchMode() {
        titleBar.attachRightView(searchModeBar)
        titleBar.setConversationTitleVisible(View.GONE)
        bindListeners()
        observeSearchState()
        // Launched in a coroutine because emit suspends; the true flag together with the bar lets
        // the receiver show it.
        mLifecycle.coroutineScope.launch {
            ValuePairEvents.getFlow().emit(ValuePair(true, bottomBar))
        }
    }

    /**
     * 更新搜索结果文本
     */
    private fun updateResultText(index: Int, totalCount: Int, keyword: String) {
        // The index is 1-based on the locate path and 0 on the initial search. For example, locate
        // index 2 with 7 matches arrives as index 3 and is formatted as 3 of 7. With exactly one
        // match the index is not shown.
        if (TextUtils.isEmpty(keyword)) { // 文字为空，不显示结果
            resultText.text = ""
        } else if (totalCount == 0) {
            resultText.setText(R.string.beem_conversation_message_search_not_found)
        } else if (totalCount == 1) {
            resultText.setText(R.string.beem_conversation_message_search_one_match)
        } else {
            val text = mContext.getString(
                R.string.beem_conversation_message_search_more_matches,
                index,
                totalCount
            )
            resultText.text = text
        }
    }

    private fun onClearClick(v: View) {
        // Goes through the text watcher, which hides this button and pushes an empty keyword into
        // keywordFlow.
        searchEditText.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onBackClick(v: View) {
        ModeManager.exitMode(ConversationMode.SEARCH)
        exitSearchMode()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL is accepted alongside the search action so an Enter key also submits. Returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            val keyword = searchEditText.getText().toString().trim()
            keywordFlow.value = keyword
            return true
        }
        return false
    }

    private fun onNextClick(v: View) {
        // A throttled click is still tracked for analytics but skips navigation.
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        viewModel.locateNextMessage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onLastClick(v: View) {
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        viewModel.locateLastMessage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    private fun showKeyboard() {
        // Needed because this also runs from a delayed post that can fire after the activity has
        // started finishing.
        if (mContext.isFinishing || mContext.isDestroyed) {
            return
        }
        searchEditText.requestFocus()
        SoftKeyboardHelper.showKeyboard(searchEditText)
    }

    private fun registerModeListener() {
        ModeManager.registerModeChangeListener(object : ModeListener {
            override fun onModeChanged(mode: ConversationMode, enter: Boolean) {
                Logger.get().d(
                    "SearchViewWrapper",
                    "observerConversationMode modeUiState = $mode"
                )
                // Events for other modes are logged and ignored.
                if (mode != ConversationMode.SEARCH) {
                    return
                }
                if (enter) {
                    enterSearchMode()
                } else {
                    exitSearchMode()
                }
            }
        })
    }

    /**
     * 退出搜索模式
     */
    private fun exitSearchMode() {
        titleBar.detachRightView(searchModeBar)
        titleBar.setConversationTitleVisible(View.VISIBLE)
        // Once the watcher is bound, this also pushes an empty keyword, which after the debounce
        // calls search with an empty keyword.
        searchEditText.setText("")
        viewModel.quitSearchMode()
        mLifecycle.coroutineScope.launch {
            ValuePairEvents.getFlow().emit(ValuePair(false, null))
        }
    }

    private fun bindListeners() {
        // Click and editor listeners replace the previous ones, so resetting them on every entry
        // is harmless. The collector and watcher below would pile up, so they are guarded.
        clearButton.setOnClickListener { v: View -> onClearClick(v) }
        backButton.setOnClickListener { v: View -> onBackClick(v) }
        searchEditText.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }
        if (!listenersBound) {
            listenersBound = true
            mLifecycle.coroutineScope.launch {
                // Waits for 600 ms without a change before searching, and collectLatest cancels a
                // search still running when a newer keyword arrives. For example, typing a then ab
                // quickly searches only ab.
                keywordFlow.debounce(600).collectLatest {
                    viewModel.search(
                        keyword = it,
                        CurrentConversation.targetId,
                        CurrentConversation.type,
                        CurrentConversation.channelId
                    )
                }
            }

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword: String = s.toString().trim()
                    clearButton.visibility =
                        if (TextUtils.isEmpty(keyword)) View.GONE else View.VISIBLE
                    keywordFlow.value = keyword
                }
            })
        }

        nextMessageButton.setOnClickListener { v: View -> onNextClick(v) }
        lastMessageButton.setOnClickListener { v: View -> onLastClick(v) }

        // Shows the keyboard right away, then retries after 500 ms with a focus request and the
        // lifecycle guard in showKeyboard.
        SoftKeyboardHelper.showKeyboard(searchEditText)
        searchEditText.postDelayed({ this.showKeyboard() }, 500L)
    }

    /**
     * 监听 viewModel 搜索结果
     */
    fun observeSearchState() {
        // Guarded so repeated entries do not add collectors; both collectors run for the rest of
        // the lifecycle scope.
        if (stateObserved) return
        stateObserved = true
        mLifecycle.coroutineScope.launch {
            viewModel.getSearchResultUiState().collect { searchResultUIState ->
                if (!searchResultUIState.isSuccess) {
                    ToastUtils.show(
                        ResourceUtils.getStringRes(R.string.beem_conversation_search_failed)
                    )
                } else {
                    handleSearchResult(searchResultUIState)
                }
            }
        }
        mLifecycle.coroutineScope.launch {
            // collectLatest drops work for an older locate state. The jump is skipped when there
            // is no message or no jump state is registered.
            viewModel.getSearchLocateUiLocate().collectLatest { searchLocateUIState ->
                val searchMessage = searchLocateUIState.message
                if (searchMessage != null) {
                    MessageModuleRegistry.jumpState?.jumpToMessage(searchMessage)
                }
                setNavEnabled(
                    !viewModel.isFirstMessage(),
                    !viewModel.isLastMessage()
                )
                // Converts the 0-based index to the 1-based number shown to the user.
                updateResultText(
                    searchLocateUIState.index + 1,
                    searchLocateUIState.totalCount,
                    searchLocateUIState.keyword
                )
            }
        }
    }

    /**
     * 处理搜索结果
     *
     */
    private fun handleSearchResult(searchResultUIState: MessageSearchViewModel.SearchResult) {
        setNavEnabled(
            !viewModel.isFirstMessage(),
            !viewModel.isLastMessage()
        )
        // Only an initial search sets the filter and moves to the first match. That locate result
        // then arrives through the locate flow and rewrites the result text with a real index.
        if (searchResultUIState.isInitSearch) {
            updateResultText(0, searchResultUIState.totalCount, searchResultUIState.keyword)
            MessageModuleRegistry.listState?.setFilter(searchResultUIState.keyword)
            if (searchResultUIState.totalCount > 0) {
                // 跳转到第一条消息
                viewModel.locateFirstMessage()
            }
        }
    }

    /**
     * The first argument enables the next button and the second enables the last button, whatever
     * the parameter names say.
     */
    private fun setNavEnabled(enable: Boolean, disable: Boolean) {
        nextMessageButton.isEnabled = enable
        lastMessageButton.isEnabled = disable
    }

    override fun onConversationDestroy() {
        super.onConversationDestroy()
        // Leaving search mode on destroy restores the title bar and tells the view model to quit
        // searching.
        if (ModeManager.currentMode == ConversationMode.SEARCH) {
            ModeManager.exitMode(ConversationMode.SEARCH)
            exitSearchMode()
        }
    }

    override fun onNewConversationStart(intent: Intent?) {
        // Only delegates; search state is not reset here for a new conversation.
        super.onNewConversationStart(intent)
    }


}
