/*
 * Download modes for media, each carrying an integer code of 1 or 2.
 */
package com.qualatec.protocol.consts

/**
 * 媒体自动下载状态
 */
enum class MediaAutoDownloadStatusType(val value: Int) {

    AUTO_DOWNLOAD_MEDIA(1),  // 自动下载

    MANUAL_DOWNLOAD_MEDIA(2), // 手动下载

}
