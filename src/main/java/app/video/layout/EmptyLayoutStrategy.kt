/*
 * Yields no pages and no items: every builder returns null and pageCount is 0.
 */
package app.video.layout

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import meeting.scene.MeetingScene
import meeting.scene.SceneRegistry
import pool2.PoolStateParams

/**
 * The registry argument is neither stored nor read.
 */
open class EmptyLayoutStrategy<V : Any>(sceneFactory: SceneRegistry<V>) : MeetingScene<V> {

    override fun buildLayout(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun buildGrid(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null

    override fun pageCount(combineParams: PoolStateParams<V>): Int = 0

    override fun buildScene(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? = null
}
