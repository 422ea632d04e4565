/*
 * Times a document page load and reports it with a classification of its URL. onLoadingStart
 * stamps the time in the shared loadingStartTime. onLoadingFinish reports only when a start was
 * recorded, then clears the stamp, so each start yields at most one report.
 */
package com.qualatec.ultradrive.util

import app.analytics4.DocTracker
import android.net.Uri

object ShimoDebugUtil {
    private const val FILE_SCHEME = "file"
    private const val ONLINE_FILE = "onlineFile"
    private const val ONLINE_PREVIEW = "onlinePreview"
    private const val ONLINE_DOC = "onlineDoc"

    private const val PREVIEW_SENSOR_PATH = "/sdk/v2/api/cloud-files"

    /**
     * -1 means no load is in progress.
     */
    private var loadingStartTime = -1L

    fun onLoadingStart() {
        loadingStartTime = System.currentTimeMillis()
    }

    fun onLoadingFinish(
        isSuccess: Boolean,
        failReason: String,
        isDriveHomePage: Boolean,
        isAuto: Boolean,
        originalUrl: String?,
        targetUrl: String?,
        fileName: String?
    ) {
        if (loadingStartTime == -1L) {
            return
        }
        // originalUrl wins whenever it is non-empty, and targetUrl is only a fallback.
        val url = if (!originalUrl.isNullOrEmpty()) {
            originalUrl
        } else {
            targetUrl
        }
        val costTime = System.currentTimeMillis() - loadingStartTime
        val uri = Uri.parse(url ?: "")
        val path = if (uri.pathSegments.isNullOrEmpty()) {
            "unknownType"
        } else {
            uri.pathSegments[0]
        }
        val contentType: String
        val docType: String
        // 在线文件预览，上报预览具体内容类型
        if (url != null && url.contains(PREVIEW_SENSOR_PATH)) {
            // The extension is the text after the last dot, so report.v2.pdf gives pdf, and a name
            // without a dot gives the whole name.
            contentType = fileName?.split(".")?.last().toString()
            docType = ONLINE_PREVIEW
        } else if (FILE_SCHEME == path) {
            contentType = fileName?.split(".")?.last().toString()
            docType = ONLINE_FILE
        } else {
            // 在线文档，上报路径
            contentType = path!!
            docType = ONLINE_DOC
        }

        DocTracker.trackDocShimoLoadingComplete(
            costTime,
            isSuccess,
            failReason,
            isDriveHomePage,
            isAuto,
            docType,
            contentType,
            url ?: ""
        )

        loadingStartTime = -1L
    }

    fun onWebViewReload(reason: String) {
        DocTracker.trackDocShimoLoadingReason(reason)
    }
}
