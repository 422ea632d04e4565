package com.qualatec.im.conversation.messagewidgets.service

import android.text.TextUtils
import app.emoji.EmojiAnimationRegistry
import app.state3.Action
import app.state3.BeltaTiaInfo
import com.qualatec.baselib.common.model.MessageExpansionValue
import com.qualatec.im.conversation.messagewidgets.repository.MessageWidgetRegistry
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ForwardMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MoreWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ReplyMessageWidget
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage

/**
 * Service for filtering and managing message widget display logic
 */
object MessageWidgetService {
    
    /**
     * Get widgets for specific click type with availability filtering
     */
    suspend fun getWidgetsForClick(
        uiMessage: UiMessage,
        clickType: Action
    ): List<MessageWidget> = 
        MessageWidgetRegistry.getWidgetsForClickType(clickType)
            .filter { it.isAvailable(uiMessage) }
    

    /**
     * Get overflow widgets for bottom sheet display
     * Returns widgets that don't fit in the fixed layout
     */
    suspend fun getOverflowWidgets(selectedMessage: UiMessage): List<MessageWidget> {
        val widgetsHasMore = MessageWidgetRegistry
            .getWidgetsForClickType(Action.Open)
            .filter { widget ->
                widget.isAvailable(selectedMessage)
            }.sortedBy { it.priority() }.toMutableList()

        // Six or fewer fit the fixed layout, so nothing overflows. With eight available, indices 5
        // to 7 (three widgets) go here, matching the five kept before MoreWidget in
        // getWidgetsWithOverflow.
        return if (widgetsHasMore.size <= 6) {
            emptyList()
        } else {
            widgetsHasMore.subList(5, widgetsHasMore.size)
        }
    }

    /**
     * No availability check here; null when no ForwardMessageWidget is registered for Action.Open.
     */
    fun getFirstReactionWidget(): MessageWidget? =
        MessageWidgetRegistry
            .getWidgetsForClickType(Action.Open)
            .filterIsInstance<ForwardMessageWidget>()
            .firstOrNull()

    fun getFirstFallbackWidget(): MessageWidget? =
        MessageWidgetRegistry
            .getWidgetsForClickType(Action.Open)
            .filterIsInstance<ReplyMessageWidget>()
            .firstOrNull()

    /**
     * Get available widgets with priority-based ordering
     */
    suspend fun getSortedWidgets(uiMessage: UiMessage): List<MessageWidget> {
        // Unlike the other lookups, this one uses Action.Close.
        val widgets = MessageWidgetRegistry
            .getWidgetsForClickType(Action.Close)
            .filter { widget ->
                widget.isAvailable(uiMessage)
            }.sortedBy { it.priority() }.toMutableList()

        return widgets
    }

    /**
     * Get available widgets sorted by priority; when more than six are available,
     * only the first five are kept and a MoreWidget is appended
     */
    suspend fun getWidgetsWithOverflow(uiMessage: UiMessage): List<MessageWidget> {
        val widgetsHasMore = MessageWidgetRegistry
            .getWidgetsForClickType(Action.Open)
            .filter { widget ->
                widget.isAvailable(uiMessage)
            }.sortedBy { it.priority() }.toMutableList()
        // Exactly six are all shown. Seven or more become the first five plus MoreWidget, so the
        // row never exceeds six entries.
        return if (widgetsHasMore.size <= 6) {
            val widgetsNew = mutableListOf<MessageWidget>()
            widgetsNew.addAll(widgetsHasMore)
            widgetsNew
        } else {
            val widgetsNew = mutableListOf<MessageWidget>()
            widgetsNew.addAll(widgetsHasMore.subList(0, 5).toMutableList())
            widgetsNew.add(MoreWidget())
            widgetsNew
        }
    }

    /**
     * Build widgets for multi-selection mode once at bind time
     * Call once per bind to prevent flickering
     */
    suspend fun buildSelectionWidgets(selectedMessages: List<UiMessage>): List<MessageWidget> {
        // Always show DeleteWidget
        val result = mutableListOf<MessageWidget>(DeleteWidget())
        // The same instance is checked against each message and then added to the result.
        val forwardWidget = ForwardMessageWidget()
        
        // Check if ALL selected messages allow forwarding
        val canForwardAll = selectedMessages.all { msg ->
            forwardWidget.isAvailable(msg)
        }
        
        // Only add ForwardWidget if all messages allow it
        if (canForwardAll) {
            result.add(forwardWidget)
        }
        
        return result
    }

    fun getBeltaTiaState(uiMessage: UiMessage): BeltaTiaInfo {
        val emojis: MutableList<String> = ArrayList<String>(7)
        emojis.addAll(EmojiAnimationRegistry.getBeltaTiaEmojis())
        // Reactions are stored in the message expansion under the current user's id as JSON.
        if (uiMessage.message.expansion != null && !uiMessage.message.expansion.isEmpty() &&
            uiMessage.message.expansion.containsKey(IMCenter.getInstance().getCurrentUserId())
        ) {
            // Stays -1 when the user's entry cannot be parsed or holds no emoji, even though the
            // user key exists.
            var reactedPos = -1
            var beltaTiaEmoji = ""
            val value: MessageExpansionValue? = MessageExpansionValue.fromJson(
                uiMessage.message.expansion.get(IMCenter.getInstance().getCurrentUserId())
            )
            if (value != null && !TextUtils.isEmpty(value.beltaTiaEmoji)) {
                reactedPos = EmojiAnimationRegistry.getBeltaTiaEmojis()
                    .indexOf(value.beltaTiaEmoji)
                // An emoji outside the quick list takes the extra last slot
                if (reactedPos == -1) {
                    beltaTiaEmoji = value.beltaTiaEmoji
                    reactedPos = 6
                }
            }
            // The last slot shows the reacted emoji only when it is outside the quick list;
            // otherwise it holds "add_more_tag".
            if (TextUtils.isEmpty(beltaTiaEmoji)) emojis.add("add_more_tag")
            else emojis.add(beltaTiaEmoji)
            return BeltaTiaInfo(emojis, reactedPos)
        }
        emojis.add("add_more_tag")
        return BeltaTiaInfo(emojis, -1)
    }

}
