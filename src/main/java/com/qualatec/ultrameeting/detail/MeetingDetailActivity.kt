/*
 * Shows one meeting's detail screen in ongoing or history mode, chosen by the "meeting_type"
 * intent extra. initViews reads that mode, builds the matching section from intent extras, starts
 * collecting the view model's state flow and wires the back button. initData then asks the view
 * model for the meeting, by code in ongoing mode or by sequence id in history mode. A successful
 * result decides whether the calendar button is shown and registers an observer on the
 * "forward_result" bus channel for tracking, while a failure shows a network toast. Returning from
 * the schedule page can hide that button again, and onDestroy releases the section and removes the
 * bus observer.
 */
package com.qualatec.ultrameeting.detail

import app.analytics4.AnalyticsUtils
import app.analytics4.CalendarTracker
import app.analytics4.EntryPoint2
import app.analytics4.ForwardPage
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qualatec.protocol.forward.model.ForwardMessageResultBean
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryDetailBinding
import com.qualatec.ultrameeting.detail.history.MeetingHistoryDetailSection
import com.qualatec.ultrameeting.detail.ongoing.MeetingOnGoingSection
import com.qualatec.ultrameeting.detail.viewmodels.CalendarMeetingDetailViewModel
import detail.MeetingInfoState
import bus.LiveDataBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.MeetingDetailResult
import util.ToastUtils

class MeetingDetailActivity : UltraBaseActivity<BmClmtMeetingHistoryDetailBinding>() {

    /**
     * Defaults to history mode until initViews overwrites it from the intent; a value matching
     * neither constant loads nothing and builds no section.
     */
    @JvmField
    var meetingType: Int = MEETING_DETAIL_FROM_HISTORY

    private var onGoingSection: MeetingOnGoingSection? = null
    private var historySection: MeetingHistoryDetailSection? = null

    internal val viewModel: CalendarMeetingDetailViewModel by lazy {
        ViewModelProvider(this).get(CalendarMeetingDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.bm_clmt_meeting_history_detail

    /**
     * Relies on meetingType already holding the intent value: history mode reads "meeting_seq" and
     * every other value reads "meeting_id". A missing extra stops here with no request, so no
     * state arrives and the button keeps its layout default.
     */
    override fun initData() {
        val meetingParameter =
            if (meetingType == MEETING_DETAIL_FROM_HISTORY) {
                intent.getStringExtra("meeting_seq")
            } else {
                intent.getStringExtra("meeting_id")
            }
        if (meetingParameter == null) {
            return
        }
        when (meetingType) {
            MEETING_DETAIL_FROM_ONGOING -> loadMeetingByCode(meetingParameter)
            MEETING_DETAIL_FROM_HISTORY -> loadMeetingBySeqId(meetingParameter)
        }
    }

    override fun padViewColor(): Int {
        return R.color.base_lib_meeting_fragment_meeting_detail_background_color
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Set before setupSection runs and before initData reads it, so both use the same mode.
        this.meetingType = intent.getIntExtra("meeting_type", MEETING_DETAIL_FROM_HISTORY);
        this.setupSection(meetingType)
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        this.observeViewModelState()
        this.initBackButton()
    }

    fun loadMeetingBySeqId(seqId: String) {
        viewModel.requestDetailBySeq(seqId)
    }

    fun loadMeetingByCode(code: String) {
        viewModel.requestDetailByCode(code)
    }

    /**
     * Only Success and Failed are handled; any other result kind leaves the screen unchanged.
     */
    private fun onMeetingState(state: MeetingDetailResult) {
        if (state is MeetingDetailResult.Success) {
            showForwardButton(state.meetingInfo)
            registerForwardObserver(state.meetingInfo.orgId2)
            return
        }
        if (state is MeetingDetailResult.Failed) {
            ToastUtils.show(this, R.string.baselib_common_network_unavailable)
            return
        }
    }

    /**
     * The button appears only when eventId2 is non-empty and viewCalendarDetail is not 0; for
     * example, eventId2 "" or viewCalendarDetail 0 each hide it. Because every success result sets
     * the visibility, a later result that no longer qualifies hides a button shown earlier.
     */
    private fun showForwardButton(info: MeetingInfoState) {
        val eventId = info.eventId2
        if (eventId.isNullOrEmpty()) {
            binding.tvMeetingCalendarForward.visibility = View.GONE
            return
        }
        if (info.viewCalendarDetail == 0) {
            binding.tvMeetingCalendarForward.visibility = View.GONE
            return
        }
        binding.tvMeetingCalendarForward.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                openCalendarDetail(eventId, info.crtUserId2)
            }
        }
    }

    /**
     * Reports the forward outcome to tracking with the current user id, the meeting detail page,
     * the success flag, an empty string and the meeting's orgId.
     */
    private fun onForwardResult(orgId: String, resultBean: ForwardMessageResultBean) {
        val currentUserId = UserInfoProvider.getInstance().currentUserId
        CalendarTracker.trackForwardMeetsInfoComplete(
            currentUserId,
            ForwardPage.MEETS_DETAIL,
            resultBean.isForwardSuccess,
            "",
            orgId,
        )
    }

    /**
     * The observer is built on the first call only, so it keeps the orgId of the first successful
     * result; later calls pass the same instance to observe again with this activity as owner.
     * Tied to the activity lifecycle, it receives values only while the activity is started or
     * resumed.
     */
    private fun registerForwardObserver(orgId: String) {
        if (forwardResultObserver == null) {
            forwardResultObserver =
                Observer { resultBean ->
                    onForwardResult(orgId, resultBean)
                }
        }
        LiveDataBus
            .getInstance()
            .channel("forward_result", ForwardMessageResultBean::class.java)
            .observe(this, forwardResultObserver!!)
    }

    private fun initBackButton() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setupSection(meetingType: Int) {
        // Join and leave times default to 0 and canJoin to false when the extras are absent; only
        // the section for the current mode uses them.
        val from = intent.getLongExtra("meeting_join_dt", 0);
        val to = intent.getLongExtra("meeting_leave_dt", 0);
        val canJoin = intent.getBooleanExtra("meeting_can_join", false);
        when (meetingType) {
            MEETING_DETAIL_FROM_ONGOING -> {
                // Only the section for the current mode is created, so the other stays null and
                // onDestroy skips it.
                onGoingSection = MeetingOnGoingSection(binding, this).apply {
                    setCanJoin(canJoin);
                }
            }

            MEETING_DETAIL_FROM_HISTORY -> {
                historySection = MeetingHistoryDetailSection(binding, this).apply {
                    setJoinLeaveTime(from, to);
                }
            }
        }
    }

    private fun observeViewModelState() {
        viewModel.stateFlow.onEach {
            onMeetingState(it)
        }.launchIn(lifecycleScope)
    }

    /**
     * Kept so unregisterForwardObserver can remove the exact instance that was registered; null
     * means nothing was registered.
     */
    private var forwardResultObserver: Observer<ForwardMessageResultBean>? = null

    /**
     * Opens the schedule detail for a result, passing the event id and the schedule page's view
     * name, then logs the click with the meeting detail entry point. The second argument goes to
     * tracking in its org id position.
     */
    private fun openCalendarDetail(eventId: String, orgId: String) {
        val pageName = AnalyticsUtils.SCHEDULE
        val bundle = Bundle()
        bundle.putString("event_id", eventId)
        bundle.putString("from_page", pageName.viewName)
        RouterUtils.routerActivityForResult(this, "/calendar/schedule_detail/", bundle, REQUEST_CALENDAR_DETAIL)
        CalendarTracker.trackViewScheduleClick(eventId, orgId, pageName, EntryPoint2.MEETING_DETAIL)
    }

    /**
     * The schedule page reports a deleted event through "calendar_deleted"; a missing intent or a
     * missing extra leaves the button as it is.
     */
    private fun onCalendarResult(data: Intent?) {
        if (data == null) {
            return
        }
        val deleted = data.getBooleanExtra("calendar_deleted", false)
        if (deleted) {
            binding.tvMeetingCalendarForward.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CALENDAR_DETAIL with RESULT_OK is handled; a cancelled schedule page
        // changes nothing.
        when (requestCode) {
            REQUEST_CALENDAR_DETAIL -> {
                if (resultCode == Activity.RESULT_OK) {
                    onCalendarResult(data)
                }
            }
        }
    }

    /**
     * Each section is released only if this mode created it, and the bus observer is removed
     * explicitly from its channel.
     */
    override fun onDestroy() {
        historySection?.release()
        onGoingSection?.reset()
        unregisterForwardObserver()
        super.onDestroy()
    }

    private fun unregisterForwardObserver() {
        val observer = forwardResultObserver ?: return
        LiveDataBus
            .getInstance()
            .channel("forward_result", ForwardMessageResultBean::class.java)
            .removeObserver(observer)
    }

    /**
     * The mode values 0 and 2 must match what callers put in "meeting_type"; 99 only tags the
     * schedule detail request so onActivityResult can recognise it.
     */
    companion object {
        private const val MEETING_DETAIL_FROM_ONGOING = 0
        private const val MEETING_DETAIL_FROM_HISTORY = 2
        private const val REQUEST_CALENDAR_DETAIL = 99
    }
}
