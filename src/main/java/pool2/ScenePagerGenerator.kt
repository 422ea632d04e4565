/*
 * Builds the view-pager pages and the pool state for the meeting UI. Each public method looks up
 * the scene for the params' sceneType in the SceneRegistry and delegates to it. The page builders
 * then pass any non-null page through three transformers in a fixed order.
 */
package pool2

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import pool.transformer.PassThroughTransformer
import pool.transformer.PinnedStateTransformer
import pool.transformer.TwoPageTransformer
import meeting.scene.SceneRegistry

class ScenePagerGenerator<V : Any>(private val sceneStateGeneratorFactory: SceneRegistry<V> = SceneRegistry()) {

    /**
     * Page 0 is built with buildScene and every other index with buildGrid. A null page skips
     * decoration and is returned as null.
     */
    fun createPagerItem(combineParams: PoolStateParams<V>, index: Int): MeetingPagerItem<V>? {
        val sceneState = sceneStateGeneratorFactory.getScene(combineParams.sceneType)
        val pagerItem: MeetingPagerItem<V>? = if (index == 0) {
            sceneState.buildScene(combineParams, index)
        } else {
            sceneState.buildGrid(combineParams, index)
        }
        return if (pagerItem != null) {
            decoratePagerItem(combineParams, index, pagerItem)
        } else {
            pagerItem
        }
    }

    /**
     * Builds a page outside the pager numbering by passing index -2 both to buildLayout and to the
     * transformers; a null page stays null.
     */
    fun createEmptyPagerItem(combineParams: PoolStateParams<V>): MeetingPagerItem<V>? {
        val sceneState = sceneStateGeneratorFactory.getScene(combineParams.sceneType)
        val pagerItem: MeetingPagerItem<V>? = sceneState.buildLayout(combineParams, -2)
        return if (pagerItem != null) {
            decoratePagerItem(combineParams, -2, pagerItem)
        } else {
            pagerItem
        }
    }

    fun getItemCount(combineParams: PoolStateParams<V>): Int {
        val sceneState = sceneStateGeneratorFactory.getScene(combineParams.sceneType)
        return sceneState.pageCount(combineParams)
    }

    fun getPoolState(combineParams: PoolStateParams<V>): MeetingUserItem<V> {
        val sceneState = sceneStateGeneratorFactory.getScene(combineParams.sceneType)
        return sceneState.createPoolState(combineParams)
    }

    /**
     * Runs PassThroughTransformer, then TwoPageTransformer, then PinnedStateTransformer, each
     * receiving the previous output, so changing the order changes which page each one sees.
     */
    private fun decoratePagerItem(
        combineParams: PoolStateParams<V>,
        index: Int,
        pagerItem: MeetingPagerItem<V>,
    ): MeetingPagerItem<V> {
        var adjustedPager = PassThroughTransformer.transform(combineParams, index, pagerItem)
        adjustedPager = TwoPageTransformer.transform(combineParams, index, adjustedPager)
        return PinnedStateTransformer.transform(combineParams, index, adjustedPager)
    }

    companion object
}
