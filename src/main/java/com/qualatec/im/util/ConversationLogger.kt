/*
 * Writes a debug log line under a single tag, recording the app version, the current thread name,
 * the event and its possibly-null content.
 */
package com.qualatec.im.util

import app.util5.AppInfo
import com.qualatec.baselib.common.log.UmbrellaLog

object ConversationLogger {
    private const val TAG = "tag_conversation"

    fun log(event: String, content: String?) {
        UmbrellaLog.d(
            1,
            TAG,
            "ver|thread|event|content",
            AppInfo.getAppVersionName(),
            Thread.currentThread().name,
            event,
            content
        )
    }
}
