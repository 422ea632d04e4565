package com.qualatec.im.conversation.model

import com.qualatec.imkit.model.UiMessage

/**
 * 根据下标获取消息列表中的targetUiMessage对象结果
 *
 * @param targetPosition 目标消息在列表中的下标，若为负数则表示这个消息没有展示在列表中
 * @param targetUiMessage 目标消息对象
 * @param canLocation 是否需要自己定位
 * @param needJumpClusterDetail 是否需要跳转到对于类型的ClusterDetail中去
 * @param clusterTargetPosition 在ClusterDetail中的下标
 */
data class LocationMessageResultEntity(
    val targetPosition: Int = -1,
    val targetUiMessage: UiMessage? = null,
    val canLocation: Boolean = false,
    val needJumpClusterDetail: Boolean = false,
    val clusterTargetPosition: Int = 0
)
