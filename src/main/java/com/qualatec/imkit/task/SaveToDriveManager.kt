/*
 * Tracks saving chat file messages to a cloud drive and whether drive saving is offered at all.
 * Each message uid maps, in an in-memory LRU cache, either to the URL returned after a successful
 * save or to a "STATUS_PREFIX_<n>" marker, and the cache is written to MMKV as JSON after each
 * change. init must run first: it creates the service, opens MMKV, restores the cache and three
 * guide flags, and starts watching organisation business config. saveToDrive marks the message as
 * saving, calls the server, then records success, the server's status or a failure, reporting each
 * change to a UI callback on the main thread. A separate list of effective org business entries
 * drives hasDriveAbility and isOrgBusinessEmpty.
 */
package com.qualatec.imkit.task

import app.chat.util2.DriveAbilityUtils
import androidx.collection.LruCache
import androidx.fragment.app.FragmentManager
import config.ApiConstants
import app.util.GsonUtils
import app.util5.AppContext
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.common.R
import com.qualatec.im.privacy.PrivacySettingResult
import com.qualatec.imkit.api.SaveToDriveService
import com.qualatec.imkit.model.drive.DriveSiteBody
import com.qualatec.imkit.model.drive.SaveToDriveBody
import com.qualatec.protocol.model.OrgBusinessConfigInfo
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.ultra.drive.bean.SaveToDriveBean
import com.qualatec.widget.dialog.NoPermissionDialog
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import drive.ui.DriveSelectTeamLauncher
import drive.ui.PurviewEffectiveData
import drive.ui.SaveToDriveToast
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The object is its own CoroutineScope with Dispatchers.IO as its context, so every launch below
 * runs on an IO thread unless it switches with withContext.
 */
object SaveToDriveManager : CoroutineScope {
    /**
     * Stays null until init's coroutine has run; every call goes through ?., so before that
     * fetchDrivePrivacy and bindDrivePath return null, and saveToDrive gets a null result, which
     * maps to code -1 and a recorded failure.
     */
    private var saveToDriveService: SaveToDriveService? = null
    private var mmkv: MMKV? = null
    /**
     * Holds the job of the latest saveToDrive call; a new call replaces the reference without
     * cancelling the earlier job.
     */
    private var saveToDriveJob: Job? = null
    /**
     * Set by saveToDrive and set back to null by clearFragmentManager.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Serialises cache writes, persisting and the business list refresh, so that they do not
     * interleave.
     */
    private val mutex = Mutex()

    /**
     * Key is the message uid, value is a URL or a status marker; at most 1000 entries, with the
     * least recently used dropped first. init may replace the whole instance with the restored
     * one.
     */
    private var urlCache = LruCache<String, String>(1000)


    /**
     * Guide flags; false until init reads them from MMKV, and set to true only by the enable
     * methods below, which also persist them.
     */
    var longClickMenuShow = false
    var previewSaveShow = false
    var previewOpenShow = false

    /**
     * Copy-on-write so UI readers can iterate while updateBusinessList and onBusinessConfigChanged
     * change it from other threads.
     */
    private val orgBusinessList = CopyOnWriteArrayList<PurviewEffectiveData>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO


    fun init() {
        launch {
            saveToDriveService = HttpClientManager.getInstance().client.createService(SaveToDriveService::class.java)
            mmkv = MMKV.mmkvWithID("SaveToDriveTaskCache")
            val jsonStr = mmkv?.decodeString("SAVE_TO_DRIVE_JSON_KEY")
            val type: Type = object : TypeToken<LruCache<String, String>>() {}.type
            if (jsonStr != null) {
                // If the stored JSON cannot be turned into a cache, a fresh empty cache of the
                // same size is used instead.
                urlCache = GsonUtils.fromJsonType(jsonStr, type) ?: LruCache(1000)
            }
            longClickMenuShow = mmkv?.decodeBool("IS_LONG_CLICK_MENU_SHOW") ?: false
            previewSaveShow = mmkv?.decodeBool("IS_PREVIEW_SAVE_SHOW") ?: false
            previewOpenShow = mmkv?.decodeBool("IS_PREVIEW_OPEN_SHOW") ?: false

            // Runs last, after the service and MMKV exist.
            startOrgConfigObserver()

            "init: jsonStr->$jsonStr, urlArrayMap->$urlCache"
        }
    }

    fun loadOrgBusinessList(result: (List<PurviewEffectiveData>) -> Unit) {
        launch {
            // join waits for the refresh coroutine, which includes its call to
            // getBusinessConfigList; the callback then gets the live list itself, not a copy, on
            // an IO thread.
            refreshOrgBusinessList().join()
            result(orgBusinessList)
        }
    }

    suspend fun fetchDrivePrivacy(userId: String?): Result<PrivacySettingResult?>? {
        // A null userId is sent as an empty string.
        return saveToDriveService?.getDrivePath(ApiConstants.drivePrivacyPath, userId.orEmpty())
    }

    suspend fun bindDrivePath(uid: String?, oid: String?): Result<Void?>? {
        // Null uid and oid are sent as empty strings.
        return saveToDriveService?.setDrivePath(uid.orEmpty(), DriveSiteBody(oid = oid.orEmpty()))
    }

    fun enableLongClickMenu() {
        launch {
            longClickMenuShow = true
            // Persisted so that init restores true after a restart.
            mmkv?.encode("IS_LONG_CLICK_MENU_SHOW", true)
        }
    }


    fun enablePreviewGuide(isSaveGuide: Boolean) {
        launch {
            // true flips the save guide flag, false the open guide flag; both persist the same
            // way.
            if (isSaveGuide) {
                previewSaveShow = true
                mmkv?.encode("IS_PREVIEW_SAVE_SHOW", true)
            } else {
                previewOpenShow = true
                mmkv?.encode("IS_PREVIEW_OPEN_SHOW", true)
            }
        }
    }


    fun updateUrlCache(msgUid: String, openUrl: String, status: Int) {
        launch {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    // Status 1 stores the real URL; anything else stores a marker, e.g. status 0
                    // becomes "STATUS_PREFIX_0", which parseStatusCode later reads back as 0.
                    if (status == 1) { //保存成功
                        urlCache.put(msgUid, openUrl)
                    } else {   // 保存中或其他状态
                        urlCache.put(msgUid, "STATUS_PREFIX_$status")
                    }
                    persistCache()
                }
            }
        }
    }

    /**
     * Unlike updateUrlCache, stores url exactly as given, so callers pass either a real URL or a
     * ready-made marker; the UI callback then gets the status and that same string on the main
     * thread.
     */
    private fun updateSaveStatus(msgUid: String, url: String, status: Int, onSuccessCallbackUi: ((Int, String) -> Unit)?) {
        launch {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    urlCache.put(msgUid, url)
                    persistCache()
                    withContext(Dispatchers.Main) { onSuccessCallbackUi?.invoke(status, url) }
                }
            }
        }
    }

    /**
     * Called while the caller holds the mutex, but it only launches a new coroutine, which waits
     * until that lock is released; locking inline would suspend forever, because a coroutine Mutex
     * is not reentrant.
     */
    private fun persistCache() {
        launch {
            mutex.withLock {
                val localData: String = GsonUtils.toJson(urlCache)
                "updateLocalData: $localData"
                mmkv?.encode("SAVE_TO_DRIVE_JSON_KEY", localData)
            }
        }
    }

    fun isPendingSave(msgUid: String?): Boolean {
        // Returns true for a null uid, a uid with no entry, and a uid holding a marker (saving 0,
        // failed 2); it returns false only when a real URL is cached.
        if (msgUid == null) return true
        val cachedUrl = urlCache.get(msgUid)
        return if (cachedUrl.isNullOrEmpty()) {
            true // 没有找到缓存 直接处理
        } else {
            parseStatusCode(cachedUrl) != -1 //去处理保存中的， 失败的
        }
    }

    fun clearFragmentManager() {
        fragmentManager = null
    }

    fun saveToDrive(
        fm: FragmentManager?,
        bean: SaveToDriveBean,
        saveToDriveCallback: ((Int, String) -> Unit)?,
        selectTeamCallback: ((Boolean) -> Unit)?,
    ) {
        fragmentManager = fm
        saveToDriveJob = launch {
            try {
                // The saving marker is written first, so isPendingSave and the UI see status 0
                // while the request runs.
                updateSaveStatus(bean.msgUid, "STATUS_PREFIX_0", 0, saveToDriveCallback)

                val result = saveToDriveService?.saveToDrive(
                    uid = bean.userId,
                    body = SaveToDriveBody(
                        oid = bean.orgId,
                        messageUid = bean.msgUid,
                        fileUrl = bean.fileUrl.orEmpty(),
                        fileName = bean.fileName
                    )
                )
                // A null result, e.g. when the service is not yet created, counts as -1 and goes
                // to the failure branch.
                val code = result?.code ?: -1
                when (code) {
                    0 -> {
                        val resultData = result?.result
                        // With code 0 but no result data, nothing more is written and the entry
                        // stays at the saving marker.
                        resultData?.let { it ->
                            if (it.status == 1) {
                                updateSaveStatus(
                                    msgUid = bean.msgUid,
                                    url = it.openUrl,
                                    status = it.status,
                                    onSuccessCallbackUi = saveToDriveCallback
                                )
                                // The success toast appears only for status 1.
                                showOrgSaveSuccess(it.orgId)
                            } else {
                                updateSaveStatus(
                                    msgUid = bean.msgUid,
                                    url = "STATUS_PREFIX_${it.status}",
                                    status = it.status,
                                    onSuccessCallbackUi = saveToDriveCallback
                                )
                            }
                        }
                        "saveToDrive result: ${result?.result}"
                    }

                    // These three codes open dialogs, so they are handled on the main thread.
                    23082, 23083, 23084 -> {
                        withContext(Dispatchers.Main) {
                            handleSaveError(code, bean.msgUid, bean.orgId, fm, saveToDriveCallback, selectTeamCallback)
                        }
                    }

                    else -> {
                        notifySaveFailed(bean.msgUid, saveToDriveCallback)
                    }
                }
            } catch (e: Exception) {
                "saveToDrive exception: $e"
                // Any exception from the request is recorded as failed, status 2.
                notifySaveFailed(bean.msgUid, saveToDriveCallback)
            }
        }
    }

    /**
     * 统一处理保存错误
     */
    private fun handleSaveError(
        errorCode: Int,
        msgUid: String,
        orgId: String,
        fragmentManager: FragmentManager?,
        saveToDriveCallback: ((Int, String) -> Unit)?,
        selectTeamCallback: ((Boolean) -> Unit)?,
    ) {
        // Each handled code first records the failure, then shows a dialog only if a
        // FragmentManager was given; other codes do nothing here.
        when (errorCode) {
            23084 -> { // 指定组织展示选择团队弹窗，其余展示无权限弹窗
                notifySaveFailed(msgUid, saveToDriveCallback)
                // Only this one fixed org code gets the select-team dialog with true; every other
                // org gets the no-permission dialog.
                if (orgId == "RAUC9MVR") {
                    fragmentManager?.let { DriveSelectTeamLauncher.showSelectTeamDialog(it, true, selectTeamCallback) }
                } else {
                    fragmentManager?.let { NoPermissionDialog().show(it) }
                }
            }

            23083 -> {
                notifySaveFailed(msgUid, saveToDriveCallback)
                fragmentManager?.let { NoPermissionDialog().show(it) }
            }

            23082 -> {
                notifySaveFailed(msgUid, saveToDriveCallback)
                fragmentManager?.let { DriveSelectTeamLauncher.showSelectTeamDialog(it, false, selectTeamCallback) }
            }
        }
    }

    private fun notifySaveFailed(msgUid: String, saveToDriveCallback: ((Int, String) -> Unit)?) {
        // Status 2 is the failure marker, e.g. "STATUS_PREFIX_2".
        updateSaveStatus(msgUid, "STATUS_PREFIX_2", 2, saveToDriveCallback)
    }

    /**
     * 获取保存成功的URL（不包含状态码前缀）
     */
    fun getSavedUrl(msgUid: String): String {
        // A real URL is returned as stored; a missing entry or any marker gives an empty string.
        val url = urlCache.get(msgUid)
        return if (url.isNullOrEmpty() || parseStatusCode(url) != -1) {
            ""//状态码不返回
        } else {
            url
        }
    }

    /** 获取缓存的URL（可能包含状态码前缀） */
    fun getCachedUrl(msgUid: String?): String = if (msgUid == null) "" else urlCache.get(msgUid) ?: ""

    /**
     * 从缓存的URL中解析状态码
     */
    fun parseStatusCode(url: String): Int {
        // 14 is the length of "STATUS_PREFIX_": "STATUS_PREFIX_2" gives 2, while a plain URL or a
        // marker with a non-numeric tail gives -1.
        return if (url.startsWith("STATUS_PREFIX_")) {
            try {
                url.substring(14) // 跳过 "STATUS_PREFIX_" 前缀
                    .toInt()
            } catch (e: Exception) {
                -1
            }
        } else {
            -1
        }
    }

    private fun startOrgConfigObserver() {
        // The list is loaded once here; after that the observer only refreshes existing entries.
        refreshOrgBusinessList()
        OrgInfoProvider.getInstance().addBusinessConfigChangeObserver(::onBusinessConfigChanged)
    }

    private fun onBusinessConfigChanged(orgBusinessConfigInfo: OrgBusinessConfigInfo?) {

        "on business config change: ${orgBusinessConfigInfo}"

        orgBusinessConfigInfo?.let {
            // Entries are matched by oid against orgCode; a change for an org that is not in the
            // list is ignored, so it is not added even if it becomes effective.
            val data = orgBusinessList.find { p -> p.oid == it.orgCode }
            data?.let {
                it.name = OrgInfoProvider.getInstance().getOrgShortName(orgBusinessConfigInfo.orgCode)
                it.status = orgBusinessConfigInfo.status
                it.saleType = orgBusinessConfigInfo.saleType
            }
        }
    }


    /**
     * Named as its callers call it; all of them (the settings' drive row, the file message's save button, the
     * save and open drive actions) read true as: a team of the user has a plan in force, whose drive can keep files.
     */
    fun isOrgBusinessEmpty(): Boolean = orgBusinessList.isNotEmpty()

    fun hasDriveAbility(): Boolean {
        // The answer comes from DriveAbilityUtils applied to the current effective list.
        return DriveAbilityUtils.hasDriveAbility(orgBusinessList)
    }

    /**
     * Returns the Job so callers such as loadOrgBusinessList can join it; the mutex is held while
     * getBusinessConfigList is called.
     */
    fun refreshOrgBusinessList(): Job {
        return launch {
            mutex.withLock {
                OrgInfoProvider.getInstance().getBusinessConfigList { list ->
                    updateBusinessList(list)
                }
            }
        }

    }

    private fun updateBusinessList(list: List<OrgBusinessConfigInfo>?) {
        "updateOrgInfo getBusinessConfigList -> $list"
        // The list is rebuilt from scratch: a null list leaves it empty, and only entries whose
        // isEffective() is true are kept.
        orgBusinessList.clear()
        if (list != null) {
            for (configInfo: OrgBusinessConfigInfo in list) {
                val data = PurviewEffectiveData(
                    configInfo.orgCode,
                    OrgInfoProvider.getInstance().getOrgShortName(configInfo.orgCode),
                    configInfo.status,
                    configInfo.saleType
                )

                if (data.isEffective()) {
                    orgBusinessList.add(data)
                }
            }
        }
        "updateOrgInfo: businessList -> $orgBusinessList"
    }


    private fun showOrgSaveSuccess(orgId: String) {
        launch {
            // The short name is looked up on IO, and the text is formatted with it and shown on
            // the main thread.
            val shortName = OrgInfoProvider.getInstance().getOrgShortName(orgId)
            withContext(Dispatchers.Main) {
                val pattern = AppContext.getInstance().application.getString(R.string.rc_fm_save_to_drive_success)
                val message = String.format(pattern, shortName)
                SaveToDriveToast.showSavePathToast(message)
            }
        }
    }

}
