/*
 * Holds camera and share VideoStreamInfo values, each defaulting to its own newly built
 * VideoStreamInfo.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

data class MeetingVideoStreamInfo(
    val cameraStream: VideoStreamInfo = VideoStreamInfo(),
    val shareStream: VideoStreamInfo = VideoStreamInfo()
)
