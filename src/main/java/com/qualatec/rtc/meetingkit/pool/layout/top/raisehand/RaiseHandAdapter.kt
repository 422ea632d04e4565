/*
 * Shows up to three raise-hand messages in a RecyclerView, with the newest at the top. addMessage
 * drops the oldest entry when the list is full and inserts the new one at position 0.
 * removeMessage finds an entry by object identity, and each row shows the message's name.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.raisehand

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingHandRaiseItemBinding
import message.RaiseHandMessage
import java.util.ArrayList

class RaiseHandAdapter(private val context: Context) :
    RecyclerView.Adapter<RaiseHandAdapter.ViewHolder>() {
    /**
     * The initial capacity matches the limit of three that addMessage enforces.
     */
    private var messages: MutableList<RaiseHandMessage> = ArrayList(3)

    fun addMessage(msg: RaiseHandMessage) {
        if (messages.size >= 3) {
            // Example with 3 messages: index 2 is removed and the size drops to 2, so
            // notifyItemRemoved(2) reports the old last position. The new message then takes index
            // 0, and the others shift down by one.
            messages.removeLast()
            notifyItemRemoved(messages.size)
        }
        messages.add(0,msg)
        notifyItemInserted(0)
    }

    fun indexOfMessage(msg: RaiseHandMessage): Int {
        for (i in 0 until messages.size) {
            // Uses === so that only the same instance matches; an equal but separate object
            // returns -1.
            if (messages[i] === msg) {
                return i
            }
        }
        return -1
    }

    fun removeMessage(msg: RaiseHandMessage) {
        val index = indexOfMessage(msg)
        // An unknown message is ignored, so removing the same message twice changes nothing.
        if (index != -1) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: MeetingHandRaiseItemBinding = DataBindingUtil.inflate<MeetingHandRaiseItemBinding>(
            LayoutInflater.from(context), R.layout.meeting_hand_raise_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    class ViewHolder(val binding: MeetingHandRaiseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: RaiseHandMessage) {
            // Sets the name view's width to 0 on every bind, before the text is set, because
            // holders are reused across rows.
            setViewWidth(binding.tvRaiseHandName, 0)
            binding.tvRaiseHandName.text = message.name
        }

        fun setViewWidth(view: TextView, width: Int) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            // Assigning the layoutParams back makes the view request a new layout with the changed
            // width.
            view.layoutParams = layoutParams
        }
    }
}
