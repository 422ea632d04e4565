/*
 * Merges the screen flag, the document state and the latest screen stream into one
 * ScreenShareInfo, with the local screen taking precedence over a document.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.meeting.domain.common.bean.SharingType

internal class ShareStateCombiner {

    operator fun invoke(
        sharing: Boolean,
        doc: DocumentShareInfo,
        stream: Stream?
    ): ScreenShareInfo {
        // Example: sharing = true and doc.isSharing = true give LOCAL_SCREEN, and the document is
        // ignored; when both are false, the default ScreenShareInfo() is returned.
        return when {
            sharing -> {
                ScreenShareInfo(
                    sharingType = SharingType.LOCAL_SCREEN,
                    streamInfo = stream
                )
            }

            doc.isSharing -> {
                ScreenShareInfo(
                    sharingType = SharingType.LOCAL_DOCUMENT,
                    documentInfo = DocumentInfo(doc.fileUrl, doc.fileName)
                )
            }

            else -> ScreenShareInfo()
        }
    }
}
