/*
 * Shows the recording-started, recording-stopped and insufficient-space tips dialogs, and restores
 * them across pause and resume. Each show method builds a fresh TipsDialog on the activity that
 * DialogActivityTracker reports for display, after closing the previous dialog of the same kind.
 * The three fields keep the last built dialog even after dismissal, so onResume can read its
 * isPending flag and rebuild it. onPause and onResume come from
 * DialogActivityTracker.PauseResumeListener; release closes all three dialogs and unregisters this
 * listener.
 */
package recording

import com.qualatec.rtc.meetingkit.utils.buildPoolRecordParams
import android.app.Activity
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import analytics.trackEvent
import dialog.TipsDialog

class RecordingDialogController(private val activity: QuataLiaActivity) :
    DialogActivityTracker.PauseResumeListener {
    /**
     * Each field stays null until its first show and afterwards keeps the last built dialog, even
     * once dismissed.
     */
    var spaceDialog: TipsDialog? = null
    var stopDialog: TipsDialog? = null
    var startDialog: TipsDialog? = null


    /**
     * Acts only on a showing dialog, so a hidden one keeps its old isPending flag; a second
     * onPause cannot clear a pending mark.
     */
    fun dismissStartDialog(isPending: Boolean = false) {
        startDialog?.let {
            if (it.isShowing) {
                it.isPending = isPending
                it.dismiss()
            }
        }
    }

    fun dismissStopDialog(isPending: Boolean = false) {
        stopDialog?.let {
            if (it.isShowing) {
                it.isPending = isPending
                it.dismiss()
            }
        }
    }

    fun dismissSpaceDialog(isPending: Boolean = false) {
        spaceDialog?.let {
            if (it.isShowing) {
                it.isPending = isPending
                it.dismiss()
            }
        }
    }

    /**
     * Dismisses with isPending false, so a later onResume would not rebuild these dialogs even if
     * the listener were still called.
     */
    fun release() {
        dismissSpaceDialog()
        dismissStopDialog()
        dismissStartDialog()
        DialogActivityTracker.removeListener(this)
    }

    fun showStopDialog() {
        // With no display activity nothing is built, and the field keeps its previous dialog.
        DialogActivityTracker.getDisplayActivity()?.let { dialogActivity: Activity ->
            dismissStopDialog()
            val title: String = activity.getString(R.string.meeting_recoding_stoped_title)
            stopDialog = TipsDialog(dialogActivity).setTitle(title)
            stopDialog?.let { stopDialog ->
                stopDialog.hideCancelButton()
                stopDialog.setContentRes(R.string.meeting_recoding_stoped_content)
                stopDialog.setOkTextRes(R.string.rc_dialog_got_it)
                stopDialog.setCustomAnim(false)
                stopDialog.setCancelable(false)
                // The listener reads the field at click time, and isPending false keeps onResume
                // from bringing the dialog back.
                stopDialog.setOkListener {
                    this.stopDialog!!.isPending = false
                    this.stopDialog!!.dismiss()
                }
                if (!stopDialog.isShowing) {
                    stopDialog.isPending = false
                    stopDialog.show()
                }
            }

        }
    }

    fun showStartDialog() {
        DialogActivityTracker.getDisplayActivity()?.let { dialogActivity: Activity ->
            dismissStartDialog()
            val title: String =
                activity.getString(R.string.meeting_begin_recording_title)
            startDialog = TipsDialog(dialogActivity).setTitle(title)
            startDialog?.let { startDialog ->
                startDialog.setContentRes(R.string.meeting_begin_recording_content_kit)
                startDialog.setOkTextRes(R.string.rc_dialog_got_it)
                startDialog.setCancelText(activity.getString(R.string.btn_leave))
                startDialog.setOkTextColor(R.color.color_F6F6F6)
                startDialog.setCancelTextColor(R.color.color_0A84FF)
                startDialog.setCustomAnim(false)
                startDialog.setCancelable(false)
                // Acknowledging the tip is reported to poolModel before the dialog closes.
                startDialog.setOkListener {
                    activity.poolModel.gotRecordTip()
                    this.startDialog!!.isPending = false
                    this.startDialog!!.dismiss()
                }
                // Leave tracks the click with the pool record params, closes the dialog, then
                // leaves the meeting with the reason RecordAlertLeave.
                startDialog.setCancelListener {
                    val params: Array<out Pair<String, Any?>> =
                        activity.buildPoolRecordParams()
                    trackEvent("meetingPrivacyToastLeaveClick", *params)
                    this.startDialog!!.isPending = false
                    this.startDialog!!.dismiss()
                    activity.poolModel.leaveMeeting("RecordAlertLeave")
                }
                if (!startDialog.isShowing) {
                    startDialog.isPending = false
                    startDialog.show()
                }
            }

        }

    }

    fun showSpaceDialog() {
        // Same pattern as showStopDialog, with the insufficient-space texts.
        DialogActivityTracker.getDisplayActivity()?.let { dialogActivity: Activity ->
            dismissSpaceDialog()
            val title: String =
                activity.getString(R.string.meeting_record_insuffcient_space_title)
            spaceDialog = TipsDialog(dialogActivity).setTitle(title)
            spaceDialog?.let { spaceDialog ->
                spaceDialog.hideCancelButton()
                spaceDialog.setContentRes(R.string.meeting_record_insuffcient_space_content)
                spaceDialog.setOkTextRes(R.string.rc_dialog_got_it)
                spaceDialog.setCustomAnim(false)
                spaceDialog.setCancelable(false)
                spaceDialog.setOkListener {
                    this.spaceDialog!!.isPending = false
                    this.spaceDialog!!.dismiss()
                }
                if (!spaceDialog.isShowing) {
                    spaceDialog.isPending = false
                    spaceDialog.show()
                }
            }

        }
    }

    // Dialogs dismissed here are marked pending so onResume shows them again.
    override fun onPause() {
        dismissSpaceDialog(true)
        dismissStopDialog(true)
        dismissStartDialog(true)
    }

    /**
     * Example: the start dialog is visible at pause, onPause dismisses it with isPending true, and
     * here showStartDialog builds a new one on the current display activity. A dialog that is
     * still showing is also rebuilt, so it is placed on whichever activity getDisplayActivity
     * returns now.
     */
    override fun onResume() {
        spaceDialog?.let {
            if (it.isPending || it.isShowing) {
                showSpaceDialog()
            }
        }
        stopDialog?.let {
            if (it.isPending || it.isShowing) {
                showStopDialog()
            }
        }
        startDialog?.let {
            if (it.isPending || it.isShowing) {
                showStartDialog()
            }
        }
    }
}
