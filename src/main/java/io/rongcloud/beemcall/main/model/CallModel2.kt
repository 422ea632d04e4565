/*
 * Declares what a call model offers its presenters: a StateFlow of page layout data that is
 * changed only through updateGroupInfo, and call operations to start, invite to, join, reconnect,
 * release and end calls, with results reported through ResultCallback2. It also covers microphone,
 * camera and speaker controls. Listeners are registered through several separate routes:
 * CallEventListener for call events, two add/remove pairs for ResultCallback2, and the nested
 * CallEventsListener for state, user and media callbacks. requestBindStream returns media tracks
 * for the requested user ids so they can be rendered.
 */
package io.rongcloud.beemcall.main.model

import android.app.Activity
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.model.listener.CallEventListener
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.presenter.group.PageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import rtc.engine.api.MediaTrack

interface CallModel2 {

    /**
     * 拼接好的页面数据（入参为父页面的紧凑UserList  出参为业务流程的页面UserList）
     */
    val groupInfoFlow: StateFlow<PageInfo>

    /**
     * 更新页面数据操作
     */
    fun updateGroupInfo(update: (PageInfo) -> PageInfo)

    // 获取通话session
    fun getCallSession(): PagedSubscription?

    // 是否是只有发起人和接收者的通话
    fun isOnlySenderAndReceiver(): Boolean

    /**
     * 获取当前开启的CallId
     */
    fun getCurrentCallId(): String?

    /** Whether this user is in the call's RTC room. */
    fun isInRoom(): Boolean

    /**
     * 获取当前开启的callInfo
     */
    fun getActiveCallInfo(): CallInfo?


    fun isIncoming(): Boolean

    /**
     * Declared as a query separate from isIncoming; the interface does not require exactly one of
     * the two to be true, for example when no call is active.
     */
    fun isOutgoing(): Boolean

    /**
     * 开始一次视频呼叫
     * @param activity
     * @param callBack
     * @param kickInRoom
     * @param hasPublicKeyIncorrect
     */
    fun startCall(
        activity: Activity,
        callBack: ResultCallback2,
        kickInRoom: Int,
        hasPublicKeyIncorrect: Boolean
    )

    /**
     * 发起邀请呼叫
     * @param inviteUserList 邀请人员列表
     */
    fun inviteCall(
        inviteUserList: List<UserInfo2>,
        recordId: String,
        callback: ResultCallback2,
        inviteAgain: Boolean = false
    )

    /**
     * 加入一次呼叫
     * @param callId 呼叫的id
     */
    fun joinCall(
        callId: String,
        kickInRoom: Int,
        callBack: ResultCallback2
    )

    /**
     * 重连一次呼叫
     * @param callId 呼叫的id
     */
    fun reconnectCall(
        callId: String,
        kickInRoom: Int,
        callback: ResultCallback2
    )

    /**
     * 挂断一次呼叫
     * @param callId 呼叫的id
     */
    fun releaseCall(callId: String)

    /**
     * 结束一次呼叫
     * @param callId 呼叫的id
     */
    fun endCall(callId: String, callBack: ResultCallback2)

    /**
     * 获取callInfo
     */
    fun getCallInfo(callId: String): CallInfo

    /**
     * 获取视频通话事件的相关监听，如状态改变，用户改变
     * @param eventsCallback
     */
    fun addEventsCallback(eventsCallback: CallEventListener)

    /**
     * 移除视频通话事件的相关监听
     * @param userCallback
     */
    fun removeEventsCallback(userCallback: CallEventListener)

    /**
     * 获取页面状态数据数据
     */
    val cameraOpenFlow: Flow<Boolean>

    /**
     * 设置麦克风状态
     */
    fun setMicState(isOpen: Boolean, temp: Boolean = false)

    /**
     * Unlike cameraOpenFlow, this returns one current value rather than a stream of changes.
     */
    fun isVideoEnabled(): Boolean

    /**
     * 是否开启扬声器
     * @return 开启则为true   否则为false
     */
    fun isSpeakerOn(): Boolean


    /**
     * 停止摄像头
     */
    fun stopCamera(changeState: Boolean = true)

    /**
     * 开启摄像头
     */
    fun startCamera(
        callId: String = currentCallInfo.callId,
        firstStart: Boolean = false,
        callback: IRCRTCResultDataCallback<Boolean>? = null
    )

    /**
     * This pair is separate from attachCallback and detachCallback, although all four take
     * ResultCallback2, so remove a callback through the same pair that registered it.
     */
    fun addCallback(callback: ResultCallback2)

    fun removeCallback(callback: ResultCallback2)

    /**
     * 添加监听器
     * @param callback
     */
    fun attachCallback(callback: ResultCallback2)

    /**
     * @param callback
     */
    fun detachCallback(callback: ResultCallback2)

    /**
     * 绑定回调
     * 绑定特定用户的渲染流的回调
     */
    fun requestBindStream(
        userIds: List<String>,
        autoUnsubscribe: Boolean = true,
        callback: ((List<Pair<String, MediaTrack<*>>>) -> Unit)
    )

    fun destroy()


    /**
     * Non-null, unlike getActiveCallInfo. startCamera's default callId reads this property each
     * time startCamera is called without an id, so that default follows whichever call is current
     * at that moment.
     */
    val currentCallInfo: CallInfo

    /**
     * Returns the nested listener that registers call state, user and media callbacks and fires
     * their change notifications.
     */
    fun getCallEventsListener(): CallEventsListener

    /**
     * 视频呼叫的事件监听
     */
    interface CallEventsListener {

        /**
         * Removal matches by instance, so keep the lambda in a variable if it must be removed
         * later; a new lambda literal passed to removeCallStateListener will not match.
         */
        fun addCallStateListener(callback: (Int, Boolean, String) -> Unit)

        /**
         * Removes a callback given to addCallStateListener (the same instance).
         */
        fun removeCallStateListener(callback: (Int, Boolean, String) -> Unit)

        /**
         * 呼叫状态发生变化
         */
        fun onCallStateChanged()

        fun addUserCallback(callback: ((Int, String) -> Unit))

        /**
         * 通话人数发生改变
         */
        fun onUserCountChanged()

        /**
         * 用户媒体状态发生变化
         */
        fun addMediaListener(callback: (Int, Boolean, String) -> Unit)

        /**
         * 用户屏幕共享状态变化
         */
        fun onScreenShareChanged()

        /**
         * 光标开启
         */
        fun onCursorOpened()

        /**
         * 获取通话人数
         */
        fun getUserCount(): Int


    }
}
