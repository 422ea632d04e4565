/*
 * Holds the four string keys for user attributes, meeting attributes, meeting events and meeting
 * notifications, each exposed both as a compile-time constant and as a getter property.
 */
package com.qualatec.rtc.meeting.domain.repository

/**
 * 事件 Key 统一常量
 */
object MeetingEventKeys {
    const val USER_ATTRS_KEY = "pubUserAttrs"
    const val MEETING_ATTRS_KEY = "pubMeetingAttrs"
    const val MEETING_EVENT_KEY = "pubMeetingEvent"
    const val MEETING_NOTIFY_KEY = "pubMeetingNotify"
    
    val meetingAttrsKey: String get() = MEETING_ATTRS_KEY
    val userAttrsKey: String get() = USER_ATTRS_KEY
    val meetingEventKey: String get() = MEETING_EVENT_KEY
    val meetingNotifyKey: String get() = MEETING_NOTIFY_KEY
}
