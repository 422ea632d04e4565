package com.qualatec.rtc.analyzer.config.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Copying a tracking group gives a new group with the same name instead of a decode error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingGroupTest {

    @Test
    fun deepCopyKeepsTheGroup() {
        val group = TrackingGroup(0, TrackingGroup.TYPE_SORTED, "call", mutableListOf())

        val copy: Any = group.deepCopy()

        assertEquals("call", (copy as TrackingGroup).name)
    }
}
