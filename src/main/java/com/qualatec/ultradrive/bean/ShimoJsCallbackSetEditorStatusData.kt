package com.qualatec.ultradrive.bean

/**
 * 协作者的详细状态信息
 */
data class ShimoJsCallbackSetEditorStatusData(
    val collaborators: MutableList<ShimoEditorCollaboratorData> = mutableListOf(),
    var count: Int = 0,
    val status: ShimoEditorStatusData = ShimoEditorStatusData()
)
