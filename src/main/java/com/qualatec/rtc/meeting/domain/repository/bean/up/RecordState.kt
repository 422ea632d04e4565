/*
 * Models recording status as a closed set of singleton objects, each built with an integer code
 * that valueOf maps back to its object.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

sealed class RecordState(
    state: Int
) {
    object IDLE : RecordState(0)
    object RECORDING : RecordState(1)
    object PAUSED : RecordState(2)
    object ENDED : RecordState(10)
    companion object {
        /**
         * Any code other than 0, 1, 2 or 10 falls back to IDLE, so 5 yields IDLE.
         */
        fun valueOf(state: Int): RecordState {
            return when (state) {
                0 -> IDLE
                1 -> RECORDING
                2 -> PAUSED
                10 -> ENDED
                else -> IDLE
            }
        }
    }
}
