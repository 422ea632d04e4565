package com.qualatec.im.start

import android.os.Looper
import java.io.File
import app.db.converter.WorkDatabaseManager
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.server.BackendServer
import com.qualatec.im.ui.activity.MainActivity
import com.qualatec.imkit.usercache.LoginServiceProvider
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import call.model.CallService
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogFragment
import org.robolectric.RuntimeEnvironment
import io.rong.imlib.service.CallSignalService
import io.rong.imlib.service.ImService
import io.rongcloud.beemcall.api.CallApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The call log from the IM service's call records: a call that bob made to the signed-in user and
 * cancelled before the answer is synced (CallLogModel.syncCallLog, the call-log tab's sync) into
 * the user's call-log database as a missed incoming audio call. The main screen is open while the
 * call rings, so its call-log tab refreshes on the sync and loads the caller's name: bob is a user
 * of the backend (the second user added: uid u10001), whose profile the tab waits for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp::class, shadows = [ShadowBeemApp::class], qualifiers = "w360dp-h640dp-xxhdpi")
class CallLogTest {

    @Before
    fun device() {
        SignedInUser.prepareDevice()
    }

    @After
    fun signOut() {
        WorkDatabaseManager.getInstance().closeDb()
        UserCacheInfoManager.getInstance().logoutClear()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aCallCancelledByTheCallerIsListedAsAMissedIncomingCall() {
        server.addUser("1", "2015550141", "Callee", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550141")
        server.addUser("1", "2015550142", "Bob", "secret123")
        val bob = "u10001"
        LoginServiceProvider.getInstance().onLogin(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInUser.idle(300)
        val calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val start = JSONObject(calls.request(bob, bob, "startSingleCall",
            JSONObject().put("toUserId", user.userId).put("mediaType", 1).toString()))
        val callId = start.getJSONObject("data").getString("callId")
        for (i in 0 until 200) {
            if (CallApi.getCallBusinessModel().isIncoming()) break
            SignedInUser.idle(20)
        }
        assertTrue("not ringing", CallApi.getCallBusinessModel().isIncoming())
        calls.request(bob, callId, "hangupCall", JSONObject().put("callId", callId).toString())

        val model = CallApi.getCallLogModel()
        // As the tab syncs: in the module's scope, while the main thread runs its loop.
        val synced = CallApi.async {
            val ok = model.syncCallLog()
            model.refresh()
            ok
        }
        for (i in 0 until 250) {
            if (synced.isCompleted) break
            SignedInUser.idle(20)
        }
        assertTrue("the call log did not sync", synced.isCompleted && synced.getCompleted())
        val records = model.getCallRecords()
        assertEquals(1, records.size)
        val log = records[0].callLog
        assertEquals(callId, log.callId)
        assertEquals(bob, log.callingUserId)
        assertEquals(1, log.callDir)        // CallDirection.CALL_IN
        assertEquals(1, log.mediaType)      // audio
        assertEquals(1002, log.userSessionStatus) // missed: the caller cancelled
        assertEquals(0, log.duration)
    }

    /**
     * The calls tab after two calls from bob (one he cancelled, one the user declined), opened from the
     * main screen's bottom tab, titled with the tab's name: it lists the calls with bob's name; the declined row's arrow opens its detail, which says so
     * (/tmp/calls-tab.png, /tmp/call-log-detail.png).
     */
    @Test
    fun theCallsTabListsTheCallsWithTheOtherUsersName() {
        server.addUser("1", "2015550151", "Callee", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550151")
        server.addUser("1", "2015550152", "Bob", "secret123")
        val bob = server.contacts.uidOf("1", "2015550152")
        LoginServiceProvider.getInstance().onLogin(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignedInUser.idle(300)
        val app = RuntimeEnvironment.getApplication()
        val calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val engine = CallService.getInstance()
        var missed = ""
        var declined = ""
        for (n in 0 until 2) {
            val callId = JSONObject(calls.request(bob, bob, "startSingleCall",
                JSONObject().put("toUserId", user.userId).put("mediaType", 1).toString())).getJSONObject("data").getString("callId")
            for (i in 0 until 500) {
                if (engine.localUser?.callId == callId) break
                SignedInUser.idle(20)
            }
            assertEquals("the user was not rung", callId, engine.localUser?.callId)
            if (n == 0) {
                missed = callId
                calls.request(bob, callId, "hangupCall", JSONObject().put("callId", callId).toString())
            } else {
                declined = callId
                engine.quitCall(null)
            }
            for (i in 0 until 500) {
                if (engine.localUser == null) break
                SignedInUser.idle(20)
            }
            SignedInUser.idle(1000) // the engine takes the next call once this one is over
        }
        // The calls tab (the main screen's bottom tab) lists both: bob's name, the declined call (newest)
        // above the missed one, each as the user's outcome.
        SignedInUser.idle(1000)
        main.bottomTabGroup.getTabView<View>(main.callsTab.textResId).performClick()
        var list: RecyclerView? = null
        for (i in 0 until 500) {
            val tab = main.callsFragment?.findChildFragment() as? CallLogFragment
            list = tab?.binding?.callLogList
            if ((list?.adapter?.itemCount ?: 0) >= 2 && list!!.childCount >= 2) break
            SignedInUser.idle(20)
        }
        assertEquals(2, list!!.childCount)
        // The filter (all / missed) is one bar, side by side above the list; the network notice is hidden while online.
        val page = (main.callsFragment?.findChildFragment() as CallLogFragment).binding
        assertTrue("all and missed stand side by side over the list", page.selectAll.top == page.selectMissed.top &&
            page.selectAll.right <= page.selectMissed.left && page.selectBar.bottom <= list.top)
        assertEquals(View.GONE, page.clNetworkDisabled.visibility)
        // The title bar reads the tab's name; the new-call button sits at the page's bottom end.
        assertEquals("Calls", page.titleBar.titleText.text.toString())
        assertTrue("the title is in its bar", page.titleBar.titleText.isShown && page.titleBar.titleText.height > 0 &&
            page.titleBar.titleText.bottom <= page.titleBar.height && page.titleBar.bottom <= page.tabParent.top)
        assertTrue("the new-call button is at the bottom end", page.fabCall.left > page.root.width / 2 &&
            page.fabCall.top > page.root.height / 2 && page.fabCall.bottom <= page.root.height)
        val rows = (0 until 2).map { list.getChildAt(it) }
        PhoneScreen.draw(main, File("/tmp/calls-tab.png"))
        assertEquals(listOf("Bob", "Bob"), rows.map { it.findViewById<TextView>(R.id.user_name).text.toString() })
        assertEquals(listOf(app.getString(R.string.declined), app.getString(R.string.missed)),
            rows.map { it.findViewById<TextView>(R.id.duration).text.toString() })
        assertTrue("the rows are on the screen", rows.all { it.isShown } && rows[1].bottom <= list.height)
        assertTrue("a row's name and outcome stand beside its arrow", rows.all {
            it.findViewById<View>(R.id.duration).right <= it.findViewById<View>(R.id.go_detail).left })

        // The declined row's arrow opens its detail: bob's page with the row's calls, which says the call was declined.
        while (Shadows.shadowOf(app).nextStartedActivity != null) continue
        PhoneScreen.tap(rows[0].rootView, rows[0].findViewById<View>(R.id.go_detail))
        var opened: Intent? = null
        for (i in 0 until 250) {
            opened = Shadows.shadowOf(app).nextStartedActivity
            if (opened != null) break
            SignedInUser.idle(20)
        }
        assertEquals(PrivateChatSettingActivity::class.java.name, opened?.component?.className)
        assertEquals(bob, opened!!.getStringExtra("target_id"))
        assertTrue(opened.getStringExtra("call_log_list")!!.contains(declined))
        val detail = Robolectric.buildActivity(PrivateChatSettingActivity::class.java, opened).setup().get()
        SignedInUser.idle(300)
        PhoneScreen.draw(detail, File("/tmp/call-log-detail.png"))
        val outcome = detail.findViewById<View>(com.qualatec.im.R.id.call_log_container).findViewById<TextView>(R.id.duration)
        assertEquals(app.getString(R.string.declined), outcome.text.toString())
        PhoneScreen.assertOnScreen(detail, outcome)
    }

    /** A group call that bob started to the user, carol and dave: its detail lists each of the three others, one row under another. */
    @Test
    fun aGroupCallsDetailListsEachMember() {
        server.addUser("1", "2015550153", "Member", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550153")
        LoginServiceProvider.getInstance().onLogin(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInUser.idle(300)
        val calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val (bob, carol, dave) = listOf("Bob", "Carol", "Dave").mapIndexed { i, name ->
            server.addUser("1", "201555016$i", name, "secret123")
            server.contacts.uidOf("1", "201555016$i")
        }
        val to = org.json.JSONArray()
        listOf(user.userId, carol, dave).forEach { to.put(JSONObject().put("userId", it)) }
        val callId = JSONObject(calls.request(bob, "group-2", "startGroupCall", JSONObject().put("toUsers", to)
            .put("targetId", "group-2").put("mediaType", 1).toString())).getJSONObject("data").getString("callId")
        for (i in 0 until 500) {
            if (CallService.getInstance().localUser?.callId == callId) break
            SignedInUser.idle(20)
        }
        calls.request(bob, callId, "hangupCall", JSONObject().put("callId", callId).toString())
        for (i in 0 until 500) {
            if (CallService.getInstance().localUser == null) break
            SignedInUser.idle(20)
        }
        val model = CallApi.getCallLogModel()
        val synced = CallApi.async { model.syncCallLog().also { model.refresh() } }
        for (i in 0 until 250) {
            if (synced.isCompleted) break
            SignedInUser.idle(20)
        }
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity::class.java,
            Intent(app, io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity::class.java).putExtra("callId", callId)).setup().get()
        val list = detail.findViewById<RecyclerView>(R.id.call_log_detail_list)
        for (i in 0 until 100) {
            if (list.childCount >= 3) break
            SignedInUser.idle(20)
        }
        PhoneScreen.draw(detail, File("/tmp/group-call-log-detail.png"))
        assertEquals(3, list.childCount)
        for (i in 1 until 3) assertTrue("each member's row under the one before", list.getChildAt(i).top >= list.getChildAt(i - 1).bottom)
        PhoneScreen.assertOnScreen(detail, list.getChildAt(2).findViewById(R.id.call_log_item_icon))
        // Each member on one line: avatar, name, call icon side by side, the name in words.
        val names = (0 until 3).map { row ->
            val r = list.getChildAt(row)
            val (avatar, icon) = r.findViewById<View>(R.id.user_icon) to r.findViewById<View>(R.id.call_log_item_icon)
            val name = r.findViewById<TextView>(R.id.binding_slot_1)
            assertTrue("avatar, name and icon on one line", avatar.right <= name.left && name.right <= icon.left &&
                name.top < avatar.bottom && avatar.top < name.bottom && icon.top < avatar.bottom && avatar.top < icon.bottom)
            name.text.toString()
        }
        assertEquals(listOf("Bob", "Carol", "Dave"), names)
    }

    /**
     * bob's group call to the user and carol: the user joins on the call screen, leaves after some seconds while bob
     * and carol stay; the call's detail in his call log reads his own time in it (/tmp/call-log-left-early.png).
     */
    @Test
    fun aMemberWhoLeftAGroupCallEarlyReadsHisOwnDuration() {
        server.addUser("1", "2015550155", "Member", "secret123")
        val user = SignedInUser.logIn(server, "1", "2015550155")
        LoginServiceProvider.getInstance().onLogin(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignedInUser.idle(300)
        val app = RuntimeEnvironment.getApplication()
        val calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")))
        val (bob, carol) = listOf("Bob", "Carol").mapIndexed { i, name ->
            server.addUser("1", "201555015${6 + i}", name, "secret123")
            server.contacts.uidOf("1", "201555015${6 + i}")
        }
        val to = org.json.JSONArray().put(JSONObject().put("userId", user.userId)).put(JSONObject().put("userId", carol))
        val callId = JSONObject(calls.request(bob, "group-3", "startGroupCall", JSONObject().put("toUsers", to)
            .put("targetId", "group-3").put("mediaType", 1).toString())).getJSONObject("data").getString("callId")
        calls.request(carol, callId, "acceptCall", JSONObject().put("callId", callId).toString())
        // The ringing call, let in by the system's telecom, opens the call screen; the user joins there.
        val telecom = Shadows.shadowOf(app.getSystemService(android.content.Context.TELECOM_SERVICE) as android.telecom.TelecomManager)
        for (i in 0 until 100) {
            if (telecom.allIncomingCalls.isNotEmpty()) break
            SignedInUser.idle(20)
        }
        telecom.allowIncomingCall(telecom.onlyIncomingCall)
        var opened: Intent? = null
        for (i in 0 until 100) {
            opened = Shadows.shadowOf(app).nextStartedActivity
            if (opened?.component?.className == io.rongcloud.beemcall.main.view.CallActivity::class.java.name) break
            SignedInUser.idle(20)
        }
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(io.rongcloud.beemcall.main.view.CallActivity::class.java, opened).setup()
        SignedInUser.idle(200)
        screen.get().findViewById<View>(R.id.group_call_ringing_view).findViewById<View>(R.id.ll_join).performClick()
        val engine = CallService.getInstance() as app.call4.CallManagerImpl
        for (i in 0 until 200) {
            if (engine.currentState == engine.connectedState) break
            SignedInUser.idle(20)
        }
        assertEquals(engine.connectedState, engine.currentState)
        SignedInUser.idle(4000)
        screen.get().findViewById<View>(R.id.ib_hand_up).performClick()
        for (i in 0 until 500) {
            if (engine.localUser == null) break
            SignedInUser.idle(20)
        }
        screen.pause().stop().destroy()
        // The call log synced as the calls tab syncs it (bob and carol are still in the call).
        val model = CallApi.getCallLogModel()
        val synced = CallApi.async { model.syncCallLog().also { model.refresh() } }
        for (i in 0 until 250) {
            if (synced.isCompleted) break
            SignedInUser.idle(20)
        }
        // The call's detail reads the user's own time in the call.
        val detail = Robolectric.buildActivity(io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity::class.java,
            Intent(app, io.rongcloud.beemcall.calllog.detail.CallLogDetailActivity::class.java).putExtra("callId", callId)).setup().get()
        val duration = detail.findViewById<TextView>(R.id.duration)
        for (i in 0 until 100) {
            if (duration.text.isNotEmpty()) break
            SignedInUser.idle(20)
        }
        PhoneScreen.draw(detail, File("/tmp/call-log-left-early.png"))
        val seconds = duration.text.toString().substringAfterLast(":").toIntOrNull() ?: -1
        assertTrue(duration.text.toString(), duration.text.startsWith(app.getString(R.string.duration) + " 00:0") && seconds in 4..6)
        PhoneScreen.assertOnScreen(detail, duration)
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
