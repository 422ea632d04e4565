/*
 * Sends two meeting privacy toggles to the server and reports each outcome through its own
 * StateFlow of result codes. Each setter launches a coroutine in viewModelScope. On code 0 it
 * caches the value in the "privacy_config_cache" store, shows a toast and records an analytics
 * event. The flow then receives the response code, or -1 when the response is null or the call
 * throws.
 */
package com.qualatec.im.setting.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.util5.KeyValueStore
import util.ToastUtils

import app.analytics.AnalyticsTracker

import com.qualatec.im.main.R
import com.qualatec.imkit.task.MeetingSettingRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeetingSettingViewModel(application: Application) : AndroidViewModel(application) {
    val task = MeetingSettingRepository()
    /**
     * Starts at 0, which is also the success code, so collectors see 0 before any request is made.
     */
    private val _passwordFlow = MutableStateFlow(0)
    var passwordFlow: StateFlow<Int>
    private val _waitRoomFlow = MutableStateFlow(0)
    var waitRoomFlow: StateFlow<Int>

    init {
        passwordFlow = _passwordFlow.asStateFlow()
        waitRoomFlow = _waitRoomFlow.asStateFlow()
    }

    fun setMeetPasswordEnable(enable: Int) {
        viewModelScope.launch {
            try {
                val resp = task.setMeetPasswordSetting(enable)
                // Caching, the toast and tracking happen only on code 0; other codes still reach
                // the flow below.
                if (resp?.code == 0) {
                    KeyValueStore.getInstance("privacy_config_cache")
                        .putInt("meeting_pwd", enable)
                    ToastUtils.show(R.string.beem_main_setting_updated)

                    // Any enable value other than 1 is tracked as "turn off".
                    AnalyticsTracker.getInstance().tracker.track("settingOnlyParticipantsJoinComplete", mapOf(
                        "obj_name" to
                                if (enable == 1) "turn on" else "turn off"))
                }
                // StateFlow drops equal values, so two successes in a row emit 0 only once and
                // collectors see no second change.
                _passwordFlow.update { resp?.code ?: -1 }
            } catch (e: Exception) {
                // A thrown exception maps to -1, the same code as a null response.
                _passwordFlow.update { -1 }
            }
        }
    }

    fun setMeetWaitRoomEnable(enable: Int) {
        viewModelScope.launch {
            try {
                val resp = task.setMeetWaitRoomSetting(enable)
                // Same flow as the password setter, but cached under "waiting_room" and tracked
                // under its own event name.
                if (resp?.code == 0) {
                    KeyValueStore.getInstance("privacy_config_cache")
                        .putInt("waiting_room", enable)
                    ToastUtils.show(R.string.beem_main_setting_updated)
                    AnalyticsTracker.getInstance().tracker.track("settingWaitingRoomComplete", mapOf(
                        "obj_name" to
                                if (enable == 1) "turn on" else "turn off"))
                }
                // As above, a repeated equal code does not reach collectors again.
                _waitRoomFlow.update { resp?.code ?: -1 }
            } catch (e: Exception) {
                _waitRoomFlow.update { -1 }
            }
        }
    }
}
