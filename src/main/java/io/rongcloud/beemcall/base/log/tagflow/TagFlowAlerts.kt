/*
 * Holds INFO-level ErrorRule constants for call-flow alerts and builds the generic error-report
 * tag that BaseTagFlow registers.
 */
package io.rongcloud.beemcall.base.log.tagflow

import app.analytics2.AnalysisTag
import app.rule.ErrorLevel
import app.rule.ErrorRule

/**
 * 通话流程错误规则
 */
object TagFlowAlerts {
    /**
     * 通话列表中少人
     */
    @JvmField
    val emptyCallListAlert = ErrorRule(ErrorLevel.INFO, "通话列表中少人")

    /**
     * 网络异常提示
     */
    val networkAbnormalAlert = ErrorRule(ErrorLevel.INFO, "网络异常提示敏感")

    /**
     * 控制台摄像头状态异常
     */
    val cameraStatusAlert = ErrorRule(ErrorLevel.INFO, "控制台摄像头状态异常")

    /**
     * 流数据中摄像头和本地摄像头前后置状态不一致
     */
    @JvmField
    val cameraConsistencyAlert = ErrorRule(ErrorLevel.INFO, "流数据中摄像头和本地摄像头前后置状态不一致异常")

    /**控制台听筒状态异常*/
    val listeningStatusAlert = ErrorRule(ErrorLevel.INFO, "控制台听筒状态异常")

    /**控制台扬声器状态异常*/
    val speakerStatusAlert = ErrorRule(ErrorLevel.INFO, "控制台扬声器状态异常")

    /**
     * 错误主动上报通用埋点
     */
    fun errorReportTag(): AnalysisTag {
        // Creates a new AnalysisTag on every call, setting the suffix first and then the prefix.
        return AnalysisTag().withSuffix("错误主动上报通用埋点").withPrefix("error_report_common_tag")
    }

}
