package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The camera's video permission comes through the flow instead of a crash on the first value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateMappingFlowTest {

    @Test
    fun emitsTheCameraPermission() {
        val permission = runBlocking {
            StateMappingFlow(flowOf(CameraInfo(videoPermission = VideoPermission.Restricted))).first()
        }

        assertEquals(VideoPermission.Restricted, permission)
    }
}
