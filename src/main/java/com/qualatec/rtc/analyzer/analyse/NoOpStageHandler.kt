/*
 * A three-argument stage and state callback that ignores all of its arguments.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

internal val NoOpStageHandler: Function3<TrackingStage?, TrackingState, Int, Unit> = { _, _, _ -> }
