/*
 * Describes the bison pack as an on-demand asset task. It counts as downloaded when the current
 * ABI's so path is non-empty. It asks for an update only while BisonAssetHelper.enabled is true,
 * and then it first removes the old so. When a fetch completes it installs and loads the so, and
 * update records the current version.
 */
package app.bison

import com.qualatec.protocol.ondemand.OnDemandAssetTask
import com.qualatec.protocol.ondemand.OnDemandNetworkUtil
import nativelib.NativeLibLoader

internal class BisonOnDemandAssetTask : OnDemandAssetTask() {
    override fun getPackName() = "beem_resource_bison"

    override fun getCallback() = BisonAssetHelper.getCallback()  // 下载回调

    /**
     * 如果SO路径不为空则说明SO已经被抽取
     */
    override val isDownloaded: Boolean
        get() {
            var bisonSoPath: String? = if (NativeLibLoader.is64Bit()) {
                state.getAssetPath(context, "bundle/jni/arm64-v8a/libbison_view.so")
            } else {
                state.getAssetPath(context, "bundle/jni/armeabi-v7a/libbison_view.so")
            }
            val logTag = "BisonOnDemandAssetTask"
            OnDemandNetworkUtil.log(logTag, "[BisonOnDemandAssetTask]: isAssetReady(): bisonSoPath = $bisonSoPath")
            // A null path throws through !!; an empty path means the so is not extracted.
            return bisonSoPath!!.isNotEmpty()
        }

    /**
     * 开关打开时先清理旧的bison so
     */
    override val needUpdate: Boolean
        get() {
            if (BisonAssetHelper.enabled) {
                // This side effect runs on every read of needUpdate while enabled.
                BisonAssetHelper.removeBisonSo()
            }
            return BisonAssetHelper.enabled
        }

    // 拷贝动态库到bison安装包内，然后load执行
    override fun onFetchCompleted(assetPath: String) {
        BisonAssetHelper.copyBisonSo(assetPath)
        // The so is installed and loaded before the base class handles completion.
        super.onFetchCompleted(assetPath)
    }

    override fun update() {
        BisonAssetHelper.saveCurrentVersion()  // 保存版本号
    }

    companion object
}
