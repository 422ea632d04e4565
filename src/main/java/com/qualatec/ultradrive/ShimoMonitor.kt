/*
 * Keeps a liveness check on a BisonView and holds shared maps of upload and download entries keyed
 * by string. The caller first enables the loop through setHeartBeatAllowed(true) and then calls
 * startHeartBeat. Every three seconds the loop sends the view an empty script and counts each
 * probe whose callback has not yet reset the counter. Too many misses, a hidden view or
 * stopHeartBeat ends the loop.
 */
package com.qualatec.ultradrive

import android.view.View
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.ultradrive.bean.ShimoDownloadingFileData
import com.qualatec.ultradrive.bean.ShimoJsCallbackTransportTask
import im.shimo.bison.BisonView
import im.shimo.bison.BisonCookieManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * 石墨文档监控器，用于保持心跳和管理文件上传/下载
 */
object ShimoMonitor {
    private const val TAG = "ShimoMonitor"
    
    // 心跳间隔时间，单位毫秒
    private const val HEART_BEAT_INTERVAL = 3000L
    
    // 最大重试次数
    private const val RETRY_COUNT = 3

    var mainPageWebViewScriptCallback : MainPageWebViewScriptCallback? = null

    // 需要上传的文件列表
    var uploadFileMap = ConcurrentHashMap<String, ShimoJsCallbackTransportTask>()
    
    // 需要下载的文件列表
    var downloadFileMap = ConcurrentHashMap<String, ShimoJsCallbackTransportTask>()

    // 正在上传的文件
    var uploadingFileMap = ConcurrentHashMap<String, Call>()

    // 正在下载的文件
    var downloadingFileMap = ConcurrentHashMap<String, ShimoDownloadingFileData>()

    var cookieManager: BisonCookieManager? = null

    /**
     * 允许心跳标志位
     */
    private var isHeartBeatAllowed = false

    /**
     * Created on first use; the loop runs on the main dispatcher, where the view's visibility is
     * read and the script is sent.
     */
    private val heartBeatScope by lazy{
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * 心跳更新任务
     */
    private var heartBeatJob : Job? = null

    /**
     * bison 心跳超时计数（超过3次停止心跳任务）
     */
    private var bisonErrorCount = AtomicInteger(0)

    /**
     * Must be true before startHeartBeat, since the loop tests this flag on each pass and exits at
     * once when it is false; the loop itself clears it when the view is hidden.
     */
    fun setHeartBeatAllowed(isAllowed: Boolean) {
        isHeartBeatAllowed = isAllowed
    }

    /**
     * 开启bison 心跳任务
     */
    fun startHeartBeat(bisonView: BisonView, onSuccess: (() -> Unit)? = null, onError: (()->Unit)? = null) {
        // Restarting cancels the running loop and resets the miss count, so the old loop stops at
        // its next delay and only the new job is kept in heartBeatJob.
        if (heartBeatJob?.isActive == true) {
            stopHeartBeat()
        }
        Logger.get().d(TAG, "startHeartBeat now!")

        heartBeatJob = heartBeatScope.launch {
            while (isHeartBeatAllowed) {
                // More than RETRY_COUNT misses, that is four probes in a row without a callback
                // (about twelve seconds), reports the error. stopHeartBeat then cancels this same
                // job and resets the count.
                if(bisonErrorCount.get() > RETRY_COUNT){
                    onError?.invoke()
                    stopHeartBeat()
                    break
                }
                
                // A count of one is normal between a probe and its callback, so logging starts at
                // two.
                if(bisonErrorCount.get() <= 1) {
                    // 不报错就不打印日志
                } else {
                    UmbrellaLog.d(4, LogTag.DRIVE, "heat beat timeout count:", bisonErrorCount)
                }

                delay(HEART_BEAT_INTERVAL)
                // A hidden view stops the loop and clears the flag, so a later start needs
                // setHeartBeatAllowed(true) again.
                if(bisonView.visibility != View.VISIBLE) {
                    Logger.get().d(TAG, "startHeartBeat: bisonView is paused")
                    isHeartBeatAllowed = false
                    break
                }
                // 向Javascript发送一段空内容，如果回调触发，说明心跳正常，否则会记录累计次数
                bisonView.evaluateJavascript("") { _ ->
                    Logger.get().d(TAG, "Javascript callback succeed")
                    bisonErrorCount = AtomicInteger(0)
                    onSuccess?.invoke()
                }
                // Counted as soon as the probe is sent, so a healthy probe takes the count from 0
                // to 1 and back to 0 when the callback runs.
                bisonErrorCount.incrementAndGet()
                Logger.get().d(TAG, "startHeartBeat: bisonErrorCount = ${bisonErrorCount.get()}")
            }
        }
    }

    fun stopHeartBeat() {
        Logger.get().d(TAG, "endHeartBeat")
        // Resetting here lets the next start begin with no misses.
        bisonErrorCount = AtomicInteger(0)
        heartBeatJob?.cancel()
    }
}
