/*
 * Builds one layout strategy per meeting scene type when the registry is constructed, passing the
 * registry to each strategy, and hands them back by scene type.
 */
package meeting.scene

import app.video.layout.BaseLayoutStrategy
import app.video.layout.DefaultLayoutStrategy
import app.video.layout.EmptyLayoutStrategy
import app.video.layout.LayoutTypeDispatcher
import app.video.layout.LocalVideoLayout
import app.video.layout.MultiPartySpeakerLayout
import app.video.layout.ScreenShareLayout

class SceneRegistry<V : Any> {
    private val scenes = hashMapOf<MeetingScene.SceneType, MeetingScene<V>>()

    /**
     * Entries are created once, here, so every getScene call for the same type returns the same
     * strategy instance.
     */
    init {
        scenes[MeetingScene.SceneType.Normal] = BaseLayoutStrategy(this)
        scenes[MeetingScene.SceneType.LocalShare] = LocalVideoLayout(this)
        scenes[MeetingScene.SceneType.RemoteShare] = ScreenShareLayout(this)
        scenes[MeetingScene.SceneType.LocalPinned] = MultiPartySpeakerLayout(this)
        scenes[MeetingScene.SceneType.SystemWindow] = LayoutTypeDispatcher(this)
        scenes[MeetingScene.SceneType.WaitingRoom] = EmptyLayoutStrategy(this)
        scenes[MeetingScene.SceneType.WaitingRoom] = EmptyLayoutStrategy(this)
        scenes[MeetingScene.SceneType.LocalSelf] = DefaultLayoutStrategy(this)
    }

    fun getScene(scene: MeetingScene.SceneType): MeetingScene<V> {
        // Throws NullPointerException for a scene type that was never put into the map.
        return scenes[scene]!!
    }
}
