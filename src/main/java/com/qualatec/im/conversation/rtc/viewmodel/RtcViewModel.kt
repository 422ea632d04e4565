/*
 * Holds one RtcService for the view model's lifetime, starting it with the application when the
 * model is built and stopping it when cleared.
 */
package com.qualatec.im.conversation.rtc.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import rtc.RtcService

/**
 * @description: RTC 音视频服务模型
 */
internal class RtcViewModel(application: Application) : AndroidViewModel(application) {

    private val service = RtcService().also {
        it.start(application)
    }


    override fun onCleared() {
        service.stop()
        super.onCleared()
    }

    companion object
}
