/*
 * Turns the asynchronous broadcast and official-account lookups of the IM managers into blocking
 * calls for worker threads. Each public fetch first refuses the main thread. It then registers a
 * private listener that stores the value in an AtomicReference and counts down a one-shot latch.
 * Finally it waits on the latch and reads the reference. Every call builds its own latch and
 * reference, so concurrent callers never share state.
 */
package app.channelinfo

import android.os.Looper
import app.broadcast.BroadcastItemReq
import app.broadcast2.ContactInfo
import app.model.OfficialAccountItemReq
import broadcast2.Broadcast
import com.qualatec.multiplatform.support.future.FutureResult
import com.qualatec.multiplatform.support.future.ResultListener
import imservice.ImManagerProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

// Blocking lookups of channel information. Each call waits at most 500 ms for the result
// and returns null if none arrived in time.
object ChannelInfoFetcher : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = backgroundContext

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the whole scope, and
     * Dispatchers.IO runs children on the blocking-IO pool.
     */
    private val backgroundContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun getBroadcastInfo(channelId: String, targetId: String): Broadcast? {
        // Blocking here would stall the UI for up to the full wait, so the call fails at once with
        // a RuntimeException.
        if (isMainThread()) {
            throw RuntimeException("getBroadcastInfo() should not be called from the UI thread")
        }
        val latch = CountDownLatch(1)
        val broadcast = AtomicReference<Broadcast?>()
        ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(channelId, targetId))
            .addChangeListener(BroadcastInfoCallback(broadcast, latch))
        // The boolean from await is ignored. On timeout the reference is still empty and null is
        // returned, and a listener that fires later writes into a reference nobody reads. If the
        // listener already fired, the latch is at zero and await returns immediately.
        latch.await(500, TimeUnit.MILLISECONDS)
        return broadcast.get()
    }

    fun getOfficialAccountInfo(
        channelId: String,
        targetId: String
    ): ContactInfo? {
        if (isMainThread()) {
            throw RuntimeException("getOfficialAccountInfo() should not be called from the UI thread")
        }
        val latch = CountDownLatch(1)
        val contactInfo = AtomicReference<ContactInfo?>()
        ImManagerProvider.getTopicManager().fetchBroadcastList(
            OfficialAccountItemReq(
                channelId,
                targetId
            )
        )
            .addChangeListener(OfficialAccountInfoCallback(contactInfo, latch))
        latch.await(500, TimeUnit.MILLISECONDS)
        return contactInfo.get()
    }

    private class BroadcastInfoCallback(
        private val reference: AtomicReference<Broadcast?>,
        private val latch: CountDownLatch
    ) : ResultListener<Broadcast> {

        override fun onResult(result: FutureResult<Broadcast>) {
            // The value is set before countDown, so the waiting thread sees it once await returns.
            reference.set(result.getValue())
            latch.countDown()
        }
    }

    private class OfficialAccountInfoCallback(
        private val reference: AtomicReference<ContactInfo?>,
        private val latch: CountDownLatch
    ) : ResultListener<ContactInfo> {

        override fun onResult(result: FutureResult<ContactInfo>) {
            reference.set(result.getValue())
            latch.countDown()
        }
    }

    /**
     * Compares the current thread with the main looper's thread, so it is true only on the UI
     * thread.
     */
    fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
