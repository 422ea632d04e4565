/*
 * Keeps a list-item switch in step with the meeting's waiting-room flag held in the host's pool
 * model. A click flips the model's current flag and then runs the optional callback, while a flow
 * collector copies every state emission back onto the switch. attachRootView must come before
 * initViews, or initViews returns without binding anything.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.waiting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.widget.switchbutton.ListItemSwitchButton
import io.BasePresenter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util5.ClickThrottle

class WaitingSwitchPanel(
    override val host: QuataLiaActivity,
    private val dismissHandle: (() -> Unit)? = null,
    private var switchOnClicked: (() -> Unit)? = null
) : BasePresenter2(host) {

    private var rootView: View? = null
    private lateinit var waitingSwitch: ListItemSwitchButton
    private var waitingStateJob: Job? = null

    override fun initViews() {
        val itemView = rootView ?: return

        waitingSwitch = itemView.findViewById(R.id.setting_enable_waiting)
        waitingSwitch.setSwitchButtonClickListener {
            // When ClickThrottle reports a fast click within 300L, the click is dropped without
            // toggling, so rapid taps do not flip the flag repeatedly.
            if (ClickThrottle.isFastClickWithin(300L)) {
                return@setSwitchButtonClickListener
            }

            //开关状态翻转
            val state = host.poolModel.uiBasicInfoState.value
            val waitingEnable = state.meetingInfo.enableWaiting
            // The new value is taken from the model's flag, not the switch's checked state, and
            // the collector below then updates the switch.
            host.poolModel.setWaitingEnable(!waitingEnable)

            switchOnClicked?.invoke()
        }

        // Runs in the host's lifecycleScope until this panel's onDestroy cancels it.
        waitingStateJob = host.poolModel.uiBasicInfoState.onEach {
            waitingSwitch.setChecked(it.meetingInfo.enableWaiting)
        }.launchIn(host.lifecycleScope)
    }

    fun attachRootView(parentView: View) {
        rootView = parentView
    }

    override fun onDestroy() {
        // Cancelling stops the collector, so it no longer writes to waitingSwitch after teardown.
        waitingStateJob?.cancel()
        rootView = null
        switchOnClicked = null
    }
}
