/*
 * Wraps one file transfer's id and nested transfer state together with its payload, result and
 * error strings.
 */
package com.qualatec.ultradrive.bean

/**
 * Each default state is a fresh ShimoFileTransferData, so instances never share a state object.
 */
data class ShimoFileTransferParamsData(
    // 文件传输id
    var id: String = "",
    // 文件传输状态
    var state: ShimoFileTransferData = ShimoFileTransferData(),
    // 附带的数据
    var payload: String = "",
    // 成功后的返回值
    var result: String = "",
    // 失败后的返回值
    var error: String = ""
)
