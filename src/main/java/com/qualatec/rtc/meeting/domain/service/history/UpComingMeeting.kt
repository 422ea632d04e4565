/*
 * Tracks one scheduled meeting's time to start and publishes countdown display state through a
 * StateFlow. Remaining time is the server's gap between order start and server time, minus the
 * local monotonic time elapsed since this object was built. Construction computes the first state
 * and logs every emission. If the ordered end has not yet passed, it also starts a polling loop on
 * the object's own coroutine scope, whose delay shrinks as the start nears. cancelCountDown
 * cancels that scope, stopping both the loop and the logging.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.common.createScope
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDTO
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

data class UpComingMeeting(
    val meetingStateDTO: MeetingStateDTO
) : CoroutineScope by createScope() {

    /**
     * Must be declared before countDownState, whose initializer calls computeLeftTime and reads
     * this value.
     */
    private val createdElapsedTime = LogHelper.systemLogger.elapsedRealtime()
    private val logTag = "UpComingMeeting"
    val countDownState = MutableStateFlow(
        createCountDownState(
            computeLeftTime()
        )
    )

    init {
        countDownState.onEach {
            LogHelper.logInfo(logTag, "upComingTimeFlow" to it)
        }.launchIn(this)
        LogHelper.logInfo(
            "UpComingMeeting",
            "info" to meetingStateDTO,
            "showStart" to countDownState.value.showStart
        )
        if (isInCountDownWindow()) {
            startCountDown()
        }
    }

    private fun computeLeftTime(): Long {
        return meetingStateDTO.orderStartTime - meetingStateDTO.serverTime - LogHelper.systemLogger
            .elapsedRealtime().minus(createdElapsedTime)
    }

    fun cancelCountDown() = cancel()

    private fun isInCountDownWindow(): Boolean {
        // True before start, or after start while less than the ordered duration has passed. For
        // example, 10 minutes into a 30 minute meeting gives countDown -600000, whose absolute
        // value is below 1800000, so the loop runs.
        return countDownState.value.countDown > 0 || abs(countDownState.value.countDown) < orderDuration()
    }

    private fun createCountDownState(left: Long): UpComingData {
        return UpComingData(
            showCountDown = left in 1..899999,
            countDown = left,
            showStart = left <= 0 && abs(left) < orderDuration()
        )
    }

    private fun orderDuration() =
        (meetingStateDTO.orderEndTime - meetingStateDTO.orderStartTime)

    private fun startCountDown() {
        launch(Dispatchers.Default) {
            var leftTime = computeLeftTime()
            var isEnd = dynamicDelay(leftTime)
            while (!isEnd) {
                leftTime = computeLeftTime()
                LogHelper.logInfo(logTag, "leftTime" to leftTime, "meetingId" to meetingStateDTO.meetingId)
                countDownState.update {
                    createCountDownState(leftTime)
                }
                isEnd = dynamicDelay(leftTime)
            }
        }
    }

    /**
     * Returns true only once the ordered duration has fully passed since start, which ends the
     * loop; otherwise it sleeps. For example, 90000 left sleeps 30000, so the next poll lands at
     * one minute, and polling is then every second.
     */
    private suspend fun dynamicDelay(leftTime: Long): Boolean {
        if (leftTime > 0) {
            if (leftTime > 2 * 60 * 1000) {
                //大于两分钟，30秒轮询下
                delay(30 * 1000)
            } else if (leftTime <= 60 * 1000) {
                //小于1分钟每秒轮询
                delay(1 * 1000)
            } else if (leftTime <= 2 * 60 * 1000) {
                //1-2分钟之间，等到只剩1分钟
                delay(leftTime - 60 * 1000)
            } else {
                delay(30 * 1000)
            }
        } else {
            //开始后与结束时间比较，超过会议时长后结束定时器
            if (abs(leftTime) >= orderDuration()) {
                LogHelper.logInfo(logTag, "meetingId" to meetingStateDTO.meetingId, "leftTime" to leftTime, "end count down" to 0)
                return true
            } else {
                // After start it sleeps until the ordered end, so the next pass publishes the
                // ended state and then stops.
                delay(orderDuration() - abs(leftTime))
            }
        }
        return false
    }
}
