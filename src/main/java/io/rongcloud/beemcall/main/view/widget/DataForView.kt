package io.rongcloud.beemcall.main.view.widget

/**
 * 页面中使用的基础参数
 * @param isSingleCall 是否是一对一通话
 * @param orientation 播放的是横屏还是竖屏
 * @param isFloatView 是否是小窗播放
 * @param position 当前播放的视频的索引
 */
data class DataForView(
    val isSingleCall: Boolean = false,
    val orientation: Int = 1,
    val isFloatView: Boolean = true,
    val position: Int = 0
)
