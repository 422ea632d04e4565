/*
 * Holds one scene's error record, serialized under a fixed qualified name, and flattens it into a
 * string-keyed map in which absent optional fields become empty strings.
 */
package analyzer.runtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.SceneError")
class SceneError(
    val sceneUUID: String,
    val tag: String?,
    val cnTag: String?,
    val type: String?,
    val detail: String
) {
    fun toMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["sceneUUID"] = sceneUUID
        map["tag"] = tag ?: ""
        map["cnTag"] = cnTag ?: ""
        map["type"] = type ?: ""
        map["detail"] = detail
        return map
    }
}
