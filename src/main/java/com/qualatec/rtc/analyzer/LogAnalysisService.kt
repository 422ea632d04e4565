/*
 * Entry point for log analysis. analyzeLog reads the current shared config, runs LogAnalysisRunner
 * and answers through the callback. Every failure goes both to config.resultReport and to onError.
 * reportAnalysisErrors is called separately with a result and reports each scene's recorded
 * errors.
 */
package com.qualatec.rtc.analyzer

import exception.AnalysisException
import report.ReportMapBuilder
import analyzer.runtime.SceneError
import analyzer.runtime.SceneRuntimeData
import scene.model.CallRecordKeys
import scene.model.SceneCombineKey

object LogAnalysisService {

    /**
     * A null config is ignored and the previous one stays in use.
     */
    fun setConfig(config: AnalyzerConfig?) {
        config?.apply { this@LogAnalysisService.config = this }
    }

    private var config: AnalyzerConfig = AnalyzerConfig.Builder().buildDefault()

    /**
     * Returns the live shared object, so changing its vars affects every later analysis.
     */
    fun getConfig(): AnalyzerConfig = config

    fun reportAnalysisErrors(analyseResult: Map<SceneCombineKey, SceneRuntimeData>?, path: String?) {
        // Does nothing for a null or empty map. Each error group sends one profile report, then
        // item reports for at most its first 30 errors; a group of 45 errors gives 1 profile and
        // 30 item reports.
        analyseResult?.takeIf { it.isNotEmpty() }?.forEach { (key, sceneRuntimeData) ->
            sceneRuntimeData.exceptions.details.forEach { (_, sceneErrors: List<SceneError>) ->

                ReportMapBuilder.callMap(key, sceneRuntimeData, sceneErrors, path)
                    .run { config.resultReport?.onReport("logAnalyzerErrorProfile", this) }

                sceneErrors.take(30).forEach { sceneError ->
                    ReportMapBuilder.sceneMap(key, sceneRuntimeData, sceneError)
                        .apply { config.resultReport?.onReport("logAnalyzerErrorItem", this) }
                }

            }
        }
    }

    //上报失败
    private fun reportBug(code: Int, error: String?) {
        ReportMapBuilder.errorMap(code, error)
            .apply { config.resultReport?.onReport("logAnalyzerErrorBug", this) }
    }

    /**
     * An AnalysisException keeps its own code; any other Throwable is mapped to code -1. The
     * failure is reported before the callback is told.
     */
    private fun runSafely(body: () -> Unit, callback: AnalysisCallback) {
        try {
            body()
        } catch (e: AnalysisException) {
            reportBug(e.code, e.msg)
            callback.onError(e.code, e.msg)
        } catch (e: Throwable) {
            reportBug(-1, e.message)
            callback.onError(-1, e.message)
        }
    }

    /**
     * 分析日志
     */
    fun analyzeLog(logPath: String, callback: AnalysisCallback) {
        runSafely(body = {
            val fileFilterKeys = CallRecordKeys().getKeys()
            val analyseResult = LogAnalysisRunner.analyze(
                logPath, fileFilterKeys, config.defaultFileFilter,
                config.fileOperation, config.fileCsvConverter
            )
            if (analyseResult != null && analyseResult.isNotEmpty()) {
                callback.onSuccess(analyseResult)
            } else {
                // The exception is built only for its message and is never thrown, so runSafely
                // does not handle this case; it is reported here directly.
                val errorMsg = AnalysisException(10000, "日志文件缺少有效数据（错误码：10000）")
                    .message!!
                reportBug(10000, errorMsg)
                callback.onError(10000, errorMsg)
            }
        }, callback)
    }
}
