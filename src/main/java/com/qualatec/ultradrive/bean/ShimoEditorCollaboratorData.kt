package com.qualatec.ultradrive.bean

/**
 * 网页版在线文档的协作者信息
 */
data class ShimoEditorCollaboratorData(
    var avatar: String = "",
    var name: String = "",
    var id: String = "",
    var icon: ShimoEditorCollaboratorIconData = ShimoEditorCollaboratorIconData(),
)
