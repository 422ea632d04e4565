/*
 * Builds key/value arrays that describe the current meeting. buildBasicParams gives meet_id and
 * team_id, and buildRecordParams adds record_id. The extension variants read the current value of
 * a screen's or model's state and return an empty array for a null receiver, so callers need no
 * null check. isActivityAlive also backs isContextAlive.
 */
package com.qualatec.rtc.meetingkit.utils

import android.app.Activity
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity
import com.qualatec.rtc.meetingkit.member.MeetingMemberFragment
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel

fun buildBasicParams(basicInfo: MeetingSessionBasicInfo): Array<Pair<String, Any?>> {
    // Example: meetingId "m1" and orgCode "t1" give [meet_id to m1, team_id to t1].
    return arrayOf("meet_id" to basicInfo.meetingId, "team_id" to basicInfo.orgCode)
}

fun buildRecordParams(basicInfo: MeetingSessionBasicInfo): Array<Pair<String, Any?>> {
    return arrayOf(
        "meet_id" to basicInfo.meetingId,
        "record_id" to basicInfo.recordId,
        "team_id" to basicInfo.orgCode
    )
}

/**
 * Both pool-activity variants read meetingInfo from poolModel; only buildPoolRecordParams adds
 * record_id.
 */
fun QuataLiaActivity?.buildPoolActivityParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildBasicParams(poolModel.uiBasicInfoState.value.meetingInfo)
}

fun MeetingMemberActivity?.buildMemberActivityParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildRecordParams(getViewModel().memberListState.value.basicInfo)
}

fun MeetingMemberFragment?.buildMemberFragmentParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildRecordParams(viewModel.memberListState.value.basicInfo)
}

fun MeetingMemberModel?.buildMemberModelParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildRecordParams(memberListState.value.basicInfo)
}

fun QuataLiaActivity?.buildPoolRecordParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildRecordParams(poolModel.uiBasicInfoState.value.meetingInfo)
}

fun QuataLiaModel?.buildPoolModelParams(): Array<Pair<String, Any?>> {
    if (this == null) {
        return emptyArray()
    }
    return buildRecordParams(uiBasicInfoState.value.meetingInfo)
}

/**
 * A null activity counts as not alive; an activity is alive only while it is neither finishing nor
 * destroyed.
 */
fun Activity?.isActivityAlive(): Boolean {
    if (this == null) {
        return false
    }
    return !this.isFinishing && !this.isDestroyed
}
