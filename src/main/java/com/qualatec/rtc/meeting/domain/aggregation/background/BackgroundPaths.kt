/*
 * Builds the background-image directory path under the log directory and asks the file system to
 * create it.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.getLogDirectory
import okio.Path.Companion.toPath

internal fun createBackgroundDirectory(): String {
    val path = getLogDirectory() + "/background"
    LogHelper.systemLogger.fileSystem.createDirectory(path.toPath())
    return path
}
