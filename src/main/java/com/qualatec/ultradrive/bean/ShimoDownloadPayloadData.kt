/*
 * Result of a download: the local absolute path and the file name with its extension.
 */
package com.qualatec.ultradrive.bean

data class ShimoDownloadPayloadData(
    // 文件本地绝对路径
    var path: String = "",
    // 文件名称(带后缀)
    var filename: String = "",
)
