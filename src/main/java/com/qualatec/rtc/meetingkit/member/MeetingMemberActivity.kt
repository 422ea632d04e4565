/*
 * Shows the meeting's members in an expandable list of groups, with a mute-all control and an
 * invite button below it. onCreate inflates the layout, then initView finds the views, registers
 * view classes on the adapter and wires the clicks. Only after that does initViewModel bind the
 * view model's data to those views, because the bindings need the views and adapter to exist.
 * Control errors from the view model are filtered and cast before the three failure kinds in
 * handleControlError become retry toasts, while mute-all failures reach the message toast section
 * through a predicate. The title bar back button and the system back key both open the pool page.
 */
package com.qualatec.rtc.meetingkit.member

import com.qualatec.rtc.meetingkit.utils.buildMemberActivityParams
import adapter.MemberGroupAdapter
import analytics.trackEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.common.MeetingBaseActivity
import com.qualatec.rtc.meetingkit.member.adapter.rule.EnterWaitingRule
import com.qualatec.rtc.meetingkit.member.adapter.rule.ListenerRegistry
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupEmptyView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupJoinView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupWaitView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberJoinView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberWaitView
import com.qualatec.rtc.meetingkit.member.rule.MeetingMemberRule
import com.qualatec.rtc.meetingkit.member.rule.dialog.MeetingInviteLinkDialog
import com.qualatec.rtc.meetingkit.member.rule.sections.MessageToastSection
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.qualatec.widget.title.custom.BaseTitleBar
import meeting.event.MeetingError
import app.hook.SafeInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util5.ClickThrottle
import app.util5.StatusBarUtils

class MeetingMemberActivity : MeetingBaseActivity() {

    private lateinit var baseTitleBar: BaseTitleBar
    private lateinit var baseTitleCount: TextView
    private lateinit var recyclerView: ExpandableListView
    private lateinit var adapter: MemberGroupAdapter
    private lateinit var bottomMuteControl: TextView
    private lateinit var bottomInviteBtn: TextView
    private var inviteLinkDialog: MeetingInviteLinkDialog? = null
    private lateinit var meetingErrorSection: MessageToastSection
    /**
     * The provider is built on the first getViewModel call, and every later call returns that same
     * instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(MeetingMemberModel::class.java)
    }

    private fun initView() {
        baseTitleBar = findViewById(R.id.manager_custom)
        baseTitleBar.setBackBtnClickListener { onBackClick(it) }
        meetingErrorSection = MessageToastSection(this).also { it.bindViews() }

        baseTitleCount = findViewById(R.id.title_number)

        recyclerView = findViewById(R.id.manager_recyclerView)
        recyclerView.setGroupIndicator(null)
        // Returning true consumes child clicks, so tapping a member row does nothing here.
        recyclerView.setOnChildClickListener { _, _, _, _, _ -> true }
        // Expansion is toggled by hand and true is returned so the default group handling does not
        // run as well; expandGroup with false expands without animation.
        recyclerView.setOnGroupClickListener { groupView, _, groupPosition, _ ->
            if (groupView.isGroupExpanded(groupPosition)) {
                groupView.collapseGroup(groupPosition)
            } else {
                groupView.expandGroup(groupPosition, false)
            }
            true
        }

        adapter = MemberGroupAdapter(this, getViewModel())
        // Group views are registered under keys 0 to 2 and child views under keys 0 and 1;
        // MemberGroupAdapter decides which key a row uses.
        adapter.registerGroupView(0, MeetingGroupEmptyView::class.java)
        adapter.registerGroupView(1, MeetingGroupWaitView::class.java)
        adapter.registerGroupView(2, MeetingGroupJoinView::class.java)
        adapter.registerChildView(0, MeetingMemberWaitView::class.java)
        adapter.registerChildView(1, MeetingMemberJoinView::class.java)
        recyclerView.setAdapter(adapter)

        bottomMuteControl = findViewById(R.id.member_all_control)
        bottomMuteControl.setOnClickListener { onMuteAllClick(it) }

        bottomInviteBtn = findViewById(R.id.invite_member)
        bottomInviteBtn.setOnClickListener { onInviteClick(it) }

        // The registry is initialised here and cleared in onDestroy.
        screenLifecycle.init()
    }

    private fun onBackClick(view: View) {
        openPoolPage()
    }

    private fun onMuteAllClick(view: View) {
        // A tap that ClickThrottle reports as within 300 ms of the last one returns early, so only
        // one dialog opens.
        if (ClickThrottle.isFastClickWithin(300L)) return
        // Passes two callbacks: one opens the mute status dialog and the other refreshes the
        // member list through the view model.
        MeetingMemberRule.showMuteControlDialog(
            this,
            { showMuteStatusDialog() },
            { MeetingMemberRule.refreshMembers(getViewModel()) },
        )
    }

    private fun showMuteStatusDialog() {
        MeetingMemberRule.showMuteStatusDialog(this, getViewModel())
    }

    private fun onInviteClick(view: View) {
        if (ClickThrottle.isFastClickWithin(300L)) return
        // The view model chooses one of the two callbacks, the link dialog or the member invite
        // flow, and the click is tracked after this call returns.
        getViewModel().dispatchByMeetingType(
            this,
            { openInviteLinkDialog() },
            { openInviteMemberDialog() },
        )
        val params = this.buildMemberActivityParams()
        trackEvent("meetingInviteParticipantsClick", *params)
    }

    private fun openInviteLinkDialog() {
        // The dialog is created once, kept in inviteLinkDialog and reused on later clicks.
        val dialog = inviteLinkDialog
            ?: MeetingInviteLinkDialog(getViewModel()).also { inviteLinkDialog = it }
        dialog.show(supportFragmentManager, "inviteLinkDialog")
    }

    private fun openInviteMemberDialog() {
        MeetingMemberRule.inviteMember(this, getViewModel())
    }

    fun openPoolPage() {
        SafeInvoker.safeStartActivity(this, Intent(this, QuataLiaActivity::class.java))
    }

    private fun initViewModel() {
        // The view model is initialised before the title count, group list and mute control are
        // bound to it.
        getViewModel().init()
        MeetingMemberRule.bindTitleCount(getViewModel(), baseTitleCount)
        MeetingMemberRule.bindGroupList(getViewModel(), recyclerView, adapter)
        MeetingMemberRule.bindMuteControl(getViewModel(), bottomMuteControl)
        refreshErrorSection()
        // The filter must wrap the source before the cast does, so that ControlErrorFlow only sees
        // control errors; the reverse order would throw ClassCastException on any other error.
        // Collection runs in lifecycleScope and ends when it is cancelled.
        ControlErrorFlow(ControlEventFlow(getViewModel().permissions.allMeetingError))
            .onEach { handleControlError(it) }
            .launchIn(lifecycleScope)
        // Waiting observation is started with an empty callback, so nothing in this activity
        // reacts to it.
        EnterWaitingRule.observeWaiting(getViewModel()) { }
    }

    fun refreshErrorSection() {
        // eventFilter passes only the mute-all and unmute-all failures to the section.
        meetingErrorSection.observeErrors(getViewModel(), eventFilter)
    }

    fun getViewModel(): MeetingMemberModel {
        return viewModelLazy.value
    }

    private fun handleControlError(it: MeetingError.MeetingSessionError.MeetingControlError) {
        // Only failures to set host, set speaker or kick a user show a retry toast; every other
        // control error is ignored here.
        when (it) {
            is MeetingError.MeetingSessionError.MeetingControlError.SetHostFailed,
            is MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed,
            is MeetingError.MeetingSessionError.MeetingControlError.KickUserFailed,
                -> ToastUtil.showRetryToast()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member)
        initView()
        initViewModel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The status bar colour and dark mode are applied once the window is attached.
        StatusBarUtils.setStatusBarColor2(this, resources.getColor(R.color.color_11232E))
        StatusBarUtils.setStatusBarDarkMode(this, false, false)
    }

    /**
     * super is not called, so the system back key opens the pool page in the same way the title
     * bar button does.
     */
    override fun onBackPressed() {
        openPoolPage()
    }

    override fun onDestroy() {
        // Listeners are cleared and any toast is hidden before the base class tears down.
        screenLifecycle.clearListeners()
        meetingErrorSection.hideToast()
        super.onDestroy()
    }

    /**
     * Both fields refer to shared objects; this activity only calls init and clearListeners on the
     * registry.
     */
    private val eventFilter = ControlEventPredicate
    private val screenLifecycle = ListenerRegistry

    // Lets through only the control errors of the source flow.
    private class ControlEventFlow(
        private val source: Flow<MeetingError>,
    ) : Flow<MeetingError> {
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            source.collect { event ->
                if (event is MeetingError.MeetingSessionError.MeetingControlError) {
                    collector.emit(event)
                }
            }
        }
    }

    // Casts every event of the source flow to a control error.
    private class ControlErrorFlow(
        private val source: Flow<MeetingError>,
    ) : Flow<MeetingError.MeetingSessionError.MeetingControlError> {
        override suspend fun collect(
            collector: FlowCollector<MeetingError.MeetingSessionError.MeetingControlError>,
        ) {
            source.collect { event ->
                collector.emit(event as MeetingError.MeetingSessionError.MeetingControlError)
            }
        }
    }

    private object ControlEventPredicate : (MeetingError) -> Boolean {
        override fun invoke(event: MeetingError): Boolean {
            // Returns true for MuteAllMicFailed and UnMuteAllMicFailed, and false for every other
            // error.
            return event is MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed ||
                event is MeetingError.MeetingSessionError.MeetingControlError.UnMuteAllMicFailed
        }
    }
}
