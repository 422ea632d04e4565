package com.qualatec.rtc.analyzer.analyse.matcher.properties

import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A start row followed by a failure row with the same task id is paired as a failed operation, not lost. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalysePropertiesOperationMatcherTest {

    private fun attr(name: String) = TrackingAttr(name, name, "op", 0, true, null, null, null, null, null)

    private fun row(tag: String, line: Int) =
        mutableListOf("s1", "1000", "t", "1", "BA-$tag", "{\"taskId\":\"7\"}", line.toString())

    @Test
    fun failureRowPairsWithStart() {
        val table = mutableListOf(row("start", 0), row("fail", 1))
        val global = SceneRuntimeData().apply { sectionCallTable = table }
        val target = TrackingOperation(attr("start"), attr("ok"), attr("fail"))

        val result = AnalysePropertiesOperationMatcher().analyseRange(global, null, target, table, 0, table.size)

        assertEquals(1, result.second?.failTracking?.runtime?.runtimeOriginLine)
    }
}
