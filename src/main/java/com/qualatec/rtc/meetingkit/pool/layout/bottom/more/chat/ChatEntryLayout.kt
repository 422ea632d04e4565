package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.chat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.hook.SafeInvoker
import app.util5.ClickThrottle
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 聊天室入口控制
 */
class ChatEntryLayout constructor(
    override val host: QuataLiaActivity,
    private var dismissHandle: (() -> Unit)?
) : BasePresenter2(host) {

    private var rootView: View? = null
    lateinit var chatRoomLayout: View

    // 聊天室入口红点
    private lateinit var meetingMgsPoint: ImageView

    // 红点状态的观察任务
    private var redPointJob: Job? = null

    /**
     * setRootView must come first. With no root view this does nothing and chatRoomLayout stays
     * uninitialised.
     */
    fun bind() {
        rootView?.let { view ->
            chatRoomLayout = view.findViewById(R.id.chat_room_layout)
            meetingMgsPoint = view.findViewById(R.id.meeting_bottom_message_un_read)
            chatRoomLayout.setOnClickListener {
                if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
                // The owning panel is dismissed before the chat screen opens.
                dismissHandle?.invoke()
                val intent = Intent(host, ChatRoomActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                SafeInvoker.safeStartActivity(host, intent)
            }
            // Collection runs in the host's lifecycleScope; the Job is kept so onDestroy can stop
            // it before the activity ends.
            redPointJob = host.poolModel.uiMsgRedPointState
                .onEach { meetingMgsPoint.isVisible = it }
                .launchIn(host.lifecycleScope)
        }
    }

    fun setRootView(parentView: View) {
        this.rootView = parentView
    }

    /**
     * After this, bind is a no-op and clicks no longer dismiss anything.
     */
    override fun onDestroy() {
        redPointJob?.cancel()
        this.rootView = null
        this.dismissHandle = null
    }
}
