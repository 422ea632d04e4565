package app.meeting.recovery

import android.os.Bundle
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import rebuild.MeetingRebuildManager

/**
 * Activity 重建恢复辅助器
 */
object ActivityRecoveryHelper {

    /**
     * 从 Bundle 恢复状态，被系统销毁后重建时恢复页面
     * @param savedState 保存的状态
     * @param rebuildActivity 重建的 Activity
     */
    fun restoreState(savedState: Bundle?, rebuildActivity: QuataLiaActivity) {
        // A null bundle or a missing flag means a normal start, so no rebuild happens.
        if (savedState != null && savedState.getBoolean("system_destroy_resume_activity", false)) {
            MeetingRebuildManager.rebuild(rebuildActivity)
        }
    }

    /**
     * 目前无需清理
     */
    fun clearState() { }

    /**
     * 保存恢复标记到 Bundle
     */
    fun saveState(outState: Bundle) {
        // This key must match the one restoreState reads, or the rebuild never runs.
        outState.putBoolean("system_destroy_resume_activity", true)
    }
}
