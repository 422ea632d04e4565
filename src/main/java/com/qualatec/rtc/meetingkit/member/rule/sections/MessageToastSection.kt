/*
 * Shows a short banner whenever the member view model reports a meeting error that passes a
 * caller's filter. observeErrors collects the filtered error flow in the view model's scope, and
 * each matching error shows the banner for two seconds. bindViews must run before any error
 * arrives, since showToast and hideToast use views that are assigned there.
 */
package com.qualatec.rtc.meetingkit.member.rule.sections

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import host.BaseContextHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError

class MessageToastSection(private val activity: Activity) : BaseContextHolder(activity) {

    /**
     * Holds the current collection, so there is at most one active observation per section.
     */
    private var job: Job? = null

    private lateinit var msgToastLayout: LinearLayout
    private lateinit var msgToastTv: TextView

    private val handler = Handler(Looper.getMainLooper())

    fun observeErrors(
        vm: MeetingMemberModel,
        eventFilter: (MeetingError) -> Boolean,
        msg: String? = null
    ) {
        // Calling observeErrors again cancels the earlier collection, so only the latest filter
        // and message are used.
        job?.cancel()
        // The collection runs in viewModelScope, so it lasts as long as the view model unless it
        // is cancelled here or in hideToast.
        job = FilteredErrorFlow(vm.permissions.allMeetingError, eventFilter)
            .onEach { e ->
                Logger.get().d("OptFailedSection", "An error is invoked $e")
                showToast(msg)
            }
            .launchIn(vm.viewModelScope)
    }

    fun bindViews() {
        msgToastLayout = activity.findViewById(R.id.ll_msg_toast_layout)
        msgToastTv = activity.findViewById(R.id.tv_msg_toast)
    }

    fun hideToast() {
        msgToastLayout.visibility = View.GONE
        handler.removeCallbacksAndMessages(null)
        // Cancelling the job stops later errors from showing the banner until observeErrors is
        // called again.
        job?.cancel()
    }

    private fun showToast(msg: String?) {
        // When the banner is already showing, the pending hide is removed so that the two-second
        // timer restarts from this error.
        if (msgToastLayout.visibility == View.VISIBLE) {
            handler.removeCallbacksAndMessages(null)
        }
        msgToastLayout.visibility = View.VISIBLE
        // A null message falls back to the generic operation-failed text.
        msgToastTv.text = msg ?: activity.getString(R.string.operation_failed_please_try_again)
        // dismiss after 2s delay
        handler.postDelayed({
            msgToastLayout.visibility = View.GONE
        }, 2000)

    }

    /**
     * Passes on only the upstream errors for which the predicate returns true; errors that fail
     * the predicate are silently dropped.
     */
    private class FilteredErrorFlow(
        private val upstream: Flow<MeetingError>,
        private val predicate: (MeetingError) -> Boolean
    ) : Flow<MeetingError> {

        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            upstream.collect(FilteringCollector(collector, predicate))
        }
    }

    private class FilteringCollector(
        private val collector: FlowCollector<MeetingError>,
        private val predicate: (MeetingError) -> Boolean
    ) : FlowCollector<MeetingError> {

        override suspend fun emit(value: MeetingError) {
            if (predicate(value)) {
                collector.emit(value)
            }
        }
    }
}
