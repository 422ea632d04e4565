/*
 * Carries a custom event type and its payload, both as plain strings.
 */
package com.qualatec.ultradrive.bean

data class ShimoJavaScriptEventData(
    // 自定义事件类型
    var type: String = "",
    // 事件数据
    var payload: String = ""
)
