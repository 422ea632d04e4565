/*
 * Listens for login status and, before logout, quits the current meeting on the main thread,
 * waiting up to 10 seconds before handing the logout on to LoginCallbacks. The other callbacks
 * delegate straight to LoginCallbacks with this object as the source.
 */
package zenmedor

import android.os.Handler
import android.os.Looper
import app.loginstatus.LoginCallbacks
import app.util5.AppContext
import com.qualatec.baselib.common.log.Logger
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import com.qualatec.rtc.meetingkit.app.MeetingAppModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 会议退出策略
 */
object ZenmeDorRule : LoginStatusCallback {

    private val handler = Handler(Looper.getMainLooper())

    private val meetingAppModel by lazy {
        MeetingAppModel(AppContext.getInstance().getApplication())
    }

    fun register() {
        UserInfoProvider.getInstance().registerLoginStatusCallback(this)
    }

    fun unregister() {
        // Drops any block still queued on the main handler so it cannot run after unregistering.
        handler.removeCallbacksAndMessages(null)
        UserInfoProvider.getInstance().unregisterLoginStatusCallback(this)
    }

    /**
     * Callers must be off the main thread; otherwise the posted block runs only after the
     * 10-second wait has expired.
     */
    fun runOnMainAndWait(block: () -> Unit) {
        // 在主线程执行并同步等待，最多等待10秒

        val countDownLatch = CountDownLatch(1)
        handler.post {
            block()
            countDownLatch.countDown()
        }
        try {
            // The boolean result is ignored, so on timeout execution continues while the block may
            // still be pending.
            countDownLatch.await(10, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Logger.get().d("ZenmeDorRule", "InterruptedException", e)
        }
    }

    override fun onLogin(isLogin: Boolean) {}

    override fun preLogout(callback: LoginStatusCallback.LogoutCallback?) {
        Logger.get().d("ZenmeDorRule", "preLogout")
        runOnMainAndWait {
            Logger.get().d("ZenmeDorRule", "quitMeetingOnLogout")
            meetingAppModel.quitMeetingOnLogout()
        }
        LoginCallbacks.preLogout(this, callback)
    }

    override fun isCanLogout(normal: Boolean): Boolean = LoginCallbacks.isCanLogout(this, normal)

    override fun clearLocalData(): Boolean = LoginCallbacks.clearLocalData(this)

    override fun postLogout() = LoginCallbacks.postLogout(this)


}
