/*
 * Startup module that wires the call feature into the app. It stores the Application in CallApi,
 * registers activity lifecycle callbacks and the call RTC service, adds a push event listener,
 * sets the log analyzer config and starts watching system contacts.
 */
package io.rongcloud.beemcall.api

import android.app.Application
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.rtc.analyzer.LogAnalysisService
import app.analyzer.AnalyzerHolder
import startup.Module
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.logTextWithTag
import kotlinx.coroutines.launch
import io.rongcloud.beemcall.main.utils.CallDataCleaner
import io.rongcloud.beemcall.main.utils.contacts.SystemContactsManager
import locator.RtcServiceLocator
import com.qualatec.protocol.im.BeemPushEventListenerManager

class RtcInitializer : Module, Taggable {
    override val TAG = "RtcAppCompat"

    override fun init(app: Application) {
        logTextWithTag("init")
        CallApi.instance.appContext = app
        app.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        RTCProvider.init()
        RtcServiceLocator.getInstance().registerRtcService(CallRtcService)
        BeemPushEventListenerManager.getInstance().addPushEventListener(BeemPushEventListener())
        // Runs in CallApi's coroutine scope, so init returns without waiting and the steps below
        // may run before the cleanup finishes.
        CallApi.instance.launch {
            CallDataCleaner.clearCallData(app)
        }
        LogAnalysisService.setConfig(AnalyzerHolder.buildAnalyzer())
        SystemContactsManager.registerContactListener()

    }



}
