/*
 * Holds one shared instance of each of four deep processors, so all callers reach the same
 * objects. Because the fields are var, any caller can replace a processor for everyone.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.analyse.processor.deep.AnalyseDeepStrategyAloneProcessor
import com.qualatec.rtc.analyzer.analyse.processor.deep.DeepStrategyCrossProcessor
import com.qualatec.rtc.analyzer.analyse.processor.deep.DeepTraversalProcessor
import com.qualatec.rtc.analyzer.analyse.processor.deep.GroupDeepProcessor

object DeepProcessorHolder {
    var deepProcessorOne = DeepTraversalProcessor()
    var deepProcessorTwo = GroupDeepProcessor()
    var deepProcessorThree = DeepStrategyCrossProcessor()
    var deepProcessorFour = AnalyseDeepStrategyAloneProcessor()
}
