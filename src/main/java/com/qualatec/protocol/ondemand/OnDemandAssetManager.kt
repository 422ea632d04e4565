/*
 * Downloads Play asset packs for the registered tasks one at a time and relays progress,
 * completion and errors to them. checkOnDemandAssetState is the entry point: it needs isAab set
 * and a network, and it creates the AssetPackManager lazily. scheduleFetch then removes packs
 * whose task needs an update, queues every pack not yet downloaded and starts the first one. The
 * state listener moves to the next pack only on COMPLETED, while an error status or the 20-second
 * timeout stops the queue. The fetching flag blocks a second schedule while a pack is in flight.
 */
package com.qualatec.protocol.ondemand

import app.bison.BisonOnDemandAssetTask
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.google.android.play.core.ktx.requestFetch
import com.google.android.play.core.ktx.requestRemovePack
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ImSdkUtils
import kotlin.coroutines.CoroutineContext

object OnDemandAssetManager : CoroutineScope {
    /**
     * All launched work runs on one dedicated thread, and SupervisorJob keeps a failed child
     * coroutine from cancelling the scope or its siblings.
     */
    override val coroutineContext: CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    private val tasks = ArrayList<OnDemandAssetTask>()
    /**
     * FIFO queue of pack names still to fetch; fetchPackList moves its head into
     * currentFetchPacks.
     */
    private var needDownloadPacks: MutableList<String> = ArrayList()
    private var assetPackManager: AssetPackManager? = null
    /**
     * True from startFetch until COMPLETED, an error status or the timeout; it is volatile because
     * the timeout coroutine writes it on the scope thread while callers read it on their own
     * thread.
     */
    @Volatile
    private var fetching = false
    private const val TAG = "OnDemandAssetManager"
    /**
     * Callers must set this to true before checkOnDemandAssetState does anything.
     */
    var isAab = false
    /**
     * Timeout coroutine from restartFetchTimeout; it is cancelled on COMPLETED and on error
     * statuses.
     */
    private var fetchJob: Job? = null
    /**
     * The same listener instance is passed to every registerListener call.
     */
    private val packStateUpdateListener = AssetPackStateUpdateListener { onAssetPackStateUpdate(it) }
    /**
     * Holds at most one name, the pack currently being fetched; the timeout matches tasks against
     * its first element.
     */
    private var currentFetchPacks: List<String> = ArrayList()

    init {
        // This is the only place tasks are added, so the list is fixed after initialization.
        tasks.add(BisonOnDemandAssetTask())
    }

    fun onAssetPackStateUpdate(assetPackState: AssetPackState) {
        when (assetPackState.status()) {
            AssetPackStatus.DOWNLOADING -> {
                // Percent on a 0 to 100 scale: 5,000,000 of 20,000,000 bytes gives 25.0, because
                // the Float times 100 is divided by the Long total.
                val per =
                    assetPackState.bytesDownloaded()
                        .toFloat() * 100 / assetPackState.totalBytesToDownload()
                OnDemandNetworkUtil.log(TAG, "DOWNLOADING -> $per")
                for (task in tasks) {
                    if (task.getPackName() == assetPackState.name()) {
                        task.onDownloading(per)
                    }
                }
                // DOWNLOADING的回调状态正常后重置防止超时
                restartFetchTimeout()
            }
            // TRANSFERRING, PENDING and WAITING_FOR_WIFI are ignored, so they trigger no task
            // callback and no timeout reset.
            AssetPackStatus.TRANSFERRING -> {

            }
            AssetPackStatus.PENDING, AssetPackStatus.WAITING_FOR_WIFI -> {

            }
            AssetPackStatus.COMPLETED -> {
                OnDemandNetworkUtil.log(
                    TAG,
                    "[${assetPackState.name()}] AssetPackStateUpdateListener COMPLETED"
                )

                for (task in tasks) {
                    if (task.getPackName() == assetPackState.name()) {
                        // Completion is forwarded only when the pack location and its assets path
                        // are both non-null.
                        assetPackManager?.getPackLocation(task.getPackName())?.assetsPath()?.let {
                            task.onFetchCompleted(it)
                        }
                    }
                }
                // Clearing the flag before fetchPackList lets the next queued pack start; if the
                // queue is empty, nothing more happens.
                fetching = false

                cancelFetchJob()
                fetchPackList()
            }
            else -> {
                // Any other status, such as FAILED or CANCELED, reports the Play error code to
                // matching tasks and halts without starting the next queued pack.
                OnDemandNetworkUtil.log(
                    TAG,
                    "[${assetPackState.name()}] AssetPackStateUpdateListener errorStatus = ${assetPackState.status()}, " +
                        "errorCode = ${assetPackState.errorCode()}, ${assetPackState.errorCode()}"
                )
                for (task in tasks) {
                    if (task.getPackName() == assetPackState.name()) {
                        task.onError(assetPackState.errorCode())
                    }
                }
                fetching = false

                cancelFetchJob()
            }
        }
    }

    private fun startFetch() {
        val context = ImSdkUtils.getAppContext()
        // Without a network it returns before setting fetching, so the pack already taken off the
        // queue is not requested and scheduleFetch can run again.
        if (!OnDemandNetworkUtil.isNetworkAvailable(context)) {
            return
        }
        fetching = true
        // The fetch request and listener registration run on the scope thread; an exception from
        // requestFetch is logged, and the listener is still registered afterwards.
        launch {
            OnDemandNetworkUtil.log(TAG, "beginFetch")
            try {
                assetPackManager?.requestFetch(currentFetchPacks)
            } catch (exception: java.lang.Exception) {
                OnDemandNetworkUtil.log(TAG, "beginFetch:try cache -> $exception")
                exception.printStackTrace()
            }
            assetPackManager?.registerListener(packStateUpdateListener)
        }
    }

    private fun cancelFetchJob() {
        fetchJob?.cancel()
    }

    /**
     * 避免重复fetch
     */
    fun scheduleFetch() {
        // While a pack is in flight, calls return at once without touching the queue.
        if (fetching) {
            return
        }

        // 检查更新,如果有更新的,则先移除,再更新新下载任务
        checkNeedUpdateAssets()
        findNeedDownloadAssets()

        fetchPackList()
    }

    private fun checkNeedUpdateAssets() {
        // Each pack whose task reports needUpdate is queued for removal on the scope thread, and
        // the task's update is called right away without waiting for that removal.
        tasks.filter { it.needUpdate }.forEach {
            requestRemovePack(it.getPackName())
            it.update()
        }
        OnDemandNetworkUtil.log(TAG, "[checkNeedUpdateAsset] >>>>> $tasks")
    }

    /**
     * 检测按需下载是否完成, 没下载则下载
     */
    fun checkOnDemandAssetState() {
        if (!isAab) {
            OnDemandNetworkUtil.log(TAG, "isAAB = $isAab")
            return
        }
        OnDemandNetworkUtil.log(TAG, "checkOnDemandAssetState")
        val context = ImSdkUtils.getAppContext()
        if (!OnDemandNetworkUtil.isNetworkAvailable(context)) {
            return
        }
        OnDemandNetworkUtil.log(TAG, "checkOnDemandAssetState >>>>> ")
        // The manager is created once and reused by later checks.
        if (assetPackManager == null) {
            assetPackManager = AssetPackManagerFactory.getInstance(ImSdkUtils.getAppContext())
        }
        scheduleFetch()
    }

    /**
     * 调用资源下载
     */
    fun fetchPackList() {
        OnDemandNetworkUtil.log(
            TAG,
            "[fetchPackList] needDownloadPackList = $needDownloadPacks, assetPackManager = $assetPackManager"
        )
        if (needDownloadPacks.isNotEmpty()) {
            // Only the head is fetched; later packs wait until a COMPLETED status calls this
            // method again.
            currentFetchPacks = listOf(needDownloadPacks[0])
            needDownloadPacks.removeAt(0)
            try {
                startFetch()
            } catch (exception: java.lang.Exception) {
                // If startFetch throws, the whole queue is dropped and every task, not only the
                // current one, receives error -1.
                needDownloadPacks.clear()
                for (task in tasks) {
                    task.onError(-1)
                }
                OnDemandNetworkUtil.log(TAG, "fetchPackList: try cache -> $exception")
            }
        }
    }

    /**
     * 初始化并比较是否需要下载
     */
    private fun findNeedDownloadAssets() {
        // Names are appended rather than replaced, so anything already queued stays ahead of them.
        needDownloadPacks.addAll(tasks.filter { !it.isDownloaded }.map { it.getPackName() })
        OnDemandNetworkUtil.log(TAG, "[findNeedDownloadAsset] >>>>> $needDownloadPacks")
        for (pack in needDownloadPacks) {
            OnDemandNetworkUtil.log(
                TAG,
                "[findNeedDownloadAsset] -> $pack"
            )
        }
    }

    fun findTask(assetPackName: String): OnDemandAssetTask? {
        // Returns the first task with a matching pack name, or null if none matches.
        return tasks.firstOrNull { it.getPackName() == assetPackName }
    }

    /**
     * 根据packName删除资源文件
     * @param packName 需要删除的资源文件
     */
    private fun requestRemovePack(packName: String) {
        // Runs asynchronously, so the caller returns before the removal is requested.
        launch {
            OnDemandNetworkUtil.log(TAG, "requestRemovePack -> $packName")
            assetPackManager?.requestRemovePack(packName)
        }
    }

    /**
     * 外界收到回调后重试
     */
    fun retryFetch(modelPkgName: String) {
        // The pack name is used only in the log; the retry reruns the full state check and
        // restarts the timeout even if no fetch was started.
        OnDemandNetworkUtil.log(
            TAG,
            "retry $modelPkgName, currentFetchPack = $currentFetchPacks"
        )
        checkOnDemandAssetState()
        restartFetchTimeout()
    }

    /**
     * 重新开始下载超时计时，超时后回调 408
     */
    private fun restartFetchTimeout() {
        fetchJob?.cancel()
        // After 20000 ms without a DOWNLOADING update, the task for the current pack receives
        // error 408 and fetching is cleared, but the queue is not advanced.
        fetchJob = launch {
            delay(20000)
            for (task in tasks) {
                if (task.getPackName() == currentFetchPacks.firstOrNull()) {
                    fetching = false
                    task.onError(408)
                }
            }
        }
    }
}
