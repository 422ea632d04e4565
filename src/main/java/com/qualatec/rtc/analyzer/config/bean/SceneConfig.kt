/*
 * Holds a serializable scene description (identifiers, tracking groups, origin data and
 * call-related flags) and can clone itself through JSON.
 */
package com.qualatec.rtc.analyzer.config.bean

import com.qualatec.rtc.analyzer.config.bean.serializers.TrackingBaseModule
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
class SceneConfig {
    /**
     * The lateinit fields must be assigned before use or encoding, since reading one while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var uuid: String
    lateinit var name: String
    lateinit var groups: MutableList<TrackingGroup>
    var originConfig: String? = null
    var originParams: String? = null
    lateinit var type: String
    var primaryKeys: Set<String>? = null
    var baseInfo: Map<String, String?>? = null
    var isSingle: Boolean? = null
    var isOut: Boolean? = null
    var isAudio: Boolean? = null
    var myUserId: String? = null
    var callingUserId: String? = null

    // Deep copy via a JSON encode/decode round trip
    fun deepCopy(): SceneConfig {
        // Both directions use the same TrackingBaseModule.json instance, so the copy is decoded
        // under the same settings that encoded it.
        val jsonString =
            TrackingBaseModule.json.encodeToString<SceneConfig>(this)
        return TrackingBaseModule.json.decodeFromString<SceneConfig>(jsonString)
    }
}
