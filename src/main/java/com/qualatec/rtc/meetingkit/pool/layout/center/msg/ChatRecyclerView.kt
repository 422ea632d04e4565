package com.qualatec.rtc.meetingkit.pool.layout.center.msg

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of chat messages shown over the meeting's video (activity_meeting_msg_list_layout). */
class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr)
