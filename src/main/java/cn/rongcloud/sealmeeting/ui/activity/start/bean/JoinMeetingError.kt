package cn.rongcloud.sealmeeting.ui.activity.start.bean

/** A failed start/join, as StartMeetingViewModel posts it to the start presenter (a null message reads as ""). */
class JoinMeetingError(errorMsg: String?, val errorCode: Int) {
    val errorMsg: String = errorMsg ?: ""
}
