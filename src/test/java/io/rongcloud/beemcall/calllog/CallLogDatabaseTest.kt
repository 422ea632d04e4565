package io.rongcloud.beemcall.calllog

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import calllog.CallLogEntity
import calllog.CallUser
import calllog.CallUserCallLogRef
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The call log store of a user: saved logs come back with their members, missed calls after the
 * last read one are counted, and deleted logs are gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallLogDatabaseTest {

    private fun log(callId: String, startTime: Long, status: Int) = CallLogEntity(
        callId = callId, callingUserId = "peer", callTitle = "", callStatus = 0,
        userSessionStatus = status, callType = 0, callDir = 1, mediaType = 0, secretChat = false,
        startTime = startTime, endTime = startTime + 1000, duration = 1, syncTime = startTime, secretType = 0
    )

    @Test
    fun storesQueriesCountsAndDeletesCallLogs() {
        // Room refuses the main thread; the call module reaches the store from Dispatchers.IO.
        Executors.newSingleThreadExecutor().submit(::checkStore).get()
    }

    private fun checkStore() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = CallDatabaseManager.getDatabase(context, "me")
        val dao = database.getCallLogDao()
        val now = System.currentTimeMillis()
        val missed = CallStatusCodes.missed

        dao.insertCallLogs(log("101", now - 3000, missed), log("102", now - 2000, missed), log("103", now - 1000, missed + 1))
        dao.insertCallUsers(CallUser("peer", ""), CallUser("me", ""))
        dao.insertCallUserCallLogRefs(CallUserCallLogRef("peer", "102"), CallUserCallLogRef("me", "102"))

        val byId = dao.queryCallLogsByIds("102")
        assertEquals(1, byId.size)
        assertEquals(setOf("peer", "me"), byId[0].callUsers.map { it.userId }.toSet())
        assertEquals(listOf("103", "102", "101"), dao.queryCallLogsByStartTime(now).map { it.callLog.callId })
        assertEquals(1L, dao.countMissedCallLogsAfter(now, missed, 101))
        assertEquals(102L, dao.maxMissedCallId(now, missed))

        dao.deleteCallUserRefsByIds(arrayOf("102"))
        dao.deleteCallLogsByIds(arrayOf("102"))
        assertEquals(2L, dao.countByStartTime(now))
        assertEquals(0, dao.queryCallLogsByIds("102").size)
    }
}
