/*
 * Starts group audio calls and meetings for the open conversation. Each method reads
 * CurrentConversation.state when it is called and passes that state's type, target and channel ids
 * to RTCProvider. init and release do nothing, so the methods can be called in any order.
 */
package com.qualatec.im.conversation.rtc.ui.rule

import androidx.appcompat.app.AppCompatActivity
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.common.business.rtc.model.RongCallCommon
import com.qualatec.protocol.rtc.model.StartMeetingParam
import app.conversation.state.CurrentConversation

/**
 * 封装群聊通话与会议的发起逻辑。
 */
class CallLauncher(private val mContext: AppCompatActivity) {

    fun init() {}

    fun release() {}

    /**
     * 发起群语音通话。
     */
    fun startGroupAudioCall() {
        val state = CurrentConversation.state
        RTCProvider.showStartCallFromGroup(
            mContext,
            state.targetId,
            RongCallCommon.CallMediaType.AUDIO,
            state.channelId,
            "pop_up_window_click",
            "group_messages_list"
        )
    }

    /**
     * 发起会议。
     */
    fun startMeeting(quick: Boolean) {
        val state = CurrentConversation.state
        // quick is passed through unchanged, and the two trailing strings are fixed labels for
        // where the meeting was started.
        RTCProvider.startMeeting(
            mContext,
            StartMeetingParam(
                state.conversationType,
                state.targetId,
                state.channelId,
                quick,
                "join_button",
                "conversation_details"
            )
        )
    }
}
