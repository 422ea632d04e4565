/*
 * Serializable co-host state for one user; isCoHost turns that state into a flag.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

@Serializable
data class SetCoHostResp(
    val userId: String = "",
    val coHostState: Int = 0,
){
    /**
     * Only state 1 counts as co-host; the default 0 does not.
     */
    val isCoHost get() = coHostState == 1
}
