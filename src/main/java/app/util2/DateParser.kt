/*
 * Parses timestamp strings into ZonedDateTime on API 26 and above, and returns null on older
 * devices.
 */
package app.util2

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {

    /**
     * 解析时间
     *
     * @param  s 需要转换为时间的字符串
     * @return  返回转换好的 ZonedDateTime，低于 API 26 时返回 null
     */
    fun parse(s: String?): ZonedDateTime? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Z takes offsets like +0800 with no colon. A null string or one in another shape
            // makes parse throw.
            val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            return ZonedDateTime.parse(s, dtf);
        } else {
            return null;
        }
    }
}
