/*
 * Holds video pages plus the current page; pageCount counts pages.
 */
package io.rongcloud.beemcall.main.model

data class VideoPageList(
    val currPage: Int,
    val pages: List<VideoPageInfo>
) {
    val pageCount: Int
        get() = pages.size
}
