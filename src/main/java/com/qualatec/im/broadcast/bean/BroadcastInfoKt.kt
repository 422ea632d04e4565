/*
 * Derives the display name shown for a broadcast row.
 */
@file:JvmName("BroadcastInfoKt")

package com.qualatec.im.broadcast.bean

import com.qualatec.im.conversation.R
import util.ResourceUtils

fun BroadcastInfo.getName(): String {
    // A non-empty stored name wins; otherwise the pinned-recipient label plus user count is used,
    // and the count prints as "null" when no broadcast is set.
    broadcast?.getInfo()?.name?.takeIf { it.isNotEmpty() }?.let {
        return it
    }
    var name = ResourceUtils.getStringRes(R.string.beem_conversation_pinned_recipient)
    name += ": ${broadcast?.getUsers()?.size}"
    return name
}
