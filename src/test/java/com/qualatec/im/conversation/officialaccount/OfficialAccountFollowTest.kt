package com.qualatec.im.conversation.officialaccount

import android.app.Application
import app.broadcast2.Broadcast
import app.broadcast2.BroadcastApi
import app.broadcast2.BroadcastRepository
import app.broadcast2.ContactInfo
import app.model.OfficialAccountItemReq
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.multiplatform.support.future.ObservableFuture
import imservice.ImManagerProvider
import io.rong.imlib.service.ImService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Following an official account from the chat: the follow goes to the IM service, then is recorded
 * with the topic manager and the account status is refreshed. Following it a second time is
 * answered "already following" by the service and handled the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfficialAccountFollowTest {

    @After
    fun disconnect() {
        IMCenter.getInstance().disconnect()
    }

    @Test
    fun followIsRecordedAndStatusRefreshed() {
        val service = ImService.start(System.getProperty("im.server", "localhost"))
        IMCenter.init(RuntimeEnvironment.getApplication(), "app-key", false)
        IMCenter.connect(service.issueToken("alice"), 0, null)
        ShadowLooper.idleMainLooper()

        val recorded = mutableListOf<OfficialAccountItemReq>()
        ImManagerProvider.setTopicManager(RecordingTopics(recorded))
        val viewModel = OfficialAccountViewModelImpl(RuntimeEnvironment.getApplication())
        var refreshed = 0

        viewModel.followOfficialAccount("account-1", "org-1") { refreshed++ }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(OfficialAccountItemReq("org-1", "account-1")), recorded)
        assertEquals(1, refreshed)

        viewModel.followOfficialAccount("account-1", "org-1") { refreshed++ }
        ShadowLooper.idleMainLooper()
        assertEquals(2, recorded.size)
        assertEquals(2, refreshed)
    }

    /** The topic manager of the test: records the follows it is asked to save. */
    private class RecordingTopics(private val recorded: MutableList<OfficialAccountItemReq>) : BroadcastApi {
        override val broadcastRepository: BroadcastRepository
            get() = throw UnsupportedOperationException()

        override fun checkPermission(req: OfficialAccountItemReq): ObservableFuture<Boolean> {
            recorded.add(req)
            return ObservableFuture<Boolean>().also { it.complete(true) }
        }

        override fun checkStatus(req: OfficialAccountItemReq): ObservableFuture<Boolean> =
            throw UnsupportedOperationException()

        override fun fetchBroadcastList(req: OfficialAccountItemReq): ObservableFuture<ContactInfo> =
            throw UnsupportedOperationException()

        override fun fetchBroadcastDetail(req: OfficialAccountItemReq): ObservableFuture<ContactInfo> =
            throw UnsupportedOperationException()

        override fun fetchBroadcast(req: OfficialAccountItemReq): ObservableFuture<Broadcast> =
            throw UnsupportedOperationException()
    }
}
