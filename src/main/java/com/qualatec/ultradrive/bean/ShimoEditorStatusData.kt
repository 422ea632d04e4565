/*
 * Pairs a status description text with a style identifier, both empty by default.
 */
package com.qualatec.ultradrive.bean

data class ShimoEditorStatusData(
    // 状态描述文案
    var text: String = "",
    // 状态标识
    var style: String = ""
)
