package com.qualatec.im.conversation.model

/**
 * 自动消失相关资源
 *
 * @param word 自动消失标识
 * @param disappearTime 自动消失时间
 */
data class DisappearTimeInfo(val disappearTime: Int, val word: String)
