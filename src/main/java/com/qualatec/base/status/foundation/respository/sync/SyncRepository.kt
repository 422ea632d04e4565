/*
 * Streams resource responses from the sync service, saves each response's per-table CSV through
 * the matching registered repository, and merges the non-empty saved values into one map.
 * fetchResources collects in a launched job and waits on a CompletableDeferred that only its first
 * completion sets: an error, the finishing response, a thrown exception or an early end of stream.
 * parseResult turns one response into an error or a table-to-CSV map, and mergeInto folds those
 * maps together.
 */
package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.status.foundation.bean.exception.SyncException
import com.qualatec.base.status.foundation.network.ResourceSyncRequest
import com.qualatec.base.status.foundation.network.ResourceSyncResponse
import com.qualatec.base.status.foundation.network.ResourceSyncService
import com.qualatec.base.status.foundation.respository.RepositoryRegistry
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SyncRepository : KoinComponent {
    private val apiLazy by inject<ResourceSyncService>()
    private var api: ResourceSyncService? = null

    /**
     * Later values overwrite earlier ones for the same key, and empty values are skipped. For
     * example, merging {a=x} and then {a=""} leaves a=x.
     */
    private fun mergeInto(
        syncResult: MutableMap<String, String>,
        record: Map<String, String>?,
    ) {
        if (record != null) {
            for (entry in record.entries) {
                val key = entry.key
                val value = entry.value
                if (!value.isNullOrEmpty()) {
                    syncResult[key] = value
                }
            }
        }
    }


    /**
     * Uses api when it is non-null, otherwise the Koin-injected service.
     */
    fun getApi() = api ?: apiLazy

    suspend fun fetchResources(
        coroutineScope: CoroutineScope,
        req: List<ResourceSyncRequest>,
    ): MutableMap<String, String>? {
        // Declared before launch so the collector can cancel its own job once a result is set.
        var job: Job? = null
        val completableDeferred =
            CompletableDeferred<Pair<Throwable?, MutableMap<String, String>?>>()
        job = coroutineScope.launch {
            try {
                val syncResult = mutableMapOf<String, String>()
                getApi().requestResources(req = req)
                    .collect(object : FlowCollector<ResourceSyncResponse?> {
                        override suspend fun emit(value: ResourceSyncResponse?) {
                            if (value == null) return
                            val parseResult = parseResult(value)
                            parseResult.run {
                                if (this.first != null) {
                                    /** HTTP error status or processing failure */
                                    completableDeferred.complete(Pair(this.first, null))
                                    // Cancelling stops further collection, and the deferred
                                    // already holds the error.
                                    job?.cancel()
                                    return
                                }

                                parseResult.run {
                                    if (parseResult.second != null) {
                                        mergeInto(syncResult, parseResult.second)
                                    }
                                }
                            }

                            // Only a finishing response completes with the merged map. Earlier
                            // responses just accumulate.
                            if (value.isFinish) {
                                completableDeferred.complete(Pair(null, syncResult))
                                job?.cancel()
                            }
                        }
                    })
                // The stream ended without a finishing response; has no effect if a result is already held.
                completableDeferred.complete(
                    Pair(IllegalStateException("Resource stream ended before a finishing response"), null)
                )
            } catch (e: Throwable) {
                // This also catches the cancellation that job?.cancel() raises, and complete does
                // nothing then because a result is already set.
                completableDeferred.complete(Pair(e, null))
            }
        }
        val pair = completableDeferred.await()
        // Rethrows in the caller whatever error the launched job recorded.
        if (pair.first != null) throw pair.first!!
        else return pair.second
    }

    /**
     * Never throws: any failure is returned as the first element of the pair.
     */
    fun parseResult(result: ResourceSyncResponse): Pair<Throwable?, MutableMap<String, String>?> {
        return try {
            val httpStatusCode = result.httpStatusCode
            // Any status other than 200 OK gives a SyncException with the status text and code.
            if (httpStatusCode != HttpStatusCode.OK) {
                return Pair(
                    SyncException(
                        httpStatusCode.description,
                        httpStatusCode.value
                    ), null
                )
            }
            val map = result.tableCsvMap
            // An OK response with no tables gives (null, null), so there is nothing to merge.
            if (map.isEmpty()) return Pair(null, null)
            else {
                val syncResult = mutableMapOf<String, String>()
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Takes the first registered repository whose table and imToken both match. If
                    // none matches, the entry becomes an empty string, which mergeInto drops.
                    val repo =
                        RepositoryRegistry.getFilteredRepositories().values.firstOrNull { it?.resTable?.value == key && it.imToken == result.usingImToken }
                    val resultCSVS = repo?.saveRemoteList(value) ?: ""
                    syncResult[key] = resultCSVS
                }
                return Pair(null, syncResult)
            }
        } catch (e: Throwable) {
            Pair(e, null)
        }
    }

}
