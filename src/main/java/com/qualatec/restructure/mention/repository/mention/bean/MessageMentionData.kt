package com.qualatec.restructure.mention.repository.mention.bean

import io.rong.imlib.model.MentionedInfo

/**
 * @description 消息@数据
 */
data class MessageMentionData(
    // 媒体评论信息
    val mediaCommentInfo: String = "",
    //@信息
    val mentionInfo: MentionedInfo? = null,
    //附加@信息
    val extraMentionMap: Map<String, String>? = null
)
