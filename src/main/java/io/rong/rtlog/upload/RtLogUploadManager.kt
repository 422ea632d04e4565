package io.rong.rtlog.upload

import app.util5.AppContext
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs the app's log files into one zip in the cache directory and hands its path to the task
 * callback, which uploads it. A full task takes every log file; a middle-time task takes the files
 * written within two hours either side of the given time. With no log file (no "rtlog" folder yet)
 * the zip is empty; the callback gets null only when the zip could not be written.
 */
class RtLogUploadManager private constructor() {

    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var callBack: ActionLogPathTaskCallBack? = null

    fun setUploadTaskCallBack(callBack: ActionLogPathTaskCallBack?) {
        this.callBack = callBack
    }

    fun createAliFullLogTask() {
        createTask(0L, Long.MAX_VALUE)
    }

    fun createAliFullLogTaskByMiddleTime(middleTime: Long) {
        createTask(middleTime - HALF_WINDOW_MS, middleTime + HALF_WINDOW_MS)
    }

    private fun createTask(startTime: Long, endTime: Long) {
        val taskCallBack = callBack
        executor.execute {
            taskCallBack?.onTaskFinishByResponse(packLogs(startTime, endTime))
        }
    }

    private fun packLogs(startTime: Long, endTime: Long): String? {
        val context = AppContext.getInstance().application ?: return null
        val logRoot = File(context.filesDir, LOG_DIR)
        val files = logRoot.walkTopDown()
            .filter { it.isFile && it.lastModified() in startTime..endTime }
            .toList()
        val output = File(context.cacheDir, "full_log_${System.currentTimeMillis()}.zip")
        return try {
            ZipOutputStream(output.outputStream()).use { zip ->
                for (file in files) {
                    zip.putNextEntry(ZipEntry(file.relativeTo(logRoot).path))
                    FileInputStream(file).use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            output.absolutePath
        } catch (e: Exception) {
            output.delete()
            null
        }
    }

    companion object {
        internal const val LOG_DIR = "rtlog"
        private const val HALF_WINDOW_MS = 2 * 60 * 60 * 1000L

        private val INSTANCE by lazy { RtLogUploadManager() }

        @JvmStatic
        fun getInstance(): RtLogUploadManager = INSTANCE
    }
}
