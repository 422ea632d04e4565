package io.rong.imlib.connect

/**
 * 服务回调接口
 */
interface d_2 {
    /**
     * 导航拉取完成后调用
     */
    fun a()
}
