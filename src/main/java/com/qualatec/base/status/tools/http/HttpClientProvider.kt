/*
 * Builds and caches Ktor HttpClient instances: one direct and one routed through an HTTP proxy.
 * Each getClient call picks between them from the current proxy switch. Both clients get the same
 * JSON setup, 60-second timeouts and an HttpSend interceptor. Before each request, the interceptor
 * adds the configured extra headers and a default ocode header; on the proxy client it also adds
 * Basic proxy credentials. Engines come from the HttpClientFactory resolved through Koin, and
 * creation and lookup synchronize on the object.
 */
package com.qualatec.base.status.tools.http

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.ProxyBuilder
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.encodeBase64
import io.ktor.utils.io.charsets.encodeToByteArray
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import status.sdk.AlriTix
import tracking.StatusTracker

/**
 * Http客户端工厂
 */
internal object HttpClientProvider : KoinComponent {
    /**
     * Each client is created on first use and then reused. Nothing here resets them, so later
     * proxy host or port changes don't reach an already built proxyClient.
     */
    private var defaultClient: HttpClient? = null
    private var proxyClient: HttpClient? = null

    /**
     * 创建Ktor Client
     * @param enableNetworkLogs Request/Response日志
     */
    private fun createClient(
        httpClientEngine: HttpClientEngine,
        enableNetworkLogs: Boolean,
    ): HttpClient = HttpClient(httpClientEngine) {
        StatusTracker.trackEvent("createHttpClient", "createHttpClient" to "start")
        // 指定自定义的 JSON 编解码器
        val json = Json {
            // These settings let responses with extra fields, or loosely formatted JSON, decode
            // without failing.
            ignoreUnknownKeys = true
            isLenient = true
        }
        install(ContentNegotiation) {
            json(json)
        }
        install(HttpTimeout) {
            connectTimeoutMillis = 60_000L
            requestTimeoutMillis = 60_000L
            socketTimeoutMillis = 60_000L
        }
        if (enableNetworkLogs) {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
        }
    }

    /**
     * 创建带公共请求头拦截的HttpClient，handleProxy用于处理代理
     */
    private fun createProxyClient(
        httpClientEngine: HttpClientEngine,
        handleProxy: ((HttpRequestBuilder) -> Unit)?
    ): HttpClient {
        // Network logging is off for every client built through this path, which includes both
        // cached clients.
        val client = createClient(httpClientEngine, false)
        client.plugin(HttpSend).intercept { request ->
            AlriTix.params.extraHeaders.invoke().forEach { (key, value) ->
                request.header(key, value)
            }
            // A value supplied by extraHeaders takes precedence; the default is set only when
            // ocode is missing or empty.
            if (request.headers["ocode"].isNullOrEmpty()) {
                request.header("ocode", "YOUR_OCODE")
            }
            // The proxy hook runs after the common headers are added and just before the request
            // is sent.
            handleProxy?.invoke(request)
            execute(request)
        }
        return client
    }

    /**
     * 获得Client，按代理开关选择
     */
    fun getClient(): HttpClient = synchronized(this) {
        // The switch is read on every call, so toggling it selects the other cached client without
        // rebuilding either one.
        if (AlriTix.params.proxyConfig.isEnabled) {
            getProxyClient()
        } else {
            getDefaultClient()
        }
    }

    /**
     * 获得默认的Client
     */
    private fun getDefaultClient(): HttpClient = synchronized(this) {
        if (defaultClient == null) {
            defaultClient = createProxyClient(get<HttpClientFactory>().create(), null)
        }
        // Nested synchronized calls from getClient don't deadlock, because JVM monitors are
        // reentrant.
        defaultClient!!
    }

    /**
     * 获得代理的Client
     */
    private fun getProxyClient(): HttpClient = synchronized(this) {
        if (proxyClient == null) {
            proxyClient = createProxyClient(
                get<HttpClientFactory>().create {
                    // The proxy host and port are read once, when the engine is configured.
                    val proxyParams = AlriTix.params.proxyConfig
                    proxy = ProxyBuilder.http(
                        URLBuilder(URLProtocol.HTTP, proxyParams.host, proxyParams.port).build()
                    )
                },
                ::interceptProxyHeader
            )
        }
        proxyClient!!
    }

    /**
     * 身份验证
     */
    private fun interceptProxyHeader(request: HttpRequestBuilder) {
        val proxy = AlriTix.params.proxyConfig
        // Credentials are added only when a username is set. For example, username "a" and
        // password "b" give "a:b", which encodes to "Basic YTpi".
        if (proxy.isEnabled && proxy.username.isNotEmpty()) {
            val auth = "${proxy.username}:${proxy.password}"
            val authHeader = "Basic ${Charsets.UTF_8.newEncoder().encodeToByteArray(auth).encodeBase64()}"
            // 设置代理身份信息
            request.header(HttpHeaders.ProxyAuthorization, authHeader)
        }
    }
}
