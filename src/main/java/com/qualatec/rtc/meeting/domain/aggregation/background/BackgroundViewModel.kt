/*
 * Contract built on a FlowHub of BackgroundUpdate and BackgroundState. observeBackgrounds emits
 * pairs of a BackgroundAggregator and its FlattenBackgroundInfo list, and the other methods take
 * background ids, a custom image path or an in-meeting flag flow.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.FlowHub
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate

interface BackgroundViewModel<V: Any> : FlowHub<BackgroundUpdate, BackgroundState> {
    fun init()
    fun observeBackgrounds(): Flow<Pair<BackgroundAggregator, List<FlattenBackgroundInfo>>>
    fun refreshData()
    fun selectBackground(backgroundId: String)
    fun setCustomImage(filePath: String)
    fun bindMeetingState(inMeetingState: StateFlow<Boolean>)
    fun deselectBackground(backgroundId: String)
}
