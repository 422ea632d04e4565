package com.qualatec.im.feature.sight.record

/**
 * The capture screen's recording steps that CameraXView animates its controls for (and hands to its
 * listener's animateStatus): a recording starts, is thrown away to record again, or ends.
 */
enum class RecordStatus {
    START_RECORD,
    RETRY_RECORD,
    END_RECORD
}
