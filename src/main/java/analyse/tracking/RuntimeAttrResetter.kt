/*
 * Returns a tracking runtime attribute to its unfilled state by clearing its filled flag, its
 * timestamp and its formatted timestamp; a null runtime is ignored.
 */
package analyse.tracking

import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime

object RuntimeAttrResetter {

    private val TAG = "AnalyseRuntimeInflater"

    fun resetRuntime(runtime: TrackingAttrRuntime?) {
        runtime?.apply {
            isFilled = false
            runtimeTs = null
            // The formatted timestamp becomes an empty string, not null, unlike runtimeTs.
            formatRuntimeTs = ""
        }
    }
}
