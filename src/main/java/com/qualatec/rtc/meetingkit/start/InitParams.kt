/*
 * Carries the settings for starting or joining a meeting as one immutable value, built step by
 * step through the nested Builder. Each setter stores one field and returns the same Builder, so
 * calls chain in any order. build copies the current values into a new InitParams and can be
 * called more than once.
 */
package com.qualatec.rtc.meetingkit.start

data class InitParams(
    val isJoinMeeting: Boolean,
    val meetingNum: String,
    val meetingTitle: String,
    val targetId: String,
    val joinLimit: Long,
    val selectOrgCode: String,
    val entryType: String,
    val fromPage: String,
    val isStartCalendarMeeting: Boolean
) {

    /**
     * Fields left unset keep their defaults: false for both flags, 0 for joinLimit and empty
     * strings for the rest.
     */
    class Builder {
        private var isJoinMeeting: Boolean = false

        private var meetingNum: String = ""

        private var meetingTitle: String = ""

        private var targetId: String = ""

        private var joinLimit: Long = 0

        private var selectOrgCode: String = ""

        private var entryType: String = ""

        private var fromPage: String = ""

        private var startCalendarMeeting: Boolean = false

        fun setJoinMeeting(isJoinMeeting: Boolean) = apply {
            this.isJoinMeeting = isJoinMeeting
        }

        fun setMeetingNum(meetingNum: String) = apply {
            this.meetingNum = meetingNum
        }

        fun setMeetingTitle(meetingTitle: String) = apply {
            this.meetingTitle = meetingTitle
        }

        fun setTargetId(targetId: String) = apply {
            this.targetId = targetId
        }

        fun setJoinLimit(joinLimit: Long) = apply {
            this.joinLimit = joinLimit
        }

        fun setSelectOrgCode(selectOrgCode: String) = apply {
            this.selectOrgCode = selectOrgCode
        }

        fun setEntryType(entryType: String) = apply {
            this.entryType = entryType
        }

        fun setFromPage(fromPage: String) = apply {
            this.fromPage = fromPage
        }

        /**
         * Stores into startCalendarMeeting, which build passes on as isStartCalendarMeeting.
         */
        fun setStartCalendarMeeting(isStartCalendarMeeting: Boolean) = apply {
            this.startCalendarMeeting = isStartCalendarMeeting
        }

        fun build(): InitParams {
            // Arguments are positional, so their order must match the constructor's parameter
            // order; swapping two String values would still compile.
            return InitParams(
                isJoinMeeting,
                meetingNum,
                meetingTitle,
                targetId,
                joinLimit,
                selectOrgCode,
                entryType,
                fromPage,
                startCalendarMeeting
            )
        }
    }
}
