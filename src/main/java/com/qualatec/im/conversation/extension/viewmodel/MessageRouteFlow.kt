/*
 * Routes to a referenced message, either by opening that message's group conversation or by
 * jumping to the message in place, and then emits a no-change action. It reads the current
 * conversation's type and target id to choose the path.
 */
package com.qualatec.im.conversation.extension.viewmodel

import stack.ActivityStack
import app.conversation.state.CurrentConversation
import android.text.TextUtils
import chat.state.MessageModuleRegistry
import app.conversation.input.ReferenceMessageAction
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.router.BeemRouterUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.FlowCollector
import app.util5.AppContext

class MessageRouteFlow(private val msg: Message) {

    suspend operator fun invoke(collector: FlowCollector<ReferenceMessageAction.NoChange>) {
        val currentConversationType = CurrentConversation.type
        val currentConversationTargetId = CurrentConversation.targetId
        // True only when in a private chat and the message is from a group with another target.
        // Example: private chat with A plus a message from group B gives true. A group message
        // while in a group chat gives false.
        val notJumpPage = !TextUtils.equals(
            msg.targetId, currentConversationTargetId
        ) && currentConversationType == Conversation.ConversationType.PRIVATE
                && msg.conversationType == Conversation.ConversationType.GROUP
        if (notJumpPage) {// 需要跳转群聊页面
            val filterNormalActivity = BeemRouterUtils.getFilterNormalActivity()
            // Starts the main activity before opening the group conversation.
            ActivityStack.getInstance().startActivity(
                BeemRouterUtils.getClassByPath("/main_app/main_activity"),
                filterNormalActivity
            )
            // Opens the message's own conversation and channel, passing its sent time along with
            // the other fixed arguments as given.
            IMCenter.getInstance().startConversation(
                AppContext.instance.application,
                msg.conversationType,
                msg.targetId,
                msg.channelId,
                "",
                msg.sentTime, true, null
            )
        } else {// 需要跳转消息位置
            val jumpState = MessageModuleRegistry.getJumpState()
            // If no jump state is registered, this path does nothing except the emission below.
            jumpState?.jumpToMessage(msg, true)
        }
        // Runs after either path, so each call emits exactly one no-change action.
        collector.emit(ReferenceMessageAction.NoChange.instance)
    }
}
