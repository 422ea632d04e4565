/*
 * Writes info text under an rtc_log_ prefixed tag, only when Logger's showLog is on.
 */
package io.rongcloud.beemcall

import com.qualatec.baselib.common.log.Logger

object RtcLogger {
    fun log(TAG: String, text: String) {
        if (!Logger.get().showLog) return
        Logger.get().i("rtc_log_$TAG", text)
    }
}
