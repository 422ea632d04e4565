/*
 * Receives the outcome for each LocalArResource download, split into success and failure.
 */
package io.rong.callkit.faceunity.model

import io.rong.callkit.faceunity.datas.LocalArResource

interface ArCallback {
    fun onResourceDownloadSuccess(localArResource: LocalArResource)
    fun onResourceDownloadFailed(localArResource: LocalArResource)
}
