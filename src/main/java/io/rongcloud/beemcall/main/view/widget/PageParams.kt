/*
 * Bundles one call page's display settings around its BasePageParams. isFirstPage is derived
 * rather than stored: it is true only when baseParams.position is 0.
 */
package io.rongcloud.beemcall.main.view.widget

data class PageParams(
    /**
     * 基础参数
     */
    val baseParams: BasePageParams = BasePageParams(),
    val isSingleCall: Boolean = false,
    val isAudioCall: Boolean = false,
    /**
     * 播放的是横屏还是竖屏
     */
    val orientation: Int = 1,

    /**
     * 是否是小窗播放
     */
    val isFloatView: Boolean = true,

    /**
     * 是否开启扬声器
     */
    val isSpeakerOn: Boolean = false
) {
    /**
     * 当前页面显示的是不是第一页
     */
    val isFirstPage: Boolean
        get() = baseParams.position == 0
}
