/*
 * Builds a text summary of a meeting recording and copies it to the system clipboard. The summary
 * holds the topic, the time range with its time zone, the link and an optional passcode.
 * formatRecordTime chooses the time layout from which timestamps are non-zero, and copyRecordInfo
 * assembles the lines and passes them to copyToClipboard.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.account2.appContext
import app.hook.SafeInvoker
import app.util5.DateUtils2
import util.ResourceUtils
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult
import com.qualatec.ultrameeting.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ShareRecordHelper {

    /**
     * Does nothing if the lookup returns null or something other than a ClipboardManager.
     */
    fun copyToClipboard(info: String) {
        (SafeInvoker.safeGetSystemService(appContext(), Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
            val clip = ClipData.newPlainText("Label", info)
            // 设置剪贴板的内容
            setPrimaryClip(clip)
        }
    }

    fun formatRecordTime(info: UltraMeetShareRecordResult): String {
        // Zero means unset. When both times fall on the same date, the end shows only HH:mm. When
        // only the start is set, it stands alone. When the start is zero, the time is empty even
        // if an end exists, leaving just the zone suffix.
        val time = if (info.startTime != 0L && info.endTime != 0L) {
            if (DateUtils2.isSameDate(info.startTime, info.endTime)) {
                "${formatDate(Date(info.startTime), "MMM dd, yyyy HH:mm")} - ${formatDate(Date(info.endTime), "HH:mm")}"
            } else {
                "${formatDate(Date(info.startTime), "MMM dd, yyyy HH:mm")} - ${formatDate(Date(info.endTime), "MMM dd, yyyy HH:mm")}"
            }
        } else if (info.startTime != 0L) {
            formatDate(Date(info.startTime), "MMM dd, yyyy HH:mm")
        } else {
            ""
        }
        // Appends the default zone's short standard-time name, since the daylight flag is false,
        // in parentheses and with no space before it.
        return time + "(" + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ")"
    }

    fun formatDate(date: Date, format: String): String {
        // Uses the default locale, so month names follow the device language.
        val formatter = SimpleDateFormat(format)
        return formatter.format(date)
    }

    fun copyRecordInfo(info: UltraMeetShareRecordResult) {
        val builder = StringBuilder()
        builder.append(ResourceUtils.getStringRes(R.string.bm_clmt_topic)).append(info.subject).append("\n")
        builder.append(ResourceUtils.getStringRes(R.string.bm_clmt_time)).append(formatRecordTime(info))
        builder.append("\n\n").append(ResourceUtils.getStringRes(R.string.bm_clmt_beem_record_meeting)).append("\n").append(info.recordUrl)
        // The passcode section is added only when the password is non-empty.
        if (!TextUtils.isEmpty(info.viewPassword)) builder.append("\n\n").append(ResourceUtils.getStringRes(R.string.bm_clmt_passcode)).append(info.viewPassword)
        copyToClipboard(builder.toString())
    }

}
