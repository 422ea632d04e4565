/*
 * Shared code set that reads ProviderManager values, with isOld false.
 */
package com.qualatec.rtc.meetingkit.start

object NewVersionCodes : MeetingVersionCodes(false)
