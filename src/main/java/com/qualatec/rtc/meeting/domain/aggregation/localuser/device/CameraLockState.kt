/*
 * Camera lock kept as a set of lock scenes, so a repeated scene counts once.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.extension.logInfo

data class CameraLockState(val lockSceneMap: Set<LockScene> = emptySet()) {
    /**
     * Locked while any scene is held; each read also logs the result.
     */
    val isLocked: Boolean
        get() = lockSceneMap.isNotEmpty().apply {
            logInfo(TAG, "isLock" to this)
        }

    companion object {
        private const val TAG = "CameraLockState"
    }
}
