package com.qualatec.rtc.common.extension

import kotlinx.coroutines.flow.d0_2

/**
 * Common interface for objects that provide event and error flows
 */
interface EventFlowSource<ET, ER> {
    /**
     * Flow of regular events
     */
    fun events(): d0_2<ET>

    /**
     * Flow of error events
     */
    fun errors(): d0_2<ER>

    /**
     * One teardown call covering both the event and error flows.
     */
    fun release()
}
