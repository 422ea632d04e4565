/*
 * Callback over a stage, an operation and an Int that ignores all three arguments.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal val NoOpStageOperationPairHandler: Function3<TrackingStage?, TrackingOperation, Int, Unit> =
    { _, _, _ -> }
