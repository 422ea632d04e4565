/*
 * Binds a rule set to one meeting session and takes that session's user registry and local user
 * unless others are passed in; its four lifecycle callbacks have empty bodies.
 */
package com.qualatec.rtc.meeting.application.pool.rule

import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.session.MeetingSessionCallbacks

class MeetingRuleSet<V : Any>(
    protected val currMeetingSession: MeetingSessionCallbacks<V>,
    protected val meetingUserManager: MeetingUserRegistry<V> = currMeetingSession.getMeetingUsers(),
    protected val localUser: LocalUserPresenter<V> = currMeetingSession.getLocalUser()
) : RuleCallbacks {

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }
}
