package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.common.domain.rtc.stream.StreamState

/**
 * 状态以及共享状态
 */
internal class StreamFlagsCombiner {
    suspend operator fun invoke(
        publishState: StreamState.PublishState,
        isActive: Boolean,
        isSharingActive: Boolean
    ): Pair<StreamState.PublishState, Boolean> {
        // For example, isActive false and isSharingActive true give (publishState, true).
        return (publishState to (isActive || isSharingActive))
    }
}
