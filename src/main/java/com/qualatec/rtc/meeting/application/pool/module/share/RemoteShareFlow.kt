/*
 * Turns a stream of scene types into a stream of flags that are true when the scene is
 * RemoteShare.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.scene.MeetingScene

class RemoteShareFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<MeetingScene.SceneType>
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(RemoteShareMapper(collector))
    }
}
