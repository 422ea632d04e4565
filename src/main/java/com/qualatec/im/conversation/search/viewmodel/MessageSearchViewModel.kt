/*
 * Runs keyword searches over one conversation's messages and tracks which match the user is
 * positioned on. search() resets state, asks ChannelClient for the matched total and a first page
 * of up to 100 messages, stores the page in searchedMessages and emits a SearchResult on a shared
 * flow. The locate methods move currentMessageIndex through that list and publish a SearchLocate
 * on a state flow, each stamped with the current time. Reaching the end of the loaded list
 * requests another page starting at the last message's sentTime. Delete and recall listeners,
 * registered in init and removed in onCleared, prune the list and lower the total.
 */
package com.qualatec.im.conversation.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.model.event.DeleteEvent
import com.qualatec.protocol.model.event.RecallEvent
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageSearchViewModel(application: Application) : AndroidViewModel(application),
    MessageEventListener, RongIMClient.OnRecallMessageListener {
    companion object {
        private const val TAG = "MessageSearchViewModel"
    }

    /**
     * Page size for every request, since loadMoreSearch relies on realSearch's default count.
     */
    private val SEARCH_MAX_COUNT = 100

    init {
        BaseIM.getInstance().addMessageEventListener(this)
        IMCenter.getInstance().addOnRecallMessageListener(this)
    }

    private var currentMessage: Message? = null
    /**
     * -1 means no match has been located yet; reset restores it.
     */
    private var currentMessageIndex: Int = -1
    /**
     * Stops a second load-more while one is in flight; the callbacks clear it only when the
     * keyword is still current.
     */
    private var isLoadingMore: Boolean = false

    internal var searchedMessages: MutableList<Message> = mutableListOf()
    internal var currentSearchInfo: SearchInfo? = null
    /**
     * Comes from getMatchedMessageCountByContent on a new search only, so it can exceed
     * searchedMessages.size until all pages are loaded; deletions lower it.
     */
    internal var matchedTotalCount: Int = 0
    /**
     * A SharedFlow with no replay, so a result emitted while nobody collects is not delivered
     * later.
     */
    internal val searchResultFlow = MutableSharedFlow<SearchResult>()
    private val searchResultUiState = searchResultFlow.asSharedFlow()

    private val searchLocateFlow = MutableStateFlow(SearchLocate())
    private val searchLocateUiLocate = searchLocateFlow.asStateFlow()

    fun quitSearchMode() {
        reset()
    }

    fun search(
        keyword: String,
        targetId: String,
        conversationType: ConversationType,
        channelId: String
    ) {
        Logger.get().d(TAG, "search  keyword[$keyword] by user")
        // An empty keyword clears state and still emits a successful result with total 0 so
        // collectors can clear their display.
        if (keyword.isEmpty()) {
            reset()
            viewModelScope.launch {
                searchResultFlow.emit(
                    SearchResult(
                        isSuccess = true,
                        totalCount = 0,
                    )
                )
            }
            return
        }
        // Setting currentSearchInfo to the new keyword is what lets callbacks from earlier
        // keywords be ignored.
        reset()
        val searchInfo = SearchInfo(keyword, targetId, conversationType, channelId)
        currentSearchInfo = searchInfo
        realSearch(searchInfo, SEARCH_MAX_COUNT, beginTime = 0)
    }

    fun getSearchResultUiState(): SharedFlow<SearchResult> {
        return searchResultUiState
    }

    fun getSearchLocateUiLocate(): StateFlow<SearchLocate> {
        return searchLocateUiLocate
    }

    private fun loadMoreSearch() {
        if (isLoadingMore) return
        Logger.get()
            .d(TAG, "loadMoreSearch keyword[${currentSearchInfo?.keyword}]")
        // The next page starts from the sentTime of the last loaded message; with an empty list it
        // starts from 0.
        val beginTime =
            if (searchedMessages.size > 0) searchedMessages[searchedMessages.size - 1].sentTime else 0
        // After reset currentSearchInfo is null, so nothing is requested and the loading flag
        // stays false.
        currentSearchInfo?.let {
            isLoadingMore = true
            realSearch(it, beginTime = beginTime, isLoadMore = true)
        }
    }

    private fun onMessageDelete(messageIds: List<Int>) {
        // The iterator's remove avoids modifying the list during a for-each; each removed message
        // lowers the total by one, never below zero.
        val iterator = searchedMessages.iterator()
        while (iterator.hasNext()) {
            if (messageIds.contains(iterator.next().messageId)) {
                iterator.remove()
                if (matchedTotalCount > 0) matchedTotalCount--
            }
        }
    }

    private fun realSearch(
        searchInfo: SearchInfo,
        count: Int = SEARCH_MAX_COUNT,
        beginTime: Long = 0,
        isLoadMore: Boolean = false
    ) {

        viewModelScope.launch {
            // Load-more keeps the total from the first search instead of asking again.
            if (!isLoadMore) {
                matchedTotalCount = ChannelClient.getInstance()
                    .getMatchedMessageCountByContent(
                        searchInfo.targetId, searchInfo.conversationType,
                        searchInfo.channelId, searchInfo.keyword
                    )
                Logger.get().d(
                    TAG,
                    "getMatchedMessageCountByContent ${searchInfo.keyword} got total count[$matchedTotalCount]"
                )
            }

            ChannelClient.getInstance()
                .searchMessages(
                    searchInfo.conversationType,
                    searchInfo.targetId,
                    searchInfo.channelId,
                    searchInfo.keyword,
                    count,
                    beginTime,
                    object : IRongCoreCallback.ResultCallback<List<Message>>() {
                        override fun onSuccess(messages: List<Message>) {
                            // Ignore results that belong to a keyword no longer being searched
                            if (searchInfo.keyword != currentSearchInfo?.keyword) return
                            // The flag is cleared only after the stale check, so a stale load-more
                            // leaves it as reset set it.
                            if (isLoadMore) isLoadingMore = false
                            // A new search replaces the list, while load-more appends after the
                            // messages already held.
                            if (!isLoadMore) {
                                searchedMessages.clear()
                            }
                            searchedMessages.addAll(messages)
                            // emit suspends, so it is launched in viewModelScope from the
                            // callback.
                            viewModelScope.launch {
                                searchResultFlow.emit(
                                    SearchResult(
                                        keyword = searchInfo.keyword,
                                        isSuccess = true,
                                        isInitSearch = !isLoadMore,
                                        totalCount = matchedTotalCount,
                                    )
                                )
                            }
                        }

                        override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                            // An error result is emitted even for a stale keyword, but it carries
                            // that keyword so collectors can compare it.
                            if (isLoadMore && searchInfo.keyword == currentSearchInfo?.keyword) {
                                isLoadingMore = false
                            }
                            viewModelScope.launch {
                                searchResultFlow.emit(
                                    SearchResult(
                                        keyword = searchInfo.keyword,
                                        isSuccess = false,
                                        isInitSearch = !isLoadMore,
                                        totalCount = matchedTotalCount,
                                    )
                                )
                            }
                        }
                    })
        }
    }

    /**
     * searchLocateFlow is not reset, so collectors keep seeing the last located message.
     */
    private fun reset() {
        searchedMessages.clear()
        currentMessage = null
        currentMessageIndex = -1
        matchedTotalCount = 0
        currentSearchInfo = null
        isLoadingMore = false
    }

    // Steps forward in the result list and loads the next page when its end is reached
    private fun searchLast(): Message? {
        if (searchedMessages.isEmpty()) return null
        var index = currentMessageIndex + 1
        // Clamps at the end: with 100 loaded and index 99, the next step computes 100 and stays at
        // 99.
        if (index > searchedMessages.size - 1) index = searchedMessages.size - 1
        // With 250 matches and 100 loaded, standing at index 99 requests the next page; the
        // returned message is still index 99 until more arrive.
        if (searchedMessages.size < matchedTotalCount && index == searchedMessages.size - 1) {
            loadMoreSearch()
        }
        currentMessageIndex = index
        currentMessage = searchedMessages[index]
        return currentMessage
    }

    private fun searchNext(): Message? {
        if (searchedMessages.isEmpty()) return null
        // Moves toward index 0, the opposite direction from searchLast; at 0 it stays at 0.
        var index = currentMessageIndex - 1
        if (index < 0) index = 0
        // Covers a list shrunk by deletions so that the index falls past its end.
        if (index > searchedMessages.size - 1) {
            index = searchedMessages.size - 1
        }
        currentMessageIndex = index
        currentMessage = searchedMessages[index]
        return currentMessage
    }

    fun locateFirstMessage() {
        if (searchedMessages.isEmpty()) return
        val firstMessage = searchedMessages.first()
        currentMessage = firstMessage
        currentMessageIndex = 0
        // The timestamp changes the value, so the StateFlow emits even when the same message is
        // located again.
        searchLocateFlow.update {
            it.copy(
                firstMessage,
                currentMessageIndex,
                matchedTotalCount,
                currentSearchInfo?.keyword ?: "",
                System.currentTimeMillis()
            )
        }
    }

    fun isFirstMessage(): Boolean {
        // Also true at -1, before anything has been located.
        return currentMessageIndex <= 0
    }

    fun locateLastMessage() {
        Logger.get()
            .d(TAG, "locateLastMessage keyword[${currentSearchInfo?.keyword}]")
        if (searchedMessages.isEmpty()) return
        val message = searchLast()
        message?.let {
            searchLocateFlow.update {
                it.copy(
                    message,
                    currentMessageIndex,
                    matchedTotalCount,
                    currentSearchInfo?.keyword ?: "",
                    System.currentTimeMillis()
                )
            }
        }
    }

    fun locateNextMessage() {
        Logger.get()
            .d(TAG, "locateNextMessage keyword[${currentSearchInfo?.keyword}]")
        val message = searchNext()
        message?.let {
            searchLocateFlow.update {
                it.copy(
                    message,
                    currentMessageIndex,
                    matchedTotalCount,
                    currentSearchInfo?.keyword ?: "",
                    System.currentTimeMillis()
                )
            }
        }
    }

    fun isLastMessage(): Boolean {
        // Compares against the matched total, not the loaded size: with total 3, index 2 is last;
        // with total 0 and index -1 it is also true.
        return currentMessageIndex == matchedTotalCount - 1
    }

    /**
     * Listeners are removed first so no event reaches state that is being cleared.
     */
    override fun onCleared() {
        BaseIM.getInstance().removeMessageEventListener(this)
        IMCenter.getInstance().removeOnRecallMessageListener(this)
        reset()
        super.onCleared()
    }

    override fun onDeleteMessage(
        e: DeleteEvent?
    ) {
        e?.let { onMessageDelete(it.messageIds.toList()) }
    }

    override fun onMessageRecalled(
        message: Message?,
        recallNotificationMessage: RecallNotificationMessage?
    ): Boolean {
        // A recalled message is dropped from the results the same way as a deleted one.
        message?.messageId?.let { id -> onMessageDelete(listOf(id)) }
        return false
    }

    override fun onRecallEvent(e: RecallEvent?) {
        e?.messageId?.let { id -> onMessageDelete(listOf(id)) }
    }

    /**
     * All three emissions in this class leave version at its default 0.
     */
    data class SearchResult(
        val keyword: String = "",
        val isSuccess: Boolean = false,
        val isInitSearch: Boolean = true,//搜索了新关键字
        val totalCount: Int = -1,
        val version: Long = 0,
    )

    /**
     * The defaults form the state flow's initial value; version holds the time the location was
     * published.
     */
    data class SearchLocate(
        val message: Message? = null,
        val index: Int = -1,
        val totalCount: Int = -1,
        val keyword: String = "",
        val version: Long = 0,
    )

    /**
     * The stale-result checks compare only keyword, so a repeated search for the same keyword does
     * not discard an older callback.
     */
    data class SearchInfo(
        val keyword: String,
        val targetId: String,
        val conversationType: ConversationType,
        val channelId: String,
    )
}
