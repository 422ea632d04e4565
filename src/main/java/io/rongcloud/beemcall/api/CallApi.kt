package io.rongcloud.beemcall.api

import android.app.Activity
import android.app.Application
import android.content.Context
import io.rongcloud.beemcall.Taggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Entry point of the call module: holds the application context that RtcInitializer sets at
 * start, the activities the app has started and resumed (kept by ActivityLifecycleListener), and
 * a coroutine scope for the module's background work. Java reads it as CallApi.INSTANCE, Kotlin
 * as CallApi, CallApi.instance or CallApi.holder.
 */
object CallApi : CoroutineScope, Taggable {

    override val TAG: String = "CallApi"

    /**
     * Background work of the call module (data clean-up, call log queries). A failing child does
     * not cancel the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * The application, set by RtcInitializer.init before any other part of the module reads it.
     */
    lateinit var appContext: Context

    val context: Context
        get() = appContext

    val application: Application
        get() = appContext.applicationContext as Application

    val instance: CallApi
        get() = this

    val holder: CallApi
        get() = this

    val api: CallApi
        get() = this


    /**
     * The signed-in user; may block the first time, until the user is loaded.
     */

    /**
     * Activities started and not yet destroyed, and activities resumed and not yet paused, by
     * class name, in the order they came.
     */
    private val startedActivities = LinkedHashMap<String, Activity>()
    private val resumedActivities = LinkedHashMap<String, Activity>()

    /**
     * Counts onActivityStarted calls.
     */
    var startedCount: Int = 0

    fun startedActivities(): MutableMap<String, Activity> = startedActivities

    fun resumedActivities(): MutableMap<String, Activity> = resumedActivities

    /**
     * Java's view of the call module: CallApi.CallApiHolder.getInstance() / getContext().
     */
    object CallApiHolder {
        @JvmStatic
        val instance: CallApi
            get() = CallApi

        @JvmStatic
        val context: Context
            get() = CallApi.context
    }
}
