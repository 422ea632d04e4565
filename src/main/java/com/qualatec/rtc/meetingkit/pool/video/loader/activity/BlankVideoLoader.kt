/*
 * A video loader that keeps all base VideoLoader behaviour except unbinding, which it turns into a
 * no-op.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules.ResourceType
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import kotlinx.coroutines.CoroutineScope

class BlankVideoLoader(
    context: Context,
    userId: String,
    resourceType: ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * Does not call the base unbindView, so nothing on the wrapper changes when this loader is
     * unbound.
     */
    override fun unbindView(videoViewWrapper: MeetingVideoBaseView, reason: String) = Unit
}
