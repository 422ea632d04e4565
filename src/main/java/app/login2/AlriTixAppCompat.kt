package app.login2

import android.app.Application
import android.text.TextUtils
import com.qualatec.base.initKoin
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.imkit.usercache.LoginServiceProvider
import app.startup3.BlocklistProvider
import app.util5.KeyValueStore
import com.qualatec.multiplatform.broadcast.BroadcastManagerHolder
import com.qualatec.multiplatform.officialaccount.OfficialAccountProvider
import com.qualatec.multiplatform.org.impl.OrganizationServiceImpl
import config.ConfigKeys
import imservice.ImManagerProvider
import io.rong.imlib.model.Message
import status.sdk.AlriTix
import status.sdk.StatusSdkParams

/**
 * The app's bridge to the status SDK (AlriTix): it starts the SDK with the app's server settings,
 * passes sign-in changes on to it, and is asked first about every received IM message.
 */
object AlriTixAppCompat {

    /** Starts the status SDK against the app's server, with the IM app key. */
    fun init(app: Application) {
        // As HttpClientManager: a run on this machine names its own server in the beem.server.url setting
        // (the SDK adds paths that begin with "/").
        AlriTix.params = StatusSdkParams(baseUrl = System.getProperty("beem.server.url", ConfigKeys.APP_SERVER_URL).trimEnd('/'),
            appKey = ConfigKeys.APP_KEY,
            // The app's token on the SDK's calls, as AddHeaderInterceptor puts it on the app's own.
            extraHeaders = {
                val token = KeyValueStore.getInstance("USER_CACHE").getStringOrDefault("APP_TOKEN", "")
                if (token.isEmpty()) emptyMap() else mapOf("Authorization" to "Beem $token")
            })
        // The SDK's status database and sync service definitions (Koin), which its managers look up.
        initKoin()
        // The SDK's block list is the chat manager, its broadcasts the conversation manager, its
        // organizations the group manager, its official accounts the topic manager, that
        // ImManagerProvider hands out.
        ImManagerProvider.setChatManager(BlocklistProvider.blocklist())
        ImManagerProvider.setConversationManager(BroadcastManagerHolder.getManager())
        ImManagerProvider.setGroupManager(OrganizationServiceImpl)
        ImManagerProvider.setTopicManager(OfficialAccountProvider.service)
        // Later sign-ins reach the SDK through the login status callbacks; a user who is already
        // signed in (cached) is handed to it at once.
        LoginServiceProvider.getInstance().registerLoginStatusCallback(LoginStatusAdapter())
        onLoginChanged(true)
    }

    /**
     * On sign-in the status modules switch to the cached user's data; nothing happens on sign-out,
     * the next sign-in replaces the user.
     */
    @JvmStatic
    fun onLoginChanged(isLogin: Boolean) {
        if (!isLogin) return
        val userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo() ?: return
        val userId = userCacheInfo.getUserId()
        val imToken = userCacheInfo.getIMToken()
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(imToken)) return
        AlriTix.onLogin(userId, imToken)
    }

    /**
     * Returns true when the status SDK consumed the message. The SDK syncs over its own HTTP
     * service and takes no IM messages, so every message goes on to the other listeners.
     */
    @JvmStatic
    fun handleMessage(message: Message?, left: Int): Boolean = false
}
