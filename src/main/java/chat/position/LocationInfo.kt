/*
 * Scroll location: a list position, an offset from the top, and a flag saying whether that offset
 * applies.
 */
package chat.position

import com.qualatec.imkit.model.UiMessage

data class LocationInfo(val position: Int = 0,
                                val offsetToTop: Int = 0,
                                val hasOffsetToTop: Boolean = true,
                                val uiMessage: UiMessage? = null,
                                val jumpToDetailInfo: JumpToDetailInfo? = null
) {
    /**
     * Leaves out hasOffsetToTop and uiMessage.
     */
    override fun toString(): String =
        "LocationInfo(position=$position, offsetToTop=$offsetToTop, jumpToDetailInfo=$jumpToDetailInfo)"
}
