/*
 * Adapts the RongCloud IM client and a MeetingDelegate to the MeetingShareApi interface. The
 * current user lives in a MutableStateFlow that starts as an empty UserInfo. An asynchronous
 * getRtcEngine() lookup fills it first, and the delegate's user callback updates it after that; a
 * collector on the class's own scope logs every change. Tokens, messages, room listeners and user
 * names go to the delegate, while connection status and chat-room join and quit calls go straight
 * to RongIMClient.
 */
package com.qualatec.rtc.meeting

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.common.createScope
import app.config.ConfigManager
import app.config.ConfigScope
import shareapi.ImStatus
import shareapi.MeetingShareApi
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.im.model.BackgroundItem
import app.im.model.MeetingBackGroundProperties
import app.im.model.Message
import app.im.model.UserInfo

internal class ImService(val meetingDelegate: MeetingDelegate) : MeetingShareApi,
    CoroutineScope by createScope() {

    /**
     * Placeholder until a real user arrives; callers such as MeetingManager2.getDatabase that read
     * the value before the first update get these empty fields.
     */
    private val userState = MutableStateFlow(UserInfo("", "", "", ""))
    private val userStateFlow = userState.asStateFlow()
    val tag = "AndroidIMService"

    init {

        // Runs for the life of this scope; StateFlow drops values equal to the current one, so
        // only actual changes are logged.
        userStateFlow.onEach { user ->
            LogHelper.logInfo(tag, "update currUser" to user)
        }.launchIn(this)
        launch {
            try {//初始化获取
                // A null result keeps the current value, so this lookup can replace a user but
                // never clear one set earlier by the callback.
                userState.update { meetingDelegate.getRtcEngine() ?: it }
            } catch (e: Exception) {
                LogHelper.logMainError(
                    tag,
                    "update currUser error" to e.message
                )
            }
        }
        // Each user the delegate reports replaces the state wholesale.
        meetingDelegate.registerUserCallback { updatedUser ->
            userState.update { updatedUser }
        }
    }

    override fun createUserToken(userId: String, userName: String): String {
        return meetingDelegate.generateUserSign(userId, userName)
    }

    override fun addRoomListener(roomId: String, listener: (Message) -> Unit) {
        meetingDelegate.joinRoom(roomId, listener)
    }

    override fun getShareStateFlow(): StateFlow<UserInfo> {
        return userStateFlow
    }

    override fun release() {
        // Re-reads the user from the delegate, again keeping the previous value when it returns
        // null.
        userState.update { meetingDelegate.getRtcEngine() ?: it }
    }

    override fun isSharing(): Boolean {
        return RongIMClient.getInstance()
            .currentConnectionStatus == ConnectionStatus.CONNECTED
    }

    override fun addStateCallback(callback: (ImStatus) -> Unit) {
        // Each call registers one more listener, so a callback added twice is invoked twice per
        // status change.
        RongIMClient.addConnectionStatusListener {
            notifyConnectionState(callback, it)
        }
    }

    override fun sendMessage(
        messageStr: String,
        roomId: String,
        resultCallback: ResultCallback2<Message>?
    ) {
        // Both outcomes are forwarded only when a callback was given; with a null resultCallback
        // the send is fire-and-forget.
        meetingDelegate.sendMessage3(messageStr, roomId, {
            resultCallback?.onSuccess(it)
        }, {
            resultCallback?.onError(it)
        })
    }

    override fun queryRoomStatus(roomId: String, resultCallback: ResultCallback2<String>?) {
        // On success the callback receives the roomId it was given, not a status value; errors
        // carry the RongIM code and message.
        RongIMClient.getInstance().joinChatRoom(roomId, -1, object : RongIMClient.OperationCallback() {
            override fun onError(errorCode: RongIMClient.ErrorCode) {
                resultCallback?.onError(errorCode.code, errorCode.message)
            }

            override fun onSuccess() {
                resultCallback?.onSuccess(roomId)
            }
        })
    }

    override fun queryShareStatus(roomId: String, resultCallback: ResultCallback2<String>?) {
        // Same callback shape as queryRoomStatus, but this leaves the chat room instead of joining
        // it.
        RongIMClient.getInstance().quitChatRoom(roomId, object : RongIMClient.OperationCallback() {
            override fun onError(errorCode: RongIMClient.ErrorCode) {
                resultCallback?.onError(errorCode.code, errorCode.message)
            }

            override fun onSuccess() {
                resultCallback?.onSuccess(roomId)
            }
        })
    }

    override fun getLocalSession(): MeetingBackGroundProperties {
        val backgrounds = ConfigManager.getConfig(ConfigScope.MEETING)
        LogHelper.logInfo(tag, "getBackgrounds" to backgrounds)
        // A missing config and any decode failure both give empty properties, so this method never
        // throws to its caller.
        return if (backgrounds == null) {
            MeetingBackGroundProperties()
        } else {
            kotlin.runCatching {
                val sd = Json.decodeFromString(
                    MeetingProp.serializer(),
                    backgrounds
                ).bgImages.map {
                    // Entries map one-to-one in order, so three bgImages entries give three
                    // BackgroundItems with the same id, url and md5.
                    BackgroundItem(it.id, it.url, it.md5)
                }.let {
                    MeetingBackGroundProperties(it)
                }
                sd
            }.getOrElse {
                MeetingBackGroundProperties()
            }
        }
    }


    override suspend fun fetchUserName(userId: String): String {
        return meetingDelegate.fetchUserSign(userId)
    }

    override fun removeRoomListener(roomId: String, listener: (Message) -> Unit) {
        meetingDelegate.observeRoom(roomId, listener)
    }


    companion object {
        private fun notifyConnectionState(
            callback: (ImStatus) -> Unit,
            status: ConnectionStatus?
        ) {
            // CONNECTED and CONNECTING pass through; null and every other RongIM state report
            // UNCONNECTED.
            when (status) {
                ConnectionStatus.CONNECTED -> callback(
                    ImStatus.CONNECTED
                )
                ConnectionStatus.CONNECTING -> callback(
                    ImStatus.CONNECTING
                )
                ConnectionStatus.UNCONNECTED -> callback(
                    ImStatus.UNCONNECTED
                )
                else -> callback(ImStatus.UNCONNECTED)
            }
        }
    }

}
