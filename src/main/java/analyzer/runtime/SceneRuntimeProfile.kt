/*
 * Serializable record of one call's identity, participants and timing, with @SerialName keeping
 * its serialized name apart from the Kotlin package.
 */
package analyzer.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneRuntimeProfile")
class SceneRuntimeProfile {
    var callId: String? = null
    var callType: String? = null
    var callOrientation: String? = null
    var userId: String? = null
    var callingUserId: String? = null
    /**
     * Times and duration are Long and the participant count is Int, each null until assigned.
     */
    var startTs: Long? = null
    var endTs: Long? = null
    var participantsNum: Int? = null
    var duration: Long? = null
    var mediaType: String? = null
}
