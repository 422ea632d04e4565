package com.qualatec.rtc.meetingkit.pool.layout.bottom.chat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import app.hook.SafeInvoker
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util5.ClickThrottle

class MeetingChatSection(override val host: QuataLiaActivity) : BasePresenter2(host) {
    private lateinit var meetingChatButton: View
    private lateinit var meetingMgsPoint: ImageView

    override fun initViews() {
        meetingChatButton = host.findViewById(R.id.meeting_chat_button)
        meetingMgsPoint = host.findViewById(R.id.meeting_bottom_message_un_read)
        meetingChatButton.setOnClickListener(host.controlRule.wrapWithAutoHideTimer { v: View? ->
            // 点击进入聊天室
            if (!ClickThrottle.isFastClickWithin(300L)) {
                val intent = Intent(host, ChatRoomActivity::class.java)
                // NEW_TASK lets the chat room open in a separate task, depending on its task
                // affinity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                SafeInvoker.safeStartActivity(host, intent)
            }
        })

        // GONE also frees the dot's layout space. Collection ends with host.lifecycleScope.
        host.poolModel.uiMsgRedPointState
            .onEach { show: Boolean ->
                meetingMgsPoint.setVisibility(if (show) View.VISIBLE else View.GONE)
            }
            .launchIn(host.lifecycleScope)
    }

    /**
     * Nothing is released here; the flow collector stops along with the host's lifecycle scope.
     */
    override fun onDestroy() {
    }

}
