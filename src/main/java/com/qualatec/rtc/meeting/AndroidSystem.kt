/*
 * Implements the shared PlatformServices contract for Android. Most calls are forwarded to a
 * MeetingDelegate that the host installs through setMeetingDelegate, while the wall clock, file
 * system, HTTP engine and id generation come straight from the JVM, okio and Ktor. The FlowHub
 * side is delegated to the one InternalFlowable created with the object. setMeetingDelegate must
 * run before any member that reads meetingDelegate; only the two log methods check delegateReady
 * and silently drop messages until then.
 */
package com.qualatec.rtc.meeting

import com.qualatec.rtc.common.domain.system.LogLevel
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import app.error2.ErrorCategory
import app.error2.MessageError
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import okio.FileSystem
import java.util.UUID

internal object AndroidSystem : PlatformServices, FlowHub<ErrorCategory, MessageError> by InternalFlowable() {
    /**
     * Set only after meetingDelegate is assigned, so a thread that reads true through this
     * volatile field also sees the delegate.
     */
    @Volatile
    var delegateReady = false
    internal lateinit var meetingDelegate: MeetingDelegate
    private const val TAG = "AndroidSystemService"
    override val appVersion: String get() {
        return meetingDelegate.getApplication().filesDir.absolutePath
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun elapsedRealtime(): Long {
        return meetingDelegate.elapsedRealtime()
    }

    override val deviceId: String get() {
        return meetingDelegate.getDeviceId()
    }

    override val fileSystem: FileSystem get() {
        return FileSystem.SYSTEM
    }

    /**
     * Each read builds a new OkHttp engine with default configuration.
     */
    override val httpEngine: HttpClientEngine get() {
        return OkHttp.create {

        }
    }

    override val platformName: String get() {
        return UUID.randomUUID().toString()
    }

    override fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    override fun getString(key: String, defValue: String): String {
        return meetingDelegate.getString(key, defValue)

    }

    override fun log(logLevel: LogLevel, tag: String, msg: String) {
        if (delegateReady) {
            // The tag is prefixed, so tag "Chat" reaches the delegate as
            // "android-kmp-meeting-Chat"; logWithKeyValues passes its tag unprefixed.
            meetingDelegate.logMessage(logLevel, "android-kmp-meeting-$tag", msg)
        }
    }

    override fun logWithKeyValues(
        logLevel: LogLevel,
        tag: String,
        keys: List<String>,
        values: List<String>,
    ) {
        if (delegateReady) {

            // Keys are collapsed into one string, so ["room","user"] becomes "room|user", while
            // values stay a separate array in the same order.
            meetingDelegate.log(
                logLevel,
                tag,
                keys.joinToString("|"){it},
                values.toTypedArray<String?>()
            )
        }
    }

    override fun putString(key: String, value: String) {
        meetingDelegate.putString(key, value)
    }

    override fun trackEvent(eventId: String, params: Map<String, String>) {
        // Unlike the log methods, the forward below does not check delegateReady and throws if no
        // delegate is set yet.
        LogHelper.writeInfo(TAG, "analyticsLog eventId0:$eventId params:$params")
        meetingDelegate.trackEvent(eventId, params)
    }

    fun setMeetingDelegate(meetingDelegate: MeetingDelegate) {
        this.meetingDelegate = meetingDelegate
        AndroidSystem.delegateReady = true
    }
}
