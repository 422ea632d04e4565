package com.qualatec.im.start

import android.os.Looper
import app.call4.CallManagerImpl
import app.callback2.ServerListListener
import app.call3.CallUtils
import app.db.converter.WorkDatabaseManager
import call.model.CallErrorCode
import call.model.CallParams
import call.model.CallParticipant
import call.model.CallService
import call.model.CallSession
import call.model.CallSnapshot
import call.model.CallState
import call.model.CallUserStatus
import call.model.SecretChatInfo
import call.model.UserData2
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.server.BackendServer
import com.qualatec.imkit.usercache.LoginServiceProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.service.CallSignalService
import io.rong.imlib.service.ImService
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * How a one-to-one call that nobody answers ends, with the reason the call module's listeners hear:
 * bob calls the user and hangs up while it rings (cancelled: the ringing ends, the call log lists a
 * missed incoming call); the user calls bob while bob is in another call (busy: the start's answer
 * lists him as busy-line ringing, and his client hangs up the waiting call as busy); the user calls
 * bob and nobody answers for the engine's 60 seconds of the app's clock (no answer; bob missed it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.qualatec.im.BeemApp::class, shadows = [ShadowBeemApp::class])
class CallEndsTest {

    private lateinit var calls: CallSignalService

    @Before
    fun device() {
        SignedInUser.prepareDevice()
    }

    @After
    fun signOut() {
        RongIMClient.getInstance().disconnect()
        WorkDatabaseManager.getInstance().closeDb()
        UserCacheInfoManager.getInstance().logoutClear()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    /** One test: the call engine is a process singleton (see OneToOneCallTest). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun busyUnansweredAndCancelledCallsEndAsTheEngineSetsOut() {
        server.addUser("1", "2015550191", "Caller", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550191")
        LoginServiceProvider.getInstance().onLogin(true)
        SignedInUser.idle(300)
        calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val engine = CallService.getInstance() as CallManagerImpl

        // The call module's listeners hear each end with its reason (as the call screen does).
        val ends = ArrayList<CallState?>()
        CallApi.getCallBusinessModel().addEventsCallback(object : AbstractCallListener() {
            override fun onCallStatusChanged(
                currentCallDisconnected: Boolean, allCallDisconnected: Boolean, callCount: Int,
                typeChange: Boolean, callId: String?, reason: CallState?
            ) {
                ends.add(reason)
            }
        })

        // Cancelled: bob calls the user, whose phone rings; bob hangs up before the answer.
        var callId = request("bob", "bob", "startSingleCall", JSONObject().put("toUserId", user.userId).put("mediaType", 1))
            .getJSONObject("data").getString("callId")
        awaitState(engine, engine.incomingState)
        assertTrue("not ringing", CallApi.getCallBusinessModel().isIncoming())
        request("bob", callId, "hangupCall", JSONObject().put("callId", callId))
        awaitState(engine, engine.idleState)
        awaitEnds(ends, 1)
        assertEquals(CallState.CANCELED, ends[0])
        assertFalse("still ringing", CallApi.getCallBusinessModel().isIncoming())
        val model = CallApi.getCallLogModel()
        val synced = CallApi.async { model.syncCallLog().also { model.refresh() } }
        for (i in 0 until 250) {
            if (synced.isCompleted) break
            SignedInUser.idle(20)
        }
        assertTrue("the call log did not sync", synced.isCompleted && synced.getCompleted())
        val log = model.getCallRecords().first { it.callLog.callId == callId }.callLog
        assertEquals(1, log.callDir)                 // CallDirection.CALL_IN
        assertEquals(1002, log.userSessionStatus)    // missed: the caller cancelled

        // Busy: carol and bob are in a call; the user's call to bob rings him on a busy line.
        val other = request("carol", "carol", "startSingleCall", JSONObject().put("toUserId", "bob"))
            .getJSONObject("data").getString("callId")
        request("bob", other, "acceptCall", JSONObject().put("callId", other))
        val busy = ArrayList<CallSnapshot>()
        callId = callBob { busy.addAll(it) }
        assertEquals(1, busy.size)
        assertEquals("bob", busy[0].callId)
        assertEquals(CallUserStatus.BUSY_LINE_RINGING, busy[0].status)
        // bob's client hangs up the waiting call as busy (sysStatusUp, as its engine's
        // hangupDueToBusyLineRinging does): the user's call ends.
        request("bob", callId, "sysStatusUp", JSONObject().put("callId", callId).put("sysStatus", 103).put("forward", 1))
        awaitState(engine, engine.idleState)
        awaitEnds(ends, 2)
        assertEquals(CallState.BUSY_LINE_RINGING, ends[1])
        var status = request("bob", callId, "getCallStatus", JSONObject().put("callId", callId)).getJSONObject("data")
        assertEquals(1000, status.getInt("callStatus"))
        assertEquals(status.toString(), 103, status.getJSONArray("callSessionUsers").getJSONObject(1).getInt("sysStatus"))
        request("carol", other, "hangupCall", JSONObject().put("callId", other))

        // No answer: bob is rung and nobody answers; 60 seconds of the app's clock after the engine
        // set its timer (on entering the waiting state, which can come just after the start's
        // answer) it gives up (no answer), and bob's side of the call is missed.
        callId = callBob { }
        for (i in 0 until 200) {
            if (engine.currentState === engine.idleState) break
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        awaitState(engine, engine.idleState)
        awaitEnds(ends, 3)
        assertEquals(CallState.NO_ANSWER, ends[2])
        status = request("bob", callId, "getCallStatus", JSONObject().put("callId", callId)).getJSONObject("data")
        assertEquals(1000, status.getInt("callStatus"))
        assertEquals(status.toString(), 1001, status.getJSONArray("callSessionUsers").getJSONObject(0).getInt("sessionStatus"))
        assertEquals(status.toString(), 1002, status.getJSONArray("callSessionUsers").getJSONObject(1).getInt("sessionStatus"))
    }

    /** The user calls bob as the call screen does (joinCall); returns the call's id once placed. */
    private fun callBob(onBusy: (List<CallSnapshot>) -> Unit): String {
        var started: CallSession? = null
        CallService.getInstance().joinCall(
            CallParticipant.CallParticipantBuilder.create().setUserId(CallUtils.createCallId()).build(),
            UserData2("bob", null, ""), CallParams.CallParamsBuilder.create().build(),
            SecretChatInfo(false, ""), object : ServerListListener() {
                override fun onRoomConnected(session: CallSession) {
                    started = session
                }

                override fun onPingResult(version: String?, busyUsers: List<CallSnapshot>) {
                    onBusy(busyUsers)
                }

                override fun onResult(errorCode: CallErrorCode) {
                    throw AssertionError("start failed: $errorCode")
                }
            })
        for (i in 0 until 200) {
            if (started != null) break
            SignedInUser.idle(20)
        }
        assertNotNull("the call was not started", started)
        return started!!.callId
    }

    private fun request(userId: String, targetId: String, signal: String, info: JSONObject): JSONObject {
        val reply = JSONObject(calls.request(userId, targetId, signal, info.toString()))
        assertEquals(reply.toString(), 0, reply.getInt("code"))
        return reply
    }

    private fun awaitEnds(ends: List<CallState?>, count: Int) {
        for (i in 0 until 200) {
            if (ends.size >= count) break
            SignedInUser.idle(20)
        }
        assertEquals(ends.toString(), count, ends.size)
    }

    private fun awaitState(engine: CallManagerImpl, state: Any) {
        for (i in 0 until 200) {
            if (engine.currentState === state) break
            SignedInUser.idle(20)
        }
        assertEquals(state, engine.currentState)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ShadowBeemApp.server()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
