/*
 * Allows recording actions only while the network is available; otherwise it shows the
 * stopped-recording string through ToastUtil and returns false.
 */
package com.qualatec.rtc.meetingkit.utils

import app.util5.NetworkUtils
import util.ResourceUtils
import com.qualatec.rtc.meetingkit.R

/**
 * 录制状态校验工具类
 * 作用：统一处理录制触发时的前置校验逻辑，避免重复代码
 */
object RecordingStateUtil {

    /**
     * 校验是否允许进行录制相关操作
     * @return true → 允许后续录制操作；false → 提示用户并禁止操作
     */
    fun checkRecordingAllowed(): Boolean {
        if (NetworkUtils.isNetworkAvailable()) {
            return true
        }
        // 获取“禁止录制”的提示文案
        val tip = ResourceUtils.getStringRes(R.string.meeting_recoding_stoped_content)
        // 弹出提示，告知用户禁止操作
        ToastUtil.showToast(tip)
        return false
    }
}
