package com.qualatec.rtc.common.extension

import kotlinx.coroutines.flow.SharedFlow

/**
 * Common interface for objects that provide event and error flows
 */
interface EventFlowSource<ET, ER> {
    /**
     * Flow of regular events
     */
    fun events(): SharedFlow<ET>

    /**
     * Flow of error events
     */
    fun errors(): SharedFlow<ER>

    /**
     * One teardown call covering both the event and error flows.
     */
    fun release()
}
