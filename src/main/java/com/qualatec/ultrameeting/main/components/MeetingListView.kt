/*
 * Shows the meeting list in a RecyclerView, built from the view model's history flow. Each emitted
 * page is flattened into ongoing, then upcoming, then history items, then submitted to the
 * adapter. On each submission the empty state is toggled and the sticky section-header decoration
 * is rebuilt from the adapter's current items. Scrolling to the end asks the view model for the
 * next page, keyed by the last meeting's time. A tap on an upcoming item opens the calendar
 * schedule detail with tracking, and any other item opens MeetingDetailActivity. initView starts
 * this collection and onDetach stops it.
 */
package com.qualatec.ultrameeting.main.components

import app.analytics4.AnalyticsUtils
import app.analytics4.CalendarTracker
import app.analytics4.EntryPoint2
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDTO
import com.qualatec.rtc.meeting.domain.service.history.MeetingPageData
import com.qualatec.rtc.meeting.domain.service.history.UpComingMeeting
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.adapter.AbstractLoadMoreScrollListener
import com.qualatec.ultrameeting.adapter.ScheduleMeetingAdapter
import com.qualatec.ultrameeting.adapter.StickyItemDecoration
import com.qualatec.ultrameeting.databinding.ScheduleMeetingFragmentBinding
import com.qualatec.ultrameeting.detail.MeetingDetailActivity
import com.qualatec.ultrameeting.main.MyLinearLayoutManager
import com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel
import detail.MeetingDetailBundle
import app.hook.SafeInvoker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import meetinglist.MeetingListItem
import app.ui.selection.SelectionProvider

class MeetingListView(
    private val context: Activity,
    private val binding: ScheduleMeetingFragmentBinding,
    private val vm: ScheduleMeetingViewModel
) {

    /**
     * Created on first use so that the adapter is built with the view model passed to this view.
     */
    private val adapter by lazy { ScheduleMeetingAdapter(vm) }
    /**
     * The current decoration is held so refreshDecoration can remove it before adding a new one;
     * otherwise each refresh would stack another set of headers.
     */
    private var stickyDecoration: RecyclerView.ItemDecoration? = null
    private var pagesJob: Job? = null

    fun initView() {
        binding.meetingListRecyclerView.apply {
            layoutManager = MyLinearLayoutManager(context)
            adapter = this@MeetingListView.adapter
            refreshDecoration(this)
        }
        bindItemClick()
        addLoadMoreListener()
        observePages()
    }

    private fun bindItemClick() {
        adapter.setOnItemClickListener { _, position -> handleItemClick(position) }
    }

    private fun handleItemClick(position: Int) {
        // NO_POSITION (-1) is reported for a click on an item that is no longer bound, so there is
        // nothing to open.
        if (position == RecyclerView.NO_POSITION) return

        val item = adapter.getItems()[position]
        // Type 1 items wrap an upcoming meeting and open the calendar schedule detail
        if (item.type == 1) {
            // Relies on every type 1 item carrying an UpComingMeeting as its info; the schedule
            // detail needs only its meetingStateDTO.
            val upcomingMeeting = item.info as UpComingMeeting
            openScheduleDetail(upcomingMeeting.meetingStateDTO)
        } else {
            openMeetingDetail(item)
        }
    }

    private fun addLoadMoreListener() {
        binding.meetingListRecyclerView.addOnScrollListener(object :
            AbstractLoadMoreScrollListener() {
            override fun onLoadMore() {
                // When the adapter reports no last meeting time (null), no further page is
                // requested.
                adapter.getLastMeetingTime()?.let { timeMillis ->
                    vm.loadNextPage(timeMillis)
                }
            }

            // Visible-range changes are not used here; only the load-more callback matters.
            override fun onVisibleRangeChanged(firstVisibleItem: Int, lastVisibleItem: Int) {}
        })
    }

    private fun observePages() {
        // Collection runs in the view model's scope; the previous collector is cancelled here and
        // the current one when this view detaches.
        pagesJob?.cancel()
        // Every emitted page data replaces the whole list instead of being appended to it.
        pagesJob = vm.getHistoryFlow().map { pageData ->
            pageData.toItems()
        }.onEach { items ->
            submitItems(items)
        }.launchIn(vm.viewModelScope)
    }

    /**
     * Sections are kept in a fixed order: with 1 ongoing, 2 upcoming and 3 history meetings, they
     * occupy positions 0, 1–2 and 3–5.
     */
    private fun MeetingPageData.toItems(): List<MeetingListItem> = buildList {
        addAll(onGoingList.map(MeetingListItem::OnGoingMeetingInfo))
        addAll(upComingList.map(MeetingListItem::UpComingMeetingInfo))
        addAll(meetingHistoryList.map(MeetingListItem::HistoryMeetingInfo))
    }

    private fun submitItems(items: List<MeetingListItem>) {
        // The empty state is toggled from the new items before they reach the adapter, so an empty
        // page hides the list and shows the empty view.
        updateEmptyState(items.isEmpty())
        adapter.submitList(items)
        // The header provider captures the item list when it is built, so the decoration must be
        // rebuilt each time the items change.
        refreshDecoration(binding.meetingListRecyclerView)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            showList()
        }
    }

    private fun openScheduleDetail(scheduleInfo: MeetingStateDTO) {
        val fromPage = AnalyticsUtils.SCHEDULE

        val bundle = buildTrackBundle(scheduleInfo)
        // Routing happens before the click is tracked, using the same event id and from-page as
        // the bundle.
        RouterUtils.routerActivity("/calendar/schedule_detail/", bundle)

        CalendarTracker.trackViewScheduleClick(
            scheduleInfo.eventId,
            scheduleInfo.crtUserId,
            fromPage,
            EntryPoint2.MEETING_DETAIL
        )
    }

    private fun openMeetingDetail(model: MeetingListItem) {
        val intent = Intent(context, MeetingDetailActivity::class.java)
        intent.putMeetingExtras(MeetingDetailBundle.fromModel(model))
        // Started through SafeInvoker rather than directly on the activity.
        SafeInvoker.safeStartActivity(context, intent)
    }

    /**
     * Copies the detail bundle's fields into the intent extras under fixed keys and returns the
     * same intent for chaining.
     */
    private fun Intent.putMeetingExtras(bundle: MeetingDetailBundle): Intent {
        putExtra("meeting_id", bundle.id)
        putExtra("meeting_seq", bundle.historySeqId)
        putExtra("ser_meeting_type", bundle.rtcMeetingType)
        putExtra("meeting_type", bundle.meetingViewType)
        putExtra("meeting_join_dt", bundle.startTime)
        putExtra("meeting_leave_dt", bundle.endTime)
        putExtra("meeting_can_join", bundle.canJoin)
        return this
    }

    private fun refreshDecoration(recyclerView: RecyclerView) {
        stickyDecoration?.let(recyclerView::removeItemDecoration)
        val decoration = createStickyDecoration()
        stickyDecoration = decoration
        recyclerView.addItemDecoration(decoration)
    }

    /**
     * Headers are derived from the adapter's items at the moment of creation.
     */
    private fun createStickyDecoration(): RecyclerView.ItemDecoration = StickyItemDecoration(
        context,
        SectionHeaderProvider(adapter.getItems())
    )

    private fun showEmptyState() {
        binding.rootLayout.setBackgroundColor(Color.TRANSPARENT)
        binding.meetingListRecyclerView.visibility = View.GONE
        binding.emptyView.rootLayout.visibility = View.VISIBLE
        binding.meetingListTop.listTopLayout.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun showList() {
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(context, R.color.bu_common_list_top_bc)
        )
        binding.meetingListRecyclerView.visibility = View.VISIBLE
        binding.emptyView.rootLayout.visibility = View.GONE
        binding.meetingListTop.listTopLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.base_lib_meeting_fragment_meeting_content_background_color
            )
        )
    }

    private fun buildTrackBundle(info: MeetingStateDTO): Bundle {
        val fromPage = AnalyticsUtils.SCHEDULE
        return Bundle().apply {
            putString("event_id", info.eventId)
            putString("from_page", fromPage.viewName)
        }
    }

    private class SectionHeaderProvider(
        private val items: List<MeetingListItem>
    ) : SelectionProvider {
        /**
         * A header starts at pos when it is the first item or its title differs from the previous
         * item's title: for titles [A, A, B], positions 0 and 2 start headers and position 1 does
         * not. An empty list or a pos past the end gives false.
         */
        override fun isSelectable(pos: Int): Boolean = items.isNotEmpty() &&
                pos < items.size &&
                (pos == 0 || items[pos].title != items[pos - 1].title)

        /**
         * Out-of-range positions and an empty list give an empty label.
         */
        override fun getLabel(pos: Int): String = if (items.isNotEmpty() && pos < items.size) {
            items[pos].title
        } else {
            ""
        }
    }

    /**
     * Stops the history collection started in observePages; clearing the field lets a later
     * initView start a fresh collector.
     */
    fun onDetach() {
        pagesJob?.cancel()
        pagesJob = null
    }
}
