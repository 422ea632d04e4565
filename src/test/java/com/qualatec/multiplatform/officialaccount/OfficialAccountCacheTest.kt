package com.qualatec.multiplatform.officialaccount

import android.app.Application
import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListCallback
import com.qualatec.multiplatform.officialaccount.memory.OfficialAccountMemoryCache
import com.qualatec.multiplatform.officialaccount.repository.OfficialAccountState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The topic manager's account cache: a followed account that comes in is reported as updated,
 * and the same account unfollowed later is reported as loaded (no longer followed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfficialAccountCacheTest {

    @Test
    fun followChangesReachListeners() {
        val updated = mutableListOf<String>()
        val loaded = mutableListOf<String>()
        val cache = OfficialAccountMemoryCache()
        cache.registerListener("test", object : BroadcastListCallback {
            override fun onAccountsLoaded(accountList: List<Broadcast>) { accountList.forEach { loaded += it.id } }
            override fun onAccountsUpdated(accountList: List<Broadcast>) { accountList.forEach { updated += it.id } }
        })

        cache.addAccounts(listOf(OfficialAccount("org1", "acc1").updateState(OfficialAccountState(name = "News", follow = true))))
        assertEquals(listOf("acc1"), updated)
        assertEquals("News", cache.findAccount("org1", "acc1")?.name)

        cache.replaceAll(listOf(OfficialAccount("org1", "acc1").updateState(OfficialAccountState(name = "News", follow = false))))
        assertEquals(listOf("acc1"), loaded)
        assertEquals(false, cache.findAccount("org1", "acc1")?.isEnabled)
    }
}
