/*
 * Keeps per-message file preview state for chat documents. Thumbnail URLs live in an in-memory
 * LruCache keyed by message uid. Auth results live in a ConcurrentHashMap that is saved as JSON in
 * a per-user MMKV store. init must run first: on the IO dispatcher it creates the preview service
 * and stores, restores the auth map, and registers a send listener that records "url-msgUid"
 * entries for consumePendingUrl to take out later. requestThumbnail asks the service, writes
 * either the returned URL or an "ERROR_PREFIX_" code into the URL cache, and hands the result to
 * storeThumbnail. The two sync methods rewrite role and ts in stored entries, and canAccess reads
 * them.
 */
package com.qualatec.imkit.task

import android.util.ArrayMap
import androidx.collection.LruCache
import app.common.ExternalOrgMarks
import app.util.GsonUtils
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.api.PreviewFileService
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.FileAuthResult
import com.qualatec.imkit.model.FileThumbnailBody
import com.qualatec.imkit.model.FileThumbnailResult
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.message.FileAuthSyncSenderMessage
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage
import com.qualatec.protocol.im.message.group.BeemGroupSysNotificationMessage
import com.qualatec.protocol.model.event.SendEvent
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import io.rong.imlib.model.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every launch here runs on Dispatchers.IO. Cache writes that the UI reads switch to Main
 * explicitly.
 */
object FileThumbnailCache : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    /**
     * Stays null until the init coroutine sets it; until then requestThumbnail gets a null
     * response.
     */
    private var previewService: PreviewFileService? = null
    private var cacheStore: MMKV? = null
    private var authStore: MMKV? = null
    private const val THUMBNAIL_JSON_KEY = "THUMBNAIL_JSON_KEY"
    private const val AUTH_JSON_KEY = "AUTH_JSON_KEY"
    private var sendJob: Job? = null

    private const val PREFIX = "ERROR_PREFIX_"

    /**
     * Holds at most 1000 uid-to-URL entries; init may replace it with a copy restored from JSON.
     */
    private var urlCache = LruCache<String, String>(1000)
    /**
     * Counts 90028 retries per msgUid across calls to requestThumbnail.
     */
    private val retryCounts = ArrayMap<String, Int>()

    // 用于存储 自动发送消息时候的 URL
    private val pendingDocUrls = mutableListOf<String>()

    // 用于记录正在请求中的 msgUid，防止并发重复请求
    private val inFlightUids = CopyOnWriteArrayList<String>()

    fun init() {
        launch {
            previewService =
                HttpClientManager.getInstance().client.createService(PreviewFileService::class.java)

            cacheStore = MMKV.mmkvWithID("PreviewFileCache")
            // The store id is the current user id with "DOC_AUTH_KEY" appended, so each user keeps
            // a separate auth map.
            authStore = MMKV.mmkvWithID(IMCenter.getInstance().currentUserId + "DOC_AUTH_KEY")

            // The auth map is restored before the listener is registered, so sync calls made after
            // this point update restored entries rather than an empty map.
            loadAuthCache()

            val jsonStr = cacheStore?.decodeString(THUMBNAIL_JSON_KEY)

            val typeToken = object : TypeToken<LruCache<String, String>>() {}.type
            jsonStr?.let {
                val fromJson: LruCache<String, String>? =
                    GsonUtils.fromJsonType(jsonStr, typeToken)
                urlCache = fromJson ?: LruCache<String, String>(1000)
            }
            // 注册消息事件监听
            BaseIM.getInstance().addMessageEventListener(object : MessageEventListener {
                override fun onSendMessage(event: SendEvent?) {
                    // Only send events whose code is 1 and whose content is a docs file message
                    // are recorded.
                    if (event?.getEvent() == 1) {
                        if (event.getMessage()?.getContent() is BeemDocsFileMessage) {
                            val url =
                                (event.getMessage().getContent() as BeemDocsFileMessage).url
                            addPendingUrl(url, event.getMessage().getUId())
                        }
                    }

                }
            })
        }
    }

    /**
     * 记录正在发送的文档消息的 URL 与 msgUid
     */
    fun addPendingUrl(url: String, msgUid: String) {
        // The key format must match consumePendingUrl exactly; for example, url "a/b" with uid
        // "u1" is stored as "a/b-u1".
        pendingDocUrls.add("$url-$msgUid")
    }

    private fun loadAuthCache() {
        authStore?.decodeString(AUTH_JSON_KEY)?.let { json ->
            val typeToken = object : TypeToken<ConcurrentHashMap<String, FileThumbnailResult>>() {}.type
            val fromJson: ConcurrentHashMap<String, FileThumbnailResult>? =
                GsonUtils.fromJsonType(json, typeToken)
            thumbnails = fromJson ?: ConcurrentHashMap()
        }
    }

    private fun saveAuthCache() {
        // Serialises the whole map on every save. It does nothing while authStore is still null.
        authStore?.putString(AUTH_JSON_KEY, GsonUtils.toJson(thumbnails))
    }

    fun clearUrlCache() {
        // Clears only the in-memory URL cache; the MMKV stores are untouched.
        urlCache.evictAll()
    }

    fun cacheUrlAsync(msgUid: String?, url: String?, onSuccessCallbackUi: (() -> Unit)?) {
        // A null or empty uid or url returns at once, and the callback is not invoked.
        if (msgUid.isNullOrEmpty() || url.isNullOrEmpty()) return

        launch {
            withContext(Dispatchers.Main) {
                // The put happens on Main before the callback, so UI code run by the callback
                // already sees the new URL.
                urlCache.put(msgUid, url)
                onSuccessCallbackUi?.invoke()
            }
        }
    }

    // 内存级配置更新
    private var thumbnails = ConcurrentHashMap<String, FileThumbnailResult>()

    /**
     * Returns null when the uid has no entry; canAccess treats that as access granted.
     */
    fun getThumbnail(uid: String) = thumbnails[uid]

    fun clearThumbnails() {
        thumbnails.clear()
        // Persists the now-empty map, so the cleared state survives a restart.
        saveAuthCache()
    }

    // 无感同步消息
    fun applyAuthSyncMessage(syncAuthData: FileAuthSyncSenderMessage) {
        // Builds a fresh entry. The top-level URL comes from the sync message, role and ts are
        // replaced, and the other auth fields are copied from the existing entry, or from "" and 0
        // when there is none.
        fun storeThumbnail(uid: String) {
            val result = FileThumbnailResult(
                syncAuthData.getData().getOriginUrl(),
                auth = Result<FileAuthResult>().apply {
                    result = FileAuthResult(
                        originUrl = getThumbnail(uid)?.auth?.result?.originUrl ?: "",
                        role = syncAuthData.getData().getRole(),
                        ts = syncAuthData.getData().getTs().toString(),
                        oid = getThumbnail(uid)?.auth?.result?.oid ?: "",
                        gid = getThumbnail(uid)?.auth?.result?.gid ?: "",
                        selfRole = getThumbnail(uid)?.auth?.result?.selfRole ?: 0,
                        targetId = getThumbnail(uid)?.auth?.result?.targetId ?: "",
                        targetType = getThumbnail(uid)?.auth?.result?.targetType ?: 0,
                    )
                })
            thumbnails[uid] = result
        }

        syncAuthData.messageUids.forEach { uid ->
            storeThumbnail(uid)
        }
        // Saves once after all uids are updated, not once per uid.
        saveAuthCache()
    }

    // 权限同步消息
    fun applyAuthSyncData(syncAuthData: BeemGroupSysNotificationMessage.FileAuthSyncData) {
        // Same merge as in applyAuthSyncMessage, but reads the fields from the group
        // notification's data object.
        fun storeThumbnail(uid: String) {
            val result = FileThumbnailResult(
                syncAuthData.data.originUrl,
                auth = Result<FileAuthResult>().apply {
                    result = FileAuthResult(
                        originUrl = getThumbnail(uid)?.auth?.result?.originUrl ?: "",
                        role = syncAuthData.data.role,
                        ts = syncAuthData.data.ts.toString(),
                        oid = getThumbnail(uid)?.auth?.result?.oid ?: "",
                        gid = getThumbnail(uid)?.auth?.result?.gid ?: "",
                        selfRole = getThumbnail(uid)?.auth?.result?.selfRole ?: 0,
                        targetId = getThumbnail(uid)?.auth?.result?.targetId ?: "",
                        targetType = getThumbnail(uid)?.auth?.result?.targetType ?: 0,
                    )
                })
            thumbnails[uid] = result
        }

        for (uid in syncAuthData.messageUids) {
            storeThumbnail(uid)
        }
        saveAuthCache()
    }


    /**
     * 解析 URL 中的错误码。
     * 如果 URL 包含有效的错误码，则返回该错误码；否则返回 -1。
     *
     * @param url 要解析的 URL 字符串
     * @return 错误码，如果无效则返回 -1
     */
    fun parseErrorCode(url: String): Int {
        // For example, "ERROR_PREFIX_90061" gives 90061, while "ERROR_PREFIX_x" and a normal URL
        // both give -1.
        if (!url.startsWith(PREFIX)) return -1
        return try {
            url.substring(PREFIX.length).toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 从内存缓存中获取 URL。
     * 如果未找到缓存，则返回空字符串。
     *
     * 注意：LruCache 的 get/put 方法是线程安全的。
     *
     * @param msgUid 消息的唯一标识符
     * @return 缓存的 URL，如果未找到则返回空字符串
     */
    fun getCachedUrl(msgUid: String): String {
        // A missing uid gives "" rather than null.
        return urlCache[msgUid] ?: ""
    }

    /**
     * 统一的权限判定。
     * 规则：
     * 1) 发送方用 selfRole 判定，接收方用 role 判定，明确为 0 代表无权限；
     * 2) 如果返回码 code == 7，说明无权限；
     * 3) 其他情况视为有权限。
     */
    fun canAccess(uid: String, messageDirection: Message.MessageDirection): Boolean {
        // 获取缓存中的返回结果
        val res = getThumbnail(uid)
        // 获取 selfRole 或 role 等级信息
        val selfRole: Int? = if (messageDirection == Message.MessageDirection.SEND)
            // SEND messages read selfRole and received messages read role, so only one of the two
            // fields matters for a given direction.
            res?.auth?.result?.selfRole else res?.auth?.result?.role
        // 获取返回码
        val code: Int? = res?.auth?.code

        // 如果最后等级是无权限或者返回 code=7 则说明没有权限，其他情况有权限
        return !((selfRole != null && selfRole == 0) || (code != null && code == 7))
    }

    /**
     * 如果 "url-msgUid" 在待处理列表中，则将其移除并返回 true；否则返回 false。
     */
    fun consumePendingUrl(url: String?, msgUid: String): Boolean {
        // Null or empty URLs never match. A match removes only one occurrence, so if the same key
        // was added twice, one copy stays.
        return if (url.isNullOrEmpty()) {
            false
        } else if (pendingDocUrls.contains("$url-$msgUid")) {
            pendingDocUrls.remove("$url-$msgUid")
            true
        } else {
            false
        }
    }

    /**
     * 请求文件缩略图或权限信息。
     *
     * - 通过 `PreviewFileService` 获取缩略图 URL 与权限信息；
     * - 返回码 90028 时延迟 2 秒重试，最多 5 次；
     * - 其他错误码以 "ERROR_PREFIX_" 加错误码的形式写入 URL 缓存。
     *
     * @param userId         当前用户 ID。
     * @param isSender       当前用户是否为消息发送者。
     * @param fileType       文件类型。
     * @param ext            文件扩展名。
     * @param fileUrl        文件的原始 URL。
     * @param oid            组织标识符。
     * @param msgUid         消息的唯一标识符。
     * @param requestAuth    是否请求权限信息。
     * @param targetType     目标类型。
     * @param targetId       目标标识符，与 `targetType` 配合使用。
     * @param autoCanReader  是否自动获取预览权限。
     * @param senderUserId   发送者的用户 ID。
     * @param isRetry        是否为重试请求，重试时不保存权限信息。
     */
    fun requestThumbnail(
        userId: String,
        isSender: Boolean,
        fileType: Int,
        ext: String,
        fileUrl: String,
        oid: String,
        msgUid: String,
        requestAuth: Boolean,
        targetType: Int,
        targetId: String,
        autoCanReader: Boolean,
        senderUserId: String,
        isRetry: Boolean,
        onPreviewSuccessCallbackUi: (() -> Unit)? = null,
        onAuthSuccessCallbackUi: ((FileThumbnailResult) -> Unit)? = null
    ) {

        sendJob = launch {
            val externalOriginOrgMarkInfo =
                ExternalOrgMarks.getExternalOriginOrgMarkInfo(oid, senderUserId)
            // With requestAuth false, self is 0 whatever isSender is; otherwise a sender gets 1
            // and a receiver gets 2.
            val self = when {
                !requestAuth -> 0
                isSender -> 1
                else -> 2
            }
            try {
                // A second call for a uid whose request is still running returns without sending;
                // the finally block removes the uid again.
                if (inFlightUids.contains(msgUid)) return@launch
                inFlightUids.add(msgUid)

                val response = previewService?.getThumbnail(
                    userId,
                    FileThumbnailBody(
                        fileType,
                        ext,
                        fileUrl,
                        oid,
                        self,
                        msgUid,
                        targetType,
                        targetId,
                        autoCanReader,
                        externalOriginOrgMarkInfo?.originOrgCode ?: ""
                    )
                )

                // Code 0 does nothing here; its result is handled after the when.
                when (response?.code) {
                    0 -> {
                    }

                    90028 -> { // 延迟重试，最多 5 次
                        val currentRetry =
                            (if (retryCounts.containsKey(msgUid)) retryCounts[msgUid] else 0) ?: 0
                        if (currentRetry < 5) {
                            retryCounts[msgUid] = currentRetry + 1
                            delay(2000)
                            // The retry passes isRetry as true and does not pass
                            // onAuthSuccessCallbackUi, so any auth result it gets is not stored.
                            requestThumbnail(
                                userId,
                                isSender,
                                fileType,
                                ext,
                                fileUrl,
                                oid,
                                msgUid,
                                requestAuth,
                                targetType,
                                targetId,
                                autoCanReader,
                                senderUserId,
                                true,
                                onPreviewSuccessCallbackUi
                            )
                        }
                    }

                    // These three codes are cached as they are, for example "ERROR_PREFIX_90060",
                    // so parseErrorCode can recover them later.
                    90061, 90060, 90039 -> cacheUrlAsync(
                        msgUid,
                        "$PREFIX${response?.code}",
                        onPreviewSuccessCallbackUi
                    )

                    else -> { // 其他错误码统一处理
                        // Any other code, including a null response, is cached as
                        // "ERROR_PREFIX_90000".
                        cacheUrlAsync(msgUid, "${PREFIX}90000", onPreviewSuccessCallbackUi)
                    }
                }

                // 有返回结果时缓存 URL 并保存权限信息
                val data = response?.result
                // The result is handled after the when, whatever the code was. A result without a
                // URL passes "", which cacheUrlAsync ignores.
                if (data != null) {
                    val url = data.url ?: ""
                    cacheUrlAsync(msgUid, url, onPreviewSuccessCallbackUi)
                    // Retries refresh only the URL and leave the stored auth entry alone.
                    if (!isRetry) storeThumbnail(onAuthSuccessCallbackUi, data, msgUid)
                }

            } catch (e: Exception) {
                // Passing null makes storeThumbnail remove any existing auth entry for this uid.
                storeThumbnail(onAuthSuccessCallbackUi, null, msgUid)
            } finally {
                inFlightUids.remove(msgUid)
            }
        }
    }

    fun storeThumbnail(
        onSuccessCallbackUi: ((FileThumbnailResult) -> Unit)?,
        data: FileThumbnailResult?,
        uid: String
    ) {
        launch {
            // A null result removes the entry, while a non-null result replaces it and triggers
            // the callback on Main. Either way, the whole map is saved afterwards.
            if (data === null && thumbnails.containsKey(uid)) {
                thumbnails.remove(uid)
            }
            data?.let {
                thumbnails[uid] = it
                // 回调到主线程
                withContext(Dispatchers.Main) {
                    onSuccessCallbackUi?.invoke(it)
                }

            }
            saveAuthCache()
        }
    }

}
