/*
 * Default-valued paging state for one call page: its index, page count and first position.
 */
package io.rongcloud.beemcall.main.view.widget

data class BasePageParams(
    /**
     * 当前页面在总页数里的索引
     */
    val position: Int = 0,

    val pageCount: Int = 0,

    val firstPosition: Int = 1,

    /**
     * 当前通话中第一个页面的大小屏是否是我自己
     */
    val firstPageBigIsMine: Boolean = false
)
