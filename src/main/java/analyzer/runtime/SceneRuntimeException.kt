package analyzer.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneRuntimeException")
class SceneRuntimeException {
    /**
     * The defaults let input without these fields decode to empty maps.
     */
    var exceptions: Map<String, List<String>> = mutableMapOf()
    var details: Map<String, List<SceneError>> = mutableMapOf()
}
