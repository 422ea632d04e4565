/*
 * Fragment that shows the meeting's members in a grouped, expandable list with a member count in
 * the title, plus buttons to control everyone's microphones and to invite people. onCreateView
 * inflates the layout and bindViews wires the views to the shared MeetingMemberModel.
 * onViewCreated then calls observeViewModel, which hands those views to MeetingMemberRule bindings
 * and collects meeting errors. That order is required because observeViewModel reads the lateinit
 * view fields that bindViews sets. Failed control actions such as setting a host or kicking a user
 * are shown as a retry toast.
 */
package com.qualatec.rtc.meetingkit.member

import com.qualatec.rtc.meetingkit.utils.buildMemberFragmentParams
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import adapter.MemberGroupAdapter
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupEmptyView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupJoinView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingGroupWaitView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberJoinView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberWaitView
import com.qualatec.rtc.meetingkit.member.rule.MeetingMemberRule
import com.qualatec.rtc.meetingkit.member.rule.dialog.MeetingInviteLinkDialog
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.qualatec.widget.title.custom.BaseTitleBar
import analytics.trackEvent
import app.hook.SafeInvoker
import app.util5.ClickThrottle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.KickUserFailed
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.MuteAllMicFailed
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.SetHostFailed
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.SetSpeakerFailed

class MeetingMemberFragment : Fragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the
     * adapter, dialogs and rule helpers all get the same model instance, which outlives
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[MeetingMemberModel::class.java]
    }

    private lateinit var titleBar: BaseTitleBar
    private lateinit var titleCount: TextView
    private lateinit var memberListView: ExpandableListView
    private lateinit var memberAdapter: MemberGroupAdapter
    private lateinit var muteAllButton: TextView
    private lateinit var inviteButton: TextView

    /**
     * Created on the first invite tap that reaches the dialog branch and reused on later taps, so
     * the same dialog object is shown each time.
     */
    private var inviteLinkDialog: MeetingInviteLinkDialog? = null

    private fun bindViews(rootView: View) {
        titleBar = rootView.findViewById(R.id.manager_custom)
        titleBar.setBackBtnClickListener {
            openQuataLia()
        }

        titleCount = rootView.findViewById(R.id.title_number)

        memberListView = rootView.findViewById(R.id.manager_recyclerView)
        // Passing null hides the platform's default expand arrow on group rows.
        memberListView.setGroupIndicator(null)
        // Returning true marks child clicks as handled, so tapping a member row does nothing at
        // the list level.
        memberListView.setOnChildClickListener { _, _, _, _, _ -> true }
        // Group taps toggle expansion by hand and return true to consume the event; expandGroup
        // gets false so the group opens without animation.
        memberListView.setOnGroupClickListener { view, _, i, _ ->
            if (view.isGroupExpanded(i)) {
                view.collapseGroup(i)
            } else {
                view.expandGroup(i, false)
            }
            true
        }
        memberAdapter = MemberGroupAdapter(requireActivity(), viewModel)
        // Registers view classes under numeric type keys: groups 0, 1 and 2 map to the empty, wait
        // and join group views, children 0 and 1 to the wait and join member views.
        memberAdapter.registerGroupView(0, MeetingGroupEmptyView::class.java)
        memberAdapter.registerGroupView(1, MeetingGroupWaitView::class.java)
        memberAdapter.registerGroupView(2, MeetingGroupJoinView::class.java)
        memberAdapter.registerChildView(0, MeetingMemberWaitView::class.java)
        memberAdapter.registerChildView(1, MeetingMemberJoinView::class.java)
        memberListView.setAdapter(memberAdapter)

        muteAllButton = rootView.findViewById(R.id.member_all_control)
        muteAllButton.setOnClickListener {
            // When ClickThrottle reports a fast click within 300 ms, the tap is dropped, which
            // keeps a double tap from opening the dialog twice.
            if (ClickThrottle.isFastClickWithin(300L)) {
                return@setOnClickListener
            }
            // Muting everyone goes through a second status dialog, while unmuting everyone goes
            // straight to refreshing the members.
            MeetingMemberRule.showMuteControlDialog(requireContext(), onMuteAll = {
                MeetingMemberRule.showMuteStatusDialog(requireContext(), viewModel)
            }, onUnMuteAll = {
                MeetingMemberRule.refreshMembers(viewModel)
            })
        }

        inviteButton = rootView.findViewById(R.id.invite_member)
        inviteButton.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(300L)) {
                return@setOnClickListener
            }
            // dispatchByMeetingType picks between the two lambdas: the first shows the invite-link
            // dialog, the trailing one starts the member invite flow. Either way the analytics
            // event below is sent afterwards.
            viewModel.dispatchByMeetingType(requireActivity(), {
                if (inviteLinkDialog == null) {
                    inviteLinkDialog = MeetingInviteLinkDialog(viewModel)
                }
                // Showing through childFragmentManager ties the dialog to this fragment's
                // lifecycle.
                inviteLinkDialog?.show(childFragmentManager, "inviteLinkDialog")
            }) {
                MeetingMemberRule.inviteMember(requireActivity(), viewModel)
            }
            // The spread operator expands the array built from this fragment into the vararg
            // parameters of trackEvent.
            trackEvent(
                "meetingInviteParticipantsClick",
                *this@MeetingMemberFragment.buildMemberFragmentParams(),
            )
        }
    }

    private fun observeViewModel() {
        MeetingMemberRule.bindTitleCount(viewModel, titleCount)
        MeetingMemberRule.bindGroupList(viewModel, memberListView, memberAdapter)
        MeetingMemberRule.bindMuteControl(viewModel, muteAllButton)
        // The wrapping order matters. MemberEventFlow filters first, so ControlEventFlow's cast
        // only ever sees control errors. Collection runs in the view's lifecycle scope, so it ends
        // when the view is destroyed.
        ControlEventFlow(MemberEventFlow(viewModel.permissions.allMeetingError))
            .onEach(::handleControlEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflateView = inflater.inflate(R.layout.activity_member, container, false)
        bindViews(inflateView)
        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * The back button in the title bar opens QuataLiaActivity in a new task rather than popping
     * this fragment, starting it through SafeInvoker.safeStartActivity.
     */
    private fun openQuataLia() {
        val intent = Intent(requireActivity(), QuataLiaActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        SafeInvoker.safeStartActivity(requireActivity(), intent)
    }

    private fun handleControlEvent(it: MeetingControlError) {
        // Four failure types show the retry toast; any other control error is ignored.
        when (it) {
            is SetHostFailed,
            is SetSpeakerFailed,
            is KickUserFailed,
            is MuteAllMicFailed,
            -> ToastUtil.showRetryToast()

            else -> {}
        }
    }

    // Passes on only the errors that are control errors.
    class MemberEventFlow(
        private val upstream: Flow<MeetingError>,
    ) : Flow<MeetingError> {
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            // Each collection wraps the caller's collector in a fresh filter, so every collector
            // gets its own filtering pass over the upstream flow.
            val memberFilter = MemberEventFilter(collector)
            upstream.collect(memberFilter)
        }

        class MemberEventFilter(
            private val downstream: FlowCollector<MeetingError>,
        ) : FlowCollector<MeetingError> {
            override suspend fun emit(value: MeetingError) {
                // Values that are not control errors are dropped without emitting anything
                // downstream.
                if (value is MeetingControlError) {
                    downstream.emit(value)
                }
            }
        }
    }

    // Casts each upstream error to a control error.
    class ControlEventFlow(
        private val upstream: Flow<MeetingError>,
    ) : Flow<MeetingControlError> {
        override suspend fun collect(collector: FlowCollector<MeetingControlError>) {
            // As in MemberEventFlow, a new adapter collector is made per collection and the
            // upstream is collected on the caller's coroutine.
            val memberFilter = ControlEventFilter(collector)
            upstream.collect(memberFilter)
        }

        class ControlEventFilter(
            private val downstream: FlowCollector<MeetingControlError>,
        ) : FlowCollector<MeetingError> {
            override suspend fun emit(value: MeetingError) {
                // The cast throws ClassCastException for any error that is not a control error, so
                // this flow relies on wrapping a source that has already filtered, as
                // observeViewModel does.
                downstream.emit(value as MeetingControlError)
            }
        }
    }
}
