/*
 * Tracks one running download by id, URL, name and local path, and keeps its OkHttp Call.
 */
package com.qualatec.ultradrive.bean

import okhttp3.Call

 data class ShimoDownloadingFileData(
    // 唯一标识
    val fileUniqueId: String,
    // 文件的网络链接
    val fileUrl: String,
    // 文件名称
    val fileName: String,
    // 文件的本地绝对路径
    val path: String,
    // 下载call
    val call: Call,
)
