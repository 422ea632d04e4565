package cn.rongcloud.sealmeeting.ui.activity.start

/**
 * Edit modes stored in MeetingIDFormatInfo.mode; MODE_INSERT is its default.
 */
val MODE_SET: Int = 1
val MODE_DELETE: Int = 2
val MODE_INSERT: Int = 3
val MODE_PAST: Int = 4
