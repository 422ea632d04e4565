package analyzer.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneRuntimeException")
class SceneRuntimeException {
    /**
     * The defaults let input without these fields decode to empty maps.
     */
    var exceptions: Map<String, List<String>> = mutableMapOf()
    var details: Map<String, List<SceneError>> = mutableMapOf()

    /**
     * Per-point result rows of the last analysis (failed and succeeded points), keyed by section
     * name; built at runtime and not serialized.
     */
    @Transient
    var failures: Map<String, Any?> = mutableMapOf()
    @Transient
    var successes: Map<String, Any?> = mutableMapOf()
}
