/*
 * Wraps the network URL of a file to download; it is empty by default.
 */
package com.qualatec.ultradrive.bean

data class ShimoDownloadRequestData(
    // 文件的网络链接
    var url: String = "",
)
