package com.qualatec.ultradrive.bean

/**
 * Every field defaults to an empty string, so a no-argument constructor exists.
 */
data class ShimoEditorCollaboratorIconData(
    // icon 文字
    var char: String = "",
    // icon 颜色
    var color: String = ""
)
