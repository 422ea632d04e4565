/*
 * Runs local screen sharing as a singleton: init stores the host activity weakly along with the
 * share state flow, and until then, or after release, the queries that check isUnavailable return
 * false or null. requestScreenCapture opens the system capture-permission screen with request code
 * 10000. handleActivityResult then reports a failure as -1 through errorListener. On success it
 * binds ScreenShareService on API 28 and above, or calls dispatchIntentLegacy below that, and both
 * paths reach startCapture. startCapture feeds a 720 by 1280 ScreenShareManager into the pool
 * model's local share stream, and stopLocalShare releases the session and the service binding and,
 * if asked, tells the server.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import app.util5.AppContext
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import app.hook.SafeInvoker
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.StateFlow
import app.screenshare.ScreenShareManager
import sharestate.MeetingShareInfoState

object LocalScreenShareManager {

    /**
     * A WeakReference, so this object does not keep the activity alive; hostActivity turns null
     * after release clears it or the activity is collected.
     */
    private var hostActivityRef = WeakReference<QuataLiaActivity>(null)
    private val hostActivity: QuataLiaActivity? get() = hostActivityRef.get()

    /**
     * Application context
     */
    private val appContext: Context by lazy {
        AppContext.getInstance().application.applicationContext
    }

    /**
     * 管理数据实例
     */
    private var uiScreenShareFlow: StateFlow<MeetingShareInfoState>? = null

    /**
     * 通道实例
     */
    private var shareSession: ScreenShareManager? = null

    /**
     * Service Connection
     */
    private var serviceConnection: ServiceConnection? = null

    /**
     * 异步处理标记
     */
    private var pendingRequest = false

    /**
     * 是否已请求授权
     */
    private var projectionGranted = false

    private var errorListener: ((Int, String) -> Unit)? = null

    private var prepareListener: (() -> Unit)? = null

    /**
     * Set by startLocalShare and cleared only after a successful unbind.
     */
    private var shareStarting: Boolean = false

    /**
     * 是否不可用
     */
    val isUnavailable: Boolean
        get() = hostActivity == null || uiScreenShareFlow == null

    /**
     * 是否已请求授权
     */
    fun isProjectionGranted(): Boolean {
        if (isUnavailable) return false
        return projectionGranted
    }

    /**
     * 是否本地共享中
     */
    fun isLocalShareActive(): Boolean {
        if (isUnavailable) return false
        // hostActivity was non-null in the isUnavailable check just above.
        return hostActivity!!.poolModel.hasLocalShare()
    }

    /**
     * 是否远端共享中
     */
    fun isRemoteShareActive(): Boolean {
        if (isUnavailable) return false
        return hostActivity!!.poolModel.hasRemoteShare()
    }

    /**
     * 是否请求中
     */
    fun isPendingRequest(): Boolean {
        if (isUnavailable) return false
        return pendingRequest
    }

    /**
     * 获取本地流
     */
    fun getLocalStream(): RCRTCVideoOutputStream? {
        if (isUnavailable) return null
        return shareSession?.shareStream
    }

    /**
     * 处理屏幕录制授权结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive before init or after release are dropped, and pendingRequest keeps
        // its value.
        if (isUnavailable) return
        // 屏幕录制授权请求码
        if (requestCode != 10000) return
        // A refused or cancelled permission clears both flags and reports code -1 with a message.
        if (resultCode != Activity.RESULT_OK) {
            pendingRequest = false
            projectionGranted = false
            errorListener?.invoke(-1, "startActivity resultCode Error")
            return
        }
        if (data == null) {
            pendingRequest = false
            projectionGranted = false
            errorListener?.invoke(-1, "startActivity data Error")
            return
        }
        // On API 28 and above the grant starts capture once the service connects; below that,
        // dispatchIntentLegacy calls dispatchIntent and then startCapture, which needs the
        // projectionGranted value set just before.
        pendingRequest = false
        // Android 9 及以上通过绑定服务开始共享
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            projectionGranted = true
            bindScreenShareService(data)
        } else {
            projectionGranted = true
            dispatchIntentLegacy(data)
        }
    }

    /**
     * Must run before requestScreenCapture; calling it again replaces the host and the flow.
     */
    fun init(host: QuataLiaActivity, uiScreenShareFlow: StateFlow<MeetingShareInfoState>) {
        hostActivityRef = WeakReference<QuataLiaActivity>(host)
        this.uiScreenShareFlow = uiScreenShareFlow
    }

    fun release() {
        // The server is signalled only if the pool model reports a local share at release time.
        stopLocalShare(hostActivity?.poolModel?.hasLocalShare() == true)
        errorListener = null
        projectionGranted = false
        uiScreenShareFlow = null
        hostActivityRef.clear()
    }

    fun dispatchIntent(data: Intent) {
        if (isUnavailable) return
        startCapture(data)
    }

    fun dispatchIntentLegacy(data: Intent) {
        dispatchIntent(data)
    }

    fun requestScreenCapture(
        activity: Activity,
        prepareListener: (() -> Unit)?,
        errorListener: ((Int, String) -> Unit)?
    ) {
        if (isUnavailable) return
        this.prepareListener = prepareListener
        this.errorListener = errorListener
        // projectionGranted is already true before the user answers; handleActivityResult clears
        // it on failure.
        pendingRequest = true
        projectionGranted = true
        val mediaProjectionManager = SafeInvoker.safeGetSystemService(
            activity,
            Context.MEDIA_PROJECTION_SERVICE
        ) as MediaProjectionManager
        val screenCaptureIntent = mediaProjectionManager.createScreenCaptureIntent()
        // The calling activity must pass onActivityResult on to handleActivityResult, which
        // accepts only this code.
        activity.startActivityForResult(
            screenCaptureIntent,
            10000
        )
    }

    fun startCapture(data: Intent) {
        if (isUnavailable) return
        // projectionGranted works as a one-shot gate: clearing it at once makes a second dispatch
        // of the same grant return here.
        if (!projectionGranted) return
        // Reset projectionGranted
        projectionGranted = false
        val localShareSteam = hostActivity!!.poolModel.getLocalShareSteam()
        if (localShareSteam == null) {
            errorListener?.invoke(-1, "startLocalShare getLocalShareSteam Error")
            return
        }
        val session = ScreenShareManager()
        shareSession = session
        // Capture errors from the session are passed on as code -1; prepareListener runs right
        // after start returns.
        session.start(hostActivity!!.applicationContext, data, 720, 1280, localShareSteam.realStream as RCRTCVideoOutputStream, { errMsg ->
            errorListener?.invoke(-1, errMsg)
        })
        prepareListener?.invoke()
    }

    fun bindScreenShareService(data: Intent) {
        // bind service
        val intent0 = Intent(appContext, ScreenShareService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the connection holds the permission
        // intent for onServiceConnected.
        serviceConnection = ScreenShareConnection(data)
        appContext.bindService(intent0, serviceConnection!!, Context.BIND_AUTO_CREATE)
        // set projectionGranted to true
        projectionGranted = true
    }

    class ScreenShareConnection(private val intent: Intent) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val localBinder = service as ScreenShareService.LocalBinder
            // Capture starts before the service's handleStartCommand receives the same intent with
            // flags and startId of 0.
            dispatchIntent(intent)
            localBinder.service
                .handleStartCommand(
                    intent,
                    0,
                    0
                )
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // With serviceConnection cleared, a later unbindScreenShareService returns early.
            serviceConnection = null
            projectionGranted = false
            errorListener?.invoke(-1, "bindService onServiceDisconnected")
        }
    }

    /**
     * 开始本地共享
     */
    fun startLocalShare(): RequestHandle? {
        // Returns null when there is no host activity or pool model.
        shareStarting = true
        return hostActivity?.poolModel?.startLocalShare()
    }

    /**
     * 停止本地共享（停服务，不管是否发送信令，都需要如此）
     */
    fun stopLocalShare(isServerRequest: Boolean, checkNetwork: Boolean = false): RequestHandle? {
        // Listener, grant, session and binding are always cleared; isServerRequest only decides
        // whether the pool model's stopLocalShare is called with checkNetwork.
        prepareListener = null
        projectionGranted = false
        shareSession?.release()
        shareSession = null
        unbindScreenShareService()
        return if (isServerRequest) {
            hostActivity?.poolModel?.stopLocalShare(checkNetwork)
        } else {
            null
        }
    }

    /** The share was ended for this user (a received control command): stop the service, then tell [onEnded]. */
    fun endScreenShare(onEnded: () -> Unit) {
        // Local teardown only, with no server request; onEnded runs afterwards.
        stopLocalShare(false)
        onEnded()
    }

    /**
     * 关闭远端共享权限
     */
    fun stopRemoteShare2(): RequestHandle? {
        if (isUnavailable) return null
        // Only a host, judged by the flow's current value, gets a request; anyone else gets null.
        return if (uiScreenShareFlow?.value?.isHost == true) {
            hostActivity!!.poolModel.stopRemoteShare()
        } else {
            null
        }
    }

    fun unbindScreenShareService(releaseBlock: (() -> Unit)? = null) {
        // Does nothing without a connection; if unbinding throws, the trace is printed,
        // serviceConnection and shareStarting stay unchanged and releaseBlock is not run.
        val serviceConnection = serviceConnection ?: return
        try {
            appContext.unbindService(serviceConnection)
            this.serviceConnection = null
            shareStarting = false
            releaseBlock?.invoke()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

}
