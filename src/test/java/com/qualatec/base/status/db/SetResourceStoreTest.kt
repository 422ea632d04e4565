package com.qualatec.base.status.db

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.qualatec.base.status.foundation.bean.const_.ResourceRowOperate
import com.qualatec.base.status.foundation.bean.const_.StatusParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The status store on an Android SQLite driver: a set member that is written again under the same
 * key replaces its row, and a STATUS_SUBSCRIBE read leaves unsubscribed members out while
 * STATUS_ALL keeps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetResourceStoreTest {
    private lateinit var driver: AndroidSqliteDriver
    private lateinit var database: AppDatabase

    @Before
    fun open() {
        driver = AndroidSqliteDriver(AppDatabase.schema, ApplicationProvider.getApplicationContext(), null)
        database = AppDatabase(driver)
    }

    @After
    fun close() {
        driver.close()
    }

    @Test
    fun unsubscribedMembersLeaveTheSubscribedRead() {
        val queries = database.setResourceQueries
        val subscribe = ResourceRowOperate.RESOURCE_SUBSCRIBE.value
        val unsubscribe = ResourceRowOperate.RESOURCE_UNSUBSCRIBE.value
        queries.insertResource(3, "org1", "group1", "alice", "v1", 100, subscribe)
        queries.insertResource(3, "org1", "group1", "bob", "v1", 100, subscribe)
        // bob is written again under the same key: the row is replaced, not added.
        queries.insertResource(3, "org1", "group1", "bob", "v2", 200, unsubscribe)

        val children = { status: StatusParams ->
            queries.queryByResIdWithStatus(3, "org1", "group1", status.values) { _, _, _, childId, _, _, _ -> childId }
                .executeAsList().sorted()
        }
        assertEquals(listOf("alice"), children(StatusParams.STATUS_SUBSCRIBE))
        assertEquals(listOf("alice", "bob"), children(StatusParams.STATUS_ALL))
        assertEquals("v2", queries.queryByKey(3, "org1", "group1", "bob") { _, _, _, _, version, _, _ -> version }.executeAsOne())

        queries.deleteResource(3, "org1", "group1", "alice")
        assertEquals(emptyList<String>(), children(StatusParams.STATUS_SUBSCRIBE))
    }
}
