/*
 * Shows a tips dialog, which the back button cannot close, telling the user that their screen
 * share was ended by the host or by a co-host, and brings it back after the display activity
 * pauses and resumes. register and unregister attach this presenter to DialogActivityTracker.
 * onPause hides a showing dialog and marks it pending. onResume rebuilds it through show, using
 * the remembered fromHost flag.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog

import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import dialog.TipsDialog

class EndScreenSharePresenter(private val activity: QuataLiaActivity) :
    DialogActivityTracker.PauseResumeListener {

    var dialog: TipsDialog? = null

    private var fromHost = true

    fun register() {
        DialogActivityTracker.addListener(this)
    }

    fun unregister() {
        dismiss()
        DialogActivityTracker.removeListener(this)
    }

    fun show(fromHost: Boolean) {
        // With no display activity from the tracker, this returns before fromHost or the current
        // dialog change.
        val activity = DialogActivityTracker.getDisplayActivity() ?: return
        this.fromHost = fromHost
        // A dialog that is still showing is dismissed with isPending false before a new TipsDialog
        // replaces it.
        dismiss()
        val content = if (fromHost) {
            R.string.meeting_video_host_end_screen_share
        } else {
            R.string.meeting_video_co_host_end_screen_share
        }

        dialog = TipsDialog(activity)

        dialog?.apply {
            // 设置确认按钮文案为“确认”
            setOkBtnShow(true)
            setCancelBtnShow(false)
            setOkTextRes(R.string.baselib_confirm)

            // 设置确认文案为xxx结束共享屏幕
            setContentRes(content)

            // 关闭自带动画
            setCustomAnim(false)

            // 关闭返回按钮销毁
            setCancelable(false)

            setOkListener {
                isPending = false
                dismiss()
            }

            if (!isShowing) {
                isPending = false
                show()
            }
        }
    }

    /**
     * isPending true marks a dialog that was hidden only because the activity paused, so onResume
     * shows it again; the flag is written only when the dialog is showing.
     */
    fun dismiss(isPending: Boolean = false) {
        dialog?.apply {
            if (isShowing) {
                this.isPending = isPending
                dismiss()
            }
        }
    }
    override fun onPause() {
        dismiss(true)
    }

    override fun onResume() {
        dialog?.apply {
            // Through show this creates a new TipsDialog instead of reshowing the old instance.
            if (isPending || isShowing) {
                show(fromHost)
            }
        }
    }
}
