package io.rongcloud.beemcall.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import call.model.CallState
import com.alibaba.android.arouter.facade.annotation.Route
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.calllog.mainlist.view.CallState as SelectorState
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager
import io.rongcloud.beemcall.main.view.widget.GroupCallBottomSheet

/**
 * The screen of the current call. It is opened from the call module (incoming call, floating
 * window, invite banner, return bar) through [start] / [startCall], always as a new task since
 * the callers hold only an application context.
 */
@Route(path = "/callkit2/CallActivity")
class CallActivity : AppCompatActivity() {

    private lateinit var binding: LayoutActivityCallBinding

    /** The call model's controller: joinCall answers, endCall hangs up (as the call presenter calls them). */
    private val calls get() = CallApi.callModel.getRtcController()

    /** Closes the screen when the call ends on either side. */
    private val callEvents = object : AbstractCallListener() {
        override fun onCallStatusChanged(
            currentCallDisconnected: Boolean, allCallDisconnected: Boolean, callCount: Int,
            typeChange: Boolean, callId: String?, reason: CallState?
        ) {
            if (currentCallDisconnected || allCallDisconnected) runOnUiThread { finish() }
        }

        /** Users invited into the call show in its list (as GroupCallPresenter.appendMemberList shows the call again). */
        override fun onCallUsersChanged(callId: String, userIdList: List<String>, isSelf: Boolean) {
            val call = CallApi.getCallBusinessModel().getCallInfo()
            if (callId == call.callId) runOnUiThread { showCall(call) }
        }
    }

    private val afterAction = object : ResultCallback2 {
        override fun onSuccess(isOpen: Boolean) {
            runOnUiThread { showCall(CallApi.getCallBusinessModel().getCallInfo()) }
        }

        override fun onError(errorCode: Int?, errorMsg: String?) {
            runOnUiThread { showCall(CallApi.getCallBusinessModel().getCallInfo()) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val call = CallApi.getCallBusinessModel().getCallInfo()
        val ringing = binding.singleCallRingingView
        ringing.tvIncomingAnswer.setOnClickListener { calls.joinCall(call.callId, 0, afterAction) }
        ringing.tvIncomingDecline.setOnClickListener { calls.endCall(call.callId, afterAction) }
        binding.commonButtonView.gvBottomSheet.setBottomSheetClickListener(object : GroupCallBottomSheet.BottomSheetListener {
            override fun onMicToggled(micOn: Boolean) = calls.removeCallback(afterAction)
            override fun onSpeakerToggled(speakerOn: Boolean) = calls.attachCallback(afterAction)
            override fun onHangUp() = calls.endCall(CallApi.getCallBusinessModel().getCallInfo().callId, afterAction)
            override fun onCameraToggled(cameraOn: Boolean) = calls.addCallback(afterAction)
            override fun onAddMemberClick() = inviteMembers()
            // A member's ring button invites them again (as CallPresenter.callAgain does).
            override fun onMemberRingClick(userInfo: CallUserInfo) = calls.inviteCall(listOf(UserInfo2(userInfo.userId,
                userInfo.baseInfo.userName, userInfo.baseInfo.profileUrl)), System.currentTimeMillis().toString(), afterAction, true)
            override fun onStateChanged(state: Int) {}
        })
        calls.addEventsCallback(callEvents)
        showCall(call)
        // A call this user places (set up by CallModel.startCall, status 0) is started by its screen.
        if (call.isOut && call.getCallStatus() == 0) {
            calls.startCall(this, afterAction, 0, false)
        }
    }

    /**
     * The call's picker (inviting: the group's members, those in the call ticked) hands back the
     * users to invite, whom the call model invites (as CallPresenter.updateMemberList does).
     */
    private fun inviteMembers() {
        val call = CallApi.getCallBusinessModel().getCallInfo()
        val state = SelectorState.Builder("add_participants", "calling_page").invite(true).groupId(call.groupId)
            .groupUserList(if (call.groupId.isEmpty()) emptyList() else CallApi.callManager.getGroupCalls(call.groupId))
            .inCallUsers(call.memberList.value.map { UserInfo2(it.userId, it.baseInfo.userName, it.baseInfo.profileUrl) })
        CallApi.callManager.showCallSelector(this, state.build()) { users ->
            if (users.isNotEmpty()) calls.inviteCall(users, System.currentTimeMillis().toString(), afterAction)
        }
    }

    /** A callee's call that is still ringing (status below 301) shows the answer/decline view. */
    private fun showCall(call: CallInfo) {
        val ringing = !call.isOut && call.getCallStatus() < 301
        binding.singleCallRingingView.root.visibility = if (ringing) View.VISIBLE else View.GONE
        binding.commonButtonView.root.visibility = if (ringing) View.GONE else View.VISIBLE
        binding.singleCallRingingView.tvRingingTitle.text = call.title
        // The bottom sheet lists the call's members below its add-member row.
        if (!ringing) binding.commonButtonView.gvBottomSheet.setBottomSheetView(call)
    }

    override fun onDestroy() {
        calls.removeEventsCallback(callEvents)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The invite banner of this screen goes away with it; other screens show the floating one.
        CallInviteNotifyManager.onCallActivityPaused()
    }

    companion object {
        /** Set when the screen was opened by tapping the invite banner's icon. */
        const val EXTRA_FROM_NOTIFY_ICON = "fromNotifyIcon"
        const val EXTRA_FROM_PAGE = "fromPage"
        const val EXTRA_JOIN_AGAIN = "joinAgain"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fromNotifyIcon: Boolean = false) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
            )
        }

        /**
         * Reopens the screen of the call in progress.
         */
        @JvmStatic
        @JvmOverloads
        fun startCall(
            context: Context,
            fromPage: String = "",
            fromNotifyIcon: Boolean = false,
            joinAgain: Boolean = false
        ) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_PAGE, fromPage)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
                    .putExtra(EXTRA_JOIN_AGAIN, joinAgain)
            )
        }
    }
}
