package com.qualatec.rtc.meetingkit.chatold

import androidx.recyclerview.widget.DiffUtil
import app.im.model.Message

/**
 * Both lists must be assigned before DiffUtil runs, or the lateinit access throws.
 */
class ChatRoomMessageListDiffCallback : DiffUtil.Callback() {
    lateinit var oldList: List<Message>
    lateinit var newList: List<Message>
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Identity and content both use Message equality, so any field change counts as a different
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
