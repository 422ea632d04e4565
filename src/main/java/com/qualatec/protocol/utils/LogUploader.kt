/*
 * Packs the real-time log library's logs, uploads the packed file, and reports the resulting
 * address to Sentry. Each upload entry point sets a new LogUploadCallback on the
 * RtLogUploadManager singleton, then asks it to create a full-log task. When a task finishes, the
 * callback parses its cache path into a Uri, starts a FEEDBACK media upload and observes the
 * returned LiveData on the main thread. Each update goes to the optional LogPathCallBack as the
 * remote address, or an empty string on failure, together with the local Uri; a non-empty address
 * then triggers one of the two Sentry senders.
 */
package com.qualatec.protocol.utils

import android.net.Uri
import android.util.ArrayMap
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.sentry.SentryUtils
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.stream.UploadMediaType
import io.rong.imlib.RongCoreClient
import io.rong.rtlog.upload.ActionLogPathTaskCallBack
import io.rong.rtlog.upload.RtLogUploadManager
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import upload.FileUploader
import upload.ProgressRequestBody

object LogUploader {

    /**
     * The message is not sent at once; it is kept in the callback and only reported once the log
     * file has uploaded with a non-empty address.
     */
    fun uploadFullLog(message: String? = null) {
        RtLogUploadManager.getInstance().setUploadTaskCallBack(
            LogUploadCallback(message)
        )
        RtLogUploadManager.getInstance().createAliFullLogTask()
    }

    fun uploadLogsByMiddleTime(
        time: Long,
        aliLogPathCallBack: LogPathCallBack,
        progressListener: ProgressRequestBody.ProgressListener?
    ) {
        // Clamps the time so it is never later than two hours before now, in milliseconds. With
        // now at 10,000,000 and time 5,000,000, 12,200,000 exceeds now, so 2,800,000 is used; time
        // 1,000,000 gives 8,200,000, which does not, so it stays.
        val finalMiddleTime = if (time + 2 * 60 * 60 * 1000 > System.currentTimeMillis())
            System.currentTimeMillis() - 2 * 60 * 60 * 1000
        else
            time
        RtLogUploadManager.getInstance().setUploadTaskCallBack(
            LogUploadCallback(
                progressListener = progressListener,
                aliLogPathCallBack = aliLogPathCallBack,
            )
        )
        RtLogUploadManager.getInstance().createAliFullLogTaskByMiddleTime(finalMiddleTime)
    }

    fun sendLogUrlEvent(logAliUrl: String) {
        val extraMessages = ArrayMap<String, String?>()
        extraMessages["userId"] = RongCoreClient.getInstance().currentUserId
        // The event message is empty; the address travels as the Throwable's message, with the
        // current user id as extra data.
        SentryUtils.sendSentryEvent("", "ACTION_INFO", SentryLevel.INFO, Throwable(logAliUrl), extraMessages)
    }

    fun sendLogEvent(message: String, logAliUrl: String, throwable: Throwable? = null) {
        val extraMessages = ArrayMap<String, String?>()
        extraMessages["userId"] = RongCoreClient.getInstance().currentUserId
        extraMessages["logAliUrl"] = logAliUrl
        // A caller-supplied throwable replaces the default Throwable that carries the address; the
        // address is also stored under its own extra key.
        SentryUtils.sendSentryEvent(message, "ACTION_INFO", SentryLevel.INFO, throwable?: Throwable(logAliUrl), extraMessages)
    }

    /**
     * All three arguments are optional, so the callback can serve both the plain full-log upload
     * and the upload that needs progress and a path result.
     */
    class LogUploadCallback(
        private val message: String?= null,
        private val progressListener: ProgressRequestBody.ProgressListener?= null,
        private val aliLogPathCallBack: LogPathCallBack?= null,
    ) : ActionLogPathTaskCallBack {

        override fun onTaskFinishByResponse(outputLogCachePath: String?) {
            //上传 log 至阿里云OSS
            val path = Uri.parse(outputLogCachePath)
            val liveData = FileUploader.getInstance().uploadMedia(
                path,
                progressListener,
                UploadMediaType.FEEDBACK,
                CommonProvider.getInstance().isOss
            )
            // observeForever has to be called on the main thread, hence the Main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                liveData.observeForever {
                    // Any status other than SUCCESS is reported as failure with an empty address,
                    // and no Sentry event is sent.
                    if (it.status != Status.SUCCESS) {
                        //上传失败，返回空地址和本地路径
                        aliLogPathCallBack?.onLogPathReady("", path)
                        return@observeForever
                    }
                    val logAliUrl = it.data?: ""
                    aliLogPathCallBack?.onLogPathReady(logAliUrl, path)
                    // A success with null data becomes an empty address: the path callback still
                    // hears of it, but Sentry does not.
                    if (logAliUrl.isEmpty()) {
                        return@observeForever
                    }
                    if (!message.isNullOrEmpty()) {
                        //发送 sentry 事件
                        sendLogEvent(message, logAliUrl)
                    } else {
                        //无消息时只上报日志地址
                        sendLogUrlEvent(logAliUrl)
                    }
                }
            }
        }
    }

    /**
     * Receives the uploaded address, empty on failure, and the local Uri of the packed log.
     */
    interface LogPathCallBack {
        fun onLogPathReady(logPath: String, outputLogCachePath: Uri)
    }
}
