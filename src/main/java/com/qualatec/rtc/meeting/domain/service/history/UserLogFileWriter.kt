/*
 * Writes the whole payload of a user-log response to the given path through systemLogger's file
 * system, copying it into an okio Buffer first.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingUserLogResp
import com.qualatec.rtc.common.extension.systemLogger
import okio.Buffer
import okio.Path.Companion.toPath

class UserLogFileWriter(
        private val filePathForSet: String,
        private val resp: GetMeetingUserLogResp,
) {
    fun write() {
        val sink = systemLogger.fileSystem
                .sink(filePathForSet.toPath())
        try {
            val buffer = Buffer()
            buffer.write(resp.payload)
            sink.write(buffer, buffer.size)
            sink.flush()
        } finally {
            // Closing in finally releases the sink even when writing or flushing throws, and the
            // exception still propagates.
            sink.close()
        }
    }
}
