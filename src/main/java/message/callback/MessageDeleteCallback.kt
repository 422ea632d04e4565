/*
 * Declares the hooks a message list implements to react to deletions: removing one message or a
 * batch, deleting attached files, finishing, and refreshing a recalled message's row.
 */
package message.callback

import com.qualatec.imkit.model.UiMessage

import io.rong.imlib.model.Message

import app.messagelist.MessageData

interface MessageDeleteCallback {
    fun deleteMessage(messageId: Int): MessageData?
    fun deleteAndInterNewMessages(id: Int, newList: List<UiMessage>?): Int
    fun deleteFileOfMessage(messageList: List<Message>?)
    fun deleteCompleted(needRefreshList: Boolean, needLoadMore: Boolean)

    fun refreshRecallMessage(positionInList: Int, dataSizeChanged: Boolean)
}
