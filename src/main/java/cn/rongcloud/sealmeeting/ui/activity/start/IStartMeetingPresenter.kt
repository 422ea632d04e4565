/*
 * Contract a start-meeting screen calls on its presenter: setup from MeetingInfo and an Intent,
 * starting or joining, password submission, and meeting-id display queries.
 */
package cn.rongcloud.sealmeeting.ui.activity.start

import android.app.Activity
import android.content.Intent

interface IStartMeetingPresenter {
    fun hasTitle(): Boolean
    fun isQuickStart(): Boolean
    val initSubject: CharSequence?
    fun startMeeting(activity: Activity)
    fun initData(meetingInfo: MeetingInfo, intent: Intent?)
    fun clickSubmitPassword(activity: Activity, meetingPassword: String)
    fun shouldUpdateMeetingIdUI(): Boolean
}
