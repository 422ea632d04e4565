/*
 * A node in a tracking configuration tree that holds optional start and end tracking attrs and a
 * mutable list of child nodes. Visiting, filtering and merging work on the children in place, and
 * each of those passes sets every child it reaches to point back to this stage as parent. Copies
 * are made by a JSON round-trip through TrackingBaseModule.json. deepCopyConfig also gives the
 * copied attrs fresh runtimes through TrackingTree.dispatchByType handlers for stages, states and
 * ops.
 */
package com.qualatec.rtc.analyzer.config.bean

import app.tracking.TrackingTree
import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.config.bean.serializers.TrackingBaseModule
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
class TrackingStage(
        var startTracking: TrackingAttr?,
        var endTracking: TrackingAttr?,
        var contains: MutableList<TrackingBase>?,
        var containsType: Int = everyOneType,
        var matchProps: List<String>? = null
) : TrackingBase(0, TrackingBase.TYPE_STAGE, TrackingBase.TYPE_STAGE) {

    companion object {
        val everyOneType = 0
        val switchOneType = 1
    }

    /**
     * Being transient, curIndex is not serialized, so every copy made by deepCopy or
     * deepCopyConfig starts at 0.
     */
    @Transient
    var curIndex = 0;

    // When ignoreMatched is set, children whose start tracking is already inserted are skipped.
    fun visitChildren(visit: (child: TrackingBase) -> Unit, ignoreMatched: Boolean = true) {
        var x = 0;
        // The size is read again on each pass, so children that visit appends are visited too; a
        // null list gives zero passes.
        while (x < (this.contains?.size ?: 0)) {
            val child = this.contains!![x]
            child.parent = this
            if (ignoreMatched) {
                val childWrapper = TrackingWrapper.wrap(child)
                // Comparing with != true means a child whose start tracking or runtime is null is
                // still visited.
                if (childWrapper.startTracking()?.runtime?.isInsert != true) {
                    visit(child);
                }
            } else {
                visit(child);
            }
            x++
        }
    }

    fun deepCloneContains(condition: ((child: TrackingBase) -> Boolean)?): List<TrackingBase>? {
        // Both a null list and an empty list return null, not an empty list.
        return if (contains.isNullOrEmpty()) {
            null
        } else {
            contains!!.mapNotNull { child: TrackingBase ->
                val ret = if (condition?.invoke(child) != false) {
                    TrackingWrapper.wrap(child).dispatch(child, {
                        it.deepCopyConfig()
                    }, {
                        it.deepCopyConfig()
                    }, {
                        it.deepCopyConfig()
                    }) as TrackingBase
                } else {
                    null
                }
                ret
            }
        }
    }


    fun deepCopy(): TrackingStage {
        val dup = TrackingBaseModule.json.encodeToString(this)
        return TrackingBaseModule.json.decodeFromString<TrackingStage>(dup)
    }

    // Copies through JSON and gives every tracking attr of the copy a fresh runtime.
    fun deepCopyConfig(): TrackingStage {
        val dup = TrackingBaseModule.json.encodeToString(this)
        val ret = TrackingBaseModule.json.decodeFromString<TrackingStage>(dup)
        TrackingTree.dispatchByType(ret,
                { _, stg ->
                    stg.startTracking?.run { this.runtime = TrackingAttrRuntime() }
                    stg.endTracking?.run { this.runtime = TrackingAttrRuntime() }
                },
                { _, state ->
                    state.startTracking?.run { this.runtime = TrackingAttrRuntime() }
                },
                { _, op ->
                    op.startTracking?.run { this.runtime = TrackingAttrRuntime() }
                    op.successTracking?.run { this.runtime = TrackingAttrRuntime() }
                    op.failTracking?.run { this.runtime = TrackingAttrRuntime() }
                })
        // The copy's own start and end attrs are given fresh runtimes here as well.
        ret.startTracking?.run { this.runtime = TrackingAttrRuntime() }
        ret.endTracking?.run { this.runtime = TrackingAttrRuntime() }
        return ret
    }

    fun filter(filter: (child: TrackingBase) -> Boolean) {
        var x = 0;
        // x advances only for kept children, because removal shifts the next child into slot x:
        // for [a, b, c] with b rejected, x=1 removes b, then c sits at 1 and is checked next.
        while (x < (this.contains?.size ?: 0)) {
            val child = this.contains!![x]
            child.parent = this
            val matches = filter(child);
            if (!matches) {
                child.parent = null
                this.contains!!.remove(child)
            } else {
                x++
            }
        }

    }

    /**
     * The parameter shadows the property; this.contains below refers to the property.
     */
    fun visitGroupChildren(contains: List<TrackingBase>?, visit: (child: TrackingBase) -> Unit) {
        contains?.let {
            if (contains.isNotEmpty()) {
                var x = 0
                while (x < contains.size) {
                    val child = contains.get(x)
                    child.parent = this
                    visit(child)
                    x++
                }

                // When a different list was passed, its children are appended to this stage's list
                // unless already present, so no duplicates are added; a null property list
                // receives nothing.
                if (this.contains != contains) {
                    contains.forEach {
                        if (this.contains?.contains(it) != true) {
                            this.contains?.add(it)
                        }
                    }
                }
            }
        }
    }


}
