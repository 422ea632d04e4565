/*
 * Runs startup work from a content provider and offers cached replacements for package lookup and
 * layout inflation. initialize shows the theme picker on the calling thread, queues storage setup
 * on a background executor, then schedules a contact preload, so storage setup may still be
 * running when the later steps start.
 */
package app.hook

import android.content.ContentProvider
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualatec.baselib.R
import stack.ActivityStack
import app.util5.Registry
import app.util5.TaskExecutor
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.protocol.utils.ViewPreloader
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import startup.PreLoader
import startup.ThemeOptionsHelper

object ProviderInitializer {
    /**
     * Shared by all threads; entries are keyed by package name and flags and are never removed
     * here.
     */
    private val packageInfoCache = ConcurrentHashMap<String, PackageInfo>()

    @JvmStatic
    fun initialize(contentProvider: ContentProvider) {
        ThemeOptionsHelper.showThemePicker(contentProvider.context)
        TaskExecutor.getInstance().execute { initStorage(contentProvider) }
        PreLoader.schedulePreloadContacts(contentProvider.context)
    }


    private fun initStorage(contentProvider: ContentProvider) {
        MMKV.initialize(contentProvider.context) // 初始化MMKV存储
        GlobalConfigCache.getInstance().getGlobalConfigCache()
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getCachedPackageInfo(packageManager: PackageManager,packageName:  String, flags: Int,className: String): PackageInfo {
        // For example, package a.b with flags 64 gives key a.b-64; the same package with other
        // flags gets its own entry.
        val cacheKey = "$packageName-$flags" // 缓存键
        // If getPackageInfo throws, nothing is stored and the exception reaches the caller.
        return packageInfoCache.getOrPut(cacheKey) {
            packageManager.getPackageInfo(packageName, flags)
        }
    }

    @JvmStatic
    fun inflateView(inflater: LayoutInflater, resourceId: Int, parent: ViewGroup?, attachToRoot: Boolean, className: String): View {
        if (resourceId != R.layout.app_bar_layout) {
            return inflater.inflate(resourceId, parent, attachToRoot) // 正常膨胀
        }
        Registry.getInstance().value

        val context = parent?.context ?: ActivityStack.getInstance().getCurrentContext() // 获取上下文

        // Uses a preloaded view when one is available, otherwise inflates on the spot.
        var view: View? = ViewPreloader.getInstance().takeView(context, resourceId, "0")
        if (view == null) {
            view = inflater.inflate(resourceId, parent, attachToRoot)
        }
        return view
    }
}
