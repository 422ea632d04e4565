/*
 * Wraps the callback-based user info lookup in a suspend function, and opens the private chat
 * settings screen through the router.
 */
@file:JvmName("UserInfoUtils")
package chat.media

import android.content.Context
import android.os.Bundle
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.db.model.User
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

//用户信息工具

/**
 * 获取用户信息
 */
suspend fun fetchUserInfo(uid: String): User? = suspendCoroutine { cont ->
    UserInfoProvider.getInstance().getUserInfo(uid, object : AbstractDataCallBack<User>() {

        // An error resumes the caller with null, so the caller gets the same result for a failure
        // as for a missing user.
        override fun onError() {
            super.onError()
            cont.resume(null)
            Logger.get().d(TAG, "getUserInfo onError")
        }

        // Resumes with whatever user the callback supplies, including null.
        override fun onSuccess(t: User?, from: IContactDataCallBack.DataFrom?) {
            cont.resume(t)
        }
    })
}

//跳转到单聊设置界面
fun openPrivateChatSetting(context: Context, uid: String, orgId: String? = null) {
    val bundle = Bundle()
    // A null orgId falls back to a fixed channel id.
    bundle.putString("channel_id", orgId ?: "RAUC9MVR")
    bundle.putString("target_id", uid)
    RouterUtils.routerActivity(
            context,
            "/beem_conversation/private_chat_setting",
            bundle)
}

private const val TAG = "UserInfoUtils"
