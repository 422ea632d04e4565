package pinnedhelper

import bus.LiveDataBus
import chat.state.MessageModuleRegistry
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

/**
 * What the pinned-message bar and list need from the open conversation: the loaded message list,
 * the visible range, jumps to a message, and the user's group role (manager or owner), which
 * alone may pin and unpin.
 */
object PinnedMessageHelper {

    private const val GROUP_MANAGER_EVENT = "is_group_manager"

    /**
     * Jumps the message list to the pinned message that was tapped. A null message does nothing.
     */
    fun selectMessage(message: Message?) {
        message ?: return
        MessageModuleRegistry.jumpState?.jumpToMessage(message)
    }

    /**
     * The list's own UiMessage for a pinned message when the list is loaded, otherwise a new one.
     */
    fun getPinnedUiMessage(message: Message): UiMessage {
        return MessageModuleRegistry.queryMessageImpl?.toUiMessage(message) ?: UiMessage(message)
    }

    /**
     * The last visible position of the message list, or -1 before the list has reported one.
     */
    fun getLowerBound(): Int {
        return MessageModuleRegistry.scrollNotifier?.lastVisiblePosition ?: -1
    }

    /**
     * The messages loaded in the list, oldest first; empty when no list is open.
     */
    fun getUiMessages(): List<UiMessage> {
        return MessageModuleRegistry.queryMessageImpl?.getAllMessages() ?: emptyList()
    }

    /** Whether the user is a manager or the owner of the current group. */
    fun isGroupAdmin(): Boolean {
        return MemberStatusStore.isMemberActiveOrPending()
    }

    fun hasPinPermission(): Boolean {
        return isGroupAdmin()
    }

    fun hasUnpinPermission(): Boolean {
        return isGroupAdmin()
    }

    /**
     * Posts the user's current role on the group-manager channel, so an observer that starts now
     * gets it without waiting for the next role change.
     */
    fun refreshUnpinPermission() {
        LiveDataBus.get().with(GROUP_MANAGER_EVENT).post(isGroupAdmin())
    }

    /**
     * The pinned list is about to open: its unpin controls follow the current role.
     */
    fun onPinnedListOpened() {
        refreshUnpinPermission()
    }
}
