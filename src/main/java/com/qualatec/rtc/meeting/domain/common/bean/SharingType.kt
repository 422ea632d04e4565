/*
 * The kind of sharing in progress: none, or a local or remote screen or document.
 */
package com.qualatec.rtc.meeting.domain.common.bean

enum class SharingType {
    NONE,
    LOCAL_SCREEN,
    LOCAL_DOCUMENT,
    REMOTE_SCREEN,
    REMOTE_DOCUMENT,
}
