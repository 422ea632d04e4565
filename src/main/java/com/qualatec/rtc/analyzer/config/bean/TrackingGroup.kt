/*
 * Serializable group with an index, type, name and a polymorphic list of tracking items; deepCopy
 * clones it through JSON.
 */
package com.qualatec.rtc.analyzer.config.bean

import com.qualatec.rtc.analyzer.config.bean.serializers.TrackingBaseModule
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

//阶段 并联 串联  有序性
@Serializable
class TrackingGroup(
    var index: Int,
    var type: String, //类型
    var name: String, //名字
    var contains: MutableList<@Polymorphic TrackingBase>
) {
    /**
     * Encodes then decodes, so nested items become new objects with null parent links, and each
     * subclass in contains must be known to that Json for polymorphic decoding.
     */
    fun deepCopy(): TrackingGroup =
        TrackingBaseModule.json.decodeFromString(
            TrackingBaseModule.json.encodeToString(
                this
            )
        )

    companion object {
        var TYPE_SORTED = "sorted"
        var TYPE_UNSORTED = "unsorted"
    }
}
