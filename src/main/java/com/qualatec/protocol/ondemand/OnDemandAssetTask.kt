/*
 * Base class for one on-demand asset pack. Subclasses supply the pack name, the needUpdate and
 * isDownloaded flags, update, and an optional listener, while the default hooks log each manager
 * event and forward it to that listener.
 */
package com.qualatec.protocol.ondemand

import android.content.Context
import app.util5.AppContext
import download.DownloadListener2

abstract class OnDemandAssetTask {
    protected val context: Context = AppContext.getInstance().application
    protected val state = LocalAssetManager()


    /**
     * 对应按需下载资源包的name
     */
    abstract fun getPackName(): String

    /**
     * 是否需要更新资源
     */
    abstract val needUpdate: Boolean

    /**
     * 获取按需资源是否已经下载
     */
    abstract val isDownloaded: Boolean

    /**
     * 回调
     */
    protected abstract fun getCallback(): DownloadListener2?

    open fun onDownloading(percent: Float) {
        OnDemandNetworkUtil.log(
            "OnDemandAssetTask",
            "[${getPackName()}] onAssetDownload: ${percent.toInt()}%"
        )
        // Events are dropped silently when getCallback returns null.
        getCallback()?.onDownloading(percent)
    }

    /**
     * Receives Play error codes, plus -1 and 408 from the manager.
     */
    open fun onError(errorCode: Int) {
        OnDemandNetworkUtil.log("OnDemandAssetTask", "[${getPackName()}] onError: $errorCode")
        getCallback()?.onError(errorCode)
    }

    /**
     * @param assetPath 资源下载完成后的路径
     */
    open fun onFetchCompleted(assetPath: String) {
        // The base version ignores assetPath, so only the completion signal reaches the listener.
        OnDemandNetworkUtil.log("OnDemandAssetTask", "[${getPackName()}] onFetchCompleted")
        getCallback()?.onCompleted()
    }

    /**
     * 更新资源
     */
    abstract fun update()
}
