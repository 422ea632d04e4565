package io.rongcloud.beemcall.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import call.model.CallService
import com.qualatec.baselib.common.log.Logger
import com.qualatec.protocol.rtc.RTCProvider
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogModel
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.model.CallModel
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.PushData
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rong.push.notification.PushNotificationMessage
import app.im.ImManager
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.view.CallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Entry point of the call module: holds the application context that RtcInitializer sets at
 * start, the activities the app has started and resumed (kept by ActivityLifecycleListener), and
 * a coroutine scope for the module's background work. Java reads it as CallApi.INSTANCE, Kotlin
 * as CallApi, CallApi.instance or CallApi.holder.
 */
object CallApi : CoroutineScope, Taggable {

    override val TAG: String = "CallApi"

    /**
     * Background work of the call module (data clean-up, call log queries). A failing child does
     * not cancel the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * The application, set by RtcInitializer.init before any other part of the module reads it.
     */
    lateinit var appContext: Context

    val context: Context
        get() = appContext

    val application: Application
        get() = appContext.applicationContext as Application

    val instance: CallApi
        get() = this

    val holder: CallApi
        get() = this

    val api: CallApi
        get() = this


    /**
     * What the app gives the call module (users, groups, icons, call logs, config). The app's
     * CallProvider sets it at start through setMemberBlockCheck.
     */
    lateinit var callManager: CallLauncher.CallManager

    fun setMemberBlockCheck(manager: CallLauncher.CallManager) {
        callManager = manager
    }

    /**
     * The call model of the module (the call page and the call log tab go through it); made on
     * first use. It holds the one CallBusinessModel and the one CallLogModel of the module.
     */
    val callModel: CallModel by lazy { CallModel() }

    fun getCallBusinessModel(): CallBusinessModel = callModel.getCallManager()

    fun getCallLogModel(): CallLogModel = callModel.getCallLogModel()

    fun getRtcProvider(): RTCProvider = RTCProvider

    /**
     * True while the RTC service has a local user, that is, this device is in a call.
     */
    fun isCalling(): Boolean = CallService.getInstance().getLocalUser() != null

    /**
     * The avatar shown while a user's own icon loads or when it cannot be loaded; made once from
     * the default portrait drawable.
     */
    private val defaultAvatarBitmap: Bitmap by lazy {
        ContextCompat.getDrawable(appContext, R.drawable.common_business_default_portrait)!!.toBitmap()
    }

    fun getDefaultAvatar(): Bitmap = defaultAvatarBitmap

    /**
     * The client session id of the call with this id, as the call record holds it. A record
     * without one gets one, made the way StartCallParams makes it (the time in milliseconds).
     */
    fun getClientSessionId(callId: String): String {
        val call = getCallInfo(callId)
        if (call.clientSessionId.isEmpty()) {
            call.clientSessionId = System.currentTimeMillis().toString()
        }
        return call.clientSessionId
    }

    /**
     * The signed-in user; may block the first time, until the user is loaded.
     */
    val userInfo: UserInfo2
        get() = CurrentUserLoader.getUserSync()

    /**
     * The app's logger; the module's error texts go through it.
     */
    val logger: Logger
        get() = Logger.get()

    /**
     * The call the module is on now, and the incoming one that waits for an answer; the call
     * model sets them. Log helpers read them when they name a call by id.
     */
    @Volatile
    var currentCall: CallInfo = CallInfo()

    @Volatile
    var pendingCall: CallInfo? = null

    /**
     * The record of the call with this id: the current call, else the pending one. An unknown id
     * gives a fresh record that is not stored. After a release the current call's id is "", so
     * looking up "" gives the current call.
     */
    fun getCallInfo(callId: String): CallInfo {
        if (callId == currentCall.callId) {
            return currentCall
        }
        val pending = pendingCall
        if (pending != null && callId == pending.callId) {
            return pending
        }
        return CallInfo()
    }

    /**
     * Activities started and not yet destroyed, and activities resumed and not yet paused, by
     * class name, in the order they came.
     */
    private val startedActivities = LinkedHashMap<String, Activity>()
    private val resumedActivities = LinkedHashMap<String, Activity>()

    /**
     * Counts onActivityStarted calls.
     */
    var startedCount: Int = 0

    fun startedActivities(): MutableMap<String, Activity> = startedActivities

    /**
     * True while at least one activity of the app is started and not yet stopped.
     */
    fun isForeground(): Boolean = startedCount > 0

    fun resumedActivities(): MutableMap<String, Activity> = resumedActivities

    fun isBackground(): Boolean = !isForeground()

    /**
     * CallActivity is started and not yet destroyed / resumed and not yet paused; the maps are
     * keyed by the activity's class name.
     */
    fun isCallActivityAlive(): Boolean = startedActivities.containsKey(CallActivity::class.java.name)

    fun isCallActivityResumed(): Boolean = resumedActivities.containsKey(CallActivity::class.java.name)

    /**
     * True while the screen is on (the device is interactive).
     */
    fun isScreenOn(): Boolean =
        (appContext.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    /**
     * Starts an outgoing call from a page: network, meeting and permission checks first
     * (CallModel.makeCall), then the call page. autoFinish closes the page once the call page is
     * requested; contactStart closes it too when the call cannot start.
     */
    fun startCall(
        context: FragmentActivity,
        startParams: StartCallParams,
        autoFinish: Boolean = false,
        contactStart: Boolean = false
    ) {
        callModel.makeCall(context, startParams, autoFinish, contactStart)
    }

    /**
     * Opens the call selector (pick the users of a new call) with the state the builder makes;
     * the selector starts the call itself.
     */
    fun openCallSelector(activity: FragmentActivity, state: CallState.Builder) {
        launch(Dispatchers.Main) {
            showCallLogSelectorAction(activity, state, null)
        }
    }

    /**
     * The push of a missed or cancelled call (BeemPushEventListener): reported, and the missed
     * call is notified under the caller's name.
     */
    fun savePushCallLog(pushData: PushData, message: PushNotificationMessage) {
        ShenCeManager.reportCalleeReceivedMissedPush(pushData.getCallId(), pushData.getInviteUserId(),
            ImManager.getInstance().connectionStatus.name, pushData.getCallType() == call.model.ConversationType.PRIVATE.value,
            pushData.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.value)
        launch { savePushCallLogAction(pushData, message) }
    }

    /**
     * The push of a new call, after the call service has built the incoming call from it:
     * reported as received.
     */
    fun handleCallPush(pushData: PushData) {
        ShenCeManager.reportCalleeReceivedPush(getClientSessionId(pushData.getCallId()), pushData.getCallId(),
            pushData.getInviteUserId(), ImManager.getInstance().connectionStatus.name,
            pushData.getCallType() == call.model.ConversationType.PRIVATE.value,
            pushData.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.AUDIO.value)
    }

    /**
     * Java's view of the call module: CallApi.CallApiHolder.getInstance() / getContext().
     */
    object CallApiHolder {
        @JvmStatic
        val instance: CallApi
            get() = CallApi

        @JvmStatic
        val context: Context
            get() = CallApi.context

        @JvmStatic
        fun getDefaultAvatar(): Bitmap = CallApi.getDefaultAvatar()

        @JvmStatic
        fun isForeground(): Boolean = CallApi.isForeground()
    }
}
