/*
 * Global holder for the chat module's state objects: init builds a fresh set, and reset drops
 * them. listenerDispatcher is not touched by reset, and init keeps an existing one. Registered
 * ChatListener objects therefore survive a reinit until releaseListeners is called.
 */
package chat.state

import androidx.annotation.MainThread
import chat2.MessageStore

object MessageModuleRegistry {
    var jumpState: MessageJumpState? = null
        private set
    var listenerDispatcher: MessageListDispatcher? = null
        private set
    var queryHolder: MessageQueryHolder? = null
        private set
    var listState: MessageListState? = null
        private set
    var scrollNotifier: ListVisibilityNotifier? = null
        private set
    var stateHolder: RefreshStateHolder? = null
        private set
    @set:MainThread
    var queryMessageImpl: MessageStore? = null
    @MainThread
    fun reset() {
        queryMessageImpl = null
        jumpState = null
        stateHolder = null
        // The notifier is cleared before it is dropped, so code still holding it sees no listeners
        // or bound positions.
        scrollNotifier?.reset()
        scrollNotifier = null
        listState = null
        // The query is cleared first, so a holder kept elsewhere returns null from findMessage.
        queryHolder?.clearQuery()
        queryHolder = null
    }
    fun releaseListeners() {
        listenerDispatcher?.clearListeners()
        listenerDispatcher = null
        // Unlike reset, this drops queryHolder without clearing its query.
        queryHolder = null
    }
    @MainThread
    fun init() {
        reset()
        if (listenerDispatcher == null) {
            listenerDispatcher = MessageListDispatcher()
        }
        jumpState = MessageJumpState()
        stateHolder = RefreshStateHolder()
        scrollNotifier = ListVisibilityNotifier()
        listState = MessageListState()
        queryHolder = MessageQueryHolder()

    }
}
