/*
 * Turns each room status report's round-trip time into one of three network-signal icons. After
 * initViews binds the view, it starts collecting status reports on the host's lifecycle scope. The
 * icon is changed only when the computed level differs from the stored netLevel.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.network

import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.qualatec.rtc.common.domain.rtc.stream.RoomStatusReport
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

import io.BasePresenter2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkStateLayout(override val host: QuataLiaActivity) : BasePresenter2(host) {

    companion object

    private var netStateView: ImageView? = null

    override fun initViews() {
        netStateView = host.findViewById(R.id.meeting_top_net_state)
        // The listener given to the wrapper does nothing itself.
        netStateView?.setOnClickListener(host.controlRule.wrapWithAutoHideTimer {

        })

        observeRoomStatus()
    }

    /**
     * Because this starts at 1, a first report with rtt under 100 changes nothing and the layout's
     * initial icon stays.
     */
    private var netLevel: Int = 1

    /**
     * Thresholds: rtt 99 gives 1, 100 through 599 give 2, and 600 or more give 3; negative values
     * also give 1.
     */
    private fun rttToNetLevel(rtt: Int): Int {
        return if (rtt < 100) {
            1
        } else if (100 <= rtt && rtt < 600) {
            2
        } else
        {
            3
        }
    }

    private fun observeRoomStatus() {
        host.poolModel.uiStatusReportState.onEach {
            updateNetStateIcon(it)
        }.launchIn(host.lifecycleScope)
    }

    private fun updateNetStateIcon(roomStatusReport: RoomStatusReport) {
        val newState = rttToNetLevel(roomStatusReport.rtt)
        // Skips setting the image again while the level is unchanged.
        if (netLevel == newState) return
        when (newState) {
            1 -> {
                netStateView?.setImageResource(R.mipmap.call_title_netstate)
            }
            2 -> {
                netStateView?.setImageResource(R.mipmap.call_title_netstate_medium)
            }
            else -> {
                netStateView?.setImageResource(R.mipmap.call_title_netstate_bad)
            }
        }
        // Stored only after the icon is set, so the next report is compared with what is shown.
        netLevel = newState
    }
}
