/*
 * Shows two switches, one for a meeting password and one for a waiting room. Their starting state
 * comes from the "privacy_config_cache" store, and user toggles go to the view model as 1 or 0.
 * Two view-model flows are collected within the activity's lifecycle scope to change the switches
 * afterwards.
 */
package com.qualatec.im.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.databinding.ActivityMeetingSettingBinding
import com.qualatec.im.setting.viewmodel.MeetingSettingViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.hook.SafeInvoker
import app.util5.KeyValueStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class MeetingSettingActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            SafeInvoker.safeStartActivity(context, Intent(context, MeetingSettingActivity::class.java))
        }
    }

    /**
     * Lazy, so the first access in onCreate inflates the layout before the views are used.
     */
    private val binding: ActivityMeetingSettingBinding by lazy {
        ActivityMeetingSettingBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: MeetingSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initView reads binding views, so setContentView must run first.
        initView()
        initData()
    }

    private fun initView() {
        val meetingPwd = KeyValueStore.getInstance("privacy_config_cache").getInt(
            "meeting_pwd"
        )
        // Only a stored 1 turns the switch on, and any other int leaves it off. The no-event
        // setter keeps this restore from reaching the view model.
        binding.swEnablePassword.setCheckedImmediatelyWithOutEvent(meetingPwd == 1)
        val meetingWaitRoom = KeyValueStore.getInstance("privacy_config_cache").getInt(
            "waiting_room"
        )
        binding.swEnableWait.setCheckedImmediatelyWithOutEvent(meetingWaitRoom == 1)
        // The view model is called before the click is tracked.
        binding.swEnablePassword.setSwitchCheckListener { view, isChecked ->
            viewModel.setMeetPasswordEnable(if (isChecked) 1 else 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.swEnableWait.setSwitchCheckListener { view, isChecked ->
            viewModel.setMeetWaitRoomEnable(if (isChecked) 1 else 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initData() {
        // A non-zero emission toggles the corresponding switch
        lifecycleScope.launch {
            // Zero emissions are ignored. Each non-zero value inverts whatever the switch
            // currently shows, so two such values cancel out.
            viewModel.passwordFlow.collectLatest {
                if (it != 0) {
                    binding.swEnablePassword.isChecked = !binding.swEnablePassword.isChecked
                }
            }
        }

        lifecycleScope.launch {
            viewModel.waitRoomFlow.collectLatest {
                if (it != 0) {
                    binding.swEnableWait.isChecked = !binding.swEnableWait.isChecked
                }
            }
        }
    }
}
