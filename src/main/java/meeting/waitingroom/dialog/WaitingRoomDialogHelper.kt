/*
 * Shows at most one waiting-room expiry alert at a time, holding the open dialog in a static
 * field. The field is cleared when the confirm button runs or the dialog is dismissed, so a later
 * call builds a fresh dialog.
 */
package meeting.waitingroom.dialog

import android.content.Context
import app.meeting.alert.MeetingAlertDialog
import com.qualatec.rtc.meetingkit.R

/**
 * 等待室过期对话框辅助工具
 */
object WaitingRoomDialogHelper {

    private var dialog: MeetingAlertDialog? = null

    fun showExpiredDialog(context: Context) {
        // While a dialog is on screen, repeat calls do nothing.
        if (dialog?.isShowing == true) return
        dialog = MeetingAlertDialog.Builder(context)
            .setMessage(context.getString(R.string.meeting_wait_room_expired_content))
            .setConfirmButton(context.getString(R.string.meeting_wait_room_expired_confirm)) {
                dialog = null
            }
            .build()
        dialog!!.apply {
            show()
            setOnDismissListener { dialog = null }
        }
    }
}
