/*
 * Splits a stage's table rows into groups keyed by the values of its children's group properties,
 * then runs each child's traversal on every group separately. hasGroupProps tells a caller whether
 * grouping applies. groupRows collects the property names and files each row under a
 * "property_value" key. Rows with no such value are gathered under the null key, and each group is
 * then handed to the first deep processor.
 */
package com.qualatec.rtc.analyzer.analyse.processor.deep

import com.qualatec.rtc.analyzer.analyse.DeepProcessorHolder
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey
import app.util4.CollectionUtils2
import app.tracking2.TrackingWrapper

class GroupDeepProcessor {
    companion object {
        private const val USER_ID_KEY = "userId"
    }

    /**
     * True when at least one direct child of a stage has a non-empty groupProps list on its start
     * tracking; any other node type gives false.
     */
    fun hasGroupProps(root: TrackingBase) : Boolean {
        var hasGroup = false
        if (root is TrackingStage) {
            root.contains?.forEach { child ->
                val groups: List<String>? = TrackingWrapper.wrap(child).startTracking()?.groupProps
                if (groups != null && groups.isNotEmpty()) {
                    hasGroup  = true
                }
            }
        }
        return hasGroup
    }

    /**
     * Forms group keys such as userId_abc for the property userId and the value abc.
     */
    fun joinKeyValue(property:String?, value: String?) : String = "${property}_${value}"

    fun groupRows(combineKey: SceneCombineKey, parentTable: List<List<String>>,
        result: SceneRuntimeData, root: TrackingBase, index: Int) {
        // Holds the union of all children's group property names, so each row is tested against
        // every name, whichever child declared it.
        val groupProps = mutableSetOf<String>()
        if (root is TrackingStage) {
            root.contains?.forEach { child ->
                val groups: List<String>? = TrackingWrapper.wrap(child).startTracking()?.groupProps
                if (!groups.isNullOrEmpty()) {
                    groupProps.addAll(groups.toSet())
                }
            }
        }
        val groupTables = mutableMapOf<String?, MutableList<List<String>>>()
        val lastGroupPropKey = mutableMapOf<String?, String?>()
        groupTables[null] = mutableListOf()
        // group rows by groupProps
        parentTable.forEach { row ->
            var groupedRow = false
            // A row with values for several group properties is added to each matching group, so
            // one row can be traversed in more than one group.
            groupProps.forEach groupPropsEach@{ groupProp ->
                val value = LogCsvColumns.getContentAttribute(row, groupProp)
                if (value.isNullOrBlank()) return@groupPropsEach
                val joinKeyValue = joinKeyValue(groupProp, value)
                val group: MutableList<List<String>> = groupTables.getOrPut(joinKeyValue) { mutableListOf() }
                group.add(row)
                groupedRow = true
                lastGroupPropKey[joinKeyValue] = groupProp
            }
            if (!groupedRow) {
                groupTables[null]?.add(row)
                lastGroupPropKey[null] = null
            }
        }
        if (root is TrackingStage) {
            // The null group is created up front and can stay empty; empty groups are dropped so
            // that no traversal runs on an empty table.
            CollectionUtils2.removeEntriesIf(groupTables) { _, groupTable ->
                groupTable.isEmpty()
            }
            CollectionUtils2.forEachEntry(groupTables) { key, groupTable ->
                if (key == null) {
                    // Rows with no group value go only to children that declare no group
                    // properties.
                    root.visitChildren({ child ->
                        val groupProps: List<String>? = TrackingWrapper.wrap(child).startTracking()?.groupProps
                        if (!groupProps.isNullOrEmpty()) return@visitChildren
                        DeepProcessorHolder.deepProcessorOne
                            .traverse(combineKey, groupTable, result, child, index)
                    })
                } else {
                    root.visitChildren({ child ->
                        if (root.startTracking?.runtime?.runtimeSeq == 26 && key == "${USER_ID_KEY}_2IpseZ-_kW49fte946qaPR") {
                            val tag: String? = TrackingWrapper.wrap(child).startTracking()?.tag
                            if (tag == "show_remote_video_start") {
                                print("")
                            }
                        }
                        // Grouped rows are traversed by every child, with or without group
                        // properties, once per group key.
                        DeepProcessorHolder.deepProcessorOne
                            .traverse(combineKey, groupTable, result, child, index)
                    })
                }
            }
        }
    }
}
