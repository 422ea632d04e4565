/*
 * Declares how a message list receives loading results: history pages, a target message with its
 * neighbours, load-more pages, cached send and media-send events, pending received messages, and
 * requests to locate a message.
 */
package message.callback

import com.qualatec.imkit.model.UiMessage
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent

import chat.position.LoadCompleteType
import chat.position.LocationInfo

interface MessageListCallback {
    /**
     * locationInfo defaults to null.
     */
    fun onLoadHistoryMessageCallback(
        key: String,
        type: LoadCompleteType,
        list: List<UiMessage>,
        locationInfo: LocationInfo? = null,
    )

    /**
     * hasMore tells the list whether more messages exist beyond those delivered.
     */
    fun onLoadTargetMessagesCallback(uiMessages: List<UiMessage>, hasMore: Boolean)

    fun onLoadMoreCallback(
        key: String,
        updateType: LoadCompleteType,
        loadMoreData: List<UiMessage>?,
        locationInfo: LocationInfo
    )

    /**
     * Events are keyed by message id.
     */
    fun onDealWithCachedSendEvents(cachedEvent: Map<Int, SendEvent>)

    fun onDealWithCachedSendMediaEvents(cachedEvent: Map<Int, SendMediaEvent>)

    fun onDealPendingReceivedMessages(uiMessage: UiMessage)

    /**
     * locationInfo names the message to move to; the two flags choose whether the list is rebuilt
     * and whether it is redrawn anyway.
     */
    fun locateMessageCallback(
        key: String,
        locationInfo: LocationInfo,
        needResetList: Boolean,
        forceRefresh: Boolean,
    )
}
