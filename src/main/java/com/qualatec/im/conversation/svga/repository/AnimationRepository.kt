/*
 * Keeps a list of SVGA animation entries, each with a regex message, a download URL and an MD5
 * signature, and picks one to play for a chat message. Once the main queue goes idle and the user
 * is logged in, the list is fetched on IO, and entries already on disk get their local path. The
 * list then replaces animations on the main thread and is passed to downloadAnimations. Downloads
 * report back through the listener callbacks, and findAnimation only returns entries whose local
 * is set.
 */
package com.qualatec.im.conversation.svga.repository

import android.content.Context
import android.os.Environment
import android.os.Looper
import android.text.TextUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.qualatec.im.conversation.svga.repository.bean.SVGAList
import com.qualatec.protocol.userinfo.UserInfoProvider
import download.DownloadTask
import download.StatusUtil
import download.listener.StateDownloadListener
import download.result.ResumeFailureReason
import app.animation.AnimationRepository as AnimationListCache
import filehash.FileHashUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.AppContext
import app.util5.HexUtils
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

object AnimationRepository :StateDownloadListener(),AnimationFinder,CoroutineScope{


    /**
     * SupervisorJob lets one child coroutine fail without cancelling the others or the scope;
     * everything launched here runs on the main dispatcher.
     */
    private var scope= SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main+scope

    /**
     * Written by parseAnimationList and read by findAnimation and findByUrl; it is swapped on the
     * main thread, where onCompleted also updates entries.
     */
    private var animations:MutableList<SVGAData> = ArrayList()


    private val unmodifiableAnimations: List<SVGAData>
        get() = Collections.unmodifiableList(animations)

    /**
     * Prefers the app-specific external files directory when storage is mounted, and falls back to
     * a directory under internal filesDir if that returns null.
     */
    private fun getAnimationDir(context: Context, dirName: String?): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(dirName) ?: ensureFilesDir(context, dirName)
        } else ensureFilesDir(context, dirName)
    }

    private fun ensureFilesDir(context: Context, dirName: String?): File? {
        val file = File(context.filesDir, dirName)
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    /**
     * Built on first use of cache, from the application context.
     */
    private val cacheLazy: Lazy<AnimationListCache> = lazy {
        val context = AppContext.getInstance().application.applicationContext
        AnimationListCache(context)
    }
    private val cache: AnimationListCache by cacheLazy

    /**
     * Fetches (or reads the cached) list on the IO dispatcher and maps it to this package's beans,
     * which have the same fields.
     */
    private suspend fun loadAnimationList(): SVGAList? = withContext(Dispatchers.IO) {
        cache.fetchAnimationList()?.let { list ->
            SVGAList(list.svgaList?.map {
                SVGAData(it.endTime, it.startTime, it.key, it.message, it.position, it.signature, it.url, it.valign)
            })
        }
    }

    /**
     * Among entries whose regex matches and whose file is on disk, picks the one whose matched
     * text sits latest in the message; ties keep the earlier entry because the comparison is
     * strict. Example: for "hi happy birthday", (happy) and (birthday) give 3 and 9, so birthday
     * wins.
     */
    override fun findAnimation(message: String): SVGAData? {
        val animationList = unmodifiableAnimations
        var result: SVGAData? = null
        var maxIndex = -1
        for (svgaData in animationList) {
            val pattern = Pattern.compile(svgaData.message, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(message)
            var find: String? = null
            // The loop keeps the whole text of the last match, and records it only when the
            // pattern declares a capturing group, so patterns without one are skipped.
            while (matcher.find()) {
                if (matcher.groupCount() > 0) {
                    find = matcher.group(0)
                }
            }
            if (TextUtils.isEmpty(find)) {
                continue
            }
            // The position comes from lastIndexOf on the matched text, so it is that text's last
            // occurrence in the message, not necessarily where the regex matched.
            if (message.lastIndexOf(find!!) > maxIndex && !TextUtils.isEmpty(svgaData.local)) {
                maxIndex = message.lastIndexOf(find)
                result = svgaData
            }
        }
        return result
    }
    override fun registerIdleHandler(){
        // Looper.myQueue needs a Looper on the calling thread, so this must be called from a
        // looper thread such as the main one.
        Looper.myQueue().addIdleHandler {
           return@addIdleHandler onIdle()
        }
    }

    /**
     * queue인 idle한 상태이면 자동으로 다음 과정 처리됨
     */
    private fun onIdle(): Boolean {
        log("requestAnimationList on queueIdle ${UserInfoProvider.getInstance().isLogin}")
            if (UserInfoProvider.getInstance().isLogin) {
                launch {
                    val animationList = loadAnimationList()
                    log("parseAnimationList downloadWhenIdle queueIdle ready")
                    parseAnimationList(animationList)
                    downloadAnimations(animationList)
                }
            }
        // Returning false makes MessageQueue drop this idle handler, so the list is loaded at most
        // once per registerIdleHandler call.
        return false
    }
    /**
     * For each entry, keeps the file at getLocalPath if its MD5 equals the signature; otherwise it
     * deletes the file and queues a download. A null list does nothing.
     */
    fun downloadAnimations(animationList: SVGAList?) {
        val context = AppContext.getInstance().application.applicationContext
        val svgaList = animationList?.svgaList
        if (svgaList != null) {
            for (data in svgaList) {
                val localPath = getLocalPath(data)
                val file = File(localPath)
                if (file.exists()) {
                    if (TextUtils.equals(FileHashUtils.fileMd5(file), data.signature)) {
                        log(
                            "" + data.message +
                                    "  " + file + " exits and hash is same, don't need to download"
                        )
                        continue
                    } else {
                        log(
                            ("" + data.message +
                                    "  " + file + " exits but hash is not same, delete it and redownload")
                        )
                        file.delete()
                    }
                }

                val downloadURL = data.url
                val downLoadFile = getAnimationDir(context!!, "Animations")!!
                // The file name is the MD5 of the URL, the same name getLocalPath builds, so the
                // download lands where the existence check looks; callbacks arrive off the UI
                // thread, and onCompleted moves its work into the main scope.
                val task: DownloadTask = DownloadTask.Builder(downloadURL, downLoadFile)
                    .fileName(HexUtils.md5(data.url))
                    .blockCount(30)
                    .autoCallbackToUiThread(false)
                    .build()
                task.expectedMd5 = data.signature
                val state = StatusUtil.getStatus(task)
                // The status only feeds the log; the task is enqueued in every case.
                if (state == StatusUtil.Status.COMPLETED ||
                    state == StatusUtil.Status.PENDING ||
                    state == StatusUtil.Status.RUNNING
                ) {
                    log("download task  " + task.file + " is " + state)
                }
                task.enqueue(this)
            }
        }
    }

    /**
     * Builds the animation directory plus the MD5 hex of the URL, so entries with the same URL
     * share one path.
     */
    fun getLocalPath(svga: SVGAData): String {
        val hash = HexUtils.md5(svga.url)
        val context = AppContext.getInstance().application.applicationContext
        val relative = "Animations"
        return (getAnimationDir(
            context!!,
            relative
        )!!.path + File.separator
                + hash)
    }

    fun log(msg:String){
        Logger.get().d("AnimationRepository", msg)
    }

    /**
     * Marks entries whose file already exists with local, without checking the hash, then replaces
     * animations on the main thread. A null or empty list logs an error and leaves the previous
     * list in place.
     */
    suspend fun parseAnimationList(animationList: SVGAList?){
        val svgaList: List<SVGAData>? = animationList?.svgaList
        if (svgaList.isNullOrEmpty()) {
            Logger.get().e("AnimationRepository", "parseAnimationList but svga list is null or empty")
            return
        }
        for (data in svgaList) {
            val path = getLocalPath(data)
            val file = File(path)
            if (file.exists()) {
                data.local = path
                log(
                    "parseAnimationList " +
                            data.message + "  " + data.local + " "
                )
            }
        }
        withContext(Dispatchers.Main){
            log("parseAnimationList load data to mAnimations ")
            animations.clear()
            animations.addAll(svgaList)
        }
    }

    /**
     * Links a finished download to its entry by URL; it returns null if the current list holds no
     * entry with that URL.
     */
    fun findByUrl(task: DownloadTask): SVGAData?{
        return animations.firstOrNull { it.url == task.url }
    }

    override fun onStarted(task: DownloadTask) {
        log("started ${task.file}")
    }

    override fun onConnected(
        task: DownloadTask,
        blockCount: Int,
        currentOffset: Long,
        totalLength: Long
    ) {
        log("connected ${task.file}")
    }


    override fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        log("progress ${task.file}   $currentOffset")
    }

    /**
     * Runs in the main-dispatcher scope. On an MD5 match it sets the entry's local so
     * findAnimation can pick it; otherwise it removes the file and passes the failure to onError,
     * which only logs it.
     */
    override fun onCompleted(task: DownloadTask) {
        launch {
            val fileMd5 = FileHashUtils.fileMd5(task.file)
            log("completed " + task.expectedMd5 + "  " + fileMd5)
            if (TextUtils.equals(fileMd5, task.expectedMd5)) {
                log("completed success " + task.expectedMd5 + "  " + fileMd5)
                val svgaData = findByUrl(task)
                if (svgaData!=null) {
                    svgaData.local = task.file!!.path
                }
            } else {
                task.file?.delete()
                onError(task, Exception("md5 not match"))
            }
        }
    }

    override fun onCanceled(task: DownloadTask) {
        log("canceled ${task.file}")
    }

    override fun onError(task: DownloadTask, e: Exception) {
        log("error ${task.file}  ${e.message}")
    }

    override fun onBusy(task: DownloadTask) {
        log("warn ${task.file}")
    }

    override fun onRetry(task: DownloadTask, cause: ResumeFailureReason) {
        log("retry ${task.file}")
    }
}
