package meeting.scene

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import pool2.PoolStateParams

/**
 * One layout of the meeting's video pages (the grid, a pinned speaker, a share, the local user
 * alone ...). SceneRegistry holds one per SceneType; the pool asks the current one for its pages.
 */
interface MeetingScene<V : Any> {
    /** The page at index, laid out for this scene; null when there is none. */
    fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    fun buildGrid(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>?

    /** How many pages this scene shows for the given state. */
    fun pageCount(combineParams: PoolStateParams<V>): Int

    /** The scene the meeting screen is in (SceneTypeResolver picks it from the meeting state). */
    enum class SceneType {
        Idle,
        Normal,
        LocalSelf,
        LocalPinned,
        LocalShare,
        RemoteShare,
        Document,
        WaitingRoom,
        SystemWindow,
    }

    object SceneRules {
        /** A screen or document is being shared, locally or by another user. */
        fun isSharing(sceneType: SceneType): Boolean =
            sceneType == SceneType.LocalShare ||
                sceneType == SceneType.RemoteShare ||
                sceneType == SceneType.Document

        /**
         * Scenes that page through the members' videos, so that a video pool is worth keeping:
         * not before the meeting, in the waiting room, in the system window or with the local
         * user alone.
         */
        fun isPoolAllowed(sceneType: SceneType): Boolean =
            sceneType == SceneType.Normal ||
                sceneType == SceneType.LocalPinned ||
                isSharing(sceneType)
    }

    companion object {
        val sceneRules: SceneRules get() = SceneRules
    }
}
