/*
 * Immutable value pairing a request-loading flag with one action; defaults are false and NONE.
 */
package com.qualatec.rtc.meeting.application.pool.module.record.bean

data class RecordLoadingState(
    val isRequestLoading: Boolean = false,
    val action: RecordAction = RecordAction.NONE

) {

    enum class RecordAction {
        NONE, START, RESUME, PAUSE, END
    }

}
