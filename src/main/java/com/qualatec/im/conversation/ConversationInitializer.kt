/*
 * Wires the conversation module into app start-up. It installs the navigator, a lifecycle callback
 * that clears GIF caches, network and start-up setup, a further initializer and the history
 * preloader, then handles login-dependent setup. Work tied to a logged-in user runs at once if a
 * user is already logged in. Otherwise the broadcast permission is granted later through a login
 * callback that is registered at the end of init.
 */
package com.qualatec.im.conversation

import android.app.Application
import navigation.ChatNavigator
import com.qualatec.baselib.common.sp.BeemPermissionConfig
import com.qualatec.baselib.common.sp.PermissionType
import com.qualatec.im.animation.repository.AnimationRepository
import com.qualatec.im.conversation.messagelist.preload.HistoryMessagePreloader
import com.qualatec.im.conversation.messgelist.service.HistoryCacheRegistry
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import app.zallato.ActivityLifecycleDispatcher
import app.zallato.GifCacheCleaner
import startup.Module
import network.NetworkInitializer
import service.AppServiceHolder
import app.startup.AppStartup

class ConversationInitializer : Module {

    private val loginCallback: LoginStatusCallback = LoginStatusListener()

    override fun init(app: Application) {
        AppServiceHolder.setNavigator(ChatNavigator.create())
        ActivityLifecycleDispatcher.getInstance().addCallback(GifCacheCleaner())
        NetworkInitializer.init(app)
        AppStartup.init(app)
        ConversationInitializer2().init(app)
        HistoryCacheRegistry.setLoader(HistoryMessagePreloader())
        // Only a session already live at start-up gets the animation idle handler; a later login
        // through LoginStatusListener sets up the broadcast permission alone.
        if (UserInfoProvider.getInstance().isLogin()) {
            AnimationRepository.registerIdleHandler()
            BeemPermissionConfig.initPermission(PermissionType.BroadcastPermission)
        }
        UserInfoProvider.getInstance().registerLoginStatusCallback(loginCallback)
        // Referencing the object makes sure the repository is initialised.
        DisappearMsgRepository
    }

    /**
     * Answers true to both boolean checks and finishes preLogout at once, so the only real work
     * here follows a successful login.
     */
    private class LoginStatusListener : LoginStatusCallback {
        override fun isCanLogout(force: Boolean): Boolean {
            return true
        }

        override fun onLogin(isLogin: Boolean) {
            if (isLogin) {
                BeemPermissionConfig.initPermission(PermissionType.BroadcastPermission)
            }
        }

        override fun postLogout() {
        }

        override fun preLogout(callback: LoginStatusCallback.LogoutCallback?) {
            // Nothing to finish asynchronously here.
            callback?.onFinish()
        }

        override fun clearLocalData(): Boolean {
            return true
        }
    }
}
