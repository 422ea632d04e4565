/*
 * Shows a chat list that keeps only the three most recent messages, each row one TextView with a
 * coloured nickname followed by the content. addMessage and setMessages both pass the list through
 * doList, which replaces it with a new list of its last three entries, and then redraw the whole
 * RecyclerView. bindMessage builds each row's styled text, and its text sizes depend on whether
 * QuickEmojiManager judges the content to be emoji only. The private setter means outside code can
 * read messages but must change it through these methods.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.model.Message
import app.util5.DensityUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meetingkit.R

class ChatMessageAdapter : RecyclerView.Adapter<ChatMessageAdapter.ViewHolder>() {
    /**
     * doList replaces this list instead of changing it, so a reference read earlier can go stale
     * after an add or set.
     */
    var messages: MutableList<Message> = mutableListOf()
        private set

    /**
     * Appends and then trims, so with three messages shown, adding a fourth drops the oldest.
     */
    fun addMessage(message: Message) {
        messages.add(message)
        messages = doList(messages)
        notifyDataSetChanged()
    }

    /**
     * Returns the oldest of the kept messages, or null when the list is empty.
     */
    fun getFirstMessage(): Message? {
        return if (messages.isNotEmpty()) messages[0] else null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message: Message = messages[position]
        getItemViewType(position)
        bindMessage(message, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.activity_meeting_chatlist_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Removes every entry equal to message and redraws once per removed entry; a message that is
     * not in the list changes nothing.
     */
    fun removeMessage(message: Message) {
        val iterator: MutableIterator<Message?> = messages.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == message) {
                iterator.remove()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing on an empty list, where the last position would be -1.
     */
    fun scrollToBottom(recycleView: RecyclerView) {
        if (itemCount > 0) {
            recycleView.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Any exception while building the text is logged and swallowed, so the row keeps whatever it
     * showed before.
     */
    fun bindMessage(message: Message, viewHolder: ViewHolder) {

        try {
            // Names of up to ten characters are kept whole; a 12-character name becomes its first
            // ten characters plus "...", 13 characters in all.
            val truncatedNickName = if (message.name.length <= 10) {
                message.name
            } else {
                message.name.substring(0, 10) + "..."
            }
            val content = message.content

            // An empty nickname hides the row's text, whatever the content is.
            if(TextUtils.isEmpty(truncatedNickName)){
                viewHolder.messageView.visibility = View.GONE
            }else{
                viewHolder.messageView.visibility = View.VISIBLE
                val isEmojiOnly = QuickEmojiManager.isEmojiOnly(content)
                val senderNameSpan = AbsoluteSizeSpan(DensityUtils.spToPx(14f), false)
                val contentSpan = AbsoluteSizeSpan(DensityUtils.spToPx(20f), false)
                // The separator is a single full-width colon, so the nickname spans end at
                // nickname length + 1 and include it.
                val s= "$truncatedNickName：$content"
                val spannableString = SpannableStringBuilder(s)

                val senderColor = ForegroundColorSpan(Color.parseColor("#3370FE")) // Customize color for sender's nickname

                val contentColor = ForegroundColorSpan(Color.WHITE)

                // Apply color to sender's nickname
                spannableString.setSpan(senderColor, 0, truncatedNickName.length + 1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Apply color to content
                spannableString.setSpan(contentColor, truncatedNickName.length+1, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Emoji-only content is shown larger than the nickname
                if(isEmojiOnly){
                    // For emoji-only content the nickname and colon get 14sp and the content 20sp;
                    // for "Ann：😀", indices 0 to 4 get 14sp and 4 to the end get 20sp.
                    spannableString.setSpan(senderNameSpan, 0,
                        truncatedNickName.length+1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    spannableString.setSpan(contentSpan, truncatedNickName.length+1,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }else{
                    // In all other cases the whole string uses 14sp, and only the colours tell
                    // nickname and content apart.
                    spannableString.setSpan(senderNameSpan, 0,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                viewHolder.messageView.text = spannableString
                viewHolder.messageView.gravity = 4
            }

        } catch (e: Exception) {
            Logger.get().e("ChatMessageAdapter","Error: ${e.message}")
        }
    }

    /**
     * Returns a new list of the last three entries, or of all entries when there are fewer. Size 5
     * gives start index 2 and keeps entries 2 to 4; size 2 gives start 0.
     */
    fun doList(list: List<Message>): MutableList<Message> {
        val startIndex = (list.size - 3).coerceAtLeast(0)
        val endIndex = list.size

        val lastThreeElements = list.subList(startIndex, endIndex)
        return lastThreeElements.toMutableList()
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Copies msgList's elements before trimming, so later changes to msgList do not reach the
     * adapter.
     */
    fun setMessages(msgList: List<Message>) {
        this.messages.clear()
        this.messages.addAll(msgList)
        this.messages = doList(this.messages)
        notifyDataSetChanged() // Consider using more efficient update methods if possible
    }


    inner class ViewHolder
        (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var messageView: TextView = itemView.findViewById(R.id.chatroom_item_chatlit_tv_message)
        var container: RelativeLayout  = itemView.findViewById(R.id.chatroom_item_constranint)
    }
}
