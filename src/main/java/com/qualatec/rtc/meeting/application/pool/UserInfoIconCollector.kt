/*
 * Passes each MeetingUserInfo downstream, first resolving an icon through MeetingUserIconProvider
 * when userIcon is null or empty.
 */
package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserIconProvider
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.flow.FlowCollector

class UserInfoIconCollector<T>(val collector: FlowCollector<MeetingUserInfo>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as MeetingUserInfo
        value.let {
            // Users without an icon get one resolved before being passed on
            collector.emit(if (it.userIcon.isNullOrEmpty()) {
                // Emits whatever ensureIconSuspend returns in place of the original, and fetches
                // the recorder from the platform factory again for each user without an icon.
                MeetingUserIconProvider.ensureIconSuspend(it, getPlatformFactoryInternal<Any>().getRecorder())
            } else {
                it
            })
        }
    }
}
