/*
 * Decides whether a video pool should be created, keeping the last member count between calls so
 * that, outside share scenes, a pool is requested only when the count first reaches 2 or rises
 * from at most 2 to 3 or more.
 */
package pool

import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import kotlinx.coroutines.CoroutineScope
import meeting.scene.MeetingScene

/**
 * 视频池策略类
 * 决定视频池的创建逻辑
 */
internal class VideoPoolPolicy(
    val scope: CoroutineScope
) {

    /**
     * -1 means no count recorded; set back to -1 whenever the scene disallows pools.
     */
    private var lastUserCount = -1

    fun reset() {
    }

    /**
     * 判断是否需要创建视频池
     * 1. 允许的场景类型
     * 2. 视频池的页数量
     * 3. 成员总数变化
     * */
    fun <V : Any> canCreatePool(
        scope: CoroutineScope,
        service: MeetingMemberPoolService<V>,
        poolState: MeetingMemberPoolState<V>,
        curUserSize: Int
    ): Boolean {
        if (!MeetingScene.sceneRules.isPoolAllowed(poolState.sceneType)) {
            lastUserCount = -1
            return false
        }
        // With fewer than two pages the count is still recorded.
        if (poolState.pagerProvider.getPageCount() < 2) {
            lastUserCount = curUserSize
            return false
        }
        if (lastUserCount <= 0 && curUserSize >= 2 && poolState.sceneType != MeetingScene.SceneType.LocalShare && poolState.sceneType != MeetingScene.SceneType.RemoteShare) {
            // 校正
            lastUserCount = curUserSize
            return true
        }

        // Example: last 2, now 3 returns true and stores 3; a later call with 4 returns false.
        if (lastUserCount <= 2 && curUserSize >= 3 && poolState.sceneType != MeetingScene.SceneType.LocalShare && poolState.sceneType != MeetingScene.SceneType.RemoteShare) {
            // 校正
            lastUserCount = curUserSize
            return true
        }

        lastUserCount = curUserSize
        return false
    }

    companion object
}
