/*
 * Collector behind RemoteShareFlow: each scene type becomes one Boolean, false for every scene
 * other than RemoteShare, with no filtering of repeats.
 */
package com.qualatec.rtc.meeting.application.pool.module.share

import meeting.scene.MeetingScene

class RemoteShareMapper(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<MeetingScene.SceneType> {
    override suspend fun emit(value: MeetingScene.SceneType) {
        downstream.emit(value == MeetingScene.SceneType.RemoteShare)
    }
}
