/*
 * Carries the parameters for joining a meeting as a Parcelable data class, so they can be passed
 * between Android components, together with a fluent builder. The builder starts from preset
 * values, each setter returns the builder itself so calls can be chained, and build() copies the
 * current values into a new instance.
 */
package com.qualatec.protocol.rtc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinMeetingParam (
    val meetingNum:String,
    val meetingTitle:String,
    val isStart:Boolean,
    /** 打点时Norm_EntryType的值 */
    val entryType:String,
    /** 入会来源 */
    val fromPage:String,
    /** 会议密码 */
    val password:String?,
    /** 是否为新会议 */
    val isNewMeeting:Boolean = false,
):Parcelable{

    class Builder {
        internal var meetingNum: String = ""
        internal var meetingTitle: String = ""
        internal var isStart: Boolean = false
        /**
         * Unless entryType() is called, the built value is "join_button".
         */
        internal var entryType: String = "join_button"
        internal var fromPage: String = ""
        internal var isNewMeeting: Boolean = false
        /**
         * Unless password() is called, the built password is an empty string, not null.
         */
        internal var password: String? = ""

        fun meetingNum(meetingNum: String) = apply { this.meetingNum = meetingNum }
        fun meetingTitle(meetingTitle: String) = apply { this.meetingTitle = meetingTitle }
        fun isStart(isStart: Boolean) = apply { this.isStart = isStart }
        fun entryType(entryType: String) = apply { this.entryType = entryType }
        fun fromPage(fromPage: String) = apply { this.fromPage = fromPage }
        fun isNewMeeting(isNewMeeting: Boolean) = apply { this.isNewMeeting = isNewMeeting }
        fun password(password: String?) = apply { this.password = password }

        /**
         * Arguments are positional in constructor order, so password comes before isNewMeeting.
         */
        fun build() = JoinMeetingParam(meetingNum, meetingTitle, isStart, entryType, fromPage, password, isNewMeeting)
    }
}
