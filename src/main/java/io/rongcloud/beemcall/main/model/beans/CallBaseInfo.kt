/*
 * Carries a call's direction, one-to-one, audio flags and its two ids, and exposes all five as a
 * name-to-value map through profile.
 */
package io.rongcloud.beemcall.main.model.beans

import app.rule.ProfileProvider

data class CallBaseInfo(
    var isOut: Boolean = false,
    var isSingle: Boolean = true,
    var isAudio: Boolean = true,
    var recordId: String = "",
    var callId: String = "",
) : ProfileProvider {

    /**
     * The map is rebuilt on every read, so it reflects the current var values.
     */
    override val profile: Map<String, Any>
        get() = mapOf(
            "isOut" to isOut,
            "isSingle" to isSingle,
            "isAudio" to isAudio,
            "recordId" to recordId,
            "callId" to callId
        )

    /**
     * Omits recordId and callId, though profile includes them.
     */
    override fun toString(): String {
        return "CallBaseInfo(isOut=$isOut, isSingle=$isSingle, isAudio=$isAudio)"
    }

}
