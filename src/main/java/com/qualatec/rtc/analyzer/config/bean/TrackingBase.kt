/*
 * Serializable base holding an index and two type strings; the companion supplies the type values.
 */
package com.qualatec.rtc.analyzer.config.bean

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class TrackingBase(
    var index: Int,
    var mainType: String,
    var subType: String
) {

    /**
     * Skipped by serialization, so it reads null after any JSON decode.
     */
    @Transient
    var parent: TrackingBase? = null

    companion object {
        val TYPE_STAGE = "type_stage"
        val TYPE_STATE = "type_state"
        val TYPE_OPERATION = "type_operation"
        val TYPE_SWITCH = "type_switch"
    }
}
