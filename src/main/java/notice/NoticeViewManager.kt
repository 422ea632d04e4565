/*
 * Keeps a green meeting notice in the top status area while enabled, shown only when overlay
 * permission is missing. The enabled flag gates updateNotice, disable clears the notice before
 * dropping that flag, and noticeView records whether a notice is already showing.
 */
package notice

import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.rule.statusbar.MeetingGreenNoticeView
import com.qualatec.rtc.meetingkit.widget.window.permission.OverlayPermissionChecker
import com.qualatec.widget.statusbar.TopAreaManager
import app.util5.AppContext
import toparea.MeetingTopAreaItem

object NoticeViewManager {
    @JvmField
    var enabled = false

    fun updateNotice(isShow: Boolean) {
        if (!enabled) {
            return
        }
        if (!isShow) {
            removeNotice()
            return
        }
        val context = getAppContext()
        // For example, when enabled with isShow true, a missing overlay permission shows the
        // notice and a granted permission removes it.
        if (!OverlayPermissionChecker.hasPermission(context)) {
            showNotice()
        } else {
            removeNotice()
        }
    }

    @JvmField
    var noticeView: MeetingGreenNoticeView? = null

    fun disable() {
        removeNotice()
        enabled = false
    }

    fun enable() {
        enabled = true
    }

    fun getAppContext() = AppContext.getInstance().application.applicationContext

    fun removeNotice() {
        TopAreaManager.getInstance().clearTopAreaMeeting()
        noticeView = null
    }

    fun showNotice() {
        // An existing view means the notice is already up, so repeated calls add nothing.
        if (null != noticeView) {
            return
        }
        val context = getAppContext()
        noticeView = MeetingGreenNoticeView(context)
        TopAreaManager.getInstance().setTopAreaMeeting(
            MeetingTopAreaItem(noticeView, R.color.meeting_bg_progress_meeting_notice)
        )
    }
}
