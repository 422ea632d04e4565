/*
 * Chooses which registered scene builds the layout page. SceneTypeResolver derives a scene type
 * from the user, meeting, screen-share, local and UI state, and the registry's builder for that
 * type produces the item.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import meeting.scene.MeetingScene.SceneType
import meeting.scene.SceneRegistry
import pool2.PoolStateParams
import pool2.SceneTypeResolver

class LayoutTypeDispatcher<V : Any>(
    sceneFactory: SceneRegistry<V>
) : BaseLayoutStrategy<V>(sceneFactory) {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val scene = SceneTypeResolver.resolveSceneType(
            combineParams.userMap,
            combineParams.meetingInfo,
            combineParams.screenShareInfo,
            combineParams.localUserInfo,
            combineParams.uiInputState
        )
        // Normal, LocalShare, RemoteShare and LocalPinned use their own builders; WaitingRoom and
        // every other type reuse the LocalSelf builder. Every call passes -2 as the index.
        val option = when (scene) {
            SceneType.Normal -> sceneFactory.getScene(SceneType.Normal).buildScene(combineParams, -2)
            SceneType.LocalShare -> sceneFactory.getScene(scene).buildScene(combineParams, -2)
            SceneType.RemoteShare -> sceneFactory.getScene(scene).buildScene(combineParams, -2)
            SceneType.LocalPinned -> sceneFactory.getScene(scene).buildScene(combineParams, -2)
            SceneType.WaitingRoom -> sceneFactory.getScene(SceneType.LocalSelf).buildScene(combineParams, -2)
            else -> sceneFactory.getScene(SceneType.LocalSelf).buildScene(combineParams, -2)
        }
        return option
    }
}
