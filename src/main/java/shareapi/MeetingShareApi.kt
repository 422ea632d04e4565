/*
 * Declares the contract for meeting share data. Through it, callers read the local session and
 * share state, listen for status changes and per-room messages, query room and share status, send
 * room messages, and create user tokens, with release for cleanup. Query and send methods report
 * through an optional callback, while fetchUserName suspends instead.
 */
package shareapi

import com.qualatec.rtc.common.extension.ResultCallback2
import app.im.model.MeetingBackGroundProperties
import app.im.model.Message
import app.im.model.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * 会议共享数据相关api
 *
 */
internal interface MeetingShareApi {

    /**
     * Returns its value directly, unlike the query methods below, which answer through a callback.
     */
    fun getLocalSession(): MeetingBackGroundProperties

    /**
     * 增加状态回调
     */
    fun addStateCallback(callback: ((ImStatus) -> Unit))

    /**
     * 添加房间消息监听
     */
    fun addRoomListener(roomId: String, listener: (Message) -> Unit)

    /**
     * 移除房间消息监听
     */
    fun removeRoomListener(roomId: String, listener: (Message) -> Unit)

    /**
     * 获取用户名
     */
    suspend fun fetchUserName(userId: String): String?

    fun getShareStateFlow(): StateFlow<UserInfo>

    /**
     * 查询房间状态
     */
    fun queryRoomStatus(roomId: String, resultCallback: ResultCallback2<String>?)

    /**
     * 查询共享状态
     */
    fun queryShareStatus(roomId: String, resultCallback: ResultCallback2<String>?)

    /**
     * 生成用户token
     */
    fun createUserToken(userId: String, userName: String): String

    /**
     * 发送消息
     */
    fun sendMessage(message: String, roomId: String, resultCallback: ResultCallback2<Message>?)

    /**
     * 是否正在共享
     */
    fun isSharing(): Boolean

    /**
     * 回收资源
     */
    fun release()
}
