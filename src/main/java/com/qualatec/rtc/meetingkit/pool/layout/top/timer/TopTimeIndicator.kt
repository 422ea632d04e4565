/*
 * Writes the pool model's formatted meeting duration into the top time TextView, collecting
 * uiDurationState in the host's lifecycleScope.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.timer

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TopTimeIndicator(override val host: QuataLiaActivity) : BasePresenter2(host) {
    private lateinit var topTime: TextView

    override fun initViews() {
        topTime = host.findViewById(R.id.meeting_top_time)
        // Registering an empty listener makes the view clickable, so taps on it are consumed here
        // instead of reaching views behind it.
        topTime.setOnClickListener {
            // nothing
        }
        host.poolModel.uiDurationState.onEach {
            topTime.text = it.durationString
        }.launchIn(host.lifecycleScope)
    }

    override fun onDestroy() {
    }
}
