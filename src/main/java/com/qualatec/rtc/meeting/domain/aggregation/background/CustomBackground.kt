/*
 * Represents a user-supplied background image kept in the background directory and hands it to the
 * camera. With a source path, a coroutine copies that file into the directory under a hashed name.
 * With an empty source path, the target path is taken as the name of a file already stored there.
 * Either way the state becomes Idle with the image path before the success callback runs, and
 * deleteFile undoes this.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8
import okio.Path.Companion.toPath

internal class CustomBackground(
    sourcePath: String,
    targetPath: String,
    addSuccess: (CustomBackground) -> Unit,
    internalFlowable: FlowHub<BackgroundUpdate, BackgroundState>
) : AbstractBackgroundAggregator(internalFlowable) {
    val TAG = "CustomBackground"

    // Imported images are stored under the MD5 of their source path, keeping the extension.
    private val hashedFileName = sourcePath.encodeUtf8().md5().hex() + "." + sourcePath.substringAfterLast(".")

    /**
     * An empty source means the file is already in the directory, so the target path is used as
     * its name; a source such as "/x/cat.png" instead gives the MD5 hex name ending in ".png".
     */
    val fileName = if (sourcePath.isNotEmpty()) hashedFileName else targetPath

    override val id = fileName

    /**
     * Settings default to empty strings and a no-op callback, so only the flow hub is needed to
     * build.
     */
    class Builder {
        private var sourcePath = ""
        private var targetPath = ""
        private var onSuccess: (CustomBackground) -> Unit = {}

        fun setSourcePath(sourcePath: String): Builder {
            this.sourcePath = sourcePath
            return this
        }

        fun setTargetPath(targetPath: String): Builder {
            this.targetPath = targetPath
            return this
        }

        fun setOnSuccess(addSuccess: (CustomBackground) -> Unit): Builder {
            this.onSuccess = addSuccess
            return this
        }

        fun build(
            internalFlowable: FlowHub<BackgroundUpdate, BackgroundState>
        ): CustomBackground {
            return CustomBackground(sourcePath, targetPath, onSuccess, internalFlowable)
        }
        
    }

    init {
        LogHelper.logInfo(
            TAG,
            "init" to id
        )
        // With nothing to copy, the state update and callback happen synchronously, before the
        // constructor returns.
        if (sourcePath.isEmpty()) {
            getMutableState().update {
                it.copy(
                    downloadState = BackgroundDownloadState.Idle,
                    imagePath = filePath
                )
            }
            addSuccess(this)
        } else {
            // The state update and callback follow only if the copy returns without throwing.
            launch {
                LogHelper.systemLogger.fileSystem.copy(
                    source = sourcePath.toPath(),
                    target = filePath.toPath()
                )
                LogHelper.logInfo(
                    TAG, "copy" to sourcePath, "to" to filePath
                )
                getMutableState().update {
                    it.copy(
                        downloadState = BackgroundDownloadState.Idle,
                        imagePath = filePath
                    )
                }
                addSuccess(this@CustomBackground)
            }
        }
    }

    /**
     * Leaves the state as Loading with an empty path, so a later applyCamera passes an empty image
     * path.
     */
    fun deleteFile() {
        val path = filePath
        LogHelper.logInfo(TAG, "delete" to path)
        LogHelper.systemLogger.fileSystem.delete(path.toPath())
        getMutableState().update {
            it.copy(
                downloadState = BackgroundDownloadState.Loading,
                imagePath = ""
            )
        }
    }

    override fun <V : Any> applyCamera(camera: LocalDeviceVideoController<V>) {
        camera.setPreviewImage(getMutableState().value.imagePath)
    }

    /**
     * Recomputed on each access, which also asks the file system to create the background
     * directory.
     */
    val filePath: String
        get() {
            return createBackgroundDirectory() + "/" + fileName
        }
}
