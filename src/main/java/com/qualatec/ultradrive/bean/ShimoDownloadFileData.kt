/*
 * Describes a download: the request with its URL, the suggested file name and the callback string.
 */
package com.qualatec.ultradrive.bean

data class ShimoDownloadFileData(
    var request: ShimoDownloadRequestData = ShimoDownloadRequestData(),
    var suggestedFilename: String = "",
    var callback: String ="",
)
