/*
 * Passive view contract for the start-meeting screen. It supplies inputs such as the meeting code,
 * subject, permission state and view model, and renders what the presenter decides: dialogs,
 * errors, start-button states, navigation and the reformatted meeting id.
 */
package cn.rongcloud.sealmeeting.ui.activity.start

import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import com.qualatec.baselib.net.code.ErrorCode

interface StartMeetingView {
    val isDestroy: Boolean

    fun jumpMeeting(content: String, repo: StartOrJoinMeetingRepo?)
    fun hideStartViews()
    fun resetStartViews()
    fun resetStartViewsToIssure()
    fun disableStart()

    /**
     * 显示会议号不存在等固定信息
     */
    fun errorForNewMeeting(code: Int)
    fun showJoinMeetingNeedPasswordDialog()
    fun showMeetingIsLockDialog()
    fun hideError()
    fun showError(errorCode: Int)
    fun showError(errorCode: ErrorCode)
    fun showUpgradeDialog()
    fun showPackagesExpiresDialog(isAdmin: Boolean)

    fun hasPermission(): Boolean
    fun requestPermission()

    fun getMeetingCode(): String
    fun getStartMeetingViewModel(): StartMeetingViewModel
    fun initJoinView()
    fun initQuickStartView()

    /**
     * @param content - toast 内容
     * @param isDialog - 支持 PackageExpiredError 弹出 dialog
     */
    fun showToastOrDialog(content: String, isDialog: Boolean)
    fun getSubjectName(): String
    /**
     * meetingIdForUI holds digits only; curIndex is either the computed cursor or the digit count.
     */
    fun updateMeetingIdForFormat(meetingIdForUI: String, curIndex: Int)
}
