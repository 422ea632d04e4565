package com.qualatec.im.start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call4.CallManagerImpl
import app.db.converter.WorkDatabaseManager
import call.model.CallService
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.center.RCEngineImpl
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.server.BackendServer
import com.qualatec.imkit.usercache.LoginServiceProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.service.CallSignalService
import io.rong.imlib.service.ImService
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity
import io.rongcloud.beemcall.main.view.CallActivity
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/**
 * Call again from the call log's detail: a missed call from bob is in the log; its detail screen
 * lists bob, and his row's call button places an audio call to him (the call screen starts it and
 * bob is rung) once its permissions are granted: tapped again while the prompt is unanswered, no call starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.qualatec.im.BeemApp::class, shadows = [ShadowBeemApp::class, ShadowAssetFd::class])
class CallAgainTest {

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

    @Test
    fun theDetailsCallButtonCallsTheUserAgain() {
        server.addUser("1", "2015550181", "Callee", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550181")
        // bob is a user of the backend too (the second user added: uid u10001), so his name loads.
        server.addUser("1", "2015550182", "Bob", "secret123")
        val bob = "u10001"
        LoginServiceProvider.getInstance().onLogin(true)
        val app = RuntimeEnvironment.getApplication()
        val calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val missed = JSONObject(calls.request(bob, bob, "startSingleCall",
            JSONObject().put("toUserId", user.userId).put("mediaType", 0).toString()))
            .getJSONObject("data").getString("callId")
        // The user is rung before bob gives up, and bob's call ends on the user's side too: the user
        // can place a call again (isCallBusy() is the business model's "can start a call").
        for (i in 0 until 1000) {
            if (CallService.getInstance().localUser?.callId == missed) break
            SignedInUser.idle(20)
        }
        assertEquals("the user was not rung", missed, CallService.getInstance().localUser?.callId)
        calls.request(bob, missed, "hangupCall", JSONObject().put("callId", missed).toString())
        for (i in 0 until 1000) {
            if (CallService.getInstance().localUser == null && CallApi.getCallBusinessModel().isCallBusy()) break
            SignedInUser.idle(20)
        }
        assertNull("the missed call did not end", CallService.getInstance().localUser)
        val model = CallApi.getCallLogModel()
        val synced = CallApi.async { model.syncCallLog().also { model.refresh() } }
        for (i in 0 until 250) {
            if (synced.isCompleted) break
            SignedInUser.idle(20)
        }

        // The log's row opens its detail (CallLogFragment passes the call's id).
        val detail = Robolectric.buildActivity(CallLogDetailActivity::class.java,
            Intent(app, CallLogDetailActivity::class.java).putExtra("callId", missed)).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.call_log_detail_list)
        for (i in 0 until 100) {
            if (list.childCount > 0) break
            SignedInUser.idle(20)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Only the screen the click opens counts (not the ringing screen of bob's call).
        while (Shadows.shadowOf(app).nextStartedActivity != null) continue
        val button = list.getChildAt(0).findViewById<android.view.View>(R.id.call_log_item_icon)
        button.performClick()
        // The call asks for what it needs (PermissionHelper); the prompt is left unanswered and the button
        // tapped again: that second request is answered at once with nothing (a request is in progress, as
        // Android answers it), and no call starts.
        SignedInUser.idle(100)
        val asked = Shadows.shadowOf(detail).lastRequestedPermission
        assertNotNull("no permission prompt", asked)
        SignedInUser.idle(600)
        button.performClick()
        SignedInUser.idle(100)
        val again = Shadows.shadowOf(detail).lastRequestedPermission
        assertNotSame(asked, again)
        detail.onRequestPermissionsResult(again.requestCode, arrayOf(), intArrayOf())
        SignedInUser.idle(500)
        while (true) {
            val next = Shadows.shadowOf(app).nextStartedActivity ?: break
            assertNotEquals("a call started without its permissions", CallActivity::class.java.name, next.component?.className)
        }
        // The user allows them: the button starts the call.
        Shadows.shadowOf(app).grantPermissions(*asked.requestedPermissions)
        SignedInUser.idle(600)
        button.performClick()

        var opened: Intent? = null
        for (i in 0 until 1000) {
            if (opened != null) break
            SignedInUser.idle(20)
            while (true) {
                val next = Shadows.shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == CallActivity::class.java.name) opened = next
            }
        }
        assertNotNull("no call screen", opened)
        val screen = Robolectric.buildActivity(CallActivity::class.java, opened).setup().get()
        var callId: String? = null
        for (i in 0 until 200) {
            callId = CallService.getInstance().localUser?.callId
            if (callId != null) break
            SignedInUser.idle(20)
        }
        assertNotNull("the call was not placed", callId)
        assertNotEquals(missed, callId)
        val status = JSONObject(calls.request(bob, callId, "getCallStatus",
            JSONObject().put("callId", callId).toString())).getJSONObject("data")
        assertEquals(status.toString(), bob, status.getJSONArray("callSessionUsers").getJSONObject(1).getString("userId"))
        // The same kind as the logged call: audio.
        assertEquals(RCRTCMediaType.AUDIO, CallService.getInstance().localUser.engineInfo)

        // bob answers, the call's time runs and the user hangs up; called again, bob's second call shows no
        // running time while it rings: its time starts at its own connection.
        calls.request(bob, callId, "acceptCall", JSONObject().put("callId", callId).toString())
        val engine = CallService.getInstance() as CallManagerImpl
        for (i in 0 until 200) {
            if (engine.currentState === engine.connectedState) break
            SignedInUser.idle(20)
        }
        RCEngineImpl.getInstance().remoteUserJoined(callId, bob)
        var time = screen.findViewById<TextView>(R.id.tv_audio_subtitle)
        for (i in 0 until 200) {
            if (time.text.matches(Regex("00:0[2-9]"))) break
            SignedInUser.idle(20)
        }
        assertTrue(time.text.toString(), time.text.matches(Regex("00:0[2-9]")))
        CallService.getInstance().quitCall(null)
        for (i in 0 until 200) {
            if (CallService.getInstance().localUser == null) break
            SignedInUser.idle(20)
        }
        while (Shadows.shadowOf(app).nextStartedActivity != null) continue
        button.performClick()
        for (i in 0 until 200) {
            opened = Shadows.shadowOf(app).nextStartedActivity
            if (opened != null) break
            SignedInUser.idle(20)
        }
        time = Robolectric.buildActivity(CallActivity::class.java, opened).setup().get().findViewById(R.id.tv_audio_subtitle)
        SignedInUser.idle(1500)
        assertFalse(time.text.toString(), time.text.matches(Regex("\\d\\d:\\d\\d")))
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
