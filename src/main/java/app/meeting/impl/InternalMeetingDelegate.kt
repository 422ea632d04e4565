/*
 * Adapts the app's IM, user-info, logging, storage and analytics services to the meeting SDK's
 * MeetingDelegate. On construction it subscribes to incoming IM messages. Each text message is
 * converted to the meeting message model and handed to the listeners that joinRoom registered
 * under the message's target id, until observeRoom removes them. Outgoing text is sent as a
 * chat-room message carrying the current user's details, with the outcome reported through
 * MessageSendCallback. registerUserCallback reports login, logout and profile changes of the
 * current user, read from UserInfoProvider's cache.
 */
package app.meeting.impl

import android.app.Application
import android.net.Uri
import android.os.SystemClock
import app.im.model.Message as Message2
import app.im.model.UserInfo as UserInfo2
import app.security.DeviceIdProvider
import storage.KeyValueStore
import app.analytics.AnalyticsTracker
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.db.model.User
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.IMProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.rtc.common.domain.system.LogLevel
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.MeetingDelegate
import com.tencent.mmkv.MMKV
import io.rong.imlib.RongIMClient
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class InternalMeetingDelegate(context: Application) : MeetingDelegate {

    private val tag = "InternalMeetingDelegate"

    private val application: Application = context

    /**
     * Keyed by room id, which incoming messages are matched against through their targetId. A list
     * keeps registration order and allows duplicates, so a lambda added twice runs twice per
     * message.
     */
    private val listeners = hashMapOf<String, MutableList<(Message2) -> Unit>>()

    init {
        // Dispatch reads the listeners map when each message arrives, so rooms joined after
        // construction are served too.
        IMProvider.getInstance().addOnReceiveMessageListener { message, left, hasPackage, offline ->
            handleReceivedMessage(this, message, left, hasPackage, offline)
        }
    }

    /**
     * Turns the callback-based user lookup into a coroutine result: a failed lookup resumes with
     * an empty string instead of an exception.
     */
    private class UserPortraitCallback(private val continuation: CancellableContinuation<String>) : AbstractDataCallBack<User>() {
        override fun onError() {
            // The isActive check skips the resume once the coroutine has been cancelled or already
            // resumed, since a continuation may be resumed only once.
            if (continuation.isActive) {
                continuation.resume("")
            }
        }

        override fun onSuccess(r: User?, dataFrom: IContactDataCallBack.DataFrom?) {
            if (continuation.isActive) {
                // A null user or a missing portrait URL resumes with an empty string.
                continuation.resume(r?.portraitUrl?:"")
            }
        }
    }

    /**
     * Suspends until UserInfoProvider answers for userId, then returns that user's portrait URL.
     */
    override suspend fun fetchUserSign(userId: String): String = suspendCancellableCoroutine {
        UserInfoProvider.getInstance().getUserInfo(userId, UserPortraitCallback(it))
    }

    override fun getRtcEngine(): UserInfo2 = getCurrUserInfo()

    /**
     * Builds a fresh snapshot on each call. A null field becomes an empty string, and with no
     * cached user all three fields are empty, so the result is never null.
     */
    fun getCurrUserInfo(): UserInfo2 {
        val cacheInfo = UserInfoProvider.getInstance().userInfo
        LogHelper.writeInfo(tag, "getCurrUserInfo cacheInfo = ${cacheInfo?.name}")
        return if (cacheInfo != null) {
            UserInfo2(cacheInfo.userId ?: "", cacheInfo.name ?: "", cacheInfo.portraitUri ?: "")
        } else UserInfo2("", "", "")
    }

    override fun getApplication(): Application {
        return application
    }

    /**
     * Only INFO and ERROR reach UmbrellaLog, and every other level is dropped. The values array is
     * spread as varargs.
     */
    override fun log(logLevel: LogLevel, tag: String, keys: String, values: Array<String?>) {
        when (logLevel) {
            LogLevel.INFO -> UmbrellaLog.i(2, tag, keys, *values)
            LogLevel.ERROR -> UmbrellaLog.e(2, tag, keys, *values)
            else -> {

            }
        }
    }

    override fun logMessage(logLevel: LogLevel, tag: String, msg: String) {
        when (logLevel) {
            LogLevel.INFO -> Logger.get().i(tag, msg)
            LogLevel.ERROR -> Logger.get().e(tag, msg)
            else -> {

            }
        }
    }

    // The meeting kit adds a room listener through joinRoom and removes it through observeRoom.
    override fun joinRoom(roomId: String, listener: (Message2) -> Unit) {
        listeners.getOrPut(roomId) { mutableListOf() }.add(listener)
    }

    companion object {
        /**
         * Runs for every received IM message, and only TextMessage content reaches listeners. The
         * last field marks the message as the user's own when its sender id equals the current
         * user's id. A new Message2 is built for each listener.
         */
        private fun handleReceivedMessage(delegate: InternalMeetingDelegate, message: Message, left: Int, hasPackage: Boolean, offline: Boolean) {
            LogHelper.writeInfo(delegate.tag, "onReceiveMessage message:$message left:$left hasPackage:$hasPackage offline:$offline")
            val messageList = delegate.listeners[message.targetId]
            messageList?.forEach { listener ->
                if (message.content is TextMessage) {
                    // The sender's display name comes from the user info attached to the content,
                    // which sendMessage3 sets on outgoing messages.
                    val currentMessage = Message2(message.messageId.toString(), message.senderUserId, message.content.userInfo.name,
                        (message.content as TextMessage).content, message.sentTime, message.senderUserId == delegate.getCurrUserInfo().userId)
                    listener.invoke(currentMessage)
                }
            }
        }

        private fun notifyUserInfoUpdated(
            delegate: InternalMeetingDelegate,
            userCallback: (UserInfo2) -> Unit,
            info: UserInfo,
        ) {
            // Updates for any other user are dropped, and the portrait Uri is passed on as its
            // string form.
            if (info.userId == delegate.getCurrUserInfo().userId) {
                LogHelper.logInfo(delegate.tag, "setUserInfoListener" to "onUserInfoUpdated", "userId" to info.userId)
                userCallback(
                    UserInfo2(
                        info.userId,
                        info.name ?: "",
                        info.portraitUri?.toString() ?: ""
                    )
                )
            }
        }
    }

    override fun registerUserCallback(userCallback: (UserInfo2) -> Unit) {
        // Profile changes pass through notifyUserInfoUpdated, so only the current user's updates
        // reach userCallback.
        UserInfoProvider.getInstance().setUserInfoListener { info ->
            notifyUserInfoUpdated(this@InternalMeetingDelegate, userCallback, info)
        }
        UserInfoProvider.getInstance().registerLoginStatusCallback(object : LoginStatusCallback {
            override fun onLogin(isLogin: Boolean) {
                // A login reports the cached current user. A logout, here or in postLogout,
                // reports a user whose fields are all empty.
                if (isLogin) {
                    LogHelper.logInfo(tag, "setUserInfoListener" to "onLogin")
                    val userInfo = getCurrUserInfo()
                    userCallback(
                        UserInfo2(
                            userInfo.userId,
                            userInfo.userName,
                            userInfo.portraitUri
                        )
                    )

                } else {
                    LogHelper.logInfo(tag, "setUserInfoListener" to "onLogout")
                    userCallback(UserInfo2("", "", ""))
                }
            }

            override fun postLogout() {
                LogHelper.logInfo(tag, "setUserInfoListener" to "onLogout")
                userCallback(UserInfo2("", "", ""))
            }

            // The meeting's user holds up no logout and keeps no local data of its own.
            override fun isCanLogout(normal: Boolean): Boolean = true

            override fun clearLocalData(): Boolean = true

            // Finishes at once, so logout goes ahead without waiting on the meeting side.
            override fun preLogout(callback: LoginStatusCallback.LogoutCallback) {
                callback.onFinish()
            }
        })
    }
    override fun sendMessage3(
        messageStr: String,
        targetId: String,
        successCallback: ((Message2) -> Unit)?,
        failCallback: ((Int) -> Unit)?
    ) {
        // The sender's id, name and portrait travel with the content so receivers can show the
        // sender's name.
        val message = TextMessage.obtain(targetId)
        getCurrUserInfo().let {
            message.userInfo = io.rong.imlib.model.UserInfo(it.userId, it.userName, Uri.parse(it.portraitUri))
        }
        message.content = messageStr
        // Sent into the chat-room conversation named by targetId.
        val rongMessage = Message.obtain(targetId, Conversation.ConversationType.CHATROOM, message)
        BaseIM.getInstance().sendMessage(rongMessage, null, null, MessageSendCallback(successCallback, this, messageStr, failCallback), true)
    }

    private class MessageSendCallback(
        private val successCallback: ((Message2) -> Unit)?,
        private val delegate: InternalMeetingDelegate,
        private val messageStr: String,
        private val failCallback: ((Int) -> Unit)?,
    ) : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {

        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            // Only the numeric error code reaches the caller, and a null failCallback drops the
            // error.
            failCallback?.invoke(errorCode.code)
        }

        override fun onSuccess(message: Message) {
            // Reported as the user's own message. It uses the original text and the user name
            // current when the callback runs.
            successCallback?.invoke(
                Message2(
                    message.messageId.toString(),
                    message.senderUserId,
                    delegate.getCurrUserInfo().userName,
                    messageStr,
                    message.sentTime,
                    true
                )
            )
        }
    }


    /**
     * Removal matches by equality, which for a lambda means the same instance that was passed to
     * joinRoom. An unknown room is ignored, and an emptied list stays in the map.
     */
    override fun observeRoom(roomId: String, listener: (Message2) -> Unit) {
        val messageList = listeners[roomId] ?: return
        messageList.remove(listener)
    }

    /**
     * Milliseconds since boot from a monotonic clock that keeps counting in deep sleep and ignores
     * wall-clock changes.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun generateUserSign(userId: String, userName: String): String {
        return AvatarUtils.getOrCreateAvatarUri(application, userId, userName)
    }

    override fun getDeviceId(): String {
        return DeviceIdProvider.getDeviceId(application)
    }

    /**
     * Reads from the default MMKV instance and falls back to defValue when that instance is null.
     * A null result in either branch becomes an empty string.
     */
    override fun getString(key: String, defValue: String?): String {
        val mmkv = MMKV.defaultMMKV()
        return if (mmkv != null) {
            mmkv.getString(key, defValue) ?: ""
        } else defValue ?: ""
    }

    override fun putString(key: String, defValue: String?) {
        KeyValueStore.put(key, defValue)
    }

    override fun trackEvent(eventId: String, params: Map<String, String>) {
        LogHelper.writeInfo(tag, "analyticsLog eventId1:$eventId params:$params")
        AnalyticsTracker.getInstance().tracker.trackEvent(eventId, params)
    }

    override fun isDebugMode(): Boolean {
        // True when the manifest's debuggable flag is set for this application.
        return (application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Has no override, so it sits outside MeetingDelegate. It reports CommonProvider's web-meeting
     * switch.
     */
    fun enableWebMeeting(): Boolean {
        return CommonProvider.getInstance().enableWebMeeting()
    }
}
