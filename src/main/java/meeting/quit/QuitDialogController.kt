/*
 * Shows the meeting quit confirmation dialog in one of two variants: a host version with leave and
 * end callbacks, or a normal version with only a leave callback. Both go through HostDialogManager
 * on the activity's fragment manager. The last shown dialog is kept in one field. A new request is
 * ignored while that dialog is visible, and either dismiss method closes it.
 */
package meeting.quit

import androidx.fragment.app.FragmentActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.rule.MeetingQuitDialog
import com.qualatec.rtc.meetingkit.pool.rule.dialog.HostDialogManager

/**
 * 会议退出确认弹窗管理
 *
 */
class QuitDialogController {

    /**
     * Holds only the most recently shown dialog. A later show replaces this reference.
     */
    private var quitDialog: MeetingQuitDialog? = null

    /**
     * 关闭提示结束弹窗
     *
     */
    fun dismissQuitDialog() {
        quitDialog?.dismiss()
    }

    /**
     * 关闭所有弹窗
     *
     */
    fun dismiss() {
        quitDialog?.dismiss()
    }

    /**
     * 退出会议提示弹窗（主持人）
     *
     * @param activity 页面
     * @param leaveBlock 离开会议回调
     * @param endBlock 结束会议回调
     */
    fun showTopHostQuitDialog(
        activity: FragmentActivity,
        leaveBlock: () -> Unit,
        endBlock: () -> Unit
    ) {
        val dialog = quitDialog?.dialog
        // Stops a duplicate while the earlier dialog, host or normal, is still visible. A null
        // dialog lets a new one be created.
        if (dialog?.isShowing == true) return
        val showDialog = MeetingQuitDialog(isHost = true, leaveBlock, endBlock)
        HostDialogManager.showDialogFragment(
            activity.supportFragmentManager,
            showDialog,
            "topHostQuitDialog"
        )
        quitDialog = showDialog
    }

    /**
     * 离开会议提示弹窗
     *
     * @param activity 页面
     * @param leaveBlock 离开会议回调
     */
    fun showTopNormalQuitDialog(
        activity: FragmentActivity,
        leaveBlock: () -> Unit
    ) {
        val dialog = quitDialog?.dialog
        if (dialog?.isShowing == true) return
        val showDialog = MeetingQuitDialog(isHost = false, leaveBlock)
        HostDialogManager.showDialogFragment(
            activity.supportFragmentManager,
            showDialog,
            "topNormalQuitDialog"
        )
        quitDialog = showDialog
    }
}
