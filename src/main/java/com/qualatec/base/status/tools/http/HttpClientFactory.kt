package com.qualatec.base.status.tools.http

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig

/**
 * HttpClientEngine工厂接口
 */
internal interface HttpClientFactory {
    /**
     * 创建HttpClientEngine
     * @param configBlock engine上的操作
     */
    fun create(
        configBlock: HttpClientEngineConfig.() -> Unit = {}
    ): HttpClientEngine
}
