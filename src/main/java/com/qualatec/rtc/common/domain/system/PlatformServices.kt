/*
 * Host-platform facilities that shared code relies on: clocks, a file system, a string key-value
 * store, event tracking, logging, an HTTP engine and identity values. It also exposes error events
 * through EventFlowSource, keyed by ErrorCategory and carrying MessageError payloads.
 */
package com.qualatec.rtc.common.domain.system

import app.error2.ErrorCategory
import app.error2.MessageError
import com.qualatec.rtc.common.extension.EventFlowSource
import io.ktor.client.engine.HttpClientEngine
import okio.FileSystem

interface PlatformServices : EventFlowSource<ErrorCategory, MessageError> {
    fun currentTimeMillis(): Long

    fun elapsedRealtime(): Long

    val fileSystem: FileSystem

    fun getString(
        key: String,
        defValue: String,
    ): String

    fun putString(
        key: String,
        value: String,
    )

    fun trackEvent(
        eventId: String,
        params: Map<String, String>,
    )

    fun log(
        logLevel: LogLevel,
        tag: String,
        msg: String,
    )

    /**
     * Takes the keys and the values as two separate lists instead of a map.
     */
    fun logWithKeyValues(
        logLevel: LogLevel,
        tag: String,
        keys: List<String>,
        values: List<String>,
    )

    val appVersion: String

    val httpEngine: HttpClientEngine

    // 获取设备id
    val deviceId: String

    val platformName: String

    /** A new unique id on each call (the request sequence ids of the meeting signals). */
    fun generateId(): String
}
