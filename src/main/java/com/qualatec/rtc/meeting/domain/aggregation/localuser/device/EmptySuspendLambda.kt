package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

/**
 * 空操作的挂起函数
 */
internal class EmptySuspendLambda {
    /**
     * Returns at once without suspending.
     */
    suspend operator fun invoke() = Unit
}
