/*
 * Registers the SVGA repository's idle handler at startup when the user is already logged in, and
 * again after each later successful login, through a login status callback registered with
 * UserInfoProvider. The logout-related callbacks hand off to LoginCallbacks and pass this callback
 * object along.
 */
package app.startup

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.loginstatus.LoginCallbacks
import com.qualatec.im.conversation.svga.service.SvgaRepositoryProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback

/**
 * 应用启动初始化。
 */
object AppStartup {
    /**
     * 初始化启动相关逻辑。
     * @param app 应用实例
     */
    fun init(app: Application) {
        // 如果已经登录，立即通知动效 ViewModel 刷新
        if (UserInfoProvider.getInstance().isLogin) {
            // Called directly on the thread that runs init, unlike the login path below, which
            // posts to the main looper.
            SvgaRepositoryProvider.getRepository().registerIdleHandler()
        }
        // 监听登录状态变化，其余回调使用接口默认实现
        UserInfoProvider.getInstance().registerLoginStatusCallback(object : LoginStatusCallback {
            override fun onLogin(isLogin: Boolean) {
                // A login notification with false does nothing; only a successful login registers
                // the handler again.
                if (isLogin) {
                    // 登录成功后再次通知动效 ViewModel 刷新
                    // The idle handler goes on the main queue: the list loads once it is idle.
                    Handler(Looper.getMainLooper()).post {
                        SvgaRepositoryProvider.getRepository().registerIdleHandler()
                    }
                }
            }

            // Returns true without clearing any data in this callback.
            override fun clearLocalData(): Boolean {
                return true
            }

            // Passing this gives LoginCallbacks the same callback object that was registered, for
            // this method and the two logout methods below.
            override fun isCanLogout(normal: Boolean): Boolean = LoginCallbacks.isCanLogout(this, normal)

            override fun preLogout(logoutCallback: LoginStatusCallback.LogoutCallback?) =
                LoginCallbacks.preLogout(this, logoutCallback)

            override fun postLogout() = LoginCallbacks.postLogout(this)
        })
    }
}
