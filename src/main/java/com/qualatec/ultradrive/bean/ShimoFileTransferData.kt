/*
 * Tracks one transfer's status, starting at "loading" with the total and loaded sizes at zero.
 */
package com.qualatec.ultradrive.bean

data class ShimoFileTransferData(
    // 文件传输状态
    var status: String = "loading",
    // 文件的总大小
    var total: Long = 0L,
    // 文件已上传的大小
    var loaded: Long = 0L
)
