/*
 * Keeps an in-memory list of SVGA animation entries, downloads their files to local storage and
 * picks the entry whose pattern last matches a given text. After registerIdleHandler, the first
 * idle moment of that thread's queue triggers one IO coroutine, but only if the user is logged in.
 * It fetches the list from the cache, marks entries whose file already exists, swaps them into the
 * list on the main thread, then enqueues downloads for entries that are missing or whose MD5
 * differs from their signature. This object is the download listener, and onCompleted re-verifies
 * the hash before setting an entry's local path.
 */
package com.qualatec.im.animation.repository

import android.content.Context
import android.os.Environment
import android.os.Looper
import android.text.TextUtils
import app.animation.AnimationRepository as AnimationListCache
import app.util5.AppContext
import app.util5.HexUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.animation.bean.SVGAData
import com.qualatec.im.animation.bean.SVGAList
import com.qualatec.protocol.userinfo.UserInfoProvider
import download.DownloadTask
import download.StatusUtil
import download.listener.StateDownloadListener
import download.result.ResumeFailureReason
import filehash.FileHashUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

object AnimationRepository : StateDownloadListener(), CoroutineScope
{
    private val TAG = "AnimationRepository"

    private val downloadDir = "Animations"

    // Replaced only on the main thread in parseListSuspend; an entry's local field is set there
    // and in onCompleted.
    private val animations = mutableListOf<SVGAData>()

    private val cache by lazy {
        AnimationListCache(AppContext.getInstance().application.applicationContext)
    }

    // A SupervisorJob keeps one failing coroutine, such as a hash check, from cancelling the
    // others in this scope.
    private var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private fun requestAnimationListOnIdle(): Boolean
    {
        log("requestAnimationList on queueIdle " + UserInfoProvider.getInstance().isLogin)
        if (UserInfoProvider.getInstance().isLogin) {
            // The list is parsed before downloads are enqueued, so onCompleted can find each entry
            // by URL.
            launch {
                val dataList = cache.fetchAnimationList()  // blocking: this scope runs on Dispatchers.IO
                log("parseAnimationList downloadWhenIdle queueIdle ready")
                parseListSuspend(dataList)
                downloadList(dataList)
            }
        }

        // Returning false removes the idle handler, so it runs once per registration, and a
        // logged-out user gets no retry.
        return false
    }

    private fun downloadList(dataList: SVGAList?)
    {
        val context = AppContext.getInstance().application.applicationContext
        dataList?.svgaList?.forEach {
            val localPath = getLocalPath(it)
            val local = File(localPath)

            //先score签名看是否存在
            if (local.exists()) {
                // A match with the signature skips the entry; a mismatch deletes the file and
                // falls through to a fresh download.
                val calculateSignature = FileHashUtils.fileMd5(local)
                if (TextUtils.equals(calculateSignature, it.signature)) {
                    log("${it.message}  $local exits and hash is same, don't need to download")
                    return@forEach
                } else {
                    log("${it.message}  $local exits but hash is not same, delete it and redownload")
                    local.delete()
                }
            }

            val fileName = getAnimationDir(context, downloadDir)
            // The target directory and MD5-of-URL file name are the same ones getLocalPath builds,
            // so the next parse finds the finished file.
            val task = DownloadTask.Builder(it.url, fileName)
                .fileName(HexUtils.md5(it.url))
                .blockCount(30)
                .autoCallbackToUiThread(false)
                .build()

            // Checked in onCompleted against the finished file.
            task.expectedMd5 = it.signature

            // The status is only logged; the task is enqueued in every state.
            when (val state = StatusUtil.getStatus(task)) {
                StatusUtil.Status.RUNNING,
                StatusUtil.Status.COMPLETED,
                StatusUtil.Status.PENDING -> {
                    log("download task  ${task.file} is $state")
                }
                else -> {}
            }

            task.enqueue(this)
        }
    }

    private fun getLocalPath(svga: SVGAData): String
    {
        val fileName = HexUtils.md5(svga.url)
        val context=AppContext.getInstance().application.applicationContext
        val filesDir = getAnimationDir(context, downloadDir)
        return filesDir.path + File.separator + fileName
    }

    fun registerIdleHandler()
    {
        // Looper.myQueue needs the calling thread to have a Looper, and the handler runs on that
        // thread.
        Looper.myQueue().addIdleHandler {
            requestAnimationListOnIdle()
        }
    }

    // Uses the app-specific external directory when storage is mounted, falling back to an
    // internal filesDir subdirectory when that is null or not mounted.
    private fun getAnimationDir(context: Context, dirName: String) = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        context.getExternalFilesDir(dirName) ?: ensureFilesDir(context, dirName)
    } else {
        ensureFilesDir(context, dirName)
    }

    private fun ensureFilesDir(context: Context, dirName: String): File
    {
        val filesDir = File(context.filesDir, dirName)
        if (!filesDir.exists()) {
            filesDir.mkdir()
        }

        return filesDir
    }

    fun log(msg: String)
    {
        Logger.get().d(TAG, msg)
    }

    override fun onConnected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long)
    {
        log("connected ${task.file}")
    }

    override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long)
    {
        log("progress ${task.file}   $currentOffset")
    }

    override fun onRetry(task: DownloadTask, cause: ResumeFailureReason)
    {
        log("retry ${task.file}")
    }

    override fun onStarted(task: DownloadTask)
    {
        log("started ${task.file}")
    }

    override fun onCanceled(task: DownloadTask)
    {
        log("canceled ${task.file}")
    }

    override fun onBusy(task: DownloadTask)
    {
        log("warn ${task.file}")
    }

    override fun onCompleted(task: DownloadTask)
    {
        // Hashing runs on the IO dispatcher rather than the download callback thread.
        launch {
            val hash = FileHashUtils.fileMd5(task.file)
            log("completed ${task.expectedMd5}  $hash")
            if (TextUtils.equals(hash, task.expectedMd5 as CharSequence?)) {    //校验hash
                log("completed success ${task.expectedMd5}  $hash")
                // Mutates the entry on Main, the same thread parseListSuspend uses for the list.
                withContext(Dispatchers.Main) {
                    findAnimationByTask(task)?.local = task.file!!.path
                }
            } else {
                // A file with a mismatched hash is removed, and onError only logs it.
                task.file?.delete()
                onError(task, Exception("md5 not match"))
            }
        }

    }

    override fun onError(task: DownloadTask, e: Exception)
    {
        log("error ${task.file}  ${e.message}")
    }

    // Returns the first entry with the same URL, or null if the list is not loaded yet.
    private fun findAnimationByTask(task: DownloadTask): SVGAData?
    {
        animations.forEach {
            if (it.url == task.url) {
                return it
            }
        }

        return null
    }

    fun getReadOnlyAnimations(): List<SVGAData>
    {
        // A read-only view, not a copy, so it reflects later replacements of the list.
        return Collections.unmodifiableList(animations)
    }

    /**
     * Returns the animation with a local file whose pattern matches latest in the content.
     */
    fun matchAnimation(content: String): SVGAData?
    {
        // Position in content of the latest qualifying match so far, with -1 before any.
        var index = -1
        var matched: SVGAData? = null
        getReadOnlyAnimations().forEach { data ->
            val r = Pattern.compile(data.message, Pattern.CASE_INSENSITIVE)
            val m = r.matcher(content)
            var lastSubGroup: String? = null
            while (m.find()) {
                // Patterns without a capturing group are skipped entirely, and group(0) is the
                // whole match. For example, pattern "(hi)" on "hi x hi" leaves "hi".
                if (m.groupCount() > 0) {
                    lastSubGroup = m.group(0)
                } else {
                    return@forEach
                }
            }

            if (!TextUtils.isEmpty(lastSubGroup)) {
                // Uses lastIndexOf of the matched text, for example 5 for "hi x hi", and only
                // counts entries with a local file. The strict comparison keeps the earlier list
                // entry on ties.
                if (content.lastIndexOf(lastSubGroup!!) > index && !TextUtils.isEmpty(data.local)) {
                    index = content.lastIndexOf(lastSubGroup)
                    matched = data
                }
            }
        }

        return matched
    }

    private suspend fun parseListSuspend(dataList: SVGAList?)
    {
        val list = dataList?.svgaList
        // A null or empty list leaves the previous animations unchanged.
        if (list.isNullOrEmpty()) {
            Logger.get().e(TAG, "parseAnimationList but svga list is null or empty")
            return
        }

        list.forEach {
            val local = getLocalPath(it)
            // Only existence is checked here; downloadList later compares the hash and redownloads
            // on mismatch.
            val exists = File(local).exists()
            if (exists) {
                it.local = local
                log("parseAnimationList ${it.message}  ${it.local} ")
            }
        }

        withContext(Dispatchers.Main) {
            log("parseAnimationList load data to mAnimations ")
            animations.clear()
            animations.addAll(list)
        }
    }

}
