package com.qualatec.im.conversation.mention

import io.rong.imlib.model.MentionedInfo

/**
 * Holds a message's mention payload: comment text, Rong MentionedInfo, extra map.
 */
data class MessageMentionData(
    val mediaCommentInfo: String = "",
    val mentionInfo: MentionedInfo? = null,
    val extraMentionMap: Map<String, String>? = null
)
