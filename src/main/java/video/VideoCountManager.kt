/*
 * Process-wide video view counter. Each report increments it atomically and logs the new total,
 * and both reset methods set it back to zero.
 */
package video

import com.qualatec.rtc.common.extension.LogHelper
import java.util.concurrent.atomic.AtomicInteger

object VideoCountManager {

    private val viewCount = AtomicInteger(0)

    fun reportViewCount() {
        val value = viewCount.incrementAndGet()
        LogHelper.logMainInfo("VideoCountMgr", "VideoViewCount" to "VideoViewCount=$value")
    }

    fun resetViewCount(){
        viewCount.set(0)
    }

    fun clearViewCount() {
        viewCount.set(0)
    }
}
