/*
 * Callback taking two stages and an Int that does nothing with them.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal val NoOpStageOperationHandler: Function3<TrackingStage?, TrackingStage, Int, Unit> =
    { _, _, _ -> }
