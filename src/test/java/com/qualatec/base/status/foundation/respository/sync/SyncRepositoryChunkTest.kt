package com.qualatec.base.status.foundation.respository.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.statussync.StatusDatabaseFactory
import app.statussync.StatusDatabaseWrapper
import com.qualatec.base.status.db.AppDatabase
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import com.qualatec.base.status.foundation.model.ResVersionRepository
import com.qualatec.base.status.foundation.network.ResourceSyncRequest
import com.qualatec.base.status.foundation.network.ResourceSyncResponse
import com.qualatec.base.status.foundation.network.ResourceSyncService
import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.respository.SetBaseRepository
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A fetched sync chunk for the set table goes through SyncRepository to the signed-in user's set
 * repository: its members land in the user's status database (an unsubscribe row stays out of the
 * subscribed read), and the table's newest version is stored and reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncRepositoryChunkTest {
    private val setTable = ResTableName.SET_TABLE.value

    /** The server side of the sync request: one finishing chunk for the set table. */
    private val service = object : ResourceSyncService {
        override fun syncWithImToken(imToken: String) {}
        override suspend fun requestResources(req: List<ResourceSyncRequest>): Flow<ResourceSyncResponse?> {
            fun row(child: String, status: Long, version: String) =
                ResourceRow(setTable, "org1", 3, "group1", child, status, version, 100, "", null, "")
            val rows = listOf(
                row("alice", ResourceRowOperate.RESOURCE_SUBSCRIBE.value, "0002"),
                row("bob", ResourceRowOperate.RESOURCE_SUBSCRIBE.value, "0003"),
                row("carol", ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value, "0005"),
            )
            return flowOf(ResourceSyncResponse(HttpStatusCode.OK, mapOf(setTable to rows), "token1", true))
        }
    }

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        startKoin {
            modules(module {
                single {
                    StatusDatabaseFactory { name, _ ->
                        val driver = AndroidSqliteDriver(AppDatabase.schema, context, name)
                        StatusDatabaseWrapper(AppDatabase(driver)) { driver.close() }
                    }
                }
                single<ResourceSyncService> { service }
            })
        }
        SetBaseRepository.updateUser("u1", "token1")
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun fetchedChunkIsSavedForTheUser() = runBlocking {
        val versions = SyncRepository.fetchResources(this, listOf(ResourceSyncRequest(setTable, null)))

        assertEquals(mapOf(setTable to "0005"), versions)
        assertEquals("0005", ResVersionRepository("u1").findVersion(setTable)?.version)
        val repository = SetBaseRepository.get()
        val subscribed = repository.queryByResId(3, "org1", "group1", StatusParams.STATUS_SUBSCRIBE)
        assertEquals(listOf("alice", "bob"), subscribed.map { it.childId }.sorted())
        assertEquals(3, repository.queryByResId(3, "org1", "group1", StatusParams.STATUS_ALL).size)
    }
}
