@file:JvmName("BroadcastInfoKt")

package com.qualatec.im.broadcast.bean

import com.qualatec.im.conversation.R
import util5.ResourceUtils

/**
 * A non-empty name wins; otherwise the pinned-recipient label plus user count, e.g. "<label>: 3".
 */
fun BroadcastInfo.getName(): String {
    broadcast?.info?.name?.takeIf { it.isNotEmpty() }?.let {
        return it
    }
    var name = ResourceUtils.getStringRes(R.string.beem_conversation_pinned_recipient)
    name += ": ${broadcast?.users?.size}"
    return name
}
