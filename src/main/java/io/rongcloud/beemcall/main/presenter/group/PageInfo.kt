/*
 * Immutable paging state, where pinPosition starts at -1 and firstPagePosition starts at 1.
 */
package io.rongcloud.beemcall.main.presenter.group

data class PageInfo(
    val currentPosition: Int = 0,
    val pinPosition: Int = -1,
    val firstPagePosition: Int = 1,
    val firstPageBigIsMine: Boolean = false
)
