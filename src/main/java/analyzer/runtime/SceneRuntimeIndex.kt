/*
 * Serializable holder for per-call network figures, every one a nullable string that starts as
 * null; @SerialName fixes its serialized name apart from the Kotlin package.
 */
package analyzer.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneRuntimeIndex")
class SceneRuntimeIndex {
    /**
     * Values stay text, so parsing any number is left to whoever reads the serialized data.
     */
    var bitRateSend: String? = null
    var bitRateRcv: String? = null
    var rtt: String? = null
    var bitRateTotalSend: String? = null
    var bitRateTotalRcv: String? = null
    var networkType: String? = null
    var ipAddress: String? = null
    var googAvailableReceiveBandwidth: String? = null
    var googAvailableSendBandwidth: String? = null
    var packetsDiscardedOnSend: String? = null
}
