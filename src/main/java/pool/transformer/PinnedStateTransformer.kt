/*
 * Returns the pager item unchanged for every input: the LocalPinned branch and the fall-through
 * both hand back the item exactly as given.
 */
package pool.transformer

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import meeting.scene.MeetingScene
import pool2.PoolStateParams

object PinnedStateTransformer {

    fun <V : Any> transform(inputParams: PoolStateParams<V>, index: Int, pagerItem: MeetingPagerItem<V>): MeetingPagerItem<V> {

        when(inputParams.sceneType){
            MeetingScene.SceneType.LocalPinned -> {
                return pagerItem
            }
            else ->{}
        }
        return pagerItem
    }
}
