/*
 * Manages the message quoted in the input box and copies it onto outgoing messages.
 * ReferenceMessageSendProvider holds the current quote. sendReferMessage reads that quote first,
 * then hides the quote view, then attaches the quote. attachReferMessage copies the quoted
 * message's target, conversation type, object name, sender and content into the outgoing content,
 * and records its uId in the extra JSON. clearReferMessage resets the same five quote fields on a
 * message.
 */
package com.qualatec.imkit.manager

import app.util5.TaskExecutor
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.refer.ReferenceMessageSendProvider
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object ReferMessageHelper {

    //取消当前的引用消息
    @JvmStatic
    fun closeReferView() {
        ReferenceMessageSendProvider.getInstance().onCloseReferMsgView()
    }

    /**
     * 取出当前正在引用的消息，关闭引用框，并将引用信息添加到要发送的消息中
     */
    fun sendReferMessage(sendMessage: Message) {
        val currentReferMessage = getCurrentReferMessage2()
        //关闭输入框中的显示引用框
        closeReferViewSafely()
        //将消息添加到新消息中
        attachReferMessage(sendMessage, currentReferMessage)
    }

    /**
     * 在发消息时给这条消息添加上引用消息。
     * 本方法内部判断消息是否能添加引用消息，如果不可以则不做操作
     * 如果旧消息没有 objectName 或发送者 id 也不添加引用
     *
     * @param sendMessage    新消息，文本消息不添加引用
     * @param referMessage   旧消息，可以是文本信息或其他类型消息
     */
    fun attachReferMessage(sendMessage: Message, referMessage: Message?) {
        //加密会话不设置引用信息
        if (sendMessage.conversationType == Conversation.ConversationType.ENCRYPTED) {
            return
        }

        //不支持文本消息中添加引用
        if (sendMessage.content is TextMessage) {
            return
        }

        //如果消息已经带有引用内容，则不处理
        if (sendMessage.content.referenceContent != null) {
            // This guard stops an existing quote from being overwritten, so a second call for the
            // same message changes nothing.
            return
        }

        // 引用消息错误
        if (referMessage == null || referMessage.content == null || referMessage.objectName.isNullOrEmpty() || referMessage.senderUserId.isNullOrEmpty()) {
            // If any required piece is missing, including an empty objectName or sender id, the
            // quote is skipped and no error is reported.
            return
        }

        //清除掉被引用消息中的引用信息
        val refMessageContent = referMessage.content
        // The quoted message's own content object is changed in place, not copied. Its quote
        // fields are wiped so quotes never nest more than one level. That same instance then
        // becomes the outgoing referenceContent.
        refMessageContent.referenceContent = null
        refMessageContent.referTargetId = ""
        refMessageContent.referConversationType = Conversation.ConversationType.NONE
        refMessageContent.objName = ""
        refMessageContent.referMsgSenderId = ""

        //设置新消息的引用消息相关信息
        sendMessage.content.referTargetId = referMessage.targetId
        sendMessage.content.referConversationType = referMessage.conversationType
        sendMessage.content.referenceContent = refMessageContent
        // objName holds the quoted message's object name, not the outgoing message's own type.
        sendMessage.content.objName = referMessage.objectName
        sendMessage.content.referMsgSenderId = referMessage.senderUserId

        // 在新消息的 extra 中记录被引用消息的 uId
        val extra = MessageExtraUtils.deserializeExtraModel(sendMessage.content.extra)
        extra.referenceMessageId = referMessage.uId
        sendMessage.content.extra = MessageExtraUtils.serializeExtraModel(extra)
    }

    /**
     * 关闭输入框中的显示引用框，不在主线程时切到主线程调用
     */
    fun closeReferViewSafely() {
        // On the main thread the view closes at once. On any other thread the close is posted, so
        // the view can still be visible when this method returns.
        if (TaskExecutor.getInstance().isMainThread()) {
            ReferenceMessageSendProvider.getInstance().onCloseReferMsgView()
        } else {
            TaskExecutor.getInstance().runOnMainThread {
                closeReferView()
            }
        }
    }

    /**
     * Does nothing when referenceContent is null, even if other quote fields hold values.
     */
    fun clearReferMessage(targetMessage: Message) {
        if (targetMessage.content.referenceContent == null) {
            return
        }
        targetMessage.content.referenceContent = null
        targetMessage.content.referTargetId = ""
        targetMessage.content.referConversationType = Conversation.ConversationType.NONE
        targetMessage.content.objName = ""
        targetMessage.content.referMsgSenderId = ""
    }

    /**
     * 获取当前正在引用的消息，如没有则返回NULL
     * 调用本方法不会取消引用的显示，如需要取消引用请使用 closeReferView()方法
     *
     * @return Message
     */
    fun getCurrentReferMessage2(): Message? {
        return ReferenceMessageSendProvider.getInstance().currentReferMessage
    }
}
