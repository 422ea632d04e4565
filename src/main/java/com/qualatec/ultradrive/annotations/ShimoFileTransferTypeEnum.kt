/*
 * Annotation kept only in source that groups the transfer type strings for download and upload, so
 * nothing of it remains at runtime.
 */
package com.qualatec.ultradrive.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * ShimoFileTransferTypeEnum
 *
 * 文件传输的类型: 上传、下载
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ShimoFileTransferTypeEnum {
    companion object {
        // 下载
        const val DOWNLOAD = "download"
        // 上传
        const val UPLOAD = "upload"
    }
}
