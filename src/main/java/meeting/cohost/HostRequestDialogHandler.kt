/*
 * Shows accept/reject prompts when someone asks this user to open the camera or mic, and forwards
 * the answer to activity.poolModel. As a DialogActivityTracker pause/resume listener, it dismisses
 * showing dialogs on pause and marks them pending. On resume, it rebuilds any dialog that is
 * pending or still showing on the current display activity, using the last stored user id and
 * flag. register must be called for this restore to happen, and release undoes it. Each kind keeps
 * at most one dialog, and a new request replaces the old one.
 */
package meeting.cohost

import android.view.View
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import dialog.TipsDialog

class HostRequestDialogHandler(
    private val activity: QuataLiaActivity
) : DialogActivityTracker.PauseResumeListener {
    /**
     * The dialog is kept after dismissal so that onResume can read its isPending flag.
     */
    private var micDialog: TipsDialog? = null
    private var cameraDialog: TipsDialog? = null

    /**
     * Set by the last camera show call; onResume passes it to the camera dialog.
     */
    private var fromHost: Boolean = true
    /**
     * The mic counterpart of fromHost. It and micUserId are stored before the display-activity
     * check, so a later resume reuses the latest request.
     */
    private var micFromHost: Boolean = true
    private var micUserId: String? = null
    private var cameraUserId: String? = null

    private fun onCameraAcceptClick(fromUserId: String, view: View) {
        activity.poolModel.acceptHostOpenCamera(fromUserId)
    }

    private fun onCameraRejectClick(fromUserId: String, view: View) {
        activity.poolModel.rejectHostOpenCamera(fromUserId)
    }

    private fun onMicAcceptClick(fromUserId: String, view: View) {
        activity.poolModel.acceptHostOpenMic(fromUserId)
    }

    private fun onMicRejectClick(fromUserId: String, view: View) {
        activity.poolModel.rejectHostOpenMic(fromUserId)
    }

    /**
     * Only a showing dialog is touched. isPending true marks it for rebuilding in onResume, while
     * the default false is a plain close that onResume skips.
     */
    fun dismissCameraDialog(isPending: Boolean = false) {
        cameraDialog?.takeIf { it.isShowing }?.apply {
            this.isPending = isPending
            dismiss()
        }
    }

    fun dismissMicDialog(isPending: Boolean = false) {
        micDialog?.takeIf { it.isShowing }?.apply {
            this.isPending = isPending
            dismiss()
        }
    }

    fun register() {
        DialogActivityTracker.addListener(this)
    }

    /**
     * Dismisses with isPending false, so nothing is restored, then stops pause/resume callbacks.
     */
    fun release() {
        dismissMicDialog()
        dismissCameraDialog()
        DialogActivityTracker.removeListener(this)
    }

    fun showCameraDialog(fromUserId: String, fromHost: Boolean) {
        this.cameraUserId = fromUserId
        this.fromHost = fromHost
        // With no display activity the prompt is not shown, but its id and flag stay stored.
        val topActivity = DialogActivityTracker.getDisplayActivity() ?: return
        // Closes any earlier camera prompt so that the new request replaces it instead of
        // stacking.
        dismissCameraDialog()
        cameraDialog = TipsDialog(topActivity).apply {
            // fromHost picks the message text, the host-request string when true and the co-host
            // string otherwise. The button labels are the same either way.
            setContentRes(if (fromHost) R.string.meeting_device_dialog_ask_open_camera else R.string.meeting_co_host_start_video)
            setOkTextRes(R.string.meeting_device_dialog_ask_open_camera_confirm)
            setCancelTextRes(R.string.meeting_device_dialog_ask_open_camera_cancle)
            setCustomAnim(false)
            // The dialog is not cancelable, so the user must answer with one of the two buttons.
            setCancelable(false)
            setOkListener { onCameraAcceptClick(fromUserId, it) }
            setCancelListener { onCameraRejectClick(fromUserId, it) }
            // A freshly built dialog is not yet showing, so this clears isPending and shows it.
            if (!isShowing) {
                isPending = false
                show()
            }
        }
    }

    fun showMicDialog(fromUserId: String, fromHost: Boolean) {
        this.micUserId = fromUserId
        this.micFromHost = fromHost
        val topActivity = DialogActivityTracker.getDisplayActivity() ?: return
        dismissMicDialog()
        micDialog = TipsDialog(topActivity).apply {
            setContentRes(if (fromHost) R.string.meeting_device_dialog_ask_open_mic else R.string.meeting_co_host_unmute)
            setOkTextRes(R.string.meeting_device_dialog_ask_open_mic_confirm)
            setCancelTextRes(R.string.meeting_device_dialog_ask_open_mic_cancle)
            setCustomAnim(false)
            setCancelable(false)
            setOkListener { onMicAcceptClick(fromUserId, it) }
            setCancelListener { onMicRejectClick(fromUserId, it) }
            if (!isShowing) {
                isPending = false
                show()
            }
        }
    }

    override fun onPause() {
        dismissMicDialog(true)
        dismissCameraDialog(true)
    }

    override fun onResume() {
        // The rebuild goes through showMicDialog, which dismisses this instance and creates a new
        // one on the current top activity. For example, a prompt hidden by onPause has isPending
        // true and reappears here.
        micDialog?.takeIf { it.isPending || it.isShowing }?.apply {
            micUserId?.let { showMicDialog(it, micFromHost) }
        }
        // Applies the same restore to the camera prompt, using cameraUserId and fromHost.
        cameraDialog?.takeIf { it.isPending || it.isShowing }?.apply {
            cameraUserId?.let { showCameraDialog(it, fromHost) }
        }
    }
}
