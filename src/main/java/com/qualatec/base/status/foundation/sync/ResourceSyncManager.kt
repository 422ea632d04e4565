/*
 * Submits a full version sync. It copies the given version requests and adds a request with a null
 * version for each of the four resource tables not already in the list. It logs the result, then
 * hands the whole list to SyncManager. The work runs in the object's own coroutine scope, so the
 * caller does not wait for it.
 */
package com.qualatec.base.status.foundation.sync

import app.scope2.createScope
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.network.ResourceSyncRequest
import com.qualatec.base.status.foundation.respository.sync.SyncManager
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import logging.Logger2

/**
 * 版本号管理器
 */
internal object ResourceSyncManager : Logger2 {
    private var syncScope = createScope()

    /**
     * 全量同步本地版本号列表,
     * 注：缺少的表以空版本号补全后再提交
     */
    @OptIn(InternalSerializationApi::class)
    fun syncVersions(versionList: List<ResourceSyncRequest> = emptyList()) {
        // The launch makes syncVersions return at once, before the list is built, logged or
        // submitted.
        syncScope.launch {
            val newVersionList =
                versionList.toMutableList()
            listOf(
                ResTableName.OBJECT_TABLE.value,
                ResTableName.SET_TABLE.value,
                ResTableName.MAP_TABLE.value,
                ResTableName.RELATION_TABLE.value
            ).forEach { tableName ->
                if (newVersionList.none { it.resTable == tableName }) {
                    newVersionList.add(ResourceSyncRequest(tableName, null))
                }
            }
            // The encoded string is used only for the log event; the list object itself is what
            // gets submitted. If no serializer is found or encoding throws, the list's toString
            // output is logged instead.
            val bodyStr = if (List::class.serializerOrNull() != null) {
                try {
                    val serializer =
                        ListSerializer(ResourceSyncRequest.serializer())
                    Json.encodeToString(
                        serializer,
                        newVersionList
                    )
                } catch (e: Exception) {
                    newVersionList.toString()
                }
            } else {
                newVersionList.toString()
            }
            logEvent("ResourceSyncMgr", "startWholeSync" to bodyStr)
            SyncManager.submit(newVersionList)
        }
    }
}
