package io.rong.imlib.sendmessagemanager

/**
 * 发送队列缓存满回调接口
 */
interface SendCallback {
    /**
     * 内存缓存已满
     */
    fun onMemoryCacheFull()

    /**
     * 本地缓存已满
     */
    fun onLocalCacheFull()
}
