/*
 * Represents a background image fetched from a URL, tracking its download through the shared state
 * and handing the stored file to the camera. startDownload fetches into a temporary file checked
 * against the item's MD5, then onDownloadSuccess moves it to its final name on the IO dispatcher.
 * Only then does the state become Downloaded with the final path, and any failure along the way
 * ends in handleDownloadError. An item marked as already downloaded starts in the Downloaded state
 * without fetching.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.domain.system.downloadAndVerify
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.im.model.BackgroundItem
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

internal class DownloadBackground(
    val backgroundItem: BackgroundItem,
    val isDownloaded: Boolean,
    internalFlowable: FlowHub<BackgroundUpdate, BackgroundState>
) : AbstractBackgroundAggregator(internalFlowable) {

    private val tag = "DownloadBackground"

    override val id = backgroundItem.id

    /**
     * Files are named by the item's MD5 plus ".jpg", so two items with the same MD5 share one
     * file.
     */
    private val internalImagePath by lazy {
        backgroundItem.md5 + ".jpg"
    }

    override fun toString(): String {
        return "DownloadBackground(backgroundItem=$backgroundItem, isDownloaded=$isDownloaded, id='$id', internalImagePath='$internalImagePath')"
    }

    init {
        // The file is taken to be present already, so the state points straight at fullPath;
        // otherwise the state is left as the aggregator provides it.
        if (isDownloaded) {
            getMutableState().update {
                it.copy(
                    downloadState = BackgroundDownloadState.Downloaded(backgroundItem.url, backgroundItem.md5),
                    imagePath = fullPath
                )
            }
        }
    }

    private val fileSystem : FileSystem = LogHelper.systemLogger.fileSystem
    private val fullPath: String
        get() {
            return createBackgroundDirectory() + "/" + internalImagePath
        }

    // The file is kept when the other background points to the same image.
    fun deleteStaleFile(downloadBackground: DownloadBackground?) {
        val originPath = fullPath
        // A null argument never matches, so the file is then always deleted.
        if (originPath != downloadBackground?.fullPath) {
            LogHelper.logInfo(tag, "delete_background image" to originPath)
            fileSystem.delete(originPath.toPath())
        }
    }

    var downloadJob: Job? = null
    var pending: Boolean = false
    fun startDownload() {
        // This method sets Cancelled just before launching, so a repeat call during a download
        // returns here; after Failed or Downloaded a new download can start.
        if (state.value.downloadState is BackgroundDownloadState.Cancelled) {
            return
        }
        LogHelper.logInfo(tag, "download_background image" to backgroundItem.url)
        getMutableState().update {
            it.copy(
                downloadState = BackgroundDownloadState.Cancelled
            )
        }
        // The file is fetched under the name MD5 plus "temp" and verified against the MD5; success
        // moves it into place, and failure goes to handleDownloadError.
        downloadJob = launch {
            HttpClient(
                LogHelper.systemLogger.httpEngine
            ).downloadAndVerify(
                url = backgroundItem.url,
                destPath = createBackgroundDirectory(),
                fileName = backgroundItem.md5 + "temp",
                md5 = backgroundItem.md5
            ).onSuccess(::onDownloadSuccess)
                .onFailure(::handleDownloadError)
        }
    }

    fun handleDownloadError(error: Throwable) {
        LogHelper.logMainError(
            tag, "download_background image error" to error.stackTraceToString()
        )
        emitError(BackgroundState.BackgroundError(error))
        // Failed is not blocked by the guard in startDownload, so a retry can follow.
        getMutableState().update {
            it.copy(
                downloadState = BackgroundDownloadState.Failed
            )
        }
    }

    override fun <V : Any> applyCamera(camera: LocalDeviceVideoController<V>) {
        val downloadState = state.value.downloadState
        // Any state other than Downloaded is reported as SelectFailed, and the camera is left
        // unchanged.
        if (downloadState !is BackgroundDownloadState.Downloaded) {
            emitError(BackgroundState.SelectFailed(state.value.downloadState))
            return
        }
        camera.setPreviewImage(getMutableState().value.imagePath)
    }

    fun onDownloadSuccess(path: Path) {
        LogHelper.logInfo(tag, "download_background image success" to path)
        // A failed move is treated like a failed download, so the state never becomes Downloaded
        // with a missing file.
        launch(Dispatchers.IO) {
            val newPath = fullPath
            LogHelper.logInfo(tag, "move" to path, "to" to newPath)
            runCatching {
                fileSystem.atomicMove(path, newPath.toPath())
            } .onSuccess {
                getMutableState().update {
                    it.copy(
                        downloadState = BackgroundDownloadState.Downloaded(backgroundItem.url, backgroundItem.md5),
                        imagePath = newPath
                    )
                }
            } .onFailure(::handleDownloadError)
        }
    }
}
