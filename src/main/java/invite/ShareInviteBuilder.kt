/*
 * Builds the plain-text meeting invitation from a ShareBean and puts it on the clipboard.
 * shareInvite calls buildInviteText, copies the result through ClipboardUtil and then shows a long
 * toast through SafeInvoker. buildInviteText picks a time layout from the bean's type and its
 * start and end millisecond values. It formats each stamp with formatDate and adds the
 * getGmtOffset text to the time line.
 */
package invite

import android.widget.Toast
import app.App
import app.hook.SafeInvoker
import app.util5.DateUtils2
import util.ResourceUtils
import com.qualatec.protocol.rtc.model.ShareBean
import com.qualatec.rtc.common.R
import com.qualatec.rtc.meetingkit.utils.ClipboardUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ShareInviteBuilder {
    const val SCHEDULED_TYPE = 1
    fun shareInvite(entity: ShareBean) {
        val shareContent = buildInviteText(entity)
        ClipboardUtil.copyToClipboard(App.app, shareContent)

        val toast = Toast.makeText(
            App.app,
            ResourceUtils.getStringRes(R.string.meeting_dlg_link_toast_invitation),
            Toast.LENGTH_LONG
        )

        SafeInvoker.safeShowToast(toast)
    }

    fun buildInviteText(entity: ShareBean?): String {

        // A null bean yields an empty string.
        if (entity == null) {
            return ""
        }
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // A null start or end leaves its Calendar at the current time, so that year equals
        // currentYear.
        val startYear = Calendar.getInstance().apply {
            entity.start?.let { time = Date(it) }
        }.get(Calendar.YEAR)
        val isStartSameYear = startYear == currentYear
        val endYear = Calendar.getInstance().apply {
            entity.end?.let { time = Date(it) }
        }.get(Calendar.YEAR)
        val isEndSameYear = endYear == currentYear
        val isSameYear = startYear == endYear
        // The year is left out of a stamp only when start, end and now all fall in one year. For
        // SCHEDULED_TYPE, when both ends are present, isSameDate returns true and end is nonzero,
        // the end prints only as HH:mm, giving a start stamp followed by - and the end time.
        val showDateString =
            if (entity.type == SCHEDULED_TYPE) if (entity.start != null && entity.end != null && DateUtils2.isSameDate(
                    entity.start!!, entity.end!!
                ) && (entity.end == null || entity.end != 0L)
            ) "${
                formatDate(
                    Date(entity.start!!),
                    if (isStartSameYear && isSameYear) "E, MMM dd, HH:mm" else "E, MMM dd, yyyy HH:mm"
                )
            } - ${formatDate(Date(entity.end!!), "HH:mm")}" else {
                if ((entity.start != null && entity.end != null) && (entity.end == null || entity.end != 0L)) "${
                    formatDate(
                        Date(entity.start!!),
                        if (isStartSameYear && isSameYear) "E, MMM dd, HH:mm" else "E, MMM dd, yyyy HH:mm"
                    )
                } - ${
                    formatDate(
                        Date(entity.end!!),
                        if (isEndSameYear && isSameYear) "E, MMM dd, HH:mm" else "E, MMM dd, yyyy HH:mm"
                    )
                }" else if (entity.start != null && entity.end != null){
                    // Reached when both ends exist but end is 0, so the zero end counts as absent
                    // and only the start is shown. A missing start or end gives empty text.
                    formatDate(
                        Date(entity.start!!),
                        if (isStartSameYear && isSameYear) "E, MMM dd, HH:mm" else "E, MMM dd, yyyy HH:mm"
                    )
                }else {
                    ""
                }
            } else if (entity.start != null){
            // Any type other than SCHEDULED_TYPE shows only the start, always with its year, and
            // ignores end.
            formatDate(
                Date(entity.start!!),
                "E, MMM dd, yyyy HH:mm"
            )
        } else{
            ""
        }

        // Sections follow a fixed order: the greeting with the host name, the topic, the time with
        // its offset, the join link, the meeting ID and the passcode. A null meetingNumber prints
        // as empty text.
        return StringBuilder().apply {
            append(
                ResourceUtils.getFormattedString(
                    R.string.old_meeting_weblink_invite_body,
                    entity.hostName
                )
            ).append("\n\n")
                .append(ResourceUtils.getStringRes(R.string.old_meeting_weblink_invite_topic)).append(
                    " "
                )
                .append(entity.subject)
                .append("\n").append(ResourceUtils.getStringRes(R.string.old_meeting_weblink_invite_time))
                .append(" ")
                .append("$showDateString (${getGmtOffset()})").append("\n\n")
                .append(ResourceUtils.getStringRes(R.string.old_meeting_dlg_link_join_meeting_title))
                .append("\n")
                .append(entity.shareUrl).append("\n\n")
                .append(ResourceUtils.getStringRes(R.string.old_meeting_tab_meeting_id)).append(" ")
                .append(entity.meetingNumber ?: "").append("\n")
                .append(ResourceUtils.getStringRes(R.string.old_meeting_tab_passcode))
                .append(" ")
                .append(entity.anonymousPwd)
                .append("\n")
        }.toString()
    }

    fun formatDate(date: Date, format: String): String {
        // Locale.ENGLISH keeps weekday and month names in English on any device, while times use
        // the default time zone.
        val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        return dateFormat.format(date)
    }

    fun getGmtOffset(): String {
        val timeZone = java.util.TimeZone.getTimeZone("GMT")
        val date = java.util.Calendar.getInstance(timeZone, java.util.Locale.ENGLISH).time
        // The GMT calendar only supplies the current instant. ZZZZ is rendered in the formatter's
        // default time zone, so this returns the device's offset, such as GMT+05:30.
        return java.text.SimpleDateFormat("ZZZZ", java.util.Locale.ENGLISH).format(date)
    }
}
