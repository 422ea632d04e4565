/*
 * Runs log analysis for a call's time window on one background worker. analyzeAsync queues a task
 * that fetches a log file for the window, then blocks on the analysis service's callback through a
 * latch. When any scene reports exceptions, the task posts a feedback submission to the main
 * thread and reports the results. The local log file is deleted on both the success and failure
 * paths, and any throwable becomes an error event sent through the configured result reporter.
 * With a single thread and an unbounded queue, tasks run one after another in submission order.
 */
package app.analyzer

import android.os.Handler
import android.os.Looper
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.analyzer.AnalysisCallback
import com.qualatec.rtc.analyzer.LogAnalysisService
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.qualatec.rtc.common.business.rating.bean.Periods
import io.rong.rtlog.upload.AnalyzerLogFetcher
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import app.util5.AppContext
import app.util5.MediaUtils
import analyzer.runtime.SceneRuntimeData
import call.model.CallSession
import rating.remote.RatingRepository
import report.ReportMapBuilder
import scene.model.SceneCombineKey
import cache.CacheDirs

/**
 * 日志分析处理器。
 *
 * 使用单线程 [ThreadPoolExecutor] 异步执行解析任务，确保同一时刻最多一条分析流。
 * 调用方通过 [analyzeAsync] 提交任务。
 */
object LogAnalyzer : Taggable {

    /** 单线程任务执行线程池，空闲 60 秒后回收核心线程。 */
    val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        1, 1, 60_000L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * 处理流程：拉取日志文件 → 同步解析 → 提交反馈并上报结果 → 删除本地日志。
     * 该方法运行在线程池中，会同步阻塞。
     */
    private fun analyzeLogTask(
        callId: String?,
        startTs: Long,
        endTs: Long,
        session: CallSession,
    ) {
        // Declared outside the try so the catch block can still delete whatever file was fetched
        // before the failure.
        var logFilePath: String? = null
        try {
            this.logWithClassTag("EVENT_LOG_ANALYSIS", "callId" to (callId ?: ""), "startTs" to startTs.toString(),"endTs" to endTs.toString() )
            //拉取日志文件路径，为空时直接结束
            logFilePath = fetchLogPath(startTs, endTs) ?: return
            // Reached only when a path was fetched, because the elvis return above exits the task
            // with nothing to delete.
            this.logWithClassTag("EVENT_LOG_ANALYSIS", "callId" to (callId ?: ""), "logPath" to logFilePath)
            //同步解析（已在线程池中）
            val analyze = parseLog(logFilePath)
            // Logged as the number of scene entries parsed, or as an empty string when parsing
            // failed and returned null.
            var result = ""
            analyze?.let {
                result = analyze.size.toString()
            }
            this.logWithClassTag("EVENT_LOG_ANALYSIS", "callId" to (callId ?: ""), "result" to result)
            //①存在异常且日志大小在 20 MB 阈值内时提交反馈；②存在异常时上报解析结果
            val feedbackLogUrl = buildFeedback(
                session, callId, startTs, endTs, logFilePath, analyze
            )
            // Runs after buildFeedback; both calls independently skip their work when hasAnyResult
            // is false.
            reportResult(analyze, feedbackLogUrl)
            // ③删除本地日志文件
            deleteLogFile(logFilePath)
            this.logWithClassTag("EVENT_LOG_ANALYSIS", "callId" to (callId ?: ""), "deleteLogFile" to logFilePath)
        } catch (e: Throwable) {
            // Throwable is caught so an error inside the task does not propagate out of the
            // executor worker.
            e.printStackTrace()
            //日志解析异常时候删除本地日志文件
            deleteLogFile(logFilePath)
            val errorTips = "日志解析异常处理器：${e.message}"
            println(errorTips)
            val errorParams =
                ReportMapBuilder.errorMap(-10001, e.message)
            // If no config has been set, the safe calls mean nothing is reported.
            LogAnalysisService.getConfig()?.resultReport?.onReport(
                "logAnalyzerErrorBug", errorParams
            )

        }

    }

    /** 提交反馈（在主线程调用）。 */
    fun submitFeedback(payload: FeedBackBean) {
        RatingRepository.submitFeedback(payload, null)
    }

    /** 判断解析结果中是否含有异常。 */
    fun hasAnyResult(result: Map<SceneCombineKey, SceneRuntimeData>?): Boolean {
        // A null or empty map counts as having no exceptions.
        if (result.isNullOrEmpty()) return false
        for ((_, data) in result) {
            for ((_, list) in data.exceptions.details) {
                // True on the first non-empty detail list, so one exception in any scene is
                // enough.
                if (list.size > 0) return true
            }
        }
        return false
    }

    /** 日志文件大小是否在阈值内。 */
    fun isLogSizeAcceptable(logFilePath: String?, maxBytes: Long): Boolean {
        if (logFilePath == null || !CacheDirs.exists(logFilePath)) return false
        val fileSize = CacheDirs.size(logFilePath)
        // Files under the limit pass without compression; for example, with the 20 MiB limit, a 10
        // MiB file returns true at once.
        if (fileSize < maxBytes) return true
        // Between 1x and 1.5x the limit, for example a 25 MiB file against 20 MiB, the file is
        // gzipped in memory and the compressed size decides; at 30 MiB or more it returns false.
        if (fileSize < 1.5 * maxBytes) {
            // 超出阈值不多时，按压缩后的大小判断
            return getGzipSize(logFilePath) < maxBytes
        }
        return false
    }

    /** 删除本地日志文件。 */
    fun deleteLogFile(logFilePath: String?) {
        // A null path means nothing was fetched, so there is nothing to delete.
        if (logFilePath == null) return
        try {
            MediaUtils.deleteFile(logFilePath)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 对外入口：异步提交解析任务。
     *
     * @param session 当前通话会话，用于填写反馈中的房间信息
     * @param callId 写入分析日志的 callId
     * @param startTs 拉取日志起始时间戳
     * @param endTs 拉取日志结束时间戳
     */
    fun analyzeAsync(
        session: CallSession,
        callId: String?,
        startTs: Long,
        endTs: Long,
    ) {
        // The task only waits in the queue here; the caller returns immediately.
        executor.execute {
            analyzeLogTask(callId, startTs, endTs, session)
        }
    }

    override val TAG: String
        get() = javaClass.simpleName

    /** 返回文件经 gzip 压缩后的字节数，失败时返回 -1。 */
    fun getGzipSize(path: String?): Int {
        if (path == null) {
            return -1
        } else {
            val byteArrayOutputStream = ByteArrayOutputStream()
            var fileInputStream: FileInputStream? = null
            var gzipOutputStream: GZIPOutputStream? = null
            try {
                fileInputStream = FileInputStream(path)
                gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)

                var n: Int
                val buffer = ByteArray(1024)
                // read returns -1 at end of stream, which ends the loop.
                while (fileInputStream.read(buffer).also { n = it } > 0) {
                    gzipOutputStream.write(buffer, 0, n)
                }
                // finish writes the gzip trailer, so the measured size covers the complete
                // compressed stream.
                gzipOutputStream.finish()

                // The count is measured from the in-memory buffer, so the whole compressed output
                // is held in memory.
                return byteArrayOutputStream.toByteArray().size
            } catch (e: Exception) {
                Logger.get().d(TAG, "", e)
                return -1
            } finally {
                try {
                    byteArrayOutputStream.close()
                    fileInputStream?.close()
                    gzipOutputStream?.close()
                } catch (th: Throwable) {
                    Logger.get().d(TAG, "", th)
                }
            }
        }
    }


    fun getLogDirectory(): String? {
        val applicationContext = AppContext.getInstance().application.applicationContext
        applicationContext?.let {
            // The external cache directory is preferred, and the internal cache directory is used
            // when the external one is null.
            return it.externalCacheDir?.absolutePath ?: applicationContext.cacheDir.absolutePath
        }
        return null
    }

    fun fetchLogPath(startTs: Long, endTs: Long): String? {
        val fetcher = AnalyzerLogFetcher(getLogDirectory())
        // A fresh random UUID is passed to the fetcher on every call.
        val uuid = UUID.randomUUID().toString()
        return fetcher.getLogFilePath(uuid, startTs, endTs)
    }

    fun reportResult(result: Map<SceneCombineKey, SceneRuntimeData>?, logUrl: String?) {
        // Results are reported only when at least one scene has exceptions.
        if (!hasAnyResult(result)) return
        LogAnalysisService.reportAnalysisErrors(result, logUrl)
    }

    /**
     * Bound to the main looper so posted feedback submissions run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 解析结果含异常且日志大小在阈值内时，在主线程提交反馈。
     *
     * @return 日志地址，当前始终为 null
     */
    fun buildFeedback(
        session: CallSession,
        callId: String?,
        startTs: Long,
        endTs: Long,
        logFilePath: String?,
        analyze: Map<SceneCombineKey, SceneRuntimeData>?,
    ): String? {
        // The limit is 20 * 1024 * 1024 = 20971520 bytes; both conditions must hold before
        // feedback is built.
        if (!hasAnyResult(analyze) || !isLogSizeAcceptable(
                logFilePath, 20 * 1024 * 1024L
            )
        ) return null


        val feedbackBean = FeedBackBean()
        // The star value of -1 and the "空" label and content are fixed values; only the time range
        // and callId come from the call.
        feedbackBean.star = -1
        val periodsList = ArrayList<Periods>()

        // The feedback holds a single period that covers the same window the log was fetched for.
        periodsList.add(Periods(startTs, endTs))
        feedbackBean.timeRange = periodsList
        feedbackBean.label = "空"
        feedbackBean.content = "空"
        feedbackBean.module = "Call"
        feedbackBean.roomDetails = "callId=" + session.callId
        feedbackBean.targetId = session.callId

        // The post is not awaited, so the worker thread goes on to report results and delete the
        // log before the submission runs.
        mainHandler.post {
            submitFeedback(feedbackBean)
        }
        return null
    }


    /**
     * 同步阻塞：调用解析服务解析日志，通过 AtomicReference + CountDownLatch 桥接回调。
     *
     * @return 解析结果 map；解析失败返回 null
     */
    fun parseLog(logFilePath: String): Map<SceneCombineKey, SceneRuntimeData>? {
        val latch = CountDownLatch(1)
        val resultRef = AtomicReference<Map<SceneCombineKey, SceneRuntimeData>?>()
        val callback = ParseCallback(resultRef, latch)
        LogAnalysisService.analyzeLog(logFilePath, callback)
        // This waits with no timeout, so the single worker stays blocked until the service calls
        // onSuccess or onError.
        latch.await()
        return resultRef.get()
    }

    /** 解析回调：把回调结果写回 [ref]，并释放 [latch] 让调用方继续。 */
    private class ParseCallback(
        private val ref: AtomicReference<Map<SceneCombineKey, SceneRuntimeData>?>,
        private val latch: CountDownLatch,
    ) : AnalysisCallback {
        override fun onSuccess(result: Map<SceneCombineKey, SceneRuntimeData>) {
            ref.set(result)
            latch.countDown()
        }

        /**
         * The code and message are ignored, and the stored null makes parseLog return null.
         */
        override fun onError(code: Int, message: String?) {
            ref.set(null)
            latch.countDown()
        }
    }
}
