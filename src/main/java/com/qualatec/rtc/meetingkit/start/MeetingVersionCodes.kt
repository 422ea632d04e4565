/*
 * Takes each result code from EventInstanceDao when isOld is true and from ProviderManager
 * otherwise. The getters have no backing fields, so every read fetches the current value.
 */
package com.qualatec.rtc.meetingkit.start

import com.qualatec.rtc.meeting.domain.common.EventInstanceDao
import com.qualatec.rtc.meeting.domain.common.ProviderManager

open class MeetingVersionCodes(private val isOld: Boolean) {
    val defaultCode: Int
        get() {
            return if (isOld) EventInstanceDao.defaultCode else ProviderManager.defaultCode
        }

    val failureCode: Int
        get() {
            // On the old path this returns a fixed literal instead of an EventInstanceDao value.
            return if (isOld) (-123) else ProviderManager.failureCode
        }

    val retryCode: Int
        get() {
            return if (isOld) EventInstanceDao.retryCode else ProviderManager.retryCode
        }

    val limitCode: Int
        get() {
            return if (isOld) EventInstanceDao.limitCode else ProviderManager.limitCode
        }

    val statusCode: Int
        get() {
            return if (isOld) EventInstanceDao.statusCode else ProviderManager.statusCode
        }

    val timeoutCode: Int
        get() {
            return if (isOld) EventInstanceDao.timeoutCode else ProviderManager.timeoutCode
        }
}
