package com.qualatec.rtc.analyzer

import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey

/***
 * 日志分析回调接口
 */
interface AnalysisCallback {
    /**
     * 日志分析成功关系
     * @param result 分析结果
     */
    fun onSuccess(result: Map<SceneCombineKey, SceneRuntimeData>)

    /**
     * 日志分析错误日志
     * @param code 错误码
     * @param error 错误描述
     */
    fun onError(code: Int, error: String?)
}
