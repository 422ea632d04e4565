/*
 * Posts resource sync requests to baseUrl plus "/subscribe/sync.csv" and returns the rows as a
 * Flow of ResourceSyncResponse, with rows grouped by tableName. syncWithImToken must run before
 * requestResources; without a token the flow holds one Unauthorized response. requestResources
 * builds the request and wraps it in a callbackFlow, executeRequest runs it and closes the
 * channel, and handleResponse reads the body as chunked or plain and emits batches. Failures
 * become a 500 response whose description is the exception message, and the fourth argument is
 * false only for intermediate batches of a chunked read.
 */
package com.qualatec.base.status.foundation.network

import com.qualatec.base.status.foundation.network.bean.ResourceRow
import com.qualatec.base.status.foundation.network.response.ChunkedResponseReader
import com.qualatec.base.status.foundation.network.response.PlainResponseReader
import com.qualatec.base.status.foundation.network.response.ResponseReader
import com.qualatec.base.status.tools.http.HttpClientProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import logging.Logger2
import org.koin.core.component.KoinComponent
import status.sdk.AlriTix
import kotlin.reflect.typeOf

/**
 * 资源同步接口，按块以 Flow 返回同步结果
 */
internal class ResourceSyncApiStable(
    private val baseUrl: String = AlriTix.params.baseUrl,
    private val appKey: String = AlriTix.params.appKey
): ResourceSyncService, KoinComponent, Logger2 {
    /**
     * Read once per request into a local copy, so a later syncWithImToken call does not change a
     * request already built.
     */
    private var imToken: String? = null

    override fun syncWithImToken(imToken: String) {
        this.imToken = imToken
    }

    override suspend fun requestResources(req: List<ResourceSyncRequest>): Flow<ResourceSyncResponse> {
        val reqId = AlriTix.params.idGenerator.nextId()
        // The encoded text is only used for the log line; if no serializer is found or encoding
        // throws, toString is logged instead.
        val reqText = if (serializerOrNull(typeOf<List<ResourceSyncRequest>>()) != null) {
            try {
                Json.encodeToString(ListSerializer(ResourceSyncRequest.serializer()), req)
            } catch (e: Exception) {
                req.toString()
            }
        } else {
            req.toString()
        }
        info("ResourceSyncApi", "request" to reqText + " - startChunk(reqId=$reqId)")
        val usingImToken = imToken
        if (usingImToken == null) {
            // The fourth argument is true here, so the flow ends after this single response.
            val chunkResponse = ResourceSyncResponse(HttpStatusCode.Unauthorized, emptyMap(), usingImToken, true)
            info("ResourceSyncApi", "response" to "chunk fail(imToken == null, reqId=$reqId)")
            return flowOf(chunkResponse)
        }
        // Any throw while getting the client or building the request becomes a single 500 response
        // instead of an exception to the caller.
        return try {
            val client = getHttpClient()
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(baseUrl + "/subscribe/sync.csv")
            requestBuilder.applyHeaders(appKey, usingImToken)
            requestBuilder.setBody<List<ResourceSyncRequest>>(req)
            requestBuilder.method = HttpMethod.Post
            val httpState = HttpStatement(requestBuilder, client)

            // The request only runs when the flow is collected. awaitClose keeps the producer open
            // until executeRequest closes the channel.
            callbackFlow<ResourceSyncResponse> {
                executeRequest(httpState, this@ResourceSyncApiStable, reqId, usingImToken, this)
                awaitClose()
            }

        } catch (tr: Throwable) {
            info("ResourceSyncApi", "response" to "chunk fail(tr=${tr.message}, reqId=$reqId)")
            flowOf(
                ResourceSyncResponse(HttpStatusCode(HttpStatusCode.InternalServerError.value, tr.message.toString()), emptyMap(), usingImToken, true)
            )
        }
    }

    private suspend fun executeRequest(
        httpState: HttpStatement,
        resourceSyncApiStable: ResourceSyncApiStable,
        requestId: String,
        usingImToken: String,
        producerScope: ProducerScope<ResourceSyncResponse>
    ) {
        try {
            // The response stays open only inside this block, so the streamed body must be read
            // within handleResponse before close ends the flow.
            httpState.execute { response ->
                resourceSyncApiStable.handleResponse(
                    httpResponse = response,
                    reqId = requestId,
                    usingImToken = usingImToken,
                    emitInvoker = { chunkResponse -> producerScope.send(chunkResponse) },
                )
                producerScope.close()
            }
        } catch (tr: Throwable) {
            // Covers failures from execute itself, such as connection errors, since handleResponse
            // catches its own errors.
            producerScope.send(
                ResourceSyncResponse(HttpStatusCode(HttpStatusCode.InternalServerError.value, tr.message.toString()), emptyMap(), usingImToken, true)
            )
            producerScope.close()
        }
    }

    private suspend fun handleResponse(
        httpResponse: HttpResponse,
        reqId: String,
        usingImToken: String,
        chunkReader: ChunkedResponseReader = ChunkedResponseReader(),
        plainReader: PlainResponseReader = PlainResponseReader(),
        emitInvoker: suspend (ResourceSyncResponse) -> Unit
    ) {
        try {
            val res = httpResponse
            // Any status other than 200 is emitted as a final response with no rows.
            if (res.status != HttpStatusCode.OK) {
                info("ResourceSyncApi", "response" to "chunkRequest fail(${res.status}, reqId=$reqId)")
                emitInvoker(ResourceSyncResponse(res.status, emptyMap(), usingImToken, true))
                return
            }
            if (ResponseReader.chunkedEncoding(res) != null) {
                // 分块下载
                val result = arrayListOf<ResourceRow>()
                // Counts emitted batches for logging; the final emit below also increments it.
                var chunkCount = 0L
                chunkReader.readChunked(res) { rows ->
                    if (result.size < 5000) {
                        result.addAll(rows)
                        return@readChunked
                    }
                    result.addAll(rows)
                    emitInvoker(ResourceSyncResponse(res.status, result.groupBy { it.tableName }, usingImToken, false))
                    logRequestSuccess(reqId, result)
                    info("ResourceSyncApi", "response" to "chunkCount=${++chunkCount}, size=${result.size}, reqId=$reqId)")
                    // groupBy has already copied the rows into new lists, so clearing the buffer
                    // does not empty the emitted map. The delay gives other coroutines a chance to
                    // run between batches.
                    result.clear()
                    delay(10L)
                }

                // Sends whatever is left, which can be empty, as the final response marked true.
                logRequestSuccess(reqId, result)
                info("ResourceSyncApi", "response" to "chunkCount=${++chunkCount}, size=${result.size}, reqId=$reqId)")
                emitInvoker(ResourceSyncResponse(res.status, result.groupBy { it.tableName }, usingImToken, true))
                return
            }
            // Without chunked encoding, all rows are collected first and sent as one final
            // response.
            val result = arrayListOf<ResourceRow>()
            plainReader.readPlain(res) { rows ->
                result.addAll(rows)
            }
            logRequestSuccess(reqId, result)
            emitInvoker(ResourceSyncResponse(res.status, result.groupBy { it.tableName }, usingImToken, true))
        } catch (tr: Throwable) {
            // A read error after some batches were emitted still ends the flow with a final 500
            // response; the earlier batches are not withdrawn.
            emitInvoker(ResourceSyncResponse(HttpStatusCode(HttpStatusCode.InternalServerError.value, tr.message.toString()), emptyMap(), usingImToken, true))
        }
    }

    private fun logRequestSuccess(reqId: String, result: List<ResourceRow>) {
        // Only the last 20 rows (8 when not in debug mode) are logged, each as JSON when it can be
        // encoded.
        val logSize = if (AlriTix.params.isDebug) 20 else 8
        info("ResourceSyncApi", "response" to "request success(size=${result.size}, reqId=$reqId) ")
        result.takeLast(logSize).forEach { item ->
            info("ResourceSyncApi", "response" to "item=${(if (serializerOrNull(typeOf<ResourceRow>()) != null) try {
                Json.encodeToString(ResourceRow.serializer(), item)
            } catch (e: Exception) {
                item.toString()
            } else item.toString())}, reqId=$reqId) ")
        }
    }

    fun getHttpClient(): HttpClient {
        // Every request uses the client from HttpClientProvider.
        return HttpClientProvider.getClient()
    }

    companion object {

        private fun HttpRequestBuilder.applyHeaders(
            appKey: String?,
            imToken: String?,
        ) {
            // Extra headers are added first, followed by the app key, token, keep-alive and a JSON
            // content type for the body.
            AlriTix.params.extraHeaders.invoke().forEach { (key, value) ->
                header(key, value)
            }
            header("App-Key", appKey ?: "e0x9wycfx7flq")
            // requestResources always passes a non-null token, so it never reaches this fallback.
            header(
                "Token",
                imToken
                    ?: "RE+5/9m/XBDEkuciX2NoBLkPDg2cy0R23vCJKvw/5u6JTb0q5MuDivwPUqaszdqqyyr9yBApWfjrTY3ZTfklY1Aj7EsuRyAhHVi4Lij4D4H3r+FRsIaA6Q==",
            )
            header(HttpHeaders.Connection, "keep-alive")
            contentType(ContentType.Application.Json)
        }
    }
}
