/*
 * Drives the meeting recording controls: start, pause, resume and stop each send one request
 * through MeetingModel and report the result through LiveData fields that the screen observes. A
 * first call (reqCount 0) claims that action's can-request flag, records the time and schedules a
 * loading message for 3 s later. The response then either ends the task, clearing the flag and the
 * pending loading message, or goes to doOnFail. Retryable failures post the same action again
 * through the main-looper handler every second with reqCount -1, until 30 s have passed since the
 * first call. Recording state pushed by the SDK arrives through an EventBus subscription and
 * updates the same status LiveData.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util5.NetworkUtils
import cn.rongcloud.sealmeeting.bean.repo.UserRecordParamRepo
import cn.rongcloud.sealmeeting.net.client.ModelClient
import cn.rongcloud.sealmeeting.net.model.MeetingModel
import cn.rongcloud.sealmeeting.record.RecordStatusEnum
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils
import cn.rongcloud.sealmeetinglib.event.LibEvent
import com.qualatec.baselib.net.resultBean.Result
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetingRecordViewModel : MeetingBaseViewModel(true) {

    /**
     * Each timestamp is set only on a first call, so every retry measures its 30 s window from the
     * original request, not from the last retry.
     */
    private var pauseRetryTimeStamp:Long = 0 // 最近一次暂停录制重试时间戳
    private var resumeRetryTimeStamp:Long = 0 // 最近一次恢复录制重试时间戳
    private var startRetryTimeStamp:Long = 0 // 最近一次开始录制重试时间戳
    private var stopRetryTimeStamp:Long = 0 // 最近一次停止录制重试时间戳

    private val meetingModel: MeetingModel = ModelClient.getInstance().meetingModel
    var curRecordTaskId :String? = null
    var enableRecord = false // 是否使用录制功能
    var curRecordTaskStatus = 0 // 当前录制任务状态    0 或1不显示 2 3 10 弹toast提示
    var recordTaskStatusLiveData = MutableLiveData<Int>() // 更新录制任务状态
        private set
    var showLoadingLiveData = MutableLiveData<Boolean>() // 显示加载loading
        private set
    var showInsuffcientSpaceLiveData = MutableLiveData<Boolean>() // 空间不足
        private set
    var showRecordingStoppedLiveData = MutableLiveData<Boolean>() // 录制停止
        private set
    var sessionId :String? = "" //sdk内部用，不传
    /**
     * A response that comes back within 3 s cancels the loading message, so no spinner ever
     * appears. For example, a reply at 1.2 s removes the message before it fires.
     */
    private val DELAY_TIME: Long = 3000 // loading延迟时间3s
    private val RETRY_DELAY_TIME: Long = 1000 // 重试的延迟时间1s
    private val COMMON_MAX_RETRY_TIME: Long = 30 * 1000 // 最多进行30s重试

    /**
     * IDs 1–4 only show loading. IDs 5–8 both trigger retries and serve as the taskType keys
     * passed to doStartTask, doEndTask, doOnFail and resetValue.
     */
    private val MSG_START_LOADING = 1
    private val MSG_PAUSE_LOADING = 2
    private val MSG_RESUME_LOADING = 3
    private val MSG_STOP_LOADING = 4

    private val MSG_START_DELAY_RETRY = 5
    private val MSG_PAUSE_DELAY_RETRY = 6
    private val MSG_RESUME_DELAY_RETRY = 7
    private val MSG_STOP_DELAY_RETRY = 8

    /**
     * Runs on the main looper, so retries and the flag changes they cause happen on the main
     * thread.
     */
    var handler =  Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when(msg.what){
            MSG_START_LOADING,MSG_PAUSE_LOADING,MSG_RESUME_LOADING,MSG_STOP_LOADING->{
                showLoadingLiveData.postValue(true)
            }
            MSG_START_DELAY_RETRY->{
                val commonRequestBean = msg.obj as CommonRequestBean
                startRecord(commonRequestBean.meetingId, commonRequestBean.reqCount)
            }
            MSG_PAUSE_DELAY_RETRY->{
                val commonRequestBean = msg.obj as CommonRequestBean
                pauseRecord(commonRequestBean.meetingId, commonRequestBean.reqCount)
            }
            MSG_RESUME_DELAY_RETRY->{
                val commonRequestBean = msg.obj as CommonRequestBean
                resumeRecord(commonRequestBean.meetingId, commonRequestBean.reqCount)
            }
            MSG_STOP_DELAY_RETRY->{
                val commonRequestBean = msg.obj as CommonRequestBean
                stopRecord(commonRequestBean.meetingId, commonRequestBean.reqCount) // 结束录制
            }
            else->{}
        }
        // Returning false lets Handler.handleMessage run as well; the plain Handler created here
        // does nothing in it.
        false
    })

    /**
     * Each flag is cleared when a first call is accepted and set again when the task ends or times
     * out. While it is clear, further taps on that action are ignored.
     */
    private var startRecordCanReq = true // 开始录制指令可以发送
    private var pauseRecordCanReq = true // 暂停录制指令可以发送
    private var resumeRecordCanReq = true // 继续录制指令可以发送
    private var stopRecordCanReq = true // 结束录制指令可以发送

    // 结束任务处理
    private fun doEndTask(taskType:Int) {
        // Re-enables the action and drops its pending loading message. It hides loading whatever
        // the taskType, even an unknown one.
        when (taskType) {
            MSG_START_DELAY_RETRY -> {
                startRecordCanReq = true
                handler.removeMessages(MSG_START_LOADING)
            }
            MSG_PAUSE_DELAY_RETRY -> {
                pauseRecordCanReq = true
                handler.removeMessages(MSG_PAUSE_LOADING)
            }
            MSG_RESUME_DELAY_RETRY -> {
                resumeRecordCanReq = true
                handler.removeMessages(MSG_RESUME_LOADING)
            }
            MSG_STOP_DELAY_RETRY -> {
                stopRecordCanReq = true
                handler.removeMessages(MSG_STOP_LOADING)
            }
            else -> {
            }
        }
        showLoadingLiveData.postValue(false)
    }

    // 错误处理
    private fun doOnFail(taskType:Int, meetingId :String, errorCode :Int) {
        // Retryable case: resend only while under 30 s from the first call. For example, a first
        // call at t=0 that fails at 29.5 s is retried at about 30.5 s. If that retry fails, it
        // gives up.
        if (isNeedRetry(errorCode)) {
            var reTimestamp:Long = -1 // 发生异常
            var reTryType = -1
            if(taskType == MSG_START_DELAY_RETRY){
                reTryType = MSG_START_DELAY_RETRY
                reTimestamp = startRetryTimeStamp
            }else if(taskType == MSG_PAUSE_DELAY_RETRY) {
                reTryType = MSG_PAUSE_DELAY_RETRY
                reTimestamp = pauseRetryTimeStamp
            }else if(taskType == MSG_RESUME_DELAY_RETRY) {
                reTryType = MSG_RESUME_DELAY_RETRY
                reTimestamp = resumeRetryTimeStamp
            }else if(taskType == MSG_STOP_DELAY_RETRY) {
                reTryType = MSG_STOP_DELAY_RETRY
                reTimestamp = stopRetryTimeStamp
            }
            // Stays -1 only for an unknown taskType, which is then dropped without retry or
            // prompt.
            if (reTimestamp != -1L && reTryType != -1) {
                val nowTimestamp: Long = System.currentTimeMillis()
                if (nowTimestamp - reTimestamp < COMMON_MAX_RETRY_TIME) { // 可继续重试 每间隔1s重试
                    val message:Message = Message.obtain()
                    // reqCount -1 marks a retry, so doStartTask skips the flag check and keeps the
                    // original timestamp.
                    message.obj = CommonRequestBean(meetingId, -1)
                    message.what = reTryType
                    handler.sendMessageDelayed(message, RETRY_DELAY_TIME)
                } else { // 重试超时 重置状态值
                    // On timeout only the can-request flag is reset; the loading state is left as
                    // it is.
                    showRecordingStoppedLiveData.postValue(true) // 录制停止提示
                    resetValue(taskType)
                }
            }
        } else { // 不需要重试
            doEndTask(taskType)
            // 37107 shows the insufficient-space prompt only for start. For pause, resume or stop
            // it ends the task with no prompt. The other non-retryable codes show the stopped
            // prompt.
            if (errorCode == 37107) {
                if (taskType == MSG_START_DELAY_RETRY) {
                    showInsuffcientSpaceLiveData.postValue(true) // 空间不足提示
                }
            } else {
                showRecordingStoppedLiveData.postValue(true) // 录制停止提示
            }
        }
    }

    // 发送指令, false: the request is not to be sent
    @SuppressLint("MissingPermission")
    private fun doStartTask(taskType:Int, reqCount:Int): Boolean {
        // Without network, a first tap (reqCount 0) is dropped with no flag change.
        if (!NetworkUtils.isNetworkAvailable()) { // 无网络
            return reqCount != 0 // a retry still goes out, so its failure keeps the 30s retry window
        }

        // Only first calls claim the flag and start the timer. Retries (reqCount -1) always pass
        // this block.
        if (reqCount == 0) { // 记录第一次提交时间，超时后不再允许继续点击操作

            if (taskType == MSG_START_DELAY_RETRY) {
                if (!startRecordCanReq) {
                    return false
                }
                startRecordCanReq = false
                startRetryTimeStamp = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(MSG_START_LOADING, DELAY_TIME)
            }else if (taskType == MSG_PAUSE_DELAY_RETRY) {
                if (!pauseRecordCanReq) {
                    return false
                }
                pauseRecordCanReq = false
                pauseRetryTimeStamp = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(MSG_PAUSE_LOADING, DELAY_TIME)
            }else if (taskType == MSG_RESUME_DELAY_RETRY) {
                if (!resumeRecordCanReq) {
                    return false
                }
                resumeRecordCanReq = false
                resumeRetryTimeStamp = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(MSG_RESUME_LOADING, DELAY_TIME)
            }else if (taskType == MSG_STOP_DELAY_RETRY) {
                if (!stopRecordCanReq) {
                    return false
                }
                stopRecordCanReq = false
                stopRetryTimeStamp = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(MSG_STOP_LOADING, DELAY_TIME)
            }
        }
        return true
    }

    //更新录制任务状态,notify为动作状态
    private fun setRecordTaskStatusLiveData(@RecordStatusEnum recordStatusEnum:Int?){
        // A null state leaves both curRecordTaskStatus and the LiveData unchanged. postValue lets
        // this run off the main thread, and when several posts happen before dispatch, only the
        // last reaches observers.
        recordStatusEnum ?: return
        curRecordTaskStatus = recordStatusEnum
        recordTaskStatusLiveData.postValue(recordStatusEnum)

    }

    override fun onCleared() {
        super.onCleared()
        // super.onCleared unregisters from EventBus. Clearing the handler stops queued retries and
        // loading messages from running after the ViewModel is gone.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRecordingStateNotify(event: LibEvent.RecordingStateNotifyEvent){
        // The task id from the notification replaces any id set by startRecord or stopRecord, so
        // later pause, resume and stop requests use it.
        curRecordTaskId = event.recordingStateNotifyMessage.recordTaskId
        setRecordTaskStatusLiveData(event.recordingStateNotifyMessage.recordTaskState)
        val errorCode =  event.recordingStateNotifyMessage.errorCode
        // A null errorCode counts as a failure. The prompt appears only when enableRecord is true.
        if((errorCode == null || errorCode!= 0) && enableRecord){ // 失败情况,需要录制停止弹框提示
            showRecordingStoppedLiveData.postValue(true) // 录制停止提示
        }
    }

    // 暂停录制
    public fun pauseRecord(meetingId:String, reqCount:Int){
        // curRecordTaskId is sent as it stands, which may be null or the empty string left by a
        // successful stop.
        if (!doStartTask(MSG_PAUSE_DELAY_RETRY, reqCount)) return
        val data: LiveData<Result<UserRecordParamRepo>> = meetingModel.pauseRecordMeeting(
            meetingId,
            curRecordTaskId
        )
        // Each call adds a new observer to the returned LiveData; the observer receives the
        // response and either ends the task or hands it to doOnFail.
        data.observeForever {
            if (it.isSuccess) {
                //暂停录制成功
                setRecordTaskStatusLiveData(it.result?.recordTaskState)
                doEndTask(MSG_PAUSE_DELAY_RETRY)
            } else {
                doOnFail(MSG_PAUSE_DELAY_RETRY, meetingId, it.code)
            }
        }
    }

    // 恢复录制
    public fun resumeRecord(meetingId:String, reqCount:Int){
        if (!doStartTask(MSG_RESUME_DELAY_RETRY, reqCount)) return
        val data: LiveData<Result<UserRecordParamRepo>> = meetingModel.resumeRecordMeeting(
            meetingId,
            curRecordTaskId
        )
        data.observeForever {
            if (it.isSuccess) {
                //恢复录制成功
                setRecordTaskStatusLiveData(it.result?.recordTaskState)
                doEndTask(MSG_RESUME_DELAY_RETRY)
            } else {
                doOnFail(MSG_RESUME_DELAY_RETRY, meetingId, it.code)
            }
        }
    }

    // 开始录制
    public fun startRecord(meetingId:String, reqCount:Int){
        // Start sends sessionId rather than a task id. The task id comes from the response.
        if (!doStartTask(MSG_START_DELAY_RETRY, reqCount)) return
        val data: LiveData<Result<UserRecordParamRepo>> = meetingModel.startRecordMeeting(
            meetingId,
            sessionId
        )
        data.observeForever {
            ShenceMeetingMainUtils.logMeetingStartRecordResult(it.isSuccess, it.code)
            // Success is logged through ShenceMeetingMainUtils before the branch, along with the
            // code.
            if (it.isSuccess) {
                //开启录制成功
                val recordTaskId = it.result?.recordTaskId
                // 控制台没有开通录制，仍然会返回成功，不过recordTaskState为0，且recordTaskId为空
                if((it.result?.recordTaskState?:0) >0 && recordTaskId?.isNotEmpty() == true){
                    // Both a positive state and a non-empty id are needed. For example, state 0
                    // with a null id counts as recording not enabled and shows the stopped prompt,
                    // though the request succeeded.
                    curRecordTaskId = it.result?.recordTaskId
                    setRecordTaskStatusLiveData(it.result?.recordTaskState)
                }else{
                    showRecordingStoppedLiveData.postValue(true) // 录制停止提示
                }
                // Runs on either success branch, so the start flag and loading are always released
                // on success.
                doEndTask(MSG_START_DELAY_RETRY)
            } else {
                doOnFail(MSG_START_DELAY_RETRY, meetingId, it.code)
            }
        }
    }

    // 结束录制
    public fun stopRecord(meetingId:String, reqCount:Int){
        if (!doStartTask(MSG_STOP_DELAY_RETRY, reqCount)) return
        val data: LiveData<Result<UserRecordParamRepo>> = meetingModel.stopRecordMeeting(
            meetingId,
            curRecordTaskId
        )
        data.observeForever {
            if (it.isSuccess) {
                //停止录制成功
                curRecordTaskId = ""
                // curRecordTaskId has already been cleared to "" on the line above, so any later
                // pause or resume sends an empty id until a new id arrives.
                setRecordTaskStatusLiveData(it.result?.recordTaskState)
                doEndTask(MSG_STOP_DELAY_RETRY)
            } else {
                doOnFail(MSG_STOP_DELAY_RETRY, meetingId, it.code)
            }
        }
    }

    // 是否需要重试 失败是否需要继续重试
    private fun isNeedRetry(errorCode :Int) :Boolean {
        // Any code other than these three, including unknown ones, is retried within the 30 s
        // window.
        return (errorCode != 37106 // 会议已结束
                && errorCode != 37107 // 录制空间不足
                && errorCode != 37201) // 会议不存在
    }

    // 重置操作状态
    private fun resetValue(taskType:Int) {
        // Unlike doEndTask, this neither hides loading nor removes the pending loading message.
        if (taskType == MSG_START_DELAY_RETRY) {
            startRecordCanReq = true
        } else if (taskType == MSG_PAUSE_DELAY_RETRY) {
            pauseRecordCanReq = true
        } else if (taskType == MSG_RESUME_DELAY_RETRY) {
            resumeRecordCanReq = true
        } else if (taskType == MSG_STOP_DELAY_RETRY) {
            stopRecordCanReq = true
        }
    }

    /**
     * Carries meetingId and reqCount in Message.obj from doOnFail to the handler's retry branches.
     */
    class CommonRequestBean constructor(meetingId:String,reqCount:Int){
        val meetingId = meetingId
        val reqCount = reqCount
    }
}
