/*
 * Callbacks the hosting app supplies to the meeting module. They cover the Application, debug
 * mode, logging, analytics, key-value storage, user signatures, messaging and joining or observing
 * rooms. AndroidSystem routes its PlatformServices calls through this interface once
 * setMeetingDelegate has installed it.
 */
package com.qualatec.rtc.meeting

import android.app.Application
import com.qualatec.rtc.common.domain.system.LogLevel
import app.im.model.Message
import app.im.model.UserInfo

interface MeetingDelegate {
    suspend fun fetchUserSign(userId: String): String
    fun generateUserSign(userId: String, userName: String): String
    fun getApplication(): Application
    fun isDebugMode(): Boolean
    fun trackEvent(eventId: String, params: Map<String, String>)
    fun logMessage(logLevel: LogLevel, tag: String, msg: String )
    /**
     * AndroidSystem.logWithKeyValues sends keys as one "|"-joined string and values as an array in
     * matching order.
     */
    fun log(logLevel: LogLevel, tag: String, keys: String, values: Array<String?>)
    fun getRtcEngine(): UserInfo?
    fun registerUserCallback(userCallback: (user:UserInfo) -> Unit)
    fun observeRoom(roomId: String, listener: (it: Message) -> Unit)
    fun sendMessage3(messageStr: String, targetId: String, successCallback: ((message: Message) -> Unit)?, failCallback: ((code: Int) -> Unit)?)
    fun joinRoom(roomId: String, listener: (it: Message) -> Unit)
    fun elapsedRealtime(): Long
    fun getString(key: String, defValue: String?): String
    /**
     * AndroidSystem.putString passes the value to store in the defValue parameter.
     */
    fun putString(key: String, defValue: String?)

    fun getDeviceId(): String

}
