/*
 * Declares how a call is started and what the call feature needs from its host. startCall opens a
 * call from a FragmentActivity with StartCallParams. The nested CallManager groups the host-side
 * services: user lookups, avatars, group call state, call logs, RTC config and call teardown. The
 * suspend members must be called from a coroutine, and the rest answer directly, through callbacks
 * or through Flows.
 */
package io.rongcloud.beemcall.api

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.qualatec.protocol.config.RtcSysConfigEntity
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.utils.toPx
import kotlinx.coroutines.flow.Flow

/**
 * 启动通话功能
 */
interface CallLauncher {
    /**
     * 启动一个呼叫
     * @param context 启动呼叫所在的Activity
     * @param startParams 启动通话参数
     */
    fun startCall(context: FragmentActivity, startParams: StartCallParams, autoFinish: Boolean = false, contactStart: Boolean = false)

    /**
     * 通话功能独立提供给上层使用的能力
     */
    interface CallManager {

        /**
         * 发起通话选人界面
         *
         * @param activity 上下文
         * @param state 通话状态
         * @param selectCallback 当点击确定选择后回调的接口
         */
        fun showCallSelector(activity: FragmentActivity, state: CallState, selectCallback: (List<UserInfo2>) -> Unit)


        // CurrentUserLoader takes the first emission of this flow as the current user, so that
        // suspend call waits until the flow emits at least once.
        fun getCallStateFlow() : Flow<UserInfo2>

        // Each pair identifies one user, and the default size is 48 passed through toPx, evaluated
        // on each call that leaves size out.
        fun getUserIconFlow(uids: List<Pair<String, String>>, size: Int = 48f.toPx()): Flow<Bitmap>

        // Callback form of getUserIconFlow, with an explicit size and separate failed and success
        // callbacks.
        fun loadUserIcons(uids: List<Pair<String, String>>, size: Int, failed: () -> Unit, success: (Bitmap) -> Unit)

        suspend fun getMemberIds(): List<String>

        /**
         * 是否在通话页面
         */
        fun isInCall(): Boolean


        fun resetState()

        fun saveCallLog(userId: String, callLogJson: String?)

        fun getRtcConfig(): RtcSysConfigEntity?

        fun isInGroup(groupId: String): Boolean

        fun getGroupCalls(groupid: String): List<UserInfo2>

        fun hasMeeting(): Boolean

        // Nullable, so callers must handle a manager that supplies no logger.
        fun getCallLogger(): CallLogger?

        fun setCurrentCall(currentCallInfo: CallInfo)

        fun isAudioMode(): Boolean

        fun hangUp()
        // Logger type handed out by getCallLogger.
        interface CallLogger{
            fun log(tag:String,msg:String)
        }

        fun cleanup()

        suspend fun getUserInfo(userId: String): UserInfo2

        suspend fun isFriend(userId: String): Boolean

        suspend fun fetchUsers(userId: List<String>): List<UserInfo2>
    }

}
