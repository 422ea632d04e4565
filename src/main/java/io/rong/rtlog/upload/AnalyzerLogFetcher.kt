package io.rong.rtlog.upload

import app.util5.AppContext
import java.io.File

/**
 * Gathers the app's logs of a time window into one CSV file for the call log analyzer
 * (LogAnalyzer). The logs are the files under the app's files folder "rtlog" that
 * RtLogUploadManager packs for upload. A file last written at or after the window's start may
 * hold rows of the window; a file keeps no time of its first row, so every file written since the
 * start is taken, also when it goes on past the window's end. The files are joined oldest first,
 * keeping the header row of the first file only (the analyzer drops one header row).
 *
 * @param outputDir the folder the joined file is written to; without one nothing is fetched
 */
class AnalyzerLogFetcher(private val outputDir: String?) {

    /**
     * Writes the joined logs of [startTs]..[endTs] to "<uuid>.csv" in the output folder and
     * returns its path; null when there is no output folder, no log file of the window, or the
     * file could not be written.
     */
    fun getLogFilePath(uuid: String, startTs: Long, endTs: Long): String? {
        val dir = outputDir ?: return null
        val context = AppContext.getInstance().application ?: return null
        val logRoot = File(context.filesDir, RtLogUploadManager.LOG_DIR)
        val files = logRoot.walkTopDown()
            .filter { it.isFile && it.lastModified() >= startTs }
            .sortedBy { it.lastModified() }
            .toList()
        if (files.isEmpty()) {
            return null
        }
        val output = File(dir, "$uuid.csv")
        return try {
            output.parentFile?.mkdirs()
            output.bufferedWriter().use { writer ->
                files.forEachIndexed { index, file ->
                    file.bufferedReader().useLines { lines ->
                        lines.drop(if (index == 0) 0 else 1).forEach {
                            writer.write(it)
                            writer.newLine()
                        }
                    }
                }
            }
            output.absolutePath
        } catch (e: Exception) {
            output.delete()
            null
        }
    }
}
