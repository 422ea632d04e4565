package com.qualatec.rtc.meetingkit.member.adapter.dialog

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import app.meeting.events.MeetingMemberEventEntry
import app.meeting.members.MeetingMembersState
import app.util5.AppContext
import app.util5.ClickThrottle
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.member.MemberViewModel
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import meeting.group.MeetingGroupItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host taps "remove all" in the waiting-room sheet: the waiting users are removed, rather
 * than all of them being let in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberWaitingMoreDialogTest {
    private val oldApplication = AppContext.getInstance().application

    @After
    fun restore() {
        AppContext.getInstance().setApplication(oldApplication)
    }

    @Test
    fun removeAllRemovesTheWaitingUsers() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.getInstance().setApplication(app)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ClickThrottle.lastClickTime = -10_000L
        val service = RecordingService()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = MemberWaitingMoreDialog(activity)
        dialog.bind(MeetingMemberModel(service), MeetingGroupItem("KEY_WAIT", "waiting"))

        dialog.findViewById<TextView>(R.id.more_alert_remove_from_meeting).performClick()

        assertEquals(listOf("removeAllWaitingUsers"), service.calls)
    }

    private class RecordingService : MemberViewModel<RCRTCVideoView> {
        val calls = mutableListOf<String>()
        private val events = MutableSharedFlow<MeetingEvent>()
        private val errors = MutableSharedFlow<MeetingError>()
        private val state = MutableStateFlow(MeetingMembersState<RCRTCVideoView>(localUserRole = UserRole.Host))
        override val currentMember = MeetingMemberEventEntry(events, errors)
        override fun events() = events
        override fun errors() = errors
        override fun release() {}
        override fun init() {}
        override fun rejectUser(userId: String) { calls += "rejectUser" }
        override fun blockUser(userId: String) { calls += "blockUser" }
        override fun admitWaitingUser(userId: String) { calls += "admitWaitingUser" }
        override fun kickUser(userId: String) { calls += "kickUser" }
        override fun removeMember(userId: String) { calls += "removeMember" }
        override fun requestToSpeak(userId: String) { calls += "requestToSpeak" }
        override fun releaseMic() { calls += "releaseMic" }
        override fun muteAll() { calls += "muteAll" }
        override fun setAllowUsersOpenMic(allowUsersOpenMic: Boolean) { calls += "setAllowUsersOpenMic" }
        override fun observeMembers(): StateFlow<MeetingMembersState<RCRTCVideoView>> = state
        override fun removeAllWaitingUsers() { calls += "removeAllWaitingUsers" }
    }
}
