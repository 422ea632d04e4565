/*
 * Hosts a data-bound screen layout and gives it the fragment-scoped view model. It points the app
 * bar's scroll behavior at the meeting list RecyclerView, then builds the top bar controller and
 * list view on the same binding. Everything is set up in onCreateView and torn down in
 * onDestroyView. Lifecycle and visibility callbacks are also passed to the analytics tracking
 * helper.
 */
package com.qualatec.ultrameeting.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.ultrameeting.adapter.AppBarLayoutBehaviorForEmptyRecyclerView
import com.qualatec.ultrameeting.databinding.ScheduleMeetingFragmentBinding
import com.qualatec.ultrameeting.main.components.MeetingListTopController
import com.qualatec.ultrameeting.main.components.MeetingListView
import com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Route(path = "/cal_meeting/cal_meeting_container_fragment/")
class ScheduleMeetingFragment  : Fragment(){

    /**
     * Non-null only from onCreateView until onDestroyView; outside that window getBinding throws a
     * NullPointerException.
     */
    private var binding: ScheduleMeetingFragmentBinding? = null

    private val viewModel by viewModels<ScheduleMeetingViewModel>()
    private val getBinding: ScheduleMeetingFragmentBinding
        get() {
            return binding!!
        }


    private lateinit var topBar: MeetingListTopController
    private lateinit var meetingListView: MeetingListView


    private fun initViews() {
        // Both helpers read getBinding, so this must run after the binding field is assigned in
        // onCreateView.
        topBar = MeetingListTopController(requireActivity(), getBinding)
        topBar.initialize()

        meetingListView = MeetingListView(requireActivity(), getBinding, viewModel)
        meetingListView.initView()
    }

    private fun releaseViews() {
        // The lateinit helpers are only set by initViews, so this requires onCreateView to have
        // completed.
        topBar.onDestroy()
        meetingListView.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScheduleMeetingFragmentBinding.inflate(inflater, container, false).apply {
            vm = viewModel
            // Assigned before the two calls below because both reach the layout through
            // getBinding.
            this@ScheduleMeetingFragment.binding = this
            setupAppBarBehavior()
            initViews()
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before releaseViews runs, so the release path must not go through
        // getBinding.
        this.binding = null
        releaseViews()
    }


    /**
     * The app bar's CoordinatorLayout params get a behavior bound to the list view, and the params
     * are reassigned so the view applies them on the next layout pass.
     */
    private fun setupAppBarBehavior() {
        (getBinding.abTop.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = AppBarLayoutBehaviorForEmptyRecyclerView(getBinding.meetingListRecyclerView)
            getBinding.abTop.layoutParams = this
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each tracked callback runs the framework method first, then reports the event to the
        // tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)

    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this,view, bundle)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }


    companion object {

        /**
         * Lets Java callers invoke newInstance() on the class without going through Companion.
         */
        @JvmStatic
        fun newInstance(): ScheduleMeetingFragment = ScheduleMeetingFragment()
    }
}
