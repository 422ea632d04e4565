/*
 * A timer task that, each time it runs, sends a typing status for whatever conversation is current
 * at that moment, with a fixed final argument.
 */
package com.qualatec.im.conversation.extension.viewmodel

import app.conversation.state.CurrentConversation
import io.rong.imlib.ChannelClient
import java.util.TimerTask

internal class SendTypingStatusTask() : TimerTask() {
    override fun run() {
        val client = ChannelClient.getInstance()
        val conversation = CurrentConversation
        client.sendTypingStatus(
            conversation.type,
            conversation.targetId,
            conversation.channelId,
            "RC:HQVCMsg"
        )
    }
}
