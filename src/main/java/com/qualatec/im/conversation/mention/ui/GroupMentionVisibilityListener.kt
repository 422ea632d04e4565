/*
 * Reports each show or hide of the group mention member sheet by posting the visible flag to the
 * "key_group_mention" bus channel.
 */
package com.qualatec.im.conversation.mention.ui

import com.qualatec.kit.member.dialog.VisibilityListener
import bus.LiveDataBus

class GroupMentionVisibilityListener : VisibilityListener {
    override fun onVisibilityChanged(visible: Boolean) {
        LiveDataBus.get()
            .channel("key_group_mention")
            .post(visible)
    }
}
