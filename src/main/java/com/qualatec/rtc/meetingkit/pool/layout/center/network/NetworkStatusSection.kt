/*
 * Shows the local network state in one text view. initViews looks up the view, then collects the
 * pool model's network state flow in the activity's lifecycle scope and hands each value to
 * ControlViewBinder.bindNetworkBadge.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.network

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NetworkStatusSection(override val host: QuataLiaActivity) : BasePresenter2(host) {
    /**
     * Set only in initViews, so reading it before that call throws.
     */
    private lateinit var networkStatus: TextView

    override fun initViews() {
        networkStatus = host.findViewById(R.id.meeting_connecting_text)
        val localNetworkState = host.poolModel.uiLocalNetworkState
        localNetworkState.onEach {
            ControlViewBinder.bindNetworkBadge(it, networkStatus)
        }.launchIn(host.lifecycleScope)
    }

    /**
     * Nothing to release, because the collection launched in initViews belongs to the lifecycle
     * scope.
     */
    override fun onDestroy() {
    }
}
