/*
 * Checks stages whose start tracking has the switch type, which may hold only one child: each
 * extra child gets a warning error on its start tracking's runtime, then the stage's end tracking
 * is marked filled. Stages with no contains list or of another type are left untouched.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.ErrorRule
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import app.tracking2.TrackingWrapper
import log3.FlutterLogger
import tracking.config.TrackingConfigParser

/**
 * tracking的流程阶段校验，跳转类型时操作阶段
 */
internal object SectionSwitchChecker : (TrackingStage?, TrackingStage, Int) -> Unit {

    /**
     * invoke
     *
     * @param base 父节点
     * @param self 当前节点
     * @param layer 当前层级
     */
    override fun invoke(base: TrackingStage?, self: TrackingStage, layer: Int) {
        if (self.contains != null) {
            // The switch type is looked up from TrackingConfigParser on each call rather than
            // fixed here.
            if (self.startTracking?.tagType == TrackingConfigParser.getSwitchType()) {
                // 出现switch类型的节点
                val size = self.contains!!.size
                FlutterLogger.instance.debug("_checkSectionLogStageSwitchException SWITCH node: ${self.startTracking?.cnTag}, child=$size", AnalyseSceneGenerator.tag())
                // 如果子节点的大小大于1的话，则包含子节点埋点跳转出现异常
                for (i in 1 until size) {
                    val wrapper = TrackingWrapper.wrap(self.contains!![i])
                    val startType = wrapper.startTracking()
                    val exceptionWarnText = "'${self.startTracking?.cnTag}'仅能包含一个节点"
                    // Nothing is recorded when a child has no start tracking or that tracking has
                    // no runtime.
                    startType?.runtime?.errors?.put(
                        TrackingAttrRuntime.type_info_appear,
                        ErrorRule(ErrorRule.warn, exceptionWarnText)
                    )
                    FlutterLogger.instance.debug("_checkSectionLogStageSwitchException SWITCH child node: ${startType?.cnTag}, $exceptionWarnText", AnalyseSceneGenerator.tag())
                }
                // This runs even when there are no extra children, so every switch stage with a
                // contains list ends up filled, if its end tracking and runtime exist.
                self.endTracking?.runtime?.isFilled = true
            }
        }
    }
}
