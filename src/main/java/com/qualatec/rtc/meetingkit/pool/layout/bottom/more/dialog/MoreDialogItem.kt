package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog

/** The pages of the bottom bar's "more" dialog (BottomMoreDialog.createFragment). */
enum class MoreDialogItem { HOST_CONTROL, PARTICIPANT_CONTROL, CAMERA_SAFE }
