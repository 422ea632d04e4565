/*
 * Manages the bison native library libbison_view.so for the device's ABI, choosing the arm64-v8a
 * or armeabi-v7a path each time. The library is installed from a fetched asset directory, resolved
 * through LocalAssetManager and loaded by directory through NativeLibLoader. It can also be
 * removed. A version string is kept in a preference, and a download listener is held here for
 * BisonOnDemandAssetTask to return. copyBisonSo installs and then calls loadBisonSo, so
 * bisonSoPath holds the installed file's path afterwards.
 */
package app.bison

import android.content.Context
import app.lock.prefs.OnDemandPreference
import app.util5.AppContext
import app.util5.ProcessNameUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.protocol.ondemand.LocalAssetManager
import com.qualatec.protocol.ondemand.OnDemandAssetManager
import com.qualatec.protocol.ondemand.OnDemandAssetTask
import com.qualatec.protocol.ondemand.OnDemandNetworkUtil
import download.DownloadListener2
import nativelib.NativeLibLoader
import java.io.File

object BisonAssetHelper {

    var bisonSoPath = ""  // 空字符串时为apk模式，aab模式则为完整的bison so文件的路径

    var currentVersion: String = "1.2.1.8"

    private val assetHelper = LocalAssetManager()

    private val appContext: Context = AppContext.getInstance().application

    private val lastVersionPref = OnDemandPreference("version_key", "")  // 存储last version

    //  不存在返回 ""
    private var storedVersion by lastVersionPref

    private var callback: DownloadListener2? = null

    /**
     * BisonOnDemandAssetTask.needUpdate returns this value and removes the old so only while it is
     * true.
     */
    val enabled = false  // 此开关保持为false

    fun loadBisonSo() {
        // A null path from getAssetPath throws here because of !!; only an empty string reaches
        // the early return below.
        bisonSoPath = if (NativeLibLoader.is64Bit()) {
            assetHelper.getAssetPath(appContext, "bundle/jni/arm64-v8a/libbison_view.so")!!
        } else {
            assetHelper.getAssetPath(appContext, "bundle/jni/armeabi-v7a/libbison_view.so")!!
        }

        if (bisonSoPath.isEmpty()) {
            Logger.get().e("DynamicSo", "APK mode bisonSo is null")
            return
        }

        val file = File(bisonSoPath)
        try {
            val processName = ProcessNameUtils.getProcessName(appContext)
            StringBuilder().append("BeemApp onCreate process: ").append(processName)
            // The parent directory of the so is registered with the class loader, not the file
            // itself.
            NativeLibLoader.loadLibraryDir(appContext.getClassLoader(), file.parentFile)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun setLastVersion(version: String) {
        storedVersion = version
    }

    fun getLastVersion2() = storedVersion

    fun setCallback(callback: DownloadListener2?) {
        BisonAssetHelper.callback = callback
    }

    fun getCallback() = callback

    // 保存版本
    fun saveCurrentVersion() {
        // Overwrites the stored version with currentVersion, so getLastVersion2 then returns the
        // same value.
        setLastVersion(currentVersion)
    }

    // 判断bison so是否已就绪
    fun isBisonReady(): Boolean {
        val onDemandNetworkUtil = OnDemandNetworkUtil
        val logTag = "BisonOnDemandAssetHelper"
        // Both versions are only logged; readiness below does not compare them.
        onDemandNetworkUtil.log(logTag, "VER lastVersion = " + getLastVersion2())
        onDemandNetworkUtil.log(logTag, "VER currentVersion = " + currentVersion)

        val onDemandAssetManager = OnDemandAssetManager
        val task: OnDemandAssetTask? = onDemandAssetManager.findTask("beem_resource_bison")
        // In APK mode this is always true. In AAB mode it is true only when the
        // "beem_resource_bison" task exists and reports isDownloaded.
        return (task != null && task.isDownloaded) || !onDemandAssetManager.isAab
    }

    //  移除bison
    fun removeBisonSo() {
        OnDemandNetworkUtil.log("BisonOnDemandAssetHelper", " ***** removeAssetData")
        if (NativeLibLoader.is64Bit()) {
            assetHelper.removeAsset(appContext, "bundle/jni/arm64-v8a/libbison_view.so")
        } else {
            assetHelper.removeAsset(appContext, "bundle/jni/armeabi-v7a/libbison_view.so")
        }
    }

    fun unregisterTask() {
        // Asks OnDemandAssetManager to retry fetching the bison pack by its pack name.
        OnDemandAssetManager.retryFetch("beem_resource_bison")
    }

    fun copyBisonSo(assetPath: String) {
        if (NativeLibLoader.is64Bit()) {
            // Passes the relative so path and the same path under assetPath, e.g. "/x" gives
            // "/x/bundle/jni/arm64-v8a/libbison_view.so".
            assetHelper.installAsset(appContext, "bundle/jni/arm64-v8a/libbison_view.so", assetPath + File.separator + "bundle/jni/arm64-v8a/libbison_view.so")
        } else {
            assetHelper.installAsset(appContext, "bundle/jni/armeabi-v7a/libbison_view.so", assetPath + File.separator + "bundle/jni/armeabi-v7a/libbison_view.so")
        }
        // Reloads so bisonSoPath and the class loader reflect the freshly installed file.
        loadBisonSo()
    }

}
