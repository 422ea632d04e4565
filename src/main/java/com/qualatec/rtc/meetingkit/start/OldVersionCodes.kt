/*
 * Shared code set that reads EventInstanceDao values, except for the failure literal.
 */
package com.qualatec.rtc.meetingkit.start

object OldVersionCodes : MeetingVersionCodes(true)
