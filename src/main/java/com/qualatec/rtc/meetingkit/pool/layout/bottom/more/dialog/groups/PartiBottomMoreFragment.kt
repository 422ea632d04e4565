/*
 * Shows the participant's bottom "more" panel. It inflates its binding, wires the chat and
 * virtual-background buttons, and keeps the raise/lower hand buttons and the unread-message dot in
 * step with flows from the host activity's poolModel. onViewCreated sets the binding variables,
 * the listeners and two flow collectors, and onDestroyView drops the binding and cancels both
 * collectors. The dismiss callback closes the containing panel after a click and is also handed to
 * the layout. The remaining lifecycle overrides only forward events to the Sensors analytics
 * helpers.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity
import com.qualatec.rtc.meetingkit.databinding.Meeting2ParticipantBottomControlViewBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import anim.disableView
import anim.enableView
import anim.hideView
import navigation.safeStartActivity
import app.util5.ClickThrottle
import com.qualatec.rtc.meetingkit.virtualbackground.MeetingVirtualBackgroundActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PartiBottomMoreFragment(
    private val activity: QuataLiaActivity,
    private val dismiss: () -> Unit
) : Fragment() {
    companion object

    private var _binding: Meeting2ParticipantBottomControlViewBinding? = null

    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView, because !!
     * throws NullPointerException while it is null.
     */
    private val binding get() = _binding!!

    /**
     * Collector jobs are kept so onDestroyView can cancel them, since the fragment's
     * lifecycleScope used here outlives its view.
     */
    private var redPointJob: Job? = null
    private var basicInfoJob: Job? = null

    /**
     * Passes RaiseHandRule and the dismiss callback into the layout as data binding variables, so
     * layout expressions can reach them.
     */
    private fun initRaiseHandRule() {
        binding.rule = RaiseHandRule
        binding.dismiss = dismiss
    }

    private fun observeBasicInfo() {
        // Cancels any earlier collector, so a re-created view never has two collectors writing to
        // the binding.
        basicInfoJob?.cancel()
        basicInfoJob = activity.poolModel.uiBasicInfoState.onEach {
            // Every emitted basic-info state re-derives the hand buttons from the local user's
            // handUpState.
            updateHandUpButtons(it.localUserInfo.handUpState)
        }.launchIn(lifecycleScope)
    }

    private fun observeUnreadMessage() {
        redPointJob = activity.poolModel.uiMsgRedPointState.onEach {
            // true shows the red dot on the message entry and false hides it.
            binding.meetingMoreMessageUnRead.isVisible = it
        }.launchIn(lifecycleScope)
    }

    /**
     * HAND_UP offers only lowering and HAND_DOWN offers only raising. HAND_WAITING disables both
     * buttons without hiding either. Any other value leaves the buttons as they were.
     */
    private fun updateHandUpButtons(handUpState: HandUpState) {
        when (handUpState) {
            HandUpState.HAND_UP -> {
                binding.llLowerHandButton.enableView()
                binding.llRaiseHandButton.hideView()
            }

            HandUpState.HAND_DOWN -> {
                binding.llLowerHandButton.hideView()
                binding.llRaiseHandButton.enableView()
            }

            HandUpState.HAND_WAITING -> {
                binding.llRaiseHandButton.disableView()
                binding.llLowerHandButton.disableView()
            }

            else -> {

            }
        }
    }

    private fun setClickListeners() {
        binding.llChatButton.setOnClickListener { view ->
            onChatButtonClick(view)
        }

        binding.hostVirtualBackground.setOnClickListener { view ->
            onVirtualBackgroundClick(view)
        }
    }

    @SensorsDataInstrumented
    private fun onChatButtonClick(view: View) {
        // A click that the throttle reports within 300 is still sent to analytics but opens
        // nothing.
        if (ClickThrottle.isFastClickWithin(300)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // The panel is dismissed before the chat room starts, and the chat intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        dismiss()
        openChatRoom()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onVirtualBackgroundClick(view: View) {
        // Unlike the chat button, this starts the activity first and dismisses the panel
        // afterwards.
        openVirtualBackground()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun openVirtualBackground() {
        // No activity is launched from a host that is finishing or already destroyed.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val intent = Intent(activity, MeetingVirtualBackgroundActivity::class.java)
        activity.safeStartActivity(intent)
    }

    private fun openChatRoom() {
        val intent = Intent(activity, ChatRoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.safeStartActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates from the host activity's context instead of the supplied inflater, and does not
        // attach the view to container.
        _binding = Meeting2ParticipantBottomControlViewBinding.inflate(LayoutInflater.from(activity))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding and cancelling both collectors keeps later emissions from reaching
        // the released views.
        _binding = null
        basicInfoJob?.cancel()
        redPointJob?.cancel()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding variables and listeners are set before the collectors start, so the first
        // emissions find a fully wired layout.
        initRaiseHandRule()
        setClickListeners()
        observeUnreadMessage()
        observeBasicInfo()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
