/*
 * Returns the pager item unchanged, ignoring the parameters and index, behind the same transform
 * signature as the other transformers.
 */
package pool.transformer

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import pool2.PoolStateParams

object PassThroughTransformer {

    fun <V : Any> transform(params: PoolStateParams<V>, index: Int, pagerItem: MeetingPagerItem<V>): MeetingPagerItem<V> {
        return pagerItem
    }
}
