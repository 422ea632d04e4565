/*
 * Fills the chat message list. convert binds each message's timestamp, title and bubble in that
 * order, and isFromMe chooses between the sender and receiver variants. A timestamp is shown only
 * on the first row, or where DateUtils2.isNewMessageGroup says a message starts a new group
 * compared with the row above.
 */
package com.qualatec.rtc.meetingkit.chatold

import android.view.Gravity
import android.widget.LinearLayout
import app.im.model.Message
import app.util5.DateUtils2
import util.ResourceUtils
import com.qualatec.rtc.meetingkit.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds each Message into one row of meeting_item_chat_room_message_list; own and others'
 * messages share this layout.
 */
class ChatRoomMessageListAdapter :
    BaseQuickAdapter<Message, BaseViewHolder>(R.layout.meeting_item_chat_room_message_list) {


    override fun convert(helper: BaseViewHolder, message: Message) {

        // Computed once and passed down so the title and content agree on the side.
        val senderMessage = message.isFromMe

        bindTime(helper, message)

        bindTitle(helper, message, senderMessage)

        bindContent(helper, message, senderMessage)
    }

    fun bindContent(helper: BaseViewHolder, message: Message, senderMessage: Boolean) {
        // Own messages get the right bubble and END gravity; others get the left bubble and START.
        helper.setBackgroundResource(
            R.id.rc_content,
            if (senderMessage) {
                R.drawable.meeting_message_right
            } else {
                R.drawable.meeting_message_left
            }
        )

        val chatLayout = helper.getView<LinearLayout>(R.id.rc_layout)
        chatLayout.gravity = if (senderMessage) Gravity.END else Gravity.START

        val text = message.content
        helper.setText(R.id.rc_text, text)
    }


    fun bindTime(helper: BaseViewHolder, message: Message) {
        val timeText = DateUtils2.formatSmartTime(message.time, context)
        val timeTextId = R.id.rc_time

        helper.setText(timeTextId, timeText)

        val position = helper.absoluteAdapterPosition
        // Visibility is set in every branch because recycled rows keep the previous message's
        // state.
        if (position == 0) {
            helper.setVisible(timeTextId, true)
        } else if (DateUtils2.isNewMessageGroup(message.time, data[position - 1].time, 180)) {
            helper.setVisible(timeTextId, true)
        } else {
            helper.setVisible(timeTextId, false)
        }
    }

    fun bindTitle(helper: BaseViewHolder, message: Message, senderMessage: Boolean) {
        // Both branches format the same name string; they differ only in which title view is
        // visible.
        if (!senderMessage) { //显示对方的信息
            val receiverTitleId = R.id.rc_receiver_title
            helper.setVisible(receiverTitleId, true)
            helper.setVisible(R.id.rc_sender_title, false)
            helper.setText(
                receiverTitleId,
                ResourceUtils.getFormattedString(R.string.meeting_chat_room_name, message.name)
            )
        } else {
            val senderTitleId = R.id.rc_sender_title
            helper.setVisible(senderTitleId, true)
            helper.setVisible(R.id.rc_receiver_title, false)
            helper.setText(
                senderTitleId,
                ResourceUtils.getFormattedString(R.string.meeting_chat_room_name, message.name)
            )
        }
    }
}
